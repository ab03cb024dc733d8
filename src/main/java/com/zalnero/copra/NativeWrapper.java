/*
 * Static bridge between cocos2d-x native code and Android. Native code calls cppCallJava with a
 * method name and a string parameter and always gets a string back, while results that arrive
 * later go out through the native javaCallCpp. The activity is stored once, and a fixed list of
 * Feature objects is built at that moment; lifecycle callbacks and activity results are fanned out
 * to that list. Each call is offered to every feature in order before the built-in method names
 * are tried, and UI work such as dialogs is posted to the UI thread.
 */
package com.zalnero.copra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalnero.copra.features.Alipay;
import com.zalnero.copra.features.AppsFlyer;
import com.zalnero.copra.features.Facebook;
import com.zalnero.copra.features.GooglePlay;
import com.zalnero.copra.features.Mipush;
import com.zalnero.copra.features.Paypal;
import com.zalnero.copra.features.Weixin;
import com.zalnero.copra.features.Xinge;
import com.zalnero.empire_fdcn.R;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//Wrap C++ callJava in cocos2d-x
public class NativeWrapper
{
	/**
	 * Only the first activity is kept; later calls leave it and the feature list unchanged, so
	 * features are never registered twice.
	 */
	private static void initialize(CopraActivity callerActivity)
	{
		if (callerActivity == null)
		{
			throw new NullPointerException();
		}
		
		if (activity == null)
		{
			activity = callerActivity;
			// From then on, the hardware volume keys adjust the music stream while this activity
			// is in front.
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			
			registerFeatures();
		}
	}
	
	/**
	 * Set once by initialize; every method that touches the activity assumes onCreate has already
	 * run.
	 */
	static CopraActivity activity = null;
	private static boolean debugEnabled = false;
	/**
	 * Order matters here, because dispatch and onActivityResult stop at the first feature that
	 * answers.
	 */
	private static ArrayList<Feature> features = new ArrayList<Feature>();
	private static void registerFeatures()
	{
		features.add(new GooglePlay());
		features.add(new Facebook());
		features.add(new AppsFlyer());
		features.add(new Paypal());
		features.add(new Xinge());
		features.add(new Weixin());
		features.add(new Alipay());
		features.add(new Mipush());
		
		for (Feature f : features)
		{
			// Features receive the activity only after all eight are constructed, and in list
			// order.
			f.attach(activity);
		}
	}
	
