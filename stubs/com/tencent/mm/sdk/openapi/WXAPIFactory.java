// Stand-in for the WeChat SDK's API factory (a billing service, not rebuilt here). Its API keeps each
// request it is sent and answers false, as on a device without the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory
{
	public static final List<PayReq> sentRequests = new ArrayList<PayReq>();

	public static IWXAPI createWXAPI(Context context, String appId)
	{
		return new UninstalledWXAPI();
	}

	static class UninstalledWXAPI implements IWXAPI
	{
		public boolean sendReq(PayReq request)
		{
			sentRequests.add(request);
			return false;
		}
	}
}
