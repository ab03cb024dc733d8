/*
 * Reports a press of the confirm dialog's optional neutral button by sending its label to the
 * native callback; nothing is sent when the callback name is empty.
 */
package com.zalnero.copra;

import android.content.DialogInterface;

class ConfirmNeutralListener implements DialogInterface.OnClickListener
{
	final ConfirmRunnable confirmTask;
	final String callback;
	final String button;
	
	ConfirmNeutralListener(ConfirmRunnable confirmRunnable, String callback, String button)
	{
		this.confirmTask = confirmRunnable;
		this.callback = callback;
		this.button = button;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (callback.length() > 0)
		{
			NativeWrapper.javaCallCpp(callback, button);
		}
	}
}
