// Stand-in for the ChenYou channel SDK's application class.
package com.chenyousdk.api.sdk;

import android.app.Application;

import standin.StandIn;

public class CYJHAplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StandIn.log("CYJHAplication", "onCreate");
	}
}
