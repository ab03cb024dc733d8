/*
 * Checks that SendMail starts a chooser titled with alert_title around an ACTION_SEND intent that
 * carries the address, subject and message. Without alert_title it answers empty and starts
 * nothing.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class SendMailTest extends GameHost
{
	@Test
	public void sendMailStartsAChooserOverASendIntent()
	{
		call("SendMail", "{\"address\":\"help@zalnero.com\",\"subject\":\"Bug\",\"message\":\"Crash\",\"alert_title\":\"Mail with\"}");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Mail with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The SEND intent travels as the chooser's EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The address arrives as a one-element array, the form that EXTRA_EMAIL takes.
		assertArrayEquals(new String[] { "help@zalnero.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Bug", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Crash", send.getStringExtra(Intent.EXTRA_TEXT));

		assertEquals("", call("SendMail", "{\"address\":\"help@zalnero.com\",\"subject\":\"Bug\",\"message\":\"Crash\"}"));
		// Null means the second call started no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
