// Stand-in for the TeaAgent analytics SDK (com.ss.android.common.applog): logs each call.
package com.ss.android.common.applog;

import android.content.Context;

import standin.StandIn;

public class TeaAgent {
	private static final String TAG = "TeaAgent";

	public static void init(TeaConfig config) { StandIn.log(TAG, "init", StandIn.fields(config)); }
	public static void onResume(Context context) { StandIn.log(TAG, "onResume"); }
	public static void onPause(Context context) { StandIn.log(TAG, "onPause"); }
}
