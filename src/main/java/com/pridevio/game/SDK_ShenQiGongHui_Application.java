/*
 * Application subclass that, after the framework setup, initializes SDKTools with this Application
 * and then calls isAgreePrivacyPolicy on the ShenqiSdk singleton.
 */
package com.pridevio.game;

import android.app.Application;

import com.shenqi.sqsdk.ShenqiSdk;
import com.shenqi.sqsdk.utils.SDKTools;

public class SDK_ShenQiGongHui_Application extends Application{
	/**
     * 初始化工具类
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SDKTools.init(this);
        ShenqiSdk.getInstance().isAgreePrivacyPolicy();

    }

}
