/*
 * Fetches the clipboard service from the shared activity, stores it in a NativeWrapper static
 * field, and then wakes a thread waiting on the NativeWrapper class monitor.
 */
package com.zalnero.copra;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.Log;

final class ClipboardInitTask implements Runnable
{
	public void run()
	{
		try
		{
			synchronized(NativeWrapper.class)
			{
				NativeWrapper.clipboardManager = (ClipboardManager)NativeWrapper.activity.getSystemService(Context.CLIPBOARD_SERVICE);
				NativeWrapper.class.notify();
			}
		}
		catch(Exception e)
		{
			Log.e(NativeWrapper.TAG, "initClipboard", e);
		}
	}
}
