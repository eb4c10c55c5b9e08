// Stand-in for the MCH channel SDK's screenshot helper: logs the results it is handed.
package com.mchsdk.paysdk.utils;

import android.content.Intent;

import standin.StandIn;

public class ScreenshotUtils {
	private static final ScreenshotUtils INSTANCE = new ScreenshotUtils();

	public static ScreenshotUtils getInstance() {
		return INSTANCE;
	}

	public void ActivityResult(int requestCode, int resultCode, Intent data) {
		StandIn.log("ScreenshotUtils", "ActivityResult", requestCode, resultCode);
	}
}
