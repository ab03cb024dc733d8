package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest
{
	@Test
	public void startsAndAnswersGetChannel()
	{
		Robolectric.buildActivity(CopraActivity.class).setup();
		assertEquals("fdcn", NativeWrapper.cppCallJava("GetChannel", ""));
	}
}
