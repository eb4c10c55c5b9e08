// Stand-in for the Gamble channel SDK's log helper.
package com.gamble.proxy.utils;

import android.util.Log;

public class LogUtil {
	public static void exception(Throwable e) {
		Log.e("LogUtil", "exception", e);
	}
}
