// Stand-in for the Quick channel SDK's core: logs each call; init answers the init notifier where one is set.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.notifier.InitNotifier;

import standin.StandIn;

public class Sdk {
	private static final String TAG = "Sdk";
	private static final Sdk INSTANCE = new Sdk();

	public static Sdk getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String productCode, String productKey) {
		StandIn.log(TAG, "init", productCode, productKey);
		final InitNotifier notifier = QuickSDK.getInstance().initNotifier;
		if (notifier != null)
			StandIn.post(notifier::onSuccess);
	}

	/** Ends the SDK's part; the exit notifier is the game's, so it is not called back from here. */
	public void exit(Activity activity) {
		StandIn.log(TAG, "exit");
	}

	public void onCreate(Activity activity) { StandIn.log(TAG, "onCreate"); }
	public void onStart(Activity activity) { StandIn.log(TAG, "onStart"); }
	public void onRestart(Activity activity) { StandIn.log(TAG, "onRestart"); }
	public void onResume(Activity activity) { StandIn.log(TAG, "onResume"); }
	public void onPause(Activity activity) { StandIn.log(TAG, "onPause"); }
	public void onStop(Activity activity) { StandIn.log(TAG, "onStop"); }
	public void onDestroy(Activity activity) { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
}
