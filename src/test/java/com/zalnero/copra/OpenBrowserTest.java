/*
 * Checks that OpenBrowser answers "1" and starts an ACTION_VIEW intent whose data is the URL
 * passed as the param.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class OpenBrowserTest extends GameHost
{
	@Test
	public void openBrowserStartsAViewIntent()
	{
		assertEquals("1", call("OpenBrowser", "https://example.com/news"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/news", started.getDataString());
	}
}
