/*
 * Checks the SDK_TanWan channel of QYMainActivity against the calls recorded under the TanVanSDK
 * tag. The tests cover init and its pay type from config, login throttling, pay parameters,
 * role-data events and the back-key exit dialog. Each test starts the game with Game.start and
 * reads answers through Game.last and Game.callbacks. Game.idle is called before reading answers
 * that arrive later.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TanWanTest {
	@Test
	public void initTakesThePayTypeFromConfig() {
		QYMainActivity game = Game.start("SDK_TanWan");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		// Setting tanvanPayType to 1 and starting again shows that the value is read at init. The
		// log expects init(0) from the first start, which had no key, and init(1) from the second.
		Game.config("tanvanPayType", "1");
		Game.start("SDK_TanWan");
		assertEquals(Arrays.asList("init(0)", "init(1)"), Game.log("TanVanSDK").stream().filter(l -> l.startsWith("init")).toList());
	}

	@Test
	public void loginOncePerSecondAndNotAutomaticAfterLogout() throws InterruptedException {
		QYMainActivity game = Game.start("SDK_TanWan");
		game.Login("");
		// This second Login comes right after the first and must be dropped. Only one login
		// reaches the SDK before the 1.1 second sleep, which outlasts the once-per-second limit.
		game.Login("");
		Game.idle();
		// The backreference ties UserName to Uid, so uid 7 must pair with guest7.
		assertTrue(Game.last(), Game.last().matches("Login true \\{\"Uid\":\"(\\d+)\",\"UserName\":\"guest\\1\",\"Token\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
		Thread.sleep(1100);
		// After Logout, this login is expected to reach the SDK as login(false), where the first
		// one went as login(true).
		game.Login("");
		assertEquals(Arrays.asList("login(true)", "login(false)"), Game.log("TanVanSDK").stream().filter(l -> l.startsWith("login")).toList());
	}

	@Test
	public void payHandsTheUnscaledPrice() {
		QYMainActivity game = Game.start("SDK_TanWan");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// While StandIn.paid is unset the answer is Pay false. The logged params carry the
		// payload's Amount 650 unchanged, as price 650.0.
		assertEquals("Pay false {}", Game.last());
		String pay = Game.log("TanVanSDK").stream().filter(l -> l.startsWith("pay")).findFirst().get();
		assertTrue(pay, pay.matches("pay\\(TanVanPayParams\\{price=650.0,pruductId=p101,roleId=1231233,roleName=hero,serverId=1,serverName=S1,"
				+ "cpOrderId=\\d+,ext=cp1\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		// An Amount that is not a number comes back as an Error callback naming
		// NumberFormatException rather than as a Pay answer.
		game.Pay(Game.PAYLOAD.replace("\"Amount\":650", "\"Amount\":\"six\""));
		assertTrue(Game.last(), Game.last().startsWith("Error false java.lang.NumberFormatException"));
	}

	@Test
	public void uploadUserDataMapsTheEventAndCompleteGuideTracks() {
		QYMainActivity game = Game.start("SDK_TanWan");
		for (String id : new String[] { "selectSever", "createRole", "enterServer", "levelUp", "exit" })
			assertNull(game.UploadUserData(Game.PAYLOAD.replace("enterServer", id)));
		// completeGuide is expected to log onTrack_NEW_TASK_Event, which is the last of the seven
		// entries checked.
		assertNull(game.ExecCmd("completeGuide", ""));
		List<String> log = Game.log("TanVanSDK");
		String role = ",moneyNum=100,serverId=1,serverName=S1,roleId=1231233,roleName=hero,roleLevel=5})";
		assertEquals(Arrays.asList("uploadUserInfo(TanVanUploadUserInfo{dataType=1" + role, "onTrack_CREATE_ROLE_Event()",
				"uploadUserInfo(TanVanUploadUserInfo{dataType=2" + role, "uploadUserInfo(TanVanUploadUserInfo{dataType=3" + role,
				"uploadUserInfo(TanVanUploadUserInfo{dataType=4" + role, "uploadUserInfo(TanVanUploadUserInfo{dataType=0" + role,
				"onTrack_NEW_TASK_Event()"), log.subList(log.size() - 7, log.size()));
		// A payload without the role keys gives an Error callback naming JSONException.
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backAsksInTheConfiguredLanguageAndOkEndsTheProcess() {
		Game.config("payLanguage", "taiguo");
		QYMainActivity game = Game.start("SDK_TanWan");
		// The back key goes to a new SDK_TanWan instance, which is expected to return false and
		// still show the confirm dialog.
		assertFalse(new SDK_TanWan().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The configured payLanguage decides the label of the positive button.
		assertEquals("ยืนยัน", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		Game.controller.pause().stop().destroy();
		// No role data is uploaded in this test. Entries 1 to 4 expect onResume, then a dataType 5
		// upload with moneyNum 0 and one fixed text in every other role field, then onPause and
		// OnDestory.
		assertEquals(Arrays.asList("onResume()", "uploadUserInfo(TanVanUploadUserInfo{dataType=5,moneyNum=0,serverId=暂时没能获取,serverName=暂时没能获取,"
				+ "roleId=暂时没能获取,roleName=暂时没能获取,roleLevel=暂时没能获取})", "onPause()", "OnDestory()"), Game.log("TanVanSDK").subList(1, 5));
		assertTrue(game.isDestroyed());
	}
}
