// Stand-in for the EasyGame channel SDK's application class.
package com.easygame.union.api;

import android.app.Application;

import standin.StandIn;

public class EgApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StandIn.log("EgApplication", "onCreate");
	}
}
