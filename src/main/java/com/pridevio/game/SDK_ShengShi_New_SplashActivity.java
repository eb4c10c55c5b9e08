/*
 * Splash screen based on the SDK's BaseSplashActivity. onCreate only logs. endOfSplash launches
 * QYMainActivity without a transition animation and then finishes itself, so the splash does not
 * stay on the back stack.
 */
package com.pridevio.game;

import android.content.Intent;
import android.os.Bundle;

import com.sgame.unitesdk.BaseSplashActivity;

public class SDK_ShengShi_New_SplashActivity extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ToolActivity.Logger("SDK_ShengShi_New_SplashActivity onCreate");

    }

    /**
     * The game activity is started before finish(), so its launch is already requested when the
     * splash closes.
     */
    public void endOfSplash() {
        ToolActivity.Logger("SDK_ShengShi_New_SplashActivity endOfSplash");
        // 闪屏结束后跳转到游戏主界面
        startActivity(new Intent(this, QYMainActivity.class));
        // 不使用切换动画
        overridePendingTransition(0, 0);
        // 结束SplashActivity
        finish();
        ToolActivity.Logger("SDK_ShengShi_New_SplashActivity finish");
    }
}
