package com.zalnero.copra;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the C++ game's part: launches CopraActivity, then for each line "method param" of the file
 * named by -Dcalls calls cppCallJava and prints the answer. Callbacks show as javaCallCpp lines.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	@Test
	public void run() throws Exception
	{
		Robolectric.buildActivity(CopraActivity.class).setup();
		// -Dcalls must name a readable file, or this line throws before any call is made.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls"))))
		{
			if (line.trim().isEmpty())
			{
				continue;
			}
			// Splits at the first space only, so a JSON param with spaces stays whole; a line with
			// no space calls with "".
			int space = line.indexOf(' ');
			String method = space < 0 ? line : line.substring(0, space);
			String param = space < 0 ? "" : line.substring(space + 1);
			System.out.println(method + " -> " + NativeWrapper.cppCallJava(method, param));
			// Lets background work finish and the main looper run what was posted.
			for (int i = 0; i < 10; i++)
			{
				// Ten rounds of 20 ms sleep and looper idle give each line about 200 ms before the
				// next call.
				Thread.sleep(20);
				ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			}
		}
	}
}
