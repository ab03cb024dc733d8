/*
 * Runs on a worker thread. It checks for an Alipay account through PayTask and pays the order if
 * one exists. It then posts the outcome to the Alipay handler, either as RQF_PAY with the raw
 * result string or as RQF_CHECK with false.
 */
package com.zalnero.copra.features;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayAccountCheckTask implements Runnable
{
	final Alipay alipay;
	final String orderInfo;
	
	AlipayAccountCheckTask(Alipay alipay, String orderInfo)
	{
		this.alipay = alipay;
		this.orderInfo = orderInfo;
	}

	public void run()
	{
		Message msg = new Message();
		PayTask payTask = new PayTask(this.alipay.activity);
		
		boolean isExist = payTask.checkAccountIfExist();
		
		this.alipay.logDebug("copra AlipayisExist:" + isExist);
		
		if(isExist)
		{
			String result = payTask.pay(this.orderInfo);
			
			msg.what = AlipayResultHandler.RQF_PAY;
			msg.obj = result;
		}
		else
		{
			msg.what = AlipayResultHandler.RQF_CHECK;
			// obj is always false here, and the handler does not read it for RQF_CHECK.
			msg.obj = isExist;
		}
		
		this.alipay.handler.sendMessage(msg);
	}
}
