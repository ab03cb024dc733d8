// Stand-in for the Xinge push SDK's manager (a push service, not rebuilt here). Registration succeeds
// with a device token made here when the app's XG_V2_ACCESS_ID and XG_V2_ACCESS_KEY meta-data are set.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.UUID;

public class XGPushManager
{
	static final int ERROR_NO_ACCESS = 10001;

	public static void registerPush(Context context, XGIOperateCallback callback)
	{
		Bundle metaData = null;
		try
		{
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}

		if (metaData == null || metaData.getString("XG_V2_ACCESS_ID") == null
				|| metaData.getString("XG_V2_ACCESS_KEY") == null)
		{
			callback.onFail(context.getPackageName(), ERROR_NO_ACCESS, "XG_V2_ACCESS_ID or XG_V2_ACCESS_KEY not set");
			return;
		}

		// Calls back at once, unlike the real, networked SDK.
		callback.onSuccess(UUID.randomUUID().toString().replace("-", ""), 0);
	}
}
