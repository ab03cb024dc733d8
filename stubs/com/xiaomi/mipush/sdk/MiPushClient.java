// Stand-in for the MiPush SDK's client (a push service, not rebuilt here): it keeps what the app
// registered with.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient
{
	public static String registeredAppId = null;
	public static String registeredAppKey = null;

	public static void registerPush(Context context, String appId, String appKey)
	{
		registeredAppId = appId;
		registeredAppKey = appKey;
	}
}
