/*
 * Drives the Input call. It shows a dialog whose EditText starts with the message and gets focus
 * with the cursor at its end. OK or the editor's Done action calls back with the typed text, cut
 * to maxLength when that is positive, and Cancel calls back with the original message. The style
 * key picks the input type.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class InputTest extends GameHost
{
	/**
	 * Shows an Input dialog with a fixed title, message and callback, and returns its EditText,
	 * which is the dialog's custom view.
	 */
	private static EditText showInput(String style, int maxLength)
	{
		call("Input", "{\"title\":\"Name\",\"message\":\"Hero\",\"callback\":\"onName\",\"style\":\"" + style
				+ "\",\"maxLength\":" + maxLength + "}");
		return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
	}

	/**
	 * Clicks a button of the newest dialog, then idles the main looper so that work the click
	 * posted runs before cppCalls is checked.
	 */
	private static void click(int button)
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void inputCallsBackTheTextOrTheOriginalMessage()
	{
		EditText input = showInput("single", 0);
		assertEquals("Hero", input.getText().toString());
		assertEquals(InputType.TYPE_CLASS_TEXT, input.getInputType());
		// Focus and selection arrive after a delay, so 100 ms of delayed work runs first; 4 is the
		// length of "Hero".
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(input.hasFocus());
		assertEquals(4, input.getSelectionStart());
		input.setText("Knight");
		click(DialogInterface.BUTTON_POSITIVE);

		showInput("single", 0).setText("Rogue");
		click(DialogInterface.BUTTON_NEGATIVE);

		// maxLength 5 cuts "Paladin" to "Palad" in the callback.
		input = showInput("single", 5);
		input.setText("Paladin");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertFalse(dialog.isShowing());
		assertEquals("[onName Knight, onName Hero, onName Palad]", cppCalls().toString());

		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, showInput("multi", 0).getInputType());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, showInput("password", 0).getInputType());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, showInput("email", 0).getInputType());
		assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, showInput("int", 0).getInputType());
		assertEquals(InputType.TYPE_CLASS_NUMBER, showInput("uint", 0).getInputType());
		assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, showInput("float", 0).getInputType());
		// An unknown style such as emoji gives TYPE_NULL.
		assertEquals(InputType.TYPE_NULL, showInput("emoji", 0).getInputType());
	}
}
