/*
 * Checks the SDK_LongZhu adapter of QYMainActivity under Robolectric. Each test starts the game on
 * that channel, calls one entry point and then compares the lines Game.log keeps per SDK name with
 * the callback lines Game.last and Game.callbacks return. Answers that are posted rather than
 * returned are read only after Game.idle has run the main looper. The @After hook destroys the
 * activity unless the test has already done so.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LongZhuTest {
	/**
	 * Regex for the login payload: a JSON object with a numeric uid string and a word-character
	 * token, in that key order. It is used with matches, so the whole text after the prefix must
	 * fit it.
	 */
	private static final String USER = "\\{\"uid\":\"\\d+\",\"token\":\"\\w+\"\\}";

	/** The adapter listens on the process-wide EventBus until its activity is destroyed. */
	@After
	public void destroy() {
		// The back-key test destroys the controller itself, so this check keeps teardown from
		// destroying it a second time.
		if (!Game.controller.get().isDestroyed())
			Game.controller.pause().stop().destroy();
	}

	@Test
	public void onCreateSetsUpFromTheAssetAndLogsIn() {
		QYMainActivity game = Game.start("SDK_LongZhu");
		// onCreate makes this TeaAgent init call with no help from the test, and it must carry
		// exactly these config values, aid 3001 among them.
		assertEquals("init(TeaConfig{appName=Game,channel=own,aid=3001})", Game.log("TeaAgent").get(0));
		assertEquals(Arrays.asList("Login(1001,com.pridevio.game)", "setLogoutWithLoginPage(true,true)"), Game.log("WebViewSDK"));
		// Login already happens during start, so a LoginCallback is the latest line before the
		// test calls Login.
		assertTrue(Game.last(), Game.last().matches("LoginCallback true " + USER));
		assertEquals("setDefault()", Game.log("FloatLogoMenu").get(0));
		// DoInit answers at once with code 0, so no idle is needed here.
		game.DoInit();
		assertEquals("DoInit true 0", Game.last());
	}

	@Test
	public void loginAndLogoutComeBackAsEvents() {
		QYMainActivity game = Game.start("SDK_LongZhu");
		game.Login("");
		// The login answer is posted, so the looper must run before Game.last can see it.
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true " + USER));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true ", Game.last());
		// Order matters: setDefault comes from start, show follows the login and hide follows the
		// logout.
		assertEquals(Arrays.asList("setDefault()", "show()", "hide()"), Game.log("FloatLogoMenu"));
	}

	@Test
	public void payComesBackAsAnEvent() {
		QYMainActivity game = Game.start("SDK_LongZhu");
		// Setting StandIn.paid before Pay selects the successful outcome that the callback line
		// below expects.
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// The payload's cpOrderId att1 and fee 6.5 come back as text, and the WebViewSDK Pay line
		// carries the same 6.5, item Gems and count 1.
		assertEquals("PayCallback true {\"paid\":true,\"cpOrderId\":\"att1\",\"fee\":\"6.5\"}", Game.last());
		assertTrue(Game.log("WebViewSDK").contains("Pay(1001,6.5,Gems,1,att1)"));
		// "{}" lacks the order keys, so the JSONException comes back right away as an Error false
		// callback, without idle.
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataReportsEnteringAServer() {
		QYMainActivity game = Game.start("SDK_LongZhu");
		game.UploadUserData(Game.PAYLOAD);
		game.UploadUserData(Game.PAYLOAD.replace("enterServer", "levelUp"));
		List<String> log = Game.log("WebViewSDK");
		assertEquals("LoginReport(1,1231233,hero)", log.get(log.size() - 1));
		// Only the enterServer upload reports: a count of one proves the levelUp variant sent
		// nothing.
		assertEquals(1, log.stream().filter(l -> l.startsWith("LoginReport")).count());
		String error = game.UploadUserData("{\"_id\":\"enterServer\"}");
		// For bad input UploadUserData returns the exception text, and the same text appears in
		// the Error callback.
		assertTrue(error, error.startsWith("org.json.JSONException"));
		assertEquals("Error false " + error, Game.last());
	}

	@Test
	public void backAsksAndLifecycleReachesTheAnalytics() {
		QYMainActivity game = Game.start("SDK_LongZhu");
		// The back key is consumed (true) and reported with code 4, the value of
		// KeyEvent.KEYCODE_BACK.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("OnKeyDown_Native true 4", Game.last());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The positive button of the latest dialog takes the exit path, and Game.exits reports
		// whether the process was ended inside the block.
		assertTrue(Game.exits(() -> {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Game.idle();
		}));
		assertTrue(game.isFinishing());
		Game.controller.pause().stop().destroy();
		// The sublist from 1 to 3 skips the init line at index 0, leaving the resume and pause
		// analytics calls.
		assertEquals(Arrays.asList("onResume()", "onPause()"), Game.log("TeaAgent").subList(1, 3));
		assertEquals("destoryFloat()", Game.log("FloatLogoMenu").get(Game.log("FloatLogoMenu").size() - 1));
	}
}
