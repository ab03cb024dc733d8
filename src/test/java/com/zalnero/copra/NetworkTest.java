/*
 * Checks that IsConnected answers "1" with Robolectric's default active network, and "0" once the
 * connectivity manager has no active network info.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

public class NetworkTest extends GameHost
{
	@Test
	public void connectedOnlyWithAnActiveConnectedNetwork()
	{
		assertEquals("1", call("IsConnected", ""));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("0", call("IsConnected", ""));
	}
}