	/**
	 * @return true if feature handle onActivityResult
	 */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The first feature that returns true consumes the result, and later features are not
		// asked.
		for (Feature f : features)
		{
			if (f.onActivityResult(requestCode, resultCode, data))
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Legacy text clipboard service, obtained lazily through initClipboardManager.
	 */
	static ClipboardManager clipboardManager = null;
	public static void onCreate(CopraActivity activity)
	{
		initialize(activity);

		for (Feature f : features)
		{
			// Each feature is guarded separately so one failing feature does not stop the others
			// from getting the event; every lifecycle method below uses the same pattern.
			try
			{
				f.onCreate();
			}
			catch (Exception e)
			{
				Log.e(TAG, f.getClass().getName() + ".onCreate()", e);
			}
		}
	}
	
	public static void onResume()
	{
		for (Feature f : features)
		{
			try
			{
				f.onResume();
			}
			catch (Exception e)
			{
				Log.e(TAG, f.getClass().getName() + ".onResume()", e);
			}
		}
	}
	
	public static void onPause()
	{
		for (Feature f : features)
		{
			try
			{
				f.onPause();
			}
			catch (Exception e)
			{
				Log.e(TAG, f.getClass().getName() + ".onPause()", e);
			}
		}
	}
	
	public static void onStop()
	{
		for (Feature f : features)
		{
			try
			{
				f.onStop();
			}
			catch (Exception e)
			{
				Log.e(TAG, f.getClass().getName() + ".onStop()", e);
			}
		}
	}
	
	public static void onDestroy()
	{
		for (Feature f : features)
		{
			try
			{
				f.onDestroy();
			}
			catch (Exception e)
			{
				Log.e(TAG, f.getClass().getName() + ".onDestroy()", e);
			}
		}
	}
	
	static final String TAG = "cocos2d-x copra java "
			+ NativeWrapper.class.getSimpleName();

	public static void logDebug(String text)
	{
		// Debug tracing stays silent unless debugEnabled is set.
		if (debugEnabled)
		{
			Log.d(TAG, text);
		}
	}
	
	/**
	 * Entry point for native code. Any exception from dispatch is logged and turned into an empty
	 * string, as is the null result for an unknown method, so the caller cannot tell a failure
	 * from an empty answer.
	 */
	public static String cppCallJava(String method, String param)
	{
		logDebug("cppCallJava: " + method + "("+param+")");
		
		String result = null;
		
		try
		{
			result = dispatch(method, param);
		}
		catch (Exception e)
		{
			Log.e(TAG, "cppCallJava: " + method, e);
		}

		if (result == null)
		{
			result = "";
		}

		logDebug("return: " + result);

		return result;
	}
	
	
	/**
	 * Features see every call first, including the built-in names, so a feature that returns
	 * non-null overrides them. Otherwise the method name is matched exactly and case-sensitively;
	 * the window-flag names start in lower case.
	 */
	private static String dispatch(String method, String param) throws Exception
	{
		String result;
		
		for (Feature feature : features)
		{
			result = feature.handleCall(method, param);
			
			if (result != null)
			{
				return result;
			}
		}
		
		if (method.equals("IsFeatureSupported"))
		{
			for (Feature feature : features)
			{
				// An unknown feature name answers "0", the same as a known but unsupported
				// feature, and is logged at info level.
				if (feature.getName().equals(param))
				{
					return feature.isSupported() ? "1" : "0";
				}
			}
			
			Log.i(TAG, "unknown feature: " + param);
			return "0";
		}
		else if (method.equals("IsFeatureEnabled"))
		{
			for (Feature feature : features)
			{
				if (feature.getName().equals(param))
				{
					return feature.isEnabled() ? "1" : "0";
				}
			}
			
			Log.i(TAG, "unknown feature: " + param);
			return "0";
		}
		else if (	"GetSystemInfo".equals(method))
		{
			result = getSystemInfo(param);
		}
		else if ("GetPackageInfo".equals(method))
		{
			result = getPackageInfo(param);
		}
		else if ("GetMetaData".equals(method))
		{
			result = getMetaData(param);
		}
		else if ("GetChannel".equals(method))
		{
			// Channel, region and package are read from string resources compiled into the app.
			result = activity.getString(R.string.channel);
		}
		else if ("GetRegion".equals(method))
		{
			result = activity.getString(R.string.region);
		}
		else if ("GetPackage".equals(method))
		{
			result = activity.getString(R.string.fd_package);
		}
		else if ("GetPackageName".equals(method))
		{
			result = activity.getPackageName();
		}
		else if ("GetExternalStorageDirectory".equals(method))
		{
			// Any exception from the storage lookup leaves this empty default in place.
			result = ""; // no external storage by default
			
			try {
				result = Environment.getExternalStorageDirectory().getPath();
			} catch(Exception e){}
		}
		else if ("GetIMEI".equals(method))
		{
			result = getIMEI();
		}
		else if ("GetAndroidID".equals(method))
		{
			result = getAndroidID();
		}
		else if ("GetMACAddress".equals(method))
		{
			result = getMACAddress();
		}
		else if ("GetCountry".equals(method))
		{
			// Country code of the current resource configuration, for example "US"; it is empty
			// when the locale has no country.
			result = activity.getResources().getConfiguration().locale.getCountry();
		}
		else if ("IsConnected".equals(method))
		{
			result = NativeWrapper.isNetworkConnected() ? "1" : "0";
		}
		else if ("GetAndroidInternalFilesDir".equals(method))
		{
			result = activity.getFilesDir().getAbsolutePath();
		}
		else if ("GetCurrentLanguage".equals(method))
		{
			result = getCurrentLanguage();
		}
		else if ("SetClipboardText".equals(method))
		{
			result = setClipboardText(param) ? "1" : "0";
		}
		else if ("GetClipboardText".equals(method))
		{
			result = getClipboardText();
		}
		else if ("isFullScreen".equals(method))
		{
			result = activity.isFullScreen() ? "1" : "0";
		}
		else if ("setFullScreen".equals(method))
		{
			// Only the exact string "1" turns the flag on; "0", "" or "true" turn it off. The
			// change is applied later, on the UI thread.
			activity.setFullScreen(("1".equals(param)));
			result = "";
		}
		else if ("isKeepScreenOn".equals(method))
		{
			result = activity.isKeepScreenOn() ? "1" : "0";
		}
		else if ("setKeepScreenOn".equals(method))
		{
			activity.setKeepScreenOn(("1".equals(param)));
			result = "";
		}
		else if ("GetInstallReferrer".equals(method))
		{
			SharedPreferences prefs = activity.getSharedPreferences("copra", Context.MODE_PRIVATE);

			// Empty when no referrer broadcast has been stored.
			result = prefs.getString("copra_install_referrer", "");
		}
		else if ("GetAppSignatures".equals(method))
		{
			JSONArray array = new JSONArray();
			
			List<String> signs = getAppSignatures();
			
			for (String s : signs)
			{
				array.put(s);
			}

			// Serialized as a JSON array of hex strings, one per signing certificate, for example
			// ["ab01"].
			result = array.toString();
		}
		else if ("CheckDebuggable".equals(method))
		{
			result = NativeWrapper.isDebuggable() ? "1"
					: "0";
		}
		else if ("OpenBrowser".equals(method))
		{
			result = NativeWrapper.OpenBrowser(param) ? "1" : "0";
		}
		else if ("CreateUUID".equals(method))
		{
			// A fresh random version 4 UUID in its 36-character hyphenated form.
			result = UUID.randomUUID().toString();
		}
		else if ("SendMail".equals(method))
		{
			sendMail(param);
			result = "";
		}
		else if ("Alert".equals(method))
		{
			// The dialog is only queued here, so the empty result returns before the dialog
			// appears and JSON errors show up only in the log. The user's answer arrives later
			// through the callback named in the JSON; Input and Prompt behave the same way.
			showAlert(param);
			result = "";
		}
		else if ("Input".equals(method))
		{
			showInput(param);
			result = "";
		}
		else if ("Prompt".equals(method))
		{
			showPrompt(param);
			result = "";
		}
		else if ("GetKeyCode".equals(method))
		{
			// For example, "back" gives the Android back key code, and any other key gives "-1".
			result = "" + getKeyCode(param);
		}
		else
		{
			// The null result falls through to cppCallJava, which turns it into an empty string.
			Log.e(TAG, "unknown cppCallJava method: " + method);
			result = null;
		}
		
		return result;
	}

	static int getKeyCode(String key)
	{
		if (key.equals("back"))
		{
			return KeyEvent.KEYCODE_BACK;
		}
		else
		{
			return -1;
		}
	}
	
	/**
	 * Returns the manifest meta-data value for key as text, or "" when that key has no value; a
	 * missing package is caught here and also yields "".
	 */
	static String getMetaData(String key)
	{
		String result = "";
		try
		{
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA);
			if (ai != null)
			{
				Object value = ai.metaData.get(key);
				if (value != null)
				{
					result = value.toString();
				}
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * All four keys are required: a missing one throws JSONException before any intent is built,
	 * and cppCallJava logs it. alert_title becomes the chooser's title, and true is returned once
	 * the chooser is started.
	 */
	static boolean sendMail(String param) throws JSONException
	{
		JSONObject json = new JSONObject(param);
		String address = json.getString("address");
		String subject = json.getString("subject");
		String content = json.getString("message");
		String selector = json.getString("alert_title");

		String[] TO = { address };
		Intent emailIntent = new Intent(Intent.ACTION_SEND);

		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, content);

		activity.startActivity(Intent.createChooser(emailIntent, selector));
		return true;
	}

	/**
	 * Parsing and display happen in AlertRunnable on the UI thread, so the declared JSONException
	 * is never thrown from here.
	 */
	static void showAlert(String param) throws JSONException
	{
		activity.runOnUiThread(new AlertRunnable(param));
	}

	static void showPrompt(String param) throws JSONException
	{
		activity.runOnUiThread(new ConfirmRunnable(param));
	}

	static void showInput(String param) throws JSONException
	{
		activity.runOnUiThread(new InputDialogTask(param));
	}

	static void showKeyboard(View view)
	{
		InputMethodManager keyboard = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(view, 0);
	}

	static void hideKeyboard(View view)
	{
		InputMethodManager keyboard = (InputMethodManager) activity
				.getSystemService(Activity.INPUT_METHOD_SERVICE);

		keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Implemented in native code. The first argument names the native function to invoke and the
	 * second carries its string parameter; dialog listeners and features use it to deliver their
	 * results.
	 */
	public static native void javaCallCpp(String functionName,
			String functionParams);

	static boolean isNetworkConnected()
	{
	    ConnectivityManager cm = (ConnectivityManager)activity.getApplicationContext()
	            .getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    // When there is no active network, the result is false rather than a null dereference.
	    return ni != null && ni.isConnected();
	}

	/**
	 * Maps a field name such as "Build.MODEL" to the matching android.os.Build value. Both SDK
	 * names return the integer API level as a decimal string, for example "21", and unknown names
	 * log a warning and return "".
	 */
	public static String getSystemInfo(String fieldName)
	{
		try
		{
			if ("Build.DEVICE".equals(fieldName))
			{
				return Build.DEVICE;
			}
			if ("Build.ID".equals(fieldName))
			{
				return Build.ID;
			}
			if ("Build.DISPLAY".equals(fieldName))
			{
				return Build.DISPLAY;
			}
			if ("Build.PRODUCT".equals(fieldName))
			{
				return Build.PRODUCT;
			}
			if ("Build.BOARD".equals(fieldName))
			{
				return Build.BOARD;
			}
			if ("Build.BRAND".equals(fieldName))
			{
				return Build.BRAND;
			}
			if ("Build.MODEL".equals(fieldName))
			{
				return Build.MODEL;
			}
			if ("Build.VERSION.SDK".equals(fieldName))
			{
				return "" + Build.VERSION.SDK_INT;
			}
			if ("Build.VERSION.SDK_INT".equals(fieldName))
			{
				return "" + Build.VERSION.SDK_INT;
			}
			if ("Build.VERSION.RELEASE".equals(fieldName))
			{
				return Build.VERSION.RELEASE;
			}
			if ("Build.BOOTLOADER".equals(fieldName))
			{
				return Build.BOOTLOADER;
			}
			if ("Build.CPU_ABI".equals(fieldName))
			{
				return Build.CPU_ABI;
			}
			if ("Build.CPU_ABI2".equals(fieldName))
			{
				return Build.CPU_ABI2;
			}
			if ("Build.SERIAL".equals(fieldName))
			{
				return "not implement yet";
			}
			if ("Build.FINGERPRINT".equals(fieldName))
			{
				return Build.FINGERPRINT;
			}
			if ("Build.HARDWARE".equals(fieldName))
			{
				return Build.HARDWARE;
			}
			if ("Build.TAGS".equals(fieldName))
			{
				return Build.TAGS;
			}
			if ("Build.TYPE".equals(fieldName))
			{
				return Build.TYPE;
			}
			Log.w("unsupported key:", fieldName);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Answers "versionName", or "versionCode" as a decimal string, for this package; any other
	 * name or a failed lookup yields "".
	 */
	public static String getPackageInfo(String fieldName)
	{
		try
		{
			PackageInfo info = activity.getPackageManager()
					.getPackageInfo(activity.getPackageName(), 0);

			if ("versionName".equals(fieldName))
			{
				return info.versionName;
			}
			if ("versionCode".equals(fieldName))
			{
				info = activity.getPackageManager().getPackageInfo(
						activity.getPackageName(), 0);

				return String.valueOf(info.versionCode);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return "";
	}

	public static String getAndroidID()
	{
		return Settings.System.getString(activity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getIMEI()
	{
		TelephonyManager telephonyManager = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * Asks the system to open url with a view intent; the result is false when starting it throws,
	 * for example when no app can handle the URI.
	 */
	public static boolean OpenBrowser(String url)
	{
		boolean ret = false;
		try
		{
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(i);
			ret = true;
		}
		catch (Exception e)
		{
			Log.i(TAG, "open browser failed. " + e.toString());
		}
		return ret;
	}

	public static String getMACAddress()
	{
		WifiManager wifiManager = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		return wifiInfo.getMacAddress();
	}

	public static String getCurrentLanguage()
	{
		// The default locale's string form, for example "en_US" or just "en".
		return Locale.getDefault().toString();
	}

	/**
	 * Posts ClipboardInitTask to the UI thread, then blocks the calling thread until
	 * clipboardManager is non-null, checking every 50 ms.
	 */
	public static void initClipboardManager()
	{
		if (clipboardManager == null)
		{
			activity.runOnUiThread(new ClipboardInitTask());

			synchronized (NativeWrapper.class)
			{
				while (clipboardManager == null)
				{
					try
					{
						// wait releases the class monitor while it sleeps, so other code
						// synchronized on NativeWrapper.class can run and can end the wait early
						// with a notify.
						NativeWrapper.class.wait(50);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}

	public static boolean setClipboardText(String text)
	{
		initClipboardManager();

		if (clipboardManager == null)
		{
			return false;
		}

		clipboardManager.setText(text);
		return true;
	}

	public static String getClipboardText()
	{
		initClipboardManager();

		if (clipboardManager == null)
		{
			return "";
		}
		CharSequence text = clipboardManager.getText();
		// An empty clipboard reports null, which is returned as "" so native code never receives
		// null.
		if (text == null)
		{
			return "";
		}
		return text.toString();
	}

	public static List<String> getAppSignatures()
			throws PackageManager.NameNotFoundException,
			NoSuchAlgorithmException
	{
		PackageInfo packageInfo = activity.getPackageManager()
				.getPackageInfo(activity.getPackageName(),
						PackageManager.GET_SIGNATURES);

		ArrayList<String> strings = new ArrayList<String>();

		// Return all certificates associated with this package
		for (Signature sign : packageInfo.signatures)
		{
			byte[] sigBytes = sign.toByteArray();
			// Util.toHex turns each certificate's raw bytes into lowercase hex.
			strings.add(Util.toHex(sigBytes));
		}

		return strings;
	}

	public static boolean isDebuggable()
	{
		// True when the manifest marks the app as debuggable, as debug builds do.
		return (0 != (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}

}
