/*
 * At process start, logs a message and calls HWManager.initMsa with this application.
 */
package com.pridevio.game;

import android.app.Application;

import com.hwgamesdk.HWManager;

public class SDK_HuanYu_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToolActivity.Logger("有初始化了");
        HWManager.initMsa(this);
    }
}
