/*
 * Checks the SDK_YiLe channel against the calls recorded under SDKHelper. The first three entries
 * there are init, onStart and onResume, so later calls are read from index 3. Adding login to
 * StandIn.failing makes the next login fail. Pay answers true only once StandIn.paid is set.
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

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YiLeTest {
	@Test
	public void initAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_YiLe");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void aFailedInitAnswersDoInitFalse() {
		assertEquals(Arrays.asList("DoInit false ", "DoInit false "), Game.doInitAfterAFailedInit("SDK_YiLe"));
	}

	@Test
	public void loginAndLogoutAnswer() {
		QYMainActivity game = Game.start("SDK_YiLe");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"(\\d+)\",\"userName\":\"guest\\1\",\"timestamp\":\"\\d+\",\"token\":\"\\w+\"\\}"));
		// With login in StandIn.failing, the next login answers false with the text login failed.
		StandIn.failing.add("login");
		game.Login("");
		Game.idle();
		assertEquals("LoginCallback false login failed", Game.last());
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payIsPaidOnlyWithAnOrderNumber() {
		QYMainActivity game = Game.start("SDK_YiLe");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay false {}", Game.last());
		String pay = Game.log("SDKHelper").get(3);
		// amount 6 comes from the payload's Amount 650.
		assertTrue(pay, pay.matches("pay\\(SDKPayParam\\{cp_order_id=\\d+,amount=6,goods_id=101,goods_desc=100Gems,ext=cp1\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataAndCommands() {
		QYMainActivity game = Game.start("SDK_YiLe");
		// The role report expects role_type 3, which is the payload's DataType, along with create
		// time, experience and money taken from the payload.
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		assertEquals("gameAccount(SDKGameAccountParam{role_level=5,role_type=3,create_role_time=1700000000,experience=50,money=100,role_id=1231233,"
				+ "role_name=hero,server_id=1,server_name=S1})", Game.log("SDKHelper").get(3));
		assertEquals("", game.UploadUserData("{}"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		assertNull(game.ExecCmd("Exit", ""));
		assertNull(game.ExecCmd("Destory", ""));
		// Exit and Destory add no callback. The two entries are the DoInit answer from start and
		// the Error from the malformed upload, since the good upload adds none.
		assertEquals(2, Game.callbacks().size());
	}

	@Test
	public void backOpensTheSdksExitAndLifecycleReachesIt() {
		QYMainActivity game = Game.start("SDK_YiLe");
		// The game consumes the back key on key down. A new SDK_YiLe also returns true for back on
		// key up, but false for the menu key. Only one exit() is logged.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(new SDK_YiLe().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertFalse(new SDK_YiLe().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("SDKHelper");
		assertEquals(Arrays.asList("init()", "onStart()", "onResume()", "exit()", "onPause()", "onStop()", "onDestroy()"), log);
	}
}
