/*
 * Application subclass that runs the parent QYApplication setup first, then passes itself to the
 * RequestInctence singleton's initApp, logging before and after.
 */
package com.pridevio.game;

import com.pgame.sdkall.sdk.activity.QYApplication;
import com.pgame.sdkall.sdk.activity.RequestInctence;

public class SDK_QianYou_Application extends QYApplication {

    @Override
    public void onCreate() {
        ToolActivity.Logger("SDK_QianYou_Application >>>>>>>>> Start onCreate");
        super.onCreate();
        RequestInctence.getInstance().initApp(this);
        ToolActivity.Logger("SDK_QianYou_Application >>>>>>>>> onCreate");
    }

}
