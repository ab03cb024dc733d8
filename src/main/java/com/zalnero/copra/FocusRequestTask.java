/*
 * Gives the dialog's text field focus, puts the cursor after its last character and asks
 * NativeWrapper to show the keyboard for it.
 */
package com.zalnero.copra;

import android.widget.EditText;

class FocusRequestTask implements Runnable
{
	final InputDialogTask owner;
	final EditText inputText;

	FocusRequestTask(InputDialogTask owner, EditText inputText)
	{
		this.owner = owner;
		this.inputText = inputText;
	}

	public void run() 
	{
		inputText.requestFocus();
		inputText.setSelection(inputText.length());
		NativeWrapper.showKeyboard(inputText);
	}
}
