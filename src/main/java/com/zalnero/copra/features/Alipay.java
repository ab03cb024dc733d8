/*
 * Routes native calls prefixed Alipay_ into an Alipay payment flow. Alipay_Purchase reads the
 * order string, starts a worker thread running AlipayAccountCheckTask and returns a success result
 * at once. The real outcome reaches native code later, through the handler that the task posts to.
 */
package com.zalnero.copra.features;

import android.os.Handler;

import com.zalnero.copra.Feature;
import com.zalnero.copra.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Alipay extends Feature
{
	/**
	 * Created in the constructor, so it is bound to the constructing thread's looper, and payment
	 * results are handled on that thread.
	 */
	Handler handler;
	
	public Alipay()
	{
		handler = new AlipayResultHandler(this);
	}

	@Override
	public boolean isSupported()
	{
		return true;
	}

	@Override
	public String handleCall(String method, String json) throws Exception
	{
		String ret = null;;
		JSONObject res = null;
		
		this.logDebug("copra Alipay:" + method + ":" + json);
		
		// Calls for other prefixes return null. An Alipay_ method other than Alipay_Purchase also
		// returns null, after its JSON has been parsed.
		if(!method.startsWith("Alipay_"))
		{
			return ret;
		}
		
		JSONObject jObj = new JSONObject(json);
		
		if(method.equals("Alipay_Purchase"))
		{
			res = this.purchase(jObj);
		}
		
		if(res != null)
		{
			ret = Util.toJsonString(res);
		}
		
		return ret;
	}

	private JSONObject purchase(JSONObject req) throws JSONException
	{
		this.startOrderPayment(req);
		// Result 0 only means the payment thread was started, not that the payment went through.
		return Util.createResultJson(0);
	}
	
	public void startOrderPayment(JSONObject req) throws JSONException
	{
		String orderInfo = req.getString("order_info");
		this.logDebug("copra AlipayorderInfo:" + orderInfo);
		Runnable payRunnable = new AlipayAccountCheckTask(this, orderInfo);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	public String getName()
	{
		return "Alipay";
	}

}
