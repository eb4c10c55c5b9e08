// Stand-in for the Quick channel SDK's application class.
package com.quicksdk;

import android.app.Application;

import standin.StandIn;

public class QuickSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StandIn.log("QuickSdkApplication", "onCreate");
	}
}
