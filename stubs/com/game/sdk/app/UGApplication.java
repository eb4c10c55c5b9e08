// Stand-in for the XPlatform channel SDK's application class.
package com.game.sdk.app;

import android.app.Application;

import standin.StandIn;

public class UGApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StandIn.log("UGApplication", "onCreate");
	}
}
