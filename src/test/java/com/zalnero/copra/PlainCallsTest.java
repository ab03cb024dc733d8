/*
 * Checks bridge calls that need no activity state: feature queries, build info, UUIDs, key codes
 * and an unknown method, each answered as a string.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Build;

import java.util.UUID;

import org.junit.Test;

/**
 * Calls that read no state of the activity, so they share one JVM.
 */
public class PlainCallsTest extends GameHost
{
	@Test
	public void featureQueriesAnswerForRegisteredFeaturesOnly()
	{
		// Weixin is a registered feature and answers "1" to both queries, while an unregistered
		// name answers "0".
		assertEquals("1", call("IsFeatureSupported", "Weixin"));
		assertEquals("1", call("IsFeatureEnabled", "Weixin"));
		assertEquals("0", call("IsFeatureSupported", "Nope"));
		assertEquals("0", call("IsFeatureEnabled", "Nope"));
	}

	@Test
	public void systemInfoAnswersBuildFieldsAndEmptyForUnknownKeys()
	{
		assertEquals(Build.MODEL, call("GetSystemInfo", "Build.MODEL"));
		// SDK_INT is compared as its decimal string.
		assertEquals("" + Build.VERSION.SDK_INT, call("GetSystemInfo", "Build.VERSION.SDK_INT"));
		assertEquals("", call("GetSystemInfo", "Build.NOPE"));
	}

	@Test
	public void createUuidAnswersAFreshUuidEachCall()
	{
		String first = call("CreateUUID", "");
		assertEquals(first, UUID.fromString(first).toString());
		// A second call must give a different value, so a fresh UUID is made on each call.
		assertNotEquals(first, call("CreateUUID", ""));
	}

	@Test
	public void keyCodeOfBackIsFourAndOtherNamesMinusOne()
	{
		assertEquals("4", call("GetKeyCode", "back"));
		assertEquals("-1", call("GetKeyCode", "menu"));
	}

	@Test
	public void unknownMethodAnswersEmpty()
	{
		assertEquals("", call("NoSuchMethod", "x"));
	}
}
