/*
 * Holds the tests that the three ShengShi adapters share; each subclass passes its adapter name
 * and splash class. start() launches the splash and follows it to the QYMainActivity it opens, and
 * every test works on that instance. The tests cover init, login, pay, logout, role upload, and
 * back with the lifecycle.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The calls the three ShengShi adapters share, each run through its own adapter and splash screen. */
abstract class ShengShiTests {
	private final String sdk;
	/**
	 * The splash activity is launched first, instead of QYMainActivity.
	 */
	private final Class<? extends Activity> splash;

	ShengShiTests(String sdk, Class<? extends Activity> splash) {
		this.sdk = sdk;
		this.splash = splash;
	}

	QYMainActivity start() {
		// Game.follow yields the QYMainActivity that the splash started.
		return Game.follow(Game.start(sdk, splash));
	}

	@Test
	public void theSplashStartsTheGameWhichInitsTheSdk() {
		QYMainActivity game = start();
		// The static mQYMainActivity must point at this instance.
		assertEquals(game, QYMainActivity.mQYMainActivity);
		assertEquals(Arrays.asList("onCreate()", "init(ss_app,ss_key)"), Game.log("SGameUniteSDK").subList(0, 2));
		game.DoInit();
		// A single DoInit line means start does not answer DoInit here, unlike the other adapters.
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
	}

	@Test
	public void loginPayAndLogout() {
		QYMainActivity game = start();
		game.Login("");
		Game.idle();
		// The uid is taken from the answer; account must be "guest" followed by that uid.
		String uid = Game.last().replaceAll(".*\"uid\":\"(\\d+)\".*", "$1");
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"" + uid + "\",\"token\":\"\\w+\",\"account\":\"guest" + uid + "\"\\}"));
		game.Pay(Game.PAYLOAD);
		List<String> log = Game.log("SGameUniteSDK");
		// Arguments: 650, 10, Gems, the uid, role 1231233, server 1, level 5, vip 2, an order
		// number in digits, then cp1.
		assertTrue(log.get(log.size() - 1), log.get(log.size() - 1).matches("showPayment\\(650,10,Gems," + uid + ",1231233,1,5,2,\\d+,cp1\\)"));
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void uploadUserDataSetsTheRole() {
		QYMainActivity game = start();
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		List<String> log = Game.log("SGameUniteSDK");
		// setRoleData takes role id, name, level, server id, server name and create time
		// 1700000000.
		assertEquals("setRoleData(1231233,hero,5,1,S1,1700000000)", log.get(log.size() - 1));
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backExitsAndLifecycleReachesTheSdk() {
		QYMainActivity game = start();
		assertTrue(Game.exits(() -> {
			game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Game.idle();
		}));
		assertTrue(game.isFinishing());
		// Focus changes are forwarded even after finishing, and they land before onPause.
		game.onWindowFocusChanged(true);
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("SGameUniteSDK");
		// Indexes 2 to 9 skip the onCreate and init lines.
		assertEquals(Arrays.asList("onStart()", "onResume()", "onExit()", "onWindowFocusChanged(true)", "onPause()", "onStop()", "onDestroy()"),
				log.subList(2, 9));
	}
}
