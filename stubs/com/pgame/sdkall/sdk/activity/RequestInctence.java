// Stand-in for the PGame channel SDK's request setup.
package com.pgame.sdkall.sdk.activity;

import android.app.Application;

import standin.StandIn;

public class RequestInctence {
	private static final RequestInctence INSTANCE = new RequestInctence();

	public static RequestInctence getInstance() {
		return INSTANCE;
	}

	public void initApp(Application application) {
		StandIn.log("RequestInctence", "initApp", application.getPackageName());
	}
}
