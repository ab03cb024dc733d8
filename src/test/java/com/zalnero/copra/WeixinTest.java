/*
 * Checks that Weixin_Purchase copies the payload's seven fields into one PayReq sent to WeChat,
 * and that an incomplete payload answers empty and sends nothing.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

public class WeixinTest extends GameHost
{
	@Test
	public void purchaseHandsAPayRequestToWeChat()
	{
		assertEquals("{\"result\":0}", call("Weixin_Purchase", "{\"payload\":{\"appid\":\"wx1\",\"partnerid\":\"p2\","
				+ "\"prepayid\":\"w3\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n5\",\"timestamp\":\"16\",\"sign\":\"s7\"}}"));
		PayReq request = WXAPIFactory.sentRequests.get(0);
		// Each payload key maps to one PayReq field, with package going to packageValue.
		assertEquals("wx1 p2 w3 Sign=WXPay n5 16 s7", request.appId + " " + request.partnerId + " " + request.prepayId + " "
				+ request.packageValue + " " + request.nonceStr + " " + request.timeStamp + " " + request.sign);

		assertEquals("", call("Weixin_Purchase", "{\"payload\":{\"appid\":\"wx1\",\"partnerid\":\"p2\"}}"));
		// Still one request: the payload with only appid and partnerid was not sent.
		assertEquals(1, WXAPIFactory.sentRequests.size());
	}
}
