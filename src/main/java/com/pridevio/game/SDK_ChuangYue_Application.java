/*
 * Application subclass whose onCreate only runs the CYJH SDK's base setup.
 */
package com.pridevio.game;

import com.chenyousdk.api.sdk.CYJHAplication;

public class SDK_ChuangYue_Application extends CYJHAplication {

  @Override
  public void onCreate() {
    super.onCreate();
  }

}
