// Stand-in for the ShenQi union channel SDK's tool setup.
package com.shenqi.sqsdk.utils;

import android.content.Context;

import standin.StandIn;

public class SDKTools {
	public static void init(Context context) {
		StandIn.log("SDKTools", "init", context.getPackageName());
	}
}
