/*
 * Checks that the channel, region and package settings are answered from the app's string
 * resources, while GetPackageName answers the installed package name.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import com.zalnero.empire_fdcn.R;

import org.junit.Test;

public class AppSettingsTest extends GameHost
{
	@Test
	public void settingsAnswerTheStringResourcesAndPackageName()
	{
		assertEquals(activity.getString(R.string.channel), call("GetChannel", ""));
		assertEquals(activity.getString(R.string.region), call("GetRegion", ""));
		assertEquals(activity.getString(R.string.fd_package), call("GetPackage", ""));
		assertEquals("com.zalnero.empire_fdcn", call("GetPackageName", ""));
	}
}
