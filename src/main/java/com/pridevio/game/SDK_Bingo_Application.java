/*
 * Initializes the Bingo SDK with the application context at process start, after the base
 * Application setup.
 */
package com.pridevio.game;

import android.app.Application;

import com.bingo.bingolibrary.api.BingoManager;

public class SDK_Bingo_Application extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BingoManager.getInstance().initSDK(getApplicationContext(), "YOUR_APP_ID",  "YOUR_APP_KEY");
    }
}
