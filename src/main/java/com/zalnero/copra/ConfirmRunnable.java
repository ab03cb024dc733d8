/*
 * Parses a JSON description of a question and shows a dialog with two or three buttons, each wired
 * to a listener that sends its own label to one shared native callback. NativeWrapper.showPrompt
 * queues it on the UI thread.
 */
package com.zalnero.copra;

import android.app.AlertDialog;
import android.util.Log;

import org.json.JSONObject;

final class ConfirmRunnable implements Runnable
{
	ConfirmRunnable(String param)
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
			
			String title = json.getString("title");
			String message = json.getString("message");
			String positive = json.optString("positiveButton", "YES");
			String negative = json.optString("negativeButton", "NO");
			String neutral = json.optString("neutralButton");
			// Unlike the alert, the callback here is required: a missing key throws, the catch
			// below logs it, and no dialog is shown.
			String callback = json.getString("callback");

			AlertDialog.Builder builder = new AlertDialog.Builder(NativeWrapper.activity);

			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton(positive, new ConfirmPositiveListener(this, callback, positive));
			builder.setNegativeButton(negative, new ConfirmNegativeListener(this, callback, negative));
			
			// optString without a default yields an empty string when neutralButton is absent,
			// which leaves the dialog with only two buttons.
			if (neutral.length() > 0)
			{
				builder.setNeutralButton(neutral, new ConfirmNeutralListener(this, callback, neutral));
			}
			
			builder.setCancelable(false);//not cancelable, one of the buttons has to be chosen

			builder.show();
		}
		catch (Exception e)
		{
			Log.e(NativeWrapper.TAG, "rating", e);
		}
	}
}
