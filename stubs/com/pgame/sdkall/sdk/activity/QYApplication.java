// Stand-in for the PGame channel SDK's application class.
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

import standin.StandIn;

public class QYApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StandIn.log("QYApplication", "onCreate");
	}
}
