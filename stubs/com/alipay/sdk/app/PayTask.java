// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here). It answers unpaid: there
// is no Alipay account unless a test's own call to setAccount gives one with the status pay reports.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask
{
	private static String accountStatus = null;

	/**
	 * Gives the device an Alipay account whose payments end with resultStatus; null removes it.
	 */
	public static void setAccount(String resultStatus)
	{
		accountStatus = resultStatus;
	}

	public PayTask(Activity activity)
	{
	}

	public boolean checkAccountIfExist()
	{
		return accountStatus != null;
	}

	/**
	 * Answers in the SDK's raw form, resultStatus={...};memo={...};result={...}.
	 */
	public String pay(String orderInfo)
	{
		// Returns at once; the real pay blocks.
		return "resultStatus={" + accountStatus + "};memo={};result={" + orderInfo + "}";
	}
}
