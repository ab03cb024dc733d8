/*
 * Feature named Qihoo that holds static sandbox and debug flags, both set true, and per-instance
 * login and token fields; it overrides only getName.
 */
package com.zalnero.copra.features;

import com.zalnero.copra.Feature;

public class Qihoo extends Feature
{
	protected static boolean sandboxEnabled = true;
	protected static boolean debugEnabled = true;

	protected boolean loggedIn = false;
	protected String token = null;
	
	private boolean initialized = false;
	
	@Override
	public String getName()
	{
		return "Qihoo";
	}
	
}
