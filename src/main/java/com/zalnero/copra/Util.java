/*
 * Small helpers for building the JSON results and hex strings passed to native code.
 */
package com.zalnero.copra;

import org.json.JSONException;
import org.json.JSONObject;

public class Util
{
	public static final String toJsonString(JSONObject json)
	{
		// A null object yields an empty string instead of throwing.
		return json != null ? json.toString() : "";
	}

	public static final JSONObject createJsonEntry(String key, int value)
			throws JSONException
	{
		JSONObject json = new JSONObject();

		json.put(key, value);

		return json;
	}

	public static final JSONObject createResultJson(int value)
			throws JSONException
	{
		return createJsonEntry("result", value);
	}

	public static final String createResultString(int value)
			throws JSONException
	{
		// For example, 1 gives {"result":1}.
		return toJsonString(createResultJson(value));
	}

	protected static final char HEX_DIGITS[] = "0123456789abcdef".toCharArray();
	public static String toHex(byte[] bytes)
	{
		char[] hexChars = new char[bytes.length * 2];
		for ( int j = 0; j < bytes.length; j++ )
		{
			// Masking with 0xFF maps negative bytes into 0..255. For example, -1 becomes 255,
			// whose high and low nibbles give "ff", and 10 gives "0a".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_DIGITS[v >>> 4];
			hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
		}
		return new String(hexChars);
	}
}
