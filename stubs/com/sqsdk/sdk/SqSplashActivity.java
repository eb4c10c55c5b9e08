// Stand-in for the SQ channel SDK's splash screen: a plain screen in the colour given, which ends by calling onSqSplashStop().
package com.sqsdk.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SqSplashActivity extends Activity {
	/** How long the splash shows, in milliseconds. */
	public static final long SHOW_MILLIS = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View screen = new View(this);
		screen.setBackgroundColor(getSqBackgroundColor());
		setContentView(screen);
		new Handler(Looper.getMainLooper()).postDelayed(this::onSqSplashStop, SHOW_MILLIS);
	}

	public void onSqSplashStop() {
	}

	public int getSqBackgroundColor() {
		return Color.WHITE;
	}
}
