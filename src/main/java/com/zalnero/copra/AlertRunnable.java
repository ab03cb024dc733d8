/*
 * Builds and shows a one-button alert dialog from a JSON string, and is meant to run on the UI
 * thread; the button's listener reports the press to native code.
 */
package com.zalnero.copra;

import android.app.AlertDialog;
import android.util.Log;

import org.json.JSONObject;

final class AlertRunnable implements Runnable
{
	AlertRunnable(String param)
	{
		json = param;
	}
	
	final String json;
	
	@Override
	public void run()
	{
		try
		{
			JSONObject json = new JSONObject(this.json);
			
			// getString throws when title or message is missing; the catch below logs it, and no
			// dialog appears.
			String title = json.getString("title");
			String message = json.getString("message");
			String button = json.optString("button", "OK");
			String callback = json.optString("callback");

			AlertDialog.Builder builder = new AlertDialog.Builder(NativeWrapper.activity);

			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton(button, new AlertClickListener(this, callback));
			
			builder.show();
		}
		catch (Exception e)
		{
			Log.e(NativeWrapper.TAG, "rating", e);
		}
	}
	
}
