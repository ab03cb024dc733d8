/*
 * Feature whose reported name is wdj; it overrides only getName.
 */
package com.zalnero.copra.features;

import com.zalnero.copra.Feature;

public class Wandoujia extends Feature
{
	@Override
	public String getName()
	{
		return "wdj";
	}
}
