/*
 * Runs the shared ShengShi tests on SDK_ShengShi_SGame from its own splash activity.
 */
package com.pridevio.game;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShengShiSGameTest extends ShengShiTests {
	public ShengShiSGameTest() {
		super("SDK_ShengShi_SGame", SDK_ShengShi_SGameSplashActivity.class);
	}
}
