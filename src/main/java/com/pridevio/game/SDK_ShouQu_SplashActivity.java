/*
 * Shows the SDK splash screen on a black background; when the splash stops, it starts
 * QYMainActivity with no transition animation and finishes itself, so Back does not return to the
 * splash.
 */
package com.pridevio.game;

import android.content.Intent;

import com.sqsdk.sdk.SqSplashActivity;

public class SDK_ShouQu_SplashActivity extends SqSplashActivity {
    
	@Override
    public void onSqSplashStop() {
        ToolActivity.Logger("手趣闪屏结束");
        
        Intent intent = new Intent(SDK_ShouQu_SplashActivity.this,QYMainActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);//去掉动画
        SDK_ShouQu_SplashActivity.this.finish();
    }
    
	@Override
    public int getSqBackgroundColor() {
        return android.graphics.Color.BLACK;
    }
}
