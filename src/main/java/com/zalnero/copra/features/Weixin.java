/*
 * Handles native calls prefixed Weixin_ for WeChat payments. onCreate builds the API object.
 * Weixin_Purchase copies the seven fields of the request's payload object into a PayReq, sends it
 * through that API and returns result 0 once the request is handed over.
 */
package com.zalnero.copra.features;

import com.zalnero.copra.Feature;
import com.zalnero.copra.Util;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class Weixin extends Feature
{
	/**
	 * Set in onCreate, which must run before any purchase call.
	 */
	private IWXAPI api;
	
	@Override
	public String handleCall(String method, String json) throws Exception
	{
		String ret = null;
		JSONObject res = null;
		
		// Other prefixes return null, and so does any Weixin_ method other than Weixin_Purchase.
		if(!method.startsWith("Weixin_"))
		{
			return ret;
		}
		
		JSONObject jObj = new JSONObject(json);
		
		if(method.equals("Weixin_Purchase"))
		{
			res = this.purchase(jObj);
		}
		
		if(res != null)
		{
			ret = Util.toJsonString(res);
		}
		
		return ret;
	}
	
	@Override
	public void onCreate()
	{
		this.api = WXAPIFactory.createWXAPI(this.activity.getApplicationContext(), "YOUR_WEIXIN_APP_ID");
	}
	
	private JSONObject purchase(JSONObject req) throws JSONException
	{
		this.sendPayRequest(req);
		return Util.createResultJson(0);
	}
	
	private void sendPayRequest(JSONObject req) throws JSONException 
	{
		
		// Every key read below is required. A missing one throws JSONException, which propagates
		// out of handleCall before anything is sent.
		JSONObject payload = req.getJSONObject("payload");
		this.logDebug("payload:" + payload.toString());
			
	    PayReq request = new PayReq();
	    request.appId = payload.getString("appid");
	    request.partnerId = payload.getString("partnerid");
	    request.prepayId = payload.getString("prepayid");
	    request.packageValue = payload.getString("package");
	    request.nonceStr = payload.getString("noncestr");
	    request.timeStamp = payload.getString("timestamp");
	    request.sign = payload.getString("sign");
	    
	    // ret only says whether the request was passed on. It is logged, not returned, so callers
	    // see result 0 either way.
	    boolean ret = this.api.sendReq(request);
	    
	    this.logDebug("ret:" + ret+"app_id:YOUR_WEIXIN_APP_ID");
	}

	@Override
	public boolean isSupported()
	{
		return true;
	}

	@Override
	public String getName()
	{
		return "Weixin";
	}

}
