/*
 * Tests the SDK_DuoKeMeng adapter, which reports most outcomes through ResultCallback with a
 * numeric code and a JSON-string content. The AkSDK log shows which SDK call each game call makes.
 * Robolectric's dialog shadow is used to press the buttons of the confirmation the back key shows.
 * The positive click runs inside Game.exits, whose result must be true.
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
public class DuoKeMengTest {
	@Test
	public void initResultThenDoInitAndPackage() {
		QYMainActivity game = Game.start("SDK_DuoKeMeng");
		// The content is itself a JSON string, so its quotes are escaped inside the outer object.
		assertEquals(Arrays.asList("ResultCallback true {\"code\":1,\"content\":\"{\\\"msg\\\":\\\"init success\\\"}\"}"), Game.callbacks());
		game.DoInit();
		List<String> lines = Game.callbacks();
		// DoInit answers with code 1 and is followed by a package-name callback. subList skips the
		// startup result line.
		assertEquals(Arrays.asList("DoInit true 1", "GetPKGCallback true com.pridevio.game"), lines.subList(1, 3));
	}

	@Test
	public void loginAndLogoutAnswerThroughTheResultCallback() {
		QYMainActivity game = Game.start("SDK_DuoKeMeng");
		game.Login("");
		Game.idle();
		// Login answers with code 5 and the user id inside the escaped content. Logout answers
		// with code 8.
		assertTrue(Game.last(), Game.last().matches("ResultCallback true \\{\"code\":5,\"content\":\"\\{\\\\\"userid\\\\\":\\\\\"\\d+\\\\\"\\}\"\\}"));
		game.Logout("");
		Game.idle();
		assertTrue(Game.last(), Game.last().startsWith("ResultCallback true {\"code\":8,"));
	}

	@Test
	public void payHandsTheParamsAndTheResultComesBack() {
		QYMainActivity game = Game.start("SDK_DuoKeMeng");
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		String pay = Game.log("AkSDK").stream().filter(l -> l.startsWith("pay(")).findFirst().get();
		assertTrue(pay, pay.matches("pay\\(AkPayParam\\{roleLevel=5,price=6.5,userid=u1,cpBill=\\d+,productId=101,productName=Gems,"
				+ "productDesc=60Gems,serverId=1,serverName=S1,roleId=1231233,roleName=hero,extension=cp1\\}\\)"));
		// The pay parameters carry price 6.5, userid u1 and a numeric cpBill, and the result comes
		// back as code 9.
		assertTrue(Game.last(), Game.last().startsWith("ResultCallback true {\"code\":9,"));
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataReportsByEvent() {
		QYMainActivity game = Game.start("SDK_DuoKeMeng");
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		assertEquals("", game.UploadUserData(Game.PAYLOAD.replace("enterServer", "createRole")));
		assertEquals("", game.UploadUserData(Game.PAYLOAD.replace("enterServer", "levelUp")));
		assertEquals("", game.UploadUserData(Game.PAYLOAD.replace("enterServer", "other")));
		// Every event returns an empty string, but only enterServer, createRole and levelUp reach
		// the SDK. An empty object returns the exception text.
		assertTrue(game.UploadUserData("{}").startsWith("org.json.JSONException"));
		String role = "(AkRoleParam{roleLevel=5,roleId=1231233,roleName=hero,serverId=1,serverName=S1,roleCreateTime=1700000000})";
		List<String> log = Game.log("AkSDK");
		assertTrue(log.containsAll(Arrays.asList("enterGame" + role, "createRole" + role, "roleUpLevel" + role)));
		assertEquals(3, log.stream().filter(l -> l.contains("AkRoleParam")).count());
	}

	@Test
	public void execCmdCountsEventsAndOpensVPlus() {
		QYMainActivity game = Game.start("SDK_DuoKeMeng");
		for (String name : new String[] { "ClickEnterGameButton", "UnzipResFinish", "CheckUpdateFinish", "CheckUpdateStart", "GameServerSelect",
				"UnzipResStart", "Other" })
			assertEquals("", game.ExecCmd("eventCount", "{\"name\":\"" + name + "\"}"));
		assertEquals("", game.ExecCmd("VPlusClick", ""));
		List<String> log = Game.log("AkSDK");
		assertEquals(Arrays.asList("ClickEnterGameButton()", "UnzipResFinish()", "CheckUpdateFinish()", "CheckUpdateStart()",
				"GameServerSelect()", "UnzipResStart()", "ExtendedFunctions(vplayer,)"), log.subList(log.size() - 7, log.size()));
		game.ExecCmd("eventCount", "{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backAsksAndOkExits() {
		QYMainActivity game = Game.start("SDK_DuoKeMeng");
		// A fresh adapter returns false for back, reports ExitCallBack false and shows the dialog.
		// The negative button closes it without finishing.
		assertFalse(new SDK_DuoKeMeng().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("ExitCallBack false {}", Game.last());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());

		// Back through the activity shows the dialog again, and its positive button finishes the
		// activity.
		game.onBackPressed();
		AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertTrue(Game.exits(() -> {
			exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Game.idle();
		}));
		assertTrue(game.isFinishing());
	}

	@Test
	public void lifecycleReachesTheSdk() {
		Game.start("SDK_DuoKeMeng");
		Game.controller.pause().stop().restart().destroy();
		List<String> log = Game.log("AkSDK");
		// Restart is passed on too, and the start that follows it is logged again.
		assertEquals(Arrays.asList("onStart()", "onResume()", "onPause()", "onStop()", "onRestart()", "onStart()", "onDestroy()"),
				log.subList(log.size() - 7, log.size()));
	}
}
