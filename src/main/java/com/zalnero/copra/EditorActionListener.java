/*
 * Handles the keyboard action key in the input dialog. On a confirming action it closes the
 * dialog, hides the keyboard and sends the typed text to native code under the callback name.
 */
package com.zalnero.copra;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener
{
	final InputDialogTask owner;
	final AlertDialog dialog;
	final EditText inputText;
	final String callbackName;

	EditorActionListener(InputDialogTask owner, AlertDialog dialog, EditText inputText, String callbackName)
	{
		this.owner = owner;
		this.dialog = dialog;
		this.inputText = inputText;
		this.callbackName = callbackName;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// Any action id other than IME_NULL counts. IME_NULL counts only on key down, so the
		// matching key up is not consumed and the callback fires once; a null event with IME_NULL
		// is ignored.
		if(actionId != EditorInfo.IME_NULL ||
			(actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_DOWN)
		)
		{
			dialog.dismiss();
			NativeWrapper.hideKeyboard(inputText);
			NativeWrapper.javaCallCpp(callbackName, inputText.getText().toString());
			return true;
		} 
		else return false;
	}
}
