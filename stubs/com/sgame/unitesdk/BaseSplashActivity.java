// Stand-in for the SGame union channel SDK's splash screen: a plain black screen, which ends by calling endOfSplash().
package com.sgame.unitesdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class BaseSplashActivity extends Activity {
	/** How long the splash shows, in milliseconds. */
	public static final long SHOW_MILLIS = 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View screen = new View(this);
		screen.setBackgroundColor(Color.BLACK);
		setContentView(screen);
		new Handler(Looper.getMainLooper()).postDelayed(this::endOfSplash, SHOW_MILLIS);
	}

	public abstract void endOfSplash();
}
