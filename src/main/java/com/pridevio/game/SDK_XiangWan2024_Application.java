/*
 * An Application subclass whose onCreate does nothing beyond UGApplication's own onCreate.
 */
package com.pridevio.game;

import com.game.sdk.app.UGApplication;

public class SDK_XiangWan2024_Application extends UGApplication {
	
	@Override
    public void onCreate() {
        super.onCreate();
    }
}
