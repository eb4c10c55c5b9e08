/*
 * An Application subclass whose onCreate only runs QuickSdkApplication's own onCreate.
 */
package com.pridevio.game;

import com.quicksdk.QuickSdkApplication;

public class SDK_XiangWan_Application extends QuickSdkApplication {
	
	@Override
    public void onCreate() {
        super.onCreate();
    }
}
