// Stand-in for the XianQing channel SDK (com.xianqing.sdk): logs each call; its plugins answer through the listener set here.
// It reads the app key the app is configured with (meta-data xianQing_appkey), which signs the login.
package com.xianqing.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.xianqing.sdk.bean.Response;
import com.xianqing.sdk.listener.IXQSDKListener;

import java.util.Arrays;

import standin.StandIn;

public class XQSDK {
	private static final String TAG = "XQSDK";
	private static final XQSDK INSTANCE = new XQSDK();
	private IXQSDKListener listener;
	private String appKey;

	public static XQSDK getInstance() {
		return INSTANCE;
	}

	/** The listener the plugins answer through. */
	public IXQSDKListener getListener() {
		return listener;
	}

	/** The app key the login is signed with. */
	public String getAppKey() {
		return appKey;
	}

	public void init(Activity activity) {
		StandIn.log(TAG, "init");
		try {
			Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
			appKey = metaData == null ? null : metaData.getString("xianQing_appkey");
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setSDKListener(IXQSDKListener sdkListener) {
		listener = sdkListener;
	}

	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public void onBackPressed() {
		StandIn.log(TAG, "onBackPressed");
		final IXQSDKListener l = listener;
		StandIn.post(() -> l.onExit(new Response(1)));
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
	public void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionsResult", requestCode, Arrays.toString(permissions)); }
}
