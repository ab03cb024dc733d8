/*
 * Base class for optional integrations that NativeWrapper keeps in a list. NativeWrapper attaches
 * each one to the activity, notifies it of lifecycle events and offers it every native call.
 * Subclasses report support, handle a call by returning a non-null string, and push later results
 * back through callCpp or sendJson.
 */
package com.zalnero.copra;

import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

public abstract class Feature
{
	public CopraActivity activity = null;
	
	public void attach(CopraActivity activity)
	{
		this.activity = activity;
		onAttach();
		
		// Set only after onAttach returns, so logging from inside onAttach uses the empty tag.
		logTag = "cocos2d-x copra java " +"Feature " + getName();
	}
	
	protected void onAttach() {}
	
	public abstract String getName();
	public boolean isSupported() { return false; }
	
	public boolean isEnabled()
	{
		return isSupported();
	}
	/**
	 * Returning null means the call is not handled here, and NativeWrapper tries the next feature.
	 */
	public String handleCall(String method, String param) throws Exception { return null; }
	
	/**
	 * @return true if this Feature handle
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}
	
	public void onCreate() {}
	public void onResume() {}
	public void onPause() { }
	public void onStop() { }
	public void onDestroy() {}

	protected final void callCpp(String method, String param)
	{
		NativeWrapper.javaCallCpp(method, param);
	}
	
	protected final void sendJson(String method, JSONObject json)
	{
		callCpp(method, Util.toJsonString(json));
	}
	
	protected String logTag = "";
	
	public final void logError(String text, Throwable throwable)
	{
		Log.e(logTag, text, throwable);
	}
	
	public final void logDebug(String text)
	{
		Log.d(logTag, text);
	}

}
