/*
 * Turns worker messages about an Alipay payment into a toast for the user and a JSON report sent
 * to native code as Alipay_Purchased. RQF_PAY parses the result string with PayResult and maps its
 * status code to a result. RQF_CHECK reports a missing wallet with result -1 and errCode -10000.
 */
package com.zalnero.copra.features;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalnero.copra.NativeWrapper;
import com.zalnero.copra.Util;
import com.zalnero.copra.alipay.PayResult;

import org.json.JSONException;
import org.json.JSONObject;

class AlipayResultHandler extends Handler
{
	static final int RQF_PAY = 1;
	static final int RQF_CHECK = 2;

	final Alipay alipay;

	AlipayResultHandler(Alipay alipay)
	{
		this.alipay = alipay;
	}

	public void handleMessage(Message msg)
	{
		JSONObject res = new JSONObject();
		try
		{
			PayResult payResult;
			String resultStatus;
			boolean canceled = false;

			switch(msg.what)
			{
			case RQF_PAY:
				payResult = new PayResult((String)msg.obj);

				String result = payResult.getResult();
				
				resultStatus = payResult.getResultStatus();
				if(TextUtils.equals(resultStatus, "9000"))
				{
					Toast.makeText(this.alipay.activity, "支付成功, 等待交付...", Toast.LENGTH_SHORT).show();
				} 
				else
				{
					if(TextUtils.equals(resultStatus, "8000"))
					{
						Toast.makeText(this.alipay.activity, "支付结果确认中...", Toast.LENGTH_SHORT).show();
					}
					else if(TextUtils.equals(resultStatus, "6001"))
					{
						// 用户中途取消
						canceled = true;
						Toast.makeText(this.alipay.activity, "支付已取消", Toast.LENGTH_SHORT).show();
					} 
					else
					{
						Toast.makeText(this.alipay.activity, "支付失败:" + resultStatus, Toast.LENGTH_SHORT).show();
					}
				}
				
				// Statuses 9000, 8000 and the cancel status 6001 all give result 0, and any other
				// status gives -1. For example, status 4000 yields result -1 with errCode "4000".
				int errCode = 0;
				
				if(canceled)
				{
					errCode = 0;
				}
				else if(TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000"))
				{
					errCode = 0;
				}
				else
				{
					errCode = -1;
				}
				
				res.put("result", errCode);
				// errMsg carries the whole raw result string and errCode the status string, unlike
				// RQF_CHECK, where errCode is a number.
				res.put("errMsg", msg.obj);
				res.put("errCode", resultStatus);
				
				break;
			case RQF_CHECK:
				String errMsg;

				res.put("result", -1);

				Toast.makeText(this.alipay.activity, "请安装支付宝钱包.", Toast.LENGTH_SHORT).show();

				errCode = -10000;
				errMsg = "请安装支付宝钱包";
				
				res.put("errCode", errCode);
				res.put("errMsg", errMsg);
				
				break;
			// An unknown message kind still sends Alipay_Purchased, but with an empty JSON object.
			default:
				break;
			}
		}
		catch(JSONException e)
		{
			this.alipay.logError("handleMessage failed", e);
		}
		
		// Runs after the switch even when a put failed, so native code still gets a report holding
		// whatever fields were set.
		NativeWrapper.javaCallCpp("Alipay_Purchased", Util.toJsonString(res));
	}
}
