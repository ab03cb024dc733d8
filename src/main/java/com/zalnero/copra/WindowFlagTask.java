package com.zalnero.copra;

import android.view.Window;

/**
 * Sets or clears a window flag; it runs on the UI thread, as C++ calls arrive on the GL thread.
 */
final class WindowFlagTask implements Runnable
{
	final Window window;
	final int flag;
	final boolean on;

	WindowFlagTask(Window window, int flag, boolean on)
	{
		this.window = window;
		this.flag = flag;
		this.on = on;
	}

	@Override
	public void run()
	{
		// A repeat leaves the flags as they are: adding sets the bits and clearing unsets them.
		if (on)
		{
			window.addFlags(flag);
		}
		else
		{
			window.clearFlags(flag);
		}
	}
}
