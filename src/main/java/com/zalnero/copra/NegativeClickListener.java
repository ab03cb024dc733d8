/*
 * Handles the input dialog's cancel button. If a callback name is set, it sends the original
 * preset text, ignoring any edits, to native code and then cancels the dialog.
 */
package com.zalnero.copra;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener
{
	final InputDialogTask owner;
	final String callbackName;
	final String message;

	NegativeClickListener(InputDialogTask owner, String callbackName, String message)
	{
		this.owner = owner;
		this.callbackName = callbackName;
		this.message = message;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// With an empty callback name nothing is sent to native code.
		if(callbackName.length() > 0)
		{
			NativeWrapper.javaCallCpp(callbackName, message);
			dialog.cancel();
		}
	}
}
