/*
 * Leaves process-level setup to EgApplication; onCreate adds nothing beyond the base call.
 */
package com.pridevio.game;

import com.easygame.union.api.EgApplication;

public class SDK_ChaoMeng_Application extends EgApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
