/*
 * Checks that GetInstallReferrer answers empty until an INSTALL_REFERRER broadcast sent to this
 * package arrives, and then answers its referrer extra.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

public class InstallReferrerTest extends GameHost
{
	@Test
	public void referrerBroadcastIsStoredForGetInstallReferrer()
	{
		assertEquals("", call("GetInstallReferrer", ""));
		activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
				.setPackage(activity.getPackageName()).putExtra("referrer", "utm_source=forum"));
		// The broadcast is delivered on the main looper, so the looper must be idled before the
		// referrer is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("utm_source=forum", call("GetInstallReferrer", ""));
	}
}
