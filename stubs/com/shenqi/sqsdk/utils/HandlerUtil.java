// Stand-in for the ShenQi union channel SDK's main-thread helper.
package com.shenqi.sqsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
	public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
	}
}
