// Stand-in for the Uuuo channel SDK's application class.
package com.uuuo.gamesdk;

import android.app.Application;

import standin.StandIn;

public class UuuoApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		StandIn.log("UuuoApplication", "onCreate");
	}
}
