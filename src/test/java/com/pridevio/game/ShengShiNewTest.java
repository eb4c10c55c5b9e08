/*
 * Runs the shared ShengShi tests on SDK_ShengShi_New from its splash activity, and also checks
 * that its ExecCmd commands return null and that one of them opens UcActivity.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.sgame.loginsdk.UcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShengShiNewTest extends ShengShiTests {
	public ShengShiNewTest() {
		super("SDK_ShengShi_New", SDK_ShengShi_New_SplashActivity.class);
	}

	@Test
	public void execCmdStartsTheWebPage() {
		QYMainActivity game = start();
		// Exit and Destory return null, like the web-page command below.
		assertNull(game.ExecCmd("Exit", ""));
		assertNull(game.ExecCmd("Destory", ""));
		assertNull(game.ExecCmd("startShengShiWebActivity", ""));
		// The started activity is read from the next intent Robolectric recorded.
		assertEquals(UcActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
