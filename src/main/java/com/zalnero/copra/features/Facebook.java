/*
 * Feature registered under the name Facebook; it overrides only getName.
 */
package com.zalnero.copra.features;

import com.zalnero.copra.Feature;

public class Facebook extends Feature
{
	@Override
	public String getName()
	{
		return "Facebook";
	}

}
