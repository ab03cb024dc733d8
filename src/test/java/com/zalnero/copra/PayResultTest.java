/*
 * Checks PayResult on a raw result: the quotes and bare semicolon inside result are kept, and
 * result, which has no "};" after it, ends at the last brace.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import com.zalnero.copra.alipay.PayResult;

import org.junit.Test;

public class PayResultTest
{
	@Test
	public void readsStatusAndResultFromTheRawResult()
	{
		PayResult payResult = new PayResult("resultStatus={6001};memo={cancelled};result={out_trade_no=\"7\";total_fee=6}");
		assertEquals("6001", payResult.getResultStatus());
		assertEquals("out_trade_no=\"7\";total_fee=6", payResult.getResult());
	}
}
