/*
 * Drives the Prompt call. It shows a non-cancelable dialog with YES and NO buttons, plus a neutral
 * button only when neutralButton is given. Each click calls back with the label of its button.
 * Without a callback, no dialog is shown.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class PromptTest extends GameHost
{
	@Test
	public void promptButtonsCallBackTheirLabels()
	{
		call("Prompt", "{\"title\":\"Quit?\",\"message\":\"Progress is saved\",\"callback\":\"onPrompt\"}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// Without neutralButton, the neutral button exists but is hidden.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		// Two dialogs with a neutral button are shown: one is answered NO and the other Later, so
		// the labels of all three buttons reach C++ in click order.
		call("Prompt", "{\"title\":\"Quit?\",\"message\":\"Sure?\",\"neutralButton\":\"Later\",\"callback\":\"onPrompt\"}");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		call("Prompt", "{\"title\":\"Quit?\",\"message\":\"Sure?\",\"neutralButton\":\"Later\",\"callback\":\"onPrompt\"}");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("[onPrompt YES, onPrompt NO, onPrompt Later]", cppCalls().toString());

		// Counting the shown dialogs before and after the call proves that a Prompt without a
		// callback shows none.
		int shown = ShadowDialog.getShownDialogs().size();
		call("Prompt", "{\"title\":\"Quit?\",\"message\":\"Sure?\"}");
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
