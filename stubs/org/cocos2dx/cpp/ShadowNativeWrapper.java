// Stand-in for the game's native library (the C++ side of NativeWrapper.javaCallCpp): a Robolectric
// shadow that prints each call and keeps them in order, so tests and the example read what C++ gets.
package org.cocos2dx.cpp;

import com.zalnero.copra.NativeWrapper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeWrapper.class)
public class ShadowNativeWrapper
{
	/**
	 * Each call as "name params", oldest first.
	 */
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	public static void javaCallCpp(String functionName, String functionParams)
	{
		String call = functionName + " " + functionParams;
		System.out.println("javaCallCpp " + call);
		calls.add(call);
	}
}
