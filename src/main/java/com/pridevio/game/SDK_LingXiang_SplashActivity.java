/*
 * Splash screen on a white background that, when the splash stops, starts QYMainActivity with no
 * transition animation and finishes itself.
 */
package com.pridevio.game;

import android.content.Intent;
import android.graphics.Color;

import com.sqsdk.sdk.SqSplashActivity;

public class SDK_LingXiang_SplashActivity extends SqSplashActivity  {
    @Override
    public void onSqSplashStop() {
        //闪屏结束后进入主界面
        ToolActivity.Logger("闪屏结束");
        startActivity(new Intent(this, QYMainActivity.class));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    public int getSqBackgroundColor() {
        return Color.WHITE;
    }

}
