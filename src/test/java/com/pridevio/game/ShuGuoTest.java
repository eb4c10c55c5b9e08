/*
 * Checks SDK_ShuGuo through ShuGuoPlatform and SGSDK call lines and callback lines. Login and
 * logout answer through the platform listener; an account switch stores a token that the next
 * Login answers from. Pay answers by result code. UploadUserData maps each event id to a numeric
 * dataType. Exit, permission results and lifecycle calls reach the SDK.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.shuguo.sdk.platform.ShuGuoPlatform;
import com.shuguo.sdk.verify.UToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ShuGuoTest {
	@Test
	public void initResultAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginAndLogoutAnswerThroughTheListener() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("Login true \\{\"Uid\":\"\\d+\",\"Token\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
	}

	@Test
	public void aSwitchedAccountIsHandedToTheNextLogin() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		// The switch reports Logout at once and keeps uid 77 with token t77.
		ShuGuoPlatform.getInstance().listener.onSwitchAccount(new UToken("77", "guest77", "t77"));
		assertEquals("Logout true {}", Game.last());
		game.Login("");
		// This Login answers from the stored token without idle, and never calls the platform's
		// login.
		assertEquals("Login true {\"Uid\":\"77\",\"Token\":\"t77\"}", Game.last());
		assertTrue(Game.log("ShuGuoPlatform").stream().noneMatch(l -> l.equals("login()")));
	}

	@Test
	public void payAnswersByResultCode() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay false unpaid", Game.last());
		String pay = Game.log("ShuGuoPlatform").get(1);
		// Index 1 skips one earlier line. Fields: buyNum 60, coinNum 100, price 650 and an empty
		// payNotifyUrl.
		assertTrue(pay, pay.matches("pay\\(PayParams\\{buyNum=60,coinNum=100,price=650,roleLevel=5,extension=cp1,productId=101,productName=Gems,"
				+ "productDesc=60Gems,roleId=1231233,roleName=hero,serverId=1,serverName=S1,vip=2,cpOrderID=\\d+,payNotifyUrl=\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true paid", Game.last());
		game.Pay("{}");
		// A bad pay answers as Pay false, not as Error.
		assertTrue(Game.last(), Game.last().startsWith("Pay false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataMapsTheEventToADataType() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		// Each id returns null and adds one line after the start line, at indexes 1 to 6.
		for (String id : new String[] { "selectSever", "createRole", "enterServer", "levelUp", "exit", "other" })
			assertNull(game.UploadUserData(Game.PAYLOAD.replace("enterServer", id)));
		List<String> log = Game.log("ShuGuoPlatform");
		String role = ",moneyNum=100,serverID=1,roleCreateTime=%s,roleLevelUpTime=%s,roleID=1231233,roleName=hero,roleLevel=5,serverName=S1})";
		// Mapping: selectSever 1, createRole 2, enterServer 3, levelUp 4, exit 5 and any other id
		// 0.
		assertEquals("submitExtraData(UserExtraData{dataType=1" + String.format(role, 0, 0), log.get(1));
		// Only createRole fills in a create time and only levelUp a level-up time; every other
		// line carries 0 for both.
		assertTrue(log.get(2), log.get(2).startsWith("submitExtraData(UserExtraData{dataType=2,moneyNum=100,serverID=1,roleCreateTime=17"));
		assertEquals("submitExtraData(UserExtraData{dataType=3" + String.format(role, 0, 0), log.get(3));
		assertTrue(log.get(4), log.get(4).startsWith("submitExtraData(UserExtraData{dataType=4,moneyNum=100,serverID=1,roleCreateTime=0,roleLevelUpTime=17"));
		assertEquals("submitExtraData(UserExtraData{dataType=5" + String.format(role, 0, 0), log.get(5));
		assertEquals("submitExtraData(UserExtraData{dataType=0" + String.format(role, 0, 0), log.get(6));
	}

	@Test
	public void backAsksAndItsLaterButtonReportsTheExit() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The neutral button of the back dialog reports exitcallback after idle.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Game.idle();
		assertEquals("exitcallback true ", Game.last());
	}

	@Test
	public void exitGameEndsTheProcessHalfASecondLater() {
		QYMainActivity game = Game.start("SDK_ShuGuo");
		assertTrue(Game.exits(() -> {
			// exitGame returns null; the exit is delayed, so the block sleeps 1.5 s for it to run.
			assertNull(game.ExecCmd("exitGame", ""));
			try {
				Thread.sleep(1500);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}));
		game.onRequestPermissionsResult(9, new String[] { "p" }, new int[] { 0 });
		// The request code and the permissions are forwarded to SGSDK.
		assertTrue(Game.log("SGSDK").contains("onRequestPermissionResult(9,[p])"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		Game.start("SDK_ShuGuo");
		// Restarting between stop and destroy adds onRestart followed by a second onStart.
		Game.controller.pause().stop().restart().destroy();
		List<String> log = Game.log("SGSDK");
		assertEquals(Arrays.asList("onStart()", "onResume()", "onPause()", "onStop()", "onRestart()", "onStart()", "onDestroy()"),
				log.subList(log.size() - 7, log.size()));
	}
}
