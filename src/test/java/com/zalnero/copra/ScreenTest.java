/*
 * Checks that setFullScreen and setKeepScreenOn set or clear the window flags that isFullScreen
 * and isKeepScreenOn read back.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import org.junit.Test;

public class ScreenTest extends GameHost
{
	@Test
	public void windowFlagsFollowTheCalls()
	{
		call("setFullScreen", "1");
		assertEquals("1", call("isFullScreen", ""));
		// The flag is also checked on the window itself, not just through the bridge.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The param "true" is not "1", and here it clears full screen.
		call("setFullScreen", "true");
		assertEquals("0", call("isFullScreen", ""));

		call("setKeepScreenOn", "1");
		assertEquals("1", call("isKeepScreenOn", ""));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		call("setKeepScreenOn", "0");
		assertEquals("0", call("isKeepScreenOn", ""));
	}
}
