/*
 * Handles the alert dialog's button press by calling back into native code with an empty
 * parameter.
 */
package com.zalnero.copra;

import android.content.DialogInterface;

class AlertClickListener implements DialogInterface.OnClickListener
{
	final AlertRunnable alertTask;
	final String callback;
	
	AlertClickListener(AlertRunnable alertTask, String callback)
	{
		this.alertTask = alertTask;
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// An empty callback name, which is the default when the JSON omits one, means no native
		// call is made.
		if (callback.length() > 0)
		{
			NativeWrapper.javaCallCpp(callback, "");
		}
	}
}
