/*
 * Saves the referrer extra of a broadcast to private preferences, under the same file and key that
 * NativeWrapper reads for GetInstallReferrer.
 */
package com.zalnero.copra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

//stores the install referrer received by broadcast
public class InstallReferrerReceiver extends BroadcastReceiver
{ 
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String referrer = intent.getExtras().getString("referrer");

		SharedPreferences prefs = context.getSharedPreferences("copra", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString("copra_install_referrer", referrer);
		// commit writes synchronously, so the value is stored before onReceive returns.
		editor.commit();
	}
}
