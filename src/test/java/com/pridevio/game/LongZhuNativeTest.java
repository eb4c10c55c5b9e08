/*
 * Checks the SDK_LongZhuNative adapter, which logs its SDK calls under QYSDKNative_SDK. DoInit
 * repeats the init answer, login shows the float and logout hides it. Pay passes Amount 650 as 6.5
 * together with ItemName, Count and attach, and answers through its own callback. UploadUserData
 * reports only the enterServer event, and back opens a dialog that exits through System.exit.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LongZhuNativeTest {
	@Test
	public void initAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_LongZhuNative");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginShowsTheFloatAndLogoutHidesIt() {
		QYMainActivity game = Game.start("SDK_LongZhuNative");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"\\d+\",\"token\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
		List<String> log = Game.log("QYSDKNative_SDK");
		assertEquals(Arrays.asList("login()", "showFloat()", "logout()", "hideFloat()"), log.subList(log.size() - 4, log.size()));
	}

	@Test
	public void payAnswersThroughItsCallback() {
		QYMainActivity game = Game.start("SDK_LongZhuNative");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// An unpaid result comes back as an Error line, not as a Pay false line.
		assertEquals("Error false unpaid", Game.last());
		assertTrue(Game.log("QYSDKNative_SDK").contains("pay(6.5,Gems,1,att1)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		// A uid that is not a number makes Pay report a JSONException, so uid is read as a number.
		game.Pay(Game.PAYLOAD.replace("\"uid\":1001", "\"uid\":\"x\""));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataReportsEnteringAServer() {
		QYMainActivity game = Game.start("SDK_LongZhuNative");
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		// Changing _id from enterServer to levelUp sends no report, so loginReport is logged only
		// once.
		assertEquals("", game.UploadUserData(Game.PAYLOAD.replace("enterServer", "levelUp")));
		assertEquals(1, Game.log("QYSDKNative_SDK").stream().filter(l -> l.equals("loginReport(1,1231233,hero)")).count());
		String error = game.UploadUserData("{}");
		// The returned string is the same text that the Error callback carries.
		assertEquals("Error false " + error, Game.last());
	}

	@Test
	public void backAsksAndLifecycleReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_LongZhuNative");
		// A fresh SDK_LongZhuNative returns false for back, yet it still shows the confirm dialog
		// that is fetched below as the latest one.
		assertFalse(new SDK_LongZhuNative().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Game.exits traps the System.exit reached from the positive button, which also finishes
		// the activity.
		assertTrue(Game.exits(() -> {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Game.idle();
		}));
		assertTrue(game.isFinishing());
		// Permission results that arrive after the exit are still forwarded, and the log shows the
		// request code and the permission names.
		game.onRequestPermissionsResult(3, new String[] { "p" }, new int[] { 0 });
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("QYSDKNative_SDK");
		assertEquals(Arrays.asList("onResume()", "onRequestPermissionsResult(3,[p])", "onPause()", "destroyFloat()", "onDestroy()"),
				log.subList(log.size() - 5, log.size()));
	}
}
