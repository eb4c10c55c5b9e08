/*
 * A splash screen with a white background. When the SDK splash stops, it opens QYMainActivity with
 * no transition animation and finishes itself.
 */
package com.pridevio.game;

import android.content.Intent;
import android.graphics.Color;

import com.sqsdk.sdk.SqSplashActivity;

public class SDK_XiangWan_SplashActivity extends SqSplashActivity {
	@Override
	public void onSqSplashStop() {
		ToolActivity.Logger("闪屏结束");
		Intent intent=new Intent(this,QYMainActivity.class);
		startActivity(intent);
		overridePendingTransition(0,0);
		finish();
	}

	@Override
	public int getSqBackgroundColor() {
		return Color.WHITE;
	}
	
}
