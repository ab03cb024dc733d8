/*
 * Game activity that forwards each lifecycle step and each activity result to NativeWrapper, and
 * exposes the full-screen and keep-screen-on window flags for native queries. On start-up steps
 * the base class runs first; on tear-down steps it runs last, so features act after the base setup
 * and before the base teardown.
 */
package com.zalnero.copra;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CopraActivity extends Cocos2dxActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		NativeWrapper.onCreate(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		NativeWrapper.onResume();
	}
	
	@Override
	protected void onPause()
	{
		NativeWrapper.onPause();
		super.onPause();
	}
	
	@Override
	protected void onStop()
	{
		NativeWrapper.onStop();
		super.onStop();
	}
		
	@Override
	protected void onDestroy()
	{
		NativeWrapper.onDestroy();
		super.onDestroy();
	}

	boolean isFullScreen()
	{
		return hasWindowFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	void setFullScreen(boolean on)
	{
		// Window flag changes are posted to the UI thread, so an isFullScreen read right after
		// this call can still see the old value.
		runOnUiThread(new WindowFlagTask(getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, on));
	}

	boolean isKeepScreenOn()
	{
		return hasWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	void setKeepScreenOn(boolean on)
	{
		runOnUiThread(new WindowFlagTask(getWindow(), WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, on));
	}

	private boolean hasWindowFlag(int flag)
	{
		return (getWindow().getAttributes().flags & flag) != 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The base implementation runs only when no feature claimed the result.
		if (!NativeWrapper.onActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
