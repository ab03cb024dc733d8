/*
 * Checks that Xinge_Register answers "1" and reports to C++ through a success or failure callback,
 * depending on whether the XG_V2_ACCESS_KEY meta-data is present.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;

public class XingeTest extends GameHost
{
	@Test
	public void registrationReportsSuccessOrFailure() throws Exception
	{
		assertEquals("1", call("Xinge_Register", "{}"));
		String success = cppCalls().get(0);
		assertTrue(success, success.startsWith("Xinge_RegisterSuccessed "));
		// The success report is JSON with a non-empty data token and flag 0.
		JSONObject json = new JSONObject(success.substring("Xinge_RegisterSuccessed ".length()));
		assertTrue(json.getString("data").length() > 0);
		assertEquals(0, json.getInt("flag"));

		// Removing the key from the package's meta-data makes the next registration fail.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.remove("XG_V2_ACCESS_KEY");
		assertEquals("1", call("Xinge_Register", "{}"));
		String failure = cppCalls().get(1);
		assertTrue(failure, failure.startsWith("Xinge_RegisterFailed "));
		json = new JSONObject(failure.substring("Xinge_RegisterFailed ".length()));
		// The failure report holds exactly three keys: message, errCode and data.
		assertEquals(3, json.length());
		assertTrue(json.getString("message").length() > 0 && json.getInt("errCode") != 0 && json.has("data"));
	}
}
