/*
 * Handles Xinge_Register by starting XG push registration with this object as the callback, and
 * returns "1" right away. The outcome arrives later through onSuccess or onFail. These forward the
 * data, codes and message as the JSON events Xinge_RegisterSuccessed or Xinge_RegisterFailed
 * through sendJson.
 */
package com.zalnero.copra.features;

import com.zalnero.copra.Feature;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONObject;

public class Xinge extends Feature implements XGIOperateCallback
{
	@Override
	public String getName()
	{
		return "Xinge";
	}
	
	@Override
	public boolean isSupported()
	{
		return true;
	}

	@Override
	public String handleCall(String method, String json) throws Exception
	{
		String res = null;
		
		if(!method.startsWith("Xinge_"))
		{
			return res;
		}
		
		if(method.equals("Xinge_Register"))
		{
			this.registerPush();
			res = "1";
		}
		
		// Other Xinge_ methods and other prefixes return null.
		return res;
	}
	
	private void registerPush()
	{
		XGPushManager.registerPush(activity, this);
	}

	@Override
	public void onFail(Object data, int errCode, String msg)
	{
		JSONObject json = new JSONObject();
		try
		{
			// A null data throws here; the exception is caught and only logged, so no failure
			// event is sent.
			json.put("data", data.toString());
			json.put("errCode", errCode);
			json.put("message", msg);
			this.sendJson("Xinge_RegisterFailed", json);
		}
		catch(Exception e)
		{
			this.logError("onFail", e);
		}
	}

	@Override
	public void onSuccess(Object data, int flag)
	{
		JSONObject json = new JSONObject();
		try
		{
			// Same rule as onFail: if data is null, the success event is not sent and only an
			// error is logged.
			json.put("data", data.toString());
			json.put("flag", flag);
			this.sendJson("Xinge_RegisterSuccessed", json);
		}
		catch(Exception e)
		{
			this.logError("onSuccess", e);
		}
	}

}
