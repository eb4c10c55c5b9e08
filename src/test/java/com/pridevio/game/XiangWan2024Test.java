/*
 * Checks the SDK_XiangWan2024 channel with SDK_XiangWan2024_Application as the Robolectric
 * application, so its onCreate is logged under UGApplication. The activity is expected to pass
 * itself as base context to XPlatform and then init with the configured app id, key and
 * orientation. Later tests find pay, role data and lifecycle calls by their position in the
 * XPlatform log.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_XiangWan2024_Application.class)
public class XiangWan2024Test {
	@Test
	public void theActivityHandsOnItsBaseContextThenInitsWithTheConfiguredApp() {
		QYMainActivity game = Game.start("SDK_XiangWan2024");
		assertEquals(Arrays.asList("onCreate()"), Game.log("UGApplication"));
		assertEquals(Arrays.asList("attachBaseContext(QYMainActivity)", "init(UInitParams{appID=xw24_app,appKey=xw24_key,orientation=2})"),
				Game.log("XPlatform").subList(0, 2));
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void aFailedInitAnswersDoInitFalse() {
		// Game.doInitAfterAFailedInit returns the collected callbacks, and both DoInit answers
		// must be false.
		assertEquals(Arrays.asList("DoInit false ", "DoInit false "), Game.doInitAfterAFailedInit("SDK_XiangWan2024"));
	}

	@Test
	public void loginAndLogoutAnswer() {
		QYMainActivity game = Game.start("SDK_XiangWan2024");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"\\d+\",\"token\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payAndRoleReachTheSdk() {
		QYMainActivity game = Game.start("SDK_XiangWan2024");
		game.Pay(Game.PAYLOAD);
		assertNull(game.UploadUserData(Game.PAYLOAD));
		Game.idle();
		List<String> log = Game.log("XPlatform");
		// Entries 0 to 3 are attachBaseContext, init, onStart and onResume, so pay sits at 4 and
		// submit at 5. Pay keeps Amount 650 unscaled. Role data goes as type 3, with createTime
		// equal to lastLevelUpTime.
		assertTrue(log.get(4), log.get(4).matches("pay\\(UOrder\\{price=650,productID=101,productName=Gems,productDesc=100Gems,roleID=1231233,roleName=hero,"
				+ "roleLevel=5,vip=2,serverID=1,serverName=S1,currency=CNY,cpOrderID=\\d+,extra=cp1\\}\\)"));
		assertTrue(log.get(5), log.get(5).matches("submit\\(URoleData\\{type=3,createTime=(\\d+),lastLevelUpTime=\\1,serverID=1,serverName=S1,"
				+ "roleID=1231233,roleName=hero,roleLevel=5,vip=2\\}\\)"));
		// Pay and upload add no callback here. The two malformed calls then add one Error each,
		// bringing the count from 1 to 3.
		assertEquals(1, Game.callbacks().size());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		assertEquals(3, Game.callbacks().size());
	}

	@Test
	public void backLeavesTheExitToTheSdkAndLifecycleReachesIt() {
		QYMainActivity game = Game.start("SDK_XiangWan2024");
		game.onBackPressed();
		assertTrue(game.isFinishing());
		// Request code 2 and permission p are expected to be passed on unchanged, as
		// onRequestPermissionResult(2,[p]).
		game.onRequestPermissionsResult(2, new String[] { "p" }, new int[] { 0 });
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("XPlatform");
		assertEquals(Arrays.asList("onStart()", "onResume()", "onBackPressed()", "onRequestPermissionResult(2,[p])", "onPause()", "onStop()",
				"onDestroy()"), log.subList(2, 9));
	}
}
