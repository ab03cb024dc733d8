/*
 * Checks that GetExternalStorageDirectory answers the external storage path and
 * GetAndroidInternalFilesDir answers the activity's absolute files directory.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;

public class StoragePathsTest extends GameHost
{
	@Test
	public void storagePathsAnswerTheDevicesDirectories()
	{
		assertEquals(Environment.getExternalStorageDirectory().getPath(), call("GetExternalStorageDirectory", ""));
		assertEquals(activity.getFilesDir().getAbsolutePath(), call("GetAndroidInternalFilesDir", ""));
	}
}
