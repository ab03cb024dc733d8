/*
 * Feature whose reported name is Downjoy; it overrides only getName.
 */
package com.zalnero.copra.features;

import com.zalnero.copra.Feature;

public class DangLe extends Feature
{
	private boolean hasStarted = false;
	
	@Override
	public String getName()
	{
		return "Downjoy";
	}
	
}
