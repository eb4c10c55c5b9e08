/*
 * Tests the SDK_ChuangYue adapter against the CYJHPlatformCore log. Its application class is
 * installed through @Config, so its onCreate runs first. Init is reported once on start and again
 * for each DoInit. The role data sent through UploadUserData is kept and reused when the back key
 * opens the SDK's exit, which then finishes the activity.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_ChuangYue_Application.class)
public class ChuangYueTest {
	@Test
	public void initAnswerReportsDoInitOnce() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		assertTrue(Game.log("CYJHAplication").contains("onCreate()"));
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginReadsTheBundleKeys() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		game.Login("");
		Game.idle();
		// The login JSON carries ext, uid, channelid and token, in that order.
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"ext\":\"\",\"uid\":\"\\d+\",\"channelid\":\"chenyou\",\"token\":\"\\w+\"\\}"));
	}

	@Test
	public void logoutAnswers() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payHandsTheOrderMap() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		String pay = Game.log("CYJHPlatformCore").stream().filter(l -> l.startsWith("pay(")).findFirst().get();
		// For the shared payload the order map holds money 6, a numeric gameOrder and an empty
		// notifyUrl. Pay itself adds no callback.
		assertTrue(pay, pay.matches("pay\\(\\{gameNoin=100, gameOrder=\\d+, goodDescribe=100Gems, goodName=Gems, goodsId=101, goodsNum=1, money=6, "
				+ "notifyUrl=, partName=guild, pext=cp1, roleId=1231233, roleLevel=5, roleName=hero, serverId=1, serverName=S1, transmigration=0, vipLevel=2\\}\\)"));
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataSendsByDataTypeAndBackExitsWithTheRole() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		for (int type = 1; type <= 5; type++)
			assertNull(game.UploadUserData(Game.PAYLOAD.replace("\"DataType\":3", "\"DataType\":" + type)));
		String role = "{partName=guild, roleCTime=1700000000, roleId=1231233, roleLevel=5, roleLevelMTime=1700000100, roleName=hero, "
				+ "serverId=1, serverName=S1, transmigration=0, vip=2}";
		List<String> log = Game.log("CYJHPlatformCore");
		assertTrue(log.containsAll(Arrays.asList("sendInfoAboutGame(loginServer," + role + ")", "sendInfoAboutGame(createRoleInfo," + role + ")",
				"sendInfoAboutGame(enterGameView," + role + ")", "sendInfoInGame(postRoleLevel," + role + ",1)")));
		assertEquals(4, log.stream().filter(l -> l.startsWith("sendInfo")).count());
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));

		// The back key is consumed. Once the queued work runs, exitGame receives the role stored
		// by the earlier uploads.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Game.idle();
		assertTrue(Game.log("CYJHPlatformCore").contains("exitGame(" + role + ")"));
		assertTrue(game.isFinishing());
	}

	@Test
	public void heldBackDoesNotExitAgain() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		// A back key-down with repeat count 1 is ignored, so holding the key does not open the
		// exit again.
		KeyEvent held = KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0, 1);
		new SDK_ChuangYue().onKeyDown(KeyEvent.KEYCODE_BACK, held);
		assertFalse(Game.log("CYJHPlatformCore").stream().anyMatch(l -> l.startsWith("exitGame")));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_ChuangYue");
		game.onWindowFocusChanged(true);
		game.onRequestPermissionsResult(7, new String[] { "p" }, new int[] { 0 });
		Game.controller.pause().stop().destroy();
		// Focus and permission results are passed on after init, start and resume, and before
		// pause, stop and destroy.
		assertEquals(Arrays.asList("init()", "onStart()", "onResume()", "onWindowFocusChanged(true)", "onRequestPermissionsResult(7,[p])",
				"onPause()", "onStop()", "onDestroy()"), Game.log("CYJHPlatformCore"));
	}
}
