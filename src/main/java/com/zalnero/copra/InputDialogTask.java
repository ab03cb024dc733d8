/*
 * Builds and shows a text-input dialog from a JSON request on the thread that runs it. That thread
 * needs a looper, because the task creates a Handler. The style key picks the field's input type
 * and the message key is its preset text. Every way out of the dialog reports to native code under
 * the callback name: OK sends the edited text, Cancel sends the original message, and the action
 * key sends the text for every style except multi. Focus and keyboard are requested 100 ms after
 * the dialog is shown.
 */
package com.zalnero.copra;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.json.JSONObject;

final class InputDialogTask implements Runnable
{
	final String json;

	InputDialogTask(String json)
	{
		this.json = json;
	}

	public void run()
	{
		try
		{
			// title, message and callback are required. A missing one throws JSONException, which
			// is only logged, so no dialog appears.
			JSONObject jObj = new JSONObject(json);

			String title = jObj.getString("title");
			String message = jObj.getString("message");
			String ok = jObj.optString("ok", "OK");
			String cancel = jObj.optString("cancel", "Cancel");
			String callback = jObj.getString("callback");
			String style = jObj.optString("style", "single");
			// A maxLength of 0 or below, which is the default, means no length limit.
			int maxLength = jObj.optInt("maxLength", 0);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(NativeWrapper.activity);
			builder.setTitle(title);
			final EditText inputText = new EditText(NativeWrapper.activity);
			// A style not matched below keeps TYPE_NULL.
			int inputTypeFlag = InputType.TYPE_NULL;

			if("single".equals(style))
			{
				inputTypeFlag = InputType.TYPE_CLASS_TEXT;
			}
			else if("multi".equals(style))
			{
				inputTypeFlag = InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT;
			}
			else if("password".equals(style))
			{
				inputTypeFlag = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
			}
			else if("email".equals(style))
			{
				inputTypeFlag = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
			}
			else if("int".equals(style))
			{
				inputTypeFlag = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
			}
			else if("uint".equals(style))
			{
				inputTypeFlag = InputType.TYPE_CLASS_NUMBER;
			}
			else if("float".equals(style))
			{
				inputTypeFlag = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
			}
			
			inputText.setInputType(inputTypeFlag);
			inputText.setMaxLines(10);
			final int imeFlag = inputText.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
			// Every style except multi gets a Done action, so the action key submits the text;
			// multi leaves the key for new lines. NO_EXTRACT_UI stops the keyboard from opening
			// its full-screen editor.
			inputText.setImeOptions(!"multi".equals(style)? imeFlag | EditorInfo.IME_ACTION_DONE : imeFlag);
			inputText.setText(message);
			builder.setView(inputText);

			if(maxLength > 0)
			{
				// Replaces any existing filters with one length filter; for example, maxLength 8
				// stops input at 8 characters.
				inputText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
			}
			
			builder.setPositiveButton(ok, new PositiveClickListener(this, callback, inputText));
			builder.setNegativeButton(cancel, new NegativeClickListener(this, callback, message));
			AlertDialog dialog = builder.show();
			
			// The listener needs the shown dialog so it can dismiss it, so it is attached only
			// after show() returns it.
			if(!"multi".equals(style))
			{
				inputText.setOnEditorActionListener(new EditorActionListener(this, dialog, inputText, callback));
			}

			// Posted to the current thread's looper, so it runs 100 ms after show() has returned
			// rather than during this call.
			new Handler().postDelayed(new FocusRequestTask(this, inputText), 100);
		} 
		catch(Exception e)
		{
			Log.e(NativeWrapper.TAG, "rating", e);
		}
	}
}
