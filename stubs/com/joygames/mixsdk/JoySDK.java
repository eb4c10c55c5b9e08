// Stand-in for the Joy channel SDK (com.joygames.mixsdk): logs each call and answers through the listener it is given.
package com.joygames.mixsdk;

import android.app.Activity;
import android.content.Intent;

import com.joygames.mixsdk.listener.IJoySDKListener;

import standin.StandIn;

public class JoySDK {
	private static final String TAG = "JoySDK";
	private static final JoySDK INSTANCE = new JoySDK();
	/** The listener the game set, which JoyUser answers through too. */
	public static IJoySDKListener listener;
	private int appId;

	public static JoySDK getInstance() {
		return INSTANCE;
	}

	public void setSDKListener(IJoySDKListener sdkListener) {
		listener = sdkListener;
	}

	public void init(Activity activity) {
		StandIn.log(TAG, "init", activity.getPackageName());
		appId = activity.getApplicationInfo().uid;
		final IJoySDKListener l = listener;
		StandIn.post(() -> l.onResult(1, "init success"));
	}

	public void onCreate() { StandIn.log(TAG, "onCreate"); }
	public void onResume() { StandIn.log(TAG, "onResume"); }
	public void onPause() { StandIn.log(TAG, "onPause"); }
	public void onStop() { StandIn.log(TAG, "onStop"); }
	public void onStart() { StandIn.log(TAG, "onStart"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }

	public void onBackPressed() {
		StandIn.log(TAG, "onBackPressed");
	}

	public String getJoySDKVersionCode() {
		return "standin-1.0";
	}

	public String getCurrChannel() {
		return "joy";
	}

	public int getAppID() {
		return appId;
	}
}
