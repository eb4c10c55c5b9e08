/*
 * A SqSplashActivity that opens QYMainActivity when the splash ends, with no transition animation.
 * It then finishes itself so it leaves the back stack, and it draws the splash on white.
 */
package com.pridevio.game;

import android.content.Intent;
import android.graphics.Color;

import com.sqsdk.sdk.SqSplashActivity;

public class SDK_HuAi_SplashActivity extends SqSplashActivity {
    @Override
    public void onSqSplashStop() {
        ToolActivity.Logger("闪屏结束");
        // 闪屏结束回调
        // 在此页面开启主应用页面及其他闪屏之后的业务逻辑
        this.startActivity(new Intent(this, QYMainActivity.class));
        this.overridePendingTransition(0, 0);
        this.finish();
    }

    @Override
    public int getSqBackgroundColor() {
        // 如有需要，重写以下闪屏的背景色
        return Color.WHITE;
    }
}
