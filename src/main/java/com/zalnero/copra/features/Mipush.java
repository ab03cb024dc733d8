/*
 * Handles native calls prefixed Mipush_. Mipush_Register registers with MiPushClient using app_id
 * and app_key from the JSON, but only in the app's main process. It returns result 0 either way,
 * and any other Mipush_ method returns an empty string.
 */
package com.zalnero.copra.features;

import android.app.ActivityManager;
import android.content.Context;

import com.zalnero.copra.Feature;
import com.zalnero.copra.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

import org.json.JSONObject;

public class Mipush extends Feature
{
	
	
	@Override
	public String getName()
	{
		return "Mipush";
	}
	
	@Override
	public boolean isSupported()
	{
		return true;
	}

	@Override
	public String handleCall(String method, String json) throws Exception
	{
		String res = null;
		
		if(!method.startsWith("Mipush_"))
		{
			return res;
		}
		
		JSONObject jObj = new JSONObject(json);
		
		if(method.equals("Mipush_Register"))
		{
			this.logDebug("Mipush_Register");
			
			// In any other process of the app, registration is skipped, yet result 0 is still
			// returned.
			if(isMainProcess())
			{
				this.logDebug("MiPushClient.registerPush");
				MiPushClient.registerPush(this.activity, jObj.getString("app_id"), jObj.getString("app_key"));
			}
			
			res = Util.createResultString(0);
		}
		else
		{
			res = "";
		}
		
		return res;
	}
	
	/**
	 * Looks for a running process entry with this pid whose name equals the package name, which is
	 * Android's default main process name. No matching entry gives false.
	 */
	private boolean isMainProcess()
	{
		ActivityManager am = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
		List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
	    String mainProcessName = activity.getPackageName();
	    int myPid = android.os.Process.myPid();
	    for (ActivityManager.RunningAppProcessInfo info : processInfos) 
	    {
	        if (info.pid == myPid && mainProcessName.equals(info.processName)) 
	        {
	            return true;
	        }
	    }
	    return false;
	}


}
