/*
 * Checks SDK_ShenQi through ShenQiSDK call lines and callback lines. Tests cover init, login and
 * logout, pay success and failure, the mapping from upload event to SDK call, and the exit path.
 * In that path the back key reports exitcallback, and an exitGame upload ends the process.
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
public class ShenQiTest {
	/**
	 * Role text shared by the upload lines; the two %s slots take the create time and the level-up
	 * time, and the closing brace is included.
	 */
	private static final String ROLE = "moneyNum=100,roleCreateTime=%s,roleLevelUpTime=%s,roleID=1231233,roleName=hero,roleLevel=5,serverID=1,"
			+ "serverName=S1,vip=2}";

	@Test
	public void theInitAnswerReachesTheListenerSetAfterIt() {
		QYMainActivity game = Game.start("SDK_ShenQi");
		game.DoInit();
		// Two DoInit lines: one from start and one from the explicit call.
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginAndLogoutAnswer() {
		QYMainActivity game = Game.start("SDK_ShenQi");
		game.Login("");
		Game.idle();
		// The login answer carries a token and an empty Uid.
		assertTrue(Game.last(), Game.last().matches("Login true \\{\"Token\":\"\\w+\",\"Uid\":\"\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
	}

	@Test
	public void payAnswersAndBadInputIsSilent() {
		QYMainActivity game = Game.start("SDK_ShenQi");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// Without StandIn.paid the first Pay answers false with the failure text.
		assertEquals("Pay false 支付失败", Game.last());
		String pay = Game.log("ShenQiSDK").get(1);
		// Index 1 skips one earlier line. Fields: buyNum 1, coinNum 100, price 650 and an empty
		// payNotifyUrl.
		assertTrue(pay, pay.matches("pay\\(ShenQiSDK_PayInfo\\{buyNum=1,coinNum=100,price=650,roleLevel=5,orderID=\\d+,extension=cp1,productId=101,"
				+ "productName=Gems,productDesc=60Gems,roleId=1231233,roleName=hero,serverId=1,serverName=S1,vip=2,payNotifyUrl=\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true 支付成功", Game.last());
		game.Pay("{}");
		Game.idle();
		// DoInit plus the two good pays makes three, so "{}" added no callback at all.
		assertEquals(3, Game.callbacks().size());
	}

	@Test
	public void uploadUserDataReportsByEvent() {
		QYMainActivity game = Game.start("SDK_ShenQi");
		for (String id : new String[] { "enterServer", "levelUp", "exit", "other" })
			assertNull(game.UploadUserData(Game.PAYLOAD.replace("enterServer", id)));
		List<String> log = Game.log("ShenQiSDK");
		// enterServer keeps the create time 1700000000 and sends level-up time 0. levelUp sends a
		// current time, and exit sends 0 for both times.
		assertEquals("onRoleEnter(ShenQiSDK_UserExtraData{" + String.format(ROLE, 1700000000, 0) + ")", log.get(1));
		assertTrue(log.get(2), log.get(2).matches("onRoleLevelUp\\(ShenQiSDK_UserExtraData\\{" + String.format(ROLE, 1700000000, "\\d+") + "\\)"));
		assertEquals("onRoleExit(ShenQiSDK_UserExtraData{" + String.format(ROLE, 0, 0) + ")", log.get(3));
		assertEquals(4, log.size());
	}

	@Test
	public void exitGameEndsTheProcessAndBackIsReported() {
		QYMainActivity game = Game.start("SDK_ShenQi");
		// A fresh instance returns false for back but still reports exitcallback.
		assertFalse(new SDK_ShenQi().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("exitcallback true ", Game.last());
		assertTrue(Game.exits(() -> {
			// An exitGame upload with ActorID 0 ends the process, and the SDK's exit(null) is its
			// second line.
			game.UploadUserData(Game.PAYLOAD.replace("enterServer", "exitGame").replace("\"ActorID\":1231233", "\"ActorID\":0"));
			Game.idle();
		}));
		assertEquals("exit(null)", Game.log("ShenQiSDK").get(1));
		assertTrue(game.isFinishing());
	}
}
