/*
 * Application class that only runs QuickSdkApplication's own startup.
 */
package com.pridevio.game;

import com.quicksdk.QuickSdkApplication;

public class SDK_LingXiang_Application extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
