/*
 * Handles the input dialog's OK button by sending the field's current text to native code under
 * the callback name.
 */
package com.zalnero.copra;

import android.content.DialogInterface;
import android.widget.EditText;

class PositiveClickListener implements DialogInterface.OnClickListener
{
	final InputDialogTask owner;
	final String callbackName;
	final EditText inputText;

	PositiveClickListener(InputDialogTask owner, String callbackName, EditText inputText)
	{
		this.owner = owner;
		this.callbackName = callbackName;
		this.inputText = inputText;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// An empty callback name skips the native call. Closing the dialog is left to the dialog
		// itself.
		if(callbackName.length() > 0)
		{
			NativeWrapper.javaCallCpp(callbackName, inputText.getText().toString());
		}
	}
}
