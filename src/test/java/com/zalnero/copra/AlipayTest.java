/*
 * Checks that Alipay_Purchase answers {"result":0} at once and reports the payment to C++ later as
 * Alipay_Purchased, so each check waits with awaitCppCalls.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;

public class AlipayTest extends GameHost
{
	private static final String ORDER = "{\"order_info\":\"subject=gems&total_fee=6\"}";

	@Test
	public void purchaseAnswersAtOnceAndReportsThePaymentLater() throws Exception
	{
		// With no account set, the report carries result -1 and errCode -10000.
		assertEquals("{\"result\":0}", call("Alipay_Purchase", ORDER));
		assertEquals("Alipay_Purchased {\"result\":-1,\"errCode\":-10000,\"errMsg\":\"请安装支付宝钱包\"}", awaitCppCalls(1).get(0));

		// Each pair is a resultStatus and the result code expected for it: 9000, 8000 and 6001 map
		// to 0, and 4000 maps to -1.
		String[][] statusResults = { { "9000", "0" }, { "8000", "0" }, { "6001", "0" }, { "4000", "-1" } };
		for (String[] statusResult : statusResults)
		{
			cppCalls().clear();
			PayTask.setAccount(statusResult[0]);
			call("Alipay_Purchase", ORDER);
			String raw = "resultStatus={" + statusResult[0] + "};memo={};result={subject=gems&total_fee=6}";
			assertEquals("Alipay_Purchased {\"result\":" + statusResult[1] + ",\"errMsg\":\"" + raw + "\",\"errCode\":\""
					+ statusResult[0] + "\"}", awaitCppCalls(1).get(0));
		}

		cppCalls().clear();
		// A param without order_info answers empty and reports nothing, even after the wait.
		assertEquals("", call("Alipay_Purchase", "{}"));
		assertEquals(0, awaitCppCalls(1).size());
	}
}
