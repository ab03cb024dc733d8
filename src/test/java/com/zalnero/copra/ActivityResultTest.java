/*
 * Checks that when a result arrives for a request code no handler has claimed,
 * NativeWrapper.onActivityResult answers false and leaves it to the base activity.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class ActivityResultTest extends GameHost
{
	@Test
	public void unclaimedResultGoesToTheBaseClass()
	{
		Intent request = new Intent("com.zalnero.copra.PICK");
		activity.startActivityForResult(request, 7);
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
		assertFalse(NativeWrapper.onActivityResult(7, Activity.RESULT_OK, new Intent()));
	}
}
