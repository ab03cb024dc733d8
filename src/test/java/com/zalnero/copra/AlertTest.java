/*
 * Drives the Alert call through three cases. First, a dialog with title, message and a default OK
 * button whose click reaches C++ as the callback. Second, a custom button label with no callback,
 * whose click sends nothing. Third, a param without a title, which shows no dialog.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class AlertTest extends GameHost
{
	@Test
	public void alertShowsOneButtonThatCallsBack()
	{
		assertEquals("", call("Alert", "{\"title\":\"Notice\",\"message\":\"Server down\",\"callback\":\"onAlertClosed\"}"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle());
		assertEquals("Server down", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// The trailing space is the name-params separator of javaCallCpp, followed by an empty
		// params string.
		assertEquals("[onAlertClosed ]", cppCalls().toString());

		call("Alert", "{\"title\":\"Notice\",\"message\":\"Bye\",\"button\":\"Close\"}");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Still one call, because without a callback key the click adds none.
		assertEquals(1, cppCalls().size());

		int shown = ShadowDialog.getShownDialogs().size();
		call("Alert", "{\"message\":\"No title\",\"callback\":\"onAlertClosed\"}");
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
