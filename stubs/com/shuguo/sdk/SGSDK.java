// Stand-in for the ShuGuo channel SDK's lifecycle part: logs each call.
package com.shuguo.sdk;

import android.content.Intent;
import android.content.res.Configuration;

import java.util.Arrays;

import standin.StandIn;

public class SGSDK {
	private static final String TAG = "SGSDK";
	private static final SGSDK INSTANCE = new SGSDK();

	public static SGSDK getInstance() {
		return INSTANCE;
	}

	public void onResume() { StandIn.log(TAG, "onResume"); }
	public void onPause() { StandIn.log(TAG, "onPause"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onStop() { StandIn.log(TAG, "onStop"); }
	public void onStart() { StandIn.log(TAG, "onStart"); }
	public void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) { StandIn.log(TAG, "onRequestPermissionResult", requestCode, Arrays.toString(permissions)); }
}
