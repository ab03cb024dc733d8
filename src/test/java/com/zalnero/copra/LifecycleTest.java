/*
 * Checks that NativeWrapper keeps the first activity when a second one is launched, and that
 * feature answers stay "1" after that first activity is paused, stopped and destroyed.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LifecycleTest extends GameHost
{
	@Test
	public void firstActivityKeepsItsFeaturesThroughTheLifecycle()
	{
		Robolectric.buildActivity(CopraActivity.class).setup();
		assertSame(activity, NativeWrapper.activity);
		assertEquals("1", call("IsFeatureSupported", "Alipay"));

		controller.pause().resume().pause().stop().destroy();
		assertEquals("1", call("IsFeatureEnabled", "Xinge"));
	}
}
