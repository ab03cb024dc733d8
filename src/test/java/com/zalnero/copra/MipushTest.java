/*
 * Checks that Mipush_Register answers {"result":0} and registers with MiPushClient using the
 * app_id and app_key from its param.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;

public class MipushTest extends GameHost
{
	@Test
	public void registerFromTheMainProcessUsesTheGivenIdAndKey()
	{
		assertEquals("{\"result\":0}", call("Mipush_Register", "{\"app_id\":\"2882303761517\",\"app_key\":\"5601751\"}"));
		assertEquals("2882303761517 5601751", MiPushClient.registeredAppId + " " + MiPushClient.registeredAppKey);
	}
}
