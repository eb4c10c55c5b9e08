/*
 * Drives the SDK_AoFei adapter through QYMainActivity under Robolectric. It checks the game's
 * callback lines and the lines logged under the SDK class names. Several answers appear only after
 * Game.idle(), so those tests call it before reading the result. The assertions also fix how the
 * game's JSON is mapped onto the SDK's fields.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AoFeiTest {
	@Test
	public void initResultDecidesDoInit() {
		QYMainActivity game = Game.start("SDK_AoFei");
		// Initialisation is reported as soon as the activity starts. DoInit then answers with the
		// code from that result, 1 here.
		assertEquals("ResultCallback true {\"code\":1,\"content\":\"init success\"}", Game.last());
		game.DoInit();
		assertEquals("DoInit true 1", Game.last());
	}

	@Test
	public void doInitBeforeTheSdkAnswersIsFalse() {
		Game.start("SDK_AoFei");
		// A fresh adapter instance has not seen the SDK's init result, so it reports false with
		// code 0.
		new SDK_AoFei().DoInit();
		assertEquals("DoInit false 0", Game.last());
	}

	@Test
	public void loginReportsTheGuestToken() throws Exception {
		QYMainActivity game = Game.start("SDK_AoFei");
		game.Login("");
		Game.idle();
		String line = Game.last();
		assertTrue(line, line.startsWith("AuthResultCallback true "));
		JSONObject token = new JSONObject(line.substring("AuthResultCallback true ".length()));
		assertEquals("guest" + token.getString("UserId"), token.getString("UserName"));
		// GetSdkExtension then returns the same uid, wrapped as a JSON object.
		assertEquals("{\"uid\":\"" + token.getString("UserId") + "\"}", game.ExecCmd("GetSdkExtension", ""));
	}

	@Test
	public void logoutAndSwitchAccountAnswer() {
		QYMainActivity game = Game.start("SDK_AoFei");
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallback true ", Game.last());
		assertEquals("", game.ExecCmd("SwitchAccount", ""));
		Game.idle();
		assertTrue(Game.last(), Game.last().startsWith("SwitchAccountCallback true {\"uid\":"));
	}

	@Test
	public void payGoesThroughTheHandler() {
		QYMainActivity game = Game.start("SDK_AoFei");
		game.Pay(Game.PAYLOAD);
		// Nothing reaches the SDK until the queued work runs.
		assertTrue(Game.log("JoyPay").isEmpty());
		Game.idle();
		String pay = Game.log("JoyPay").get(0);
		assertTrue(pay, pay.contains("buyNum=1,coinNum=60,roleLevel=5,price=6.5,extension=cp1,productId=101,productName=Gems,"
				+ "productDesc=60Gems,roleId=1231233,roleName=hero,serverId=1,serverName=S1,vip=2,cpOrderId=cpo1,orderID=o1"));
		// A payload without the expected keys reaches the error callback with the JSONException
		// text instead of a pay call.
		game.Pay("{\"Count\":1}");
		Game.idle();
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataMapsTheEventToADataType() {
		QYMainActivity game = Game.start("SDK_AoFei");
		assertNull(game.UploadUserData(Game.PAYLOAD));
		// Event selectSever maps to dataType 1, and its absent fields fall back to 0 or null. The
		// full payload gives dataType 3 with all role fields. levelUp with no other keys returns
		// the exception text.
		assertNull(game.UploadUserData("{\"_id\":\"selectSever\",\"SID\":4}"));
		assertTrue(game.UploadUserData("{\"_id\":\"levelUp\"}").startsWith("org.json.JSONException"));
		List<String> sent = Game.log("JoyUser");
		assertTrue(sent.get(0), sent.get(0).contains("dataType=3,serverID=1,moneyNum=100,vipLevel=2,createRoleTime=1700000000,"
				+ "roleID=1231233,roleName=hero,roleLevel=5,serverName=S1"));
		assertTrue(sent.get(1), sent.get(1).contains("dataType=1,serverID=4,moneyNum=0,vipLevel=0,createRoleTime=0,roleID=null"));
	}

	@Test
	public void execCmdAnswersTheSdkValues() {
		QYMainActivity game = Game.start("SDK_AoFei");
		game.Logout("");
		assertEquals("standin-1.0", game.ExecCmd("GetSdkVersion", ""));
		assertEquals("joy", game.ExecCmd("GetChannelId", ""));
		// GetAPPID answers with the application's uid as text.
		assertEquals("" + game.getApplicationInfo().uid, game.ExecCmd("GetAPPID", ""));
		// With no login, GetSdkExtension is empty. Unknown commands also answer with an empty
		// string.
		assertEquals("", game.ExecCmd("GetSdkExtension", ""));
		assertEquals("", game.ExecCmd("Unknown", ""));
	}

	@Test
	public void lifecycleAndBackReachTheSdk() {
		QYMainActivity game = Game.start("SDK_AoFei");
		Game.controller.pause().stop().destroy();
		assertEquals(Arrays.asList("init(com.pridevio.game)", "onCreate()", "onStart()", "onResume()", "onPause()", "onStop()", "onDestroy()"),
				Game.log("JoySDK"));
		// A back key reaches the SDK's onBackPressed and leads to exactly one exit call.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(Game.log("JoySDK").contains("onBackPressed()"));
		assertEquals(Arrays.asList("exit()"), Game.log("JoyUser"));
	}
}
