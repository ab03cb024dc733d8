package com.zalnero.copra;

import java.util.List;

import org.cocos2dx.cpp.ShadowNativeWrapper;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Launches CopraActivity as Android does and calls the bridge as the C++ game does. NativeWrapper keeps
 * the first activity for the life of the JVM, and Robolectric renews the application for each test, so a
 * test class that reads the activity's state holds one test (surefire gives each class its own JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost
{
	protected ActivityController<CopraActivity> controller;
	protected CopraActivity activity;

	@Before
	public void launch()
	{
		// calls is static and outlives each test, so it is emptied before launching, not after.
		ShadowNativeWrapper.calls.clear();
		// setup() takes the activity through create, start and resume, as a launch by Android
		// does.
		controller = Robolectric.buildActivity(CopraActivity.class).setup();
		activity = controller.get();
	}

	protected static String call(String method, String param)
	{
		return NativeWrapper.cppCallJava(method, param);
	}

	/**
	 * What C++ got through javaCallCpp, each as "name params", oldest first.
	 */
	protected static List<String> cppCalls()
	{
		return ShadowNativeWrapper.calls;
	}

	/**
	 * Lets background threads finish and the main looper run what they posted, until C++ has got count
	 * calls or two seconds have passed.
	 */
	protected static List<String> awaitCppCalls(int count) throws InterruptedException
	{
		// 200 rounds of 10 ms give the two-second limit; it returns whatever has arrived, so
		// callers check the size.
		for (int i = 0; i < 200 && cppCalls().size() < count; i++)
		{
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return cppCalls();
	}
}
