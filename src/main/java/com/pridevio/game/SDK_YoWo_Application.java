/*
 * Starts the UuuoSDK when the application is created: after the base onCreate it calls initSDK in
 * landscape mode and only logs the result.
 */
package com.pridevio.game;

import com.uuuo.gamesdk.UuuoApplication;
import com.uuuo.gamesdk.UuuoSDK;
import com.uuuo.gamesdk.open.UGameListener;
import com.uuuo.gamesdk.open.UGameOrientation;

public class SDK_YoWo_Application extends UuuoApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        UuuoSDK.getInstance().initSDK(getApplicationContext(), UGameOrientation.LANDSCAPE, new UGameListener<String>() {
            @Override
            public void callback(int code, String message, String rs) {
                // 4098：初始化失败，4096：初始化成功
                if (code == 4098) {
                    ToolActivity.Logger("初始化失败！");
                } else if (code == 4096) {
                    ToolActivity.Logger("初始化成功！");
                }
            }
        });

        // Only code 4099 is handled; it sends the same LogoutCallBack true "{}" report as
        // SDK_YoWo.Logout. Other codes are ignored.
        UuuoSDK.getInstance().swichLogin(getApplicationContext(), new UGameListener<String>() {
            @Override
            public void callback(int code, String message, String rs) {
                // 4099：账号登出
                if (code == 4099) {
                    ToolActivity.Logger("账号登出！");
                    QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
                }
            }
        });
    }
}
