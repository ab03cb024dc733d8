/*
 * Checks the package queries: version name and code from the manifest, empty for firstInstallTime,
 * meta-data values or empty, signatures as a JSON array, and the debuggable flag.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.Signature;

import org.junit.Test;

public class PackageFactsTest extends GameHost
{
	@Test
	public void packageFactsComeFromTheManifestAndPackageManager()
	{
		assertEquals("1.0", call("GetPackageInfo", "versionName"));
		assertEquals("1", call("GetPackageInfo", "versionCode"));
		assertEquals("", call("GetPackageInfo", "firstInstallTime"));

		assertEquals("YOUR_XG_V2_ACCESS_ID", call("GetMetaData", "XG_V2_ACCESS_ID"));
		assertEquals("", call("GetMetaData", "NO_SUCH_KEY"));

		// Bytes 0x0a and 0xff become "0aff" and byte 0x7f becomes "7f": two lowercase hex digits
		// per byte, with the signatures in their given order.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] { new Signature(new byte[] { 0x0a, (byte) 0xff }), new Signature(new byte[] { 0x7f }) };
		assertEquals("[\"0aff\",\"7f\"]", call("GetAppSignatures", ""));

		assertEquals("0", call("CheckDebuggable", ""));
		// Setting FLAG_DEBUGGABLE on the live ApplicationInfo flips CheckDebuggable to "1" without
		// a relaunch.
		activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		assertEquals("1", call("CheckDebuggable", ""));
	}
}
