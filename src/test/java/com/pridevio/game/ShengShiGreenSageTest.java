/*
 * Runs the shared ShengShi tests on SDK_ShengShi_GreenSage, starting from its own splash activity.
 */
package com.pridevio.game;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShengShiGreenSageTest extends ShengShiTests {
	public ShengShiGreenSageTest() {
		super("SDK_ShengShi_GreenSage", SDK_ShengShi_GreenSageSplashActivity.class);
	}
}
