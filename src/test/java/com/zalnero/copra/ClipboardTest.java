/*
 * Checks that text put on the clipboard with SetClipboardText, which answers "1", comes back from
 * GetClipboardText.
 */
package com.zalnero.copra;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClipboardTest extends GameHost
{
	@Test
	public void clipboardGivesBackTheTextSet()
	{
		assertEquals("1", call("SetClipboardText", "invite code 42"));
		assertEquals("invite code 42", call("GetClipboardText", ""));
	}
}
