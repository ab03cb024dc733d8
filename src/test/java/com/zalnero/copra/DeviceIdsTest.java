/*
 * Checks that GetIMEI, GetAndroidID and GetMACAddress answer the values set on the telephony
 * manager, the settings and the Wi-Fi connection info.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

public class DeviceIdsTest extends GameHost
{
	@Test
	public void deviceIdsAnswerTheDevicesValues()
	{
		// The device ID set on the shadowed telephony manager is what GetIMEI is expected to
		// answer.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", call("GetIMEI", ""));

		// Android answers a System read of android_id from Secure; Robolectric keeps the tables apart.
		Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", call("GetAndroidID", ""));

		// A WifiInfo with only its MAC address set is enough, since the call is reached through
		// the Wi-Fi manager's connection info.
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("a4:5e:60:e8:1c:2b");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		assertEquals("a4:5e:60:e8:1c:2b", call("GetMACAddress", ""));
	}
}
