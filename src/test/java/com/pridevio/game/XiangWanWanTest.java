/*
 * Checks the SDK_XiangWanWan channel through the calls recorded under HuoUnionHelper. DoInit on
 * the started game answers true 1 each time, while DoInit on a new SDK_XiangWanWan instance
 * answers false 0. Login shows the float button, pay hands on an Order and adds no callback, and
 * stopping ends with hideFloatButton.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiangWanWanTest {
	@Test
	public void initResultAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_XiangWanWan");
		assertEquals(Arrays.asList("DoInit true 1"), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true 1", "DoInit true 1"), Game.callbacks());
		new SDK_XiangWanWan().DoInit();
		assertEquals("DoInit false 0", Game.last());
	}

	@Test
	public void loginShowsTheFloatAndLogoutAnswers() {
		QYMainActivity game = Game.start("SDK_XiangWanWan");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"\\d+\",\"token\":\"\\w+\"\\}"));
		assertTrue(Game.log("HuoUnionHelper").contains("showFloatButton()"));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payHandsTheOrderAndReportsNothing() {
		QYMainActivity game = Game.start("SDK_XiangWanWan");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		String pay = Game.log("HuoUnionHelper").get(1);
		// The order carries productPrice 6 from Amount 650, and expects productCnt 60 with the
		// description 60Gems.
		assertTrue(pay, pay.matches("pay\\(Order\\{isStandard=2,productPrice=6,productCnt=60,cpOrderId=\\d+,currency=CNY,productId=101,productName=Gems,"
				+ "productDesc=60Gems,ext=cp1\\}\\)"));
		// Pay adds no callback, so the single entry is the DoInit true 1 from start.
		assertEquals(1, Game.callbacks().size());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataMapsTheEvent() {
		QYMainActivity game = Game.start("SDK_XiangWanWan");
		for (String id : new String[] { "createRole", "enterServer", "levelUp", "exitGame", "other" })
			assertNull(game.UploadUserData(Game.PAYLOAD.replace("enterServer", id)));
		List<String> log = Game.log("HuoUnionHelper");
		String role = "submitRoleEvent(HuoUnionUserInfo{roleLevel=5,roleVip=2,onlineTime=3600,serverId=1,serverName=S1,roleId=1231233,roleName=hero,"
				+ "axis=east,event=%s})";
		assertEquals(Arrays.asList(String.format(role, 2), String.format(role, 1), String.format(role, 3), String.format(role, 4), String.format(role, "null")),
				log.subList(1, 6));
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backExitsThroughTheSdkAndExitGameEndsTheProcess() {
		QYMainActivity game = Game.start("SDK_XiangWanWan");
		// The back key goes to the SDK's exit, whose answer arrives as exitcallback true after
		// idle. ExecCmd with exitGame then ends the process.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.idle();
		assertEquals("exitcallback true ", Game.last());
		assertNull(game.ExecCmd("exitGame", ""));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Only pause and stop run here, and the last HuoUnionHelper entry must be hideFloatButton.
		Game.controller.pause().stop();
		assertEquals("hideFloatButton()", Game.log("HuoUnionHelper").get(Game.log("HuoUnionHelper").size() - 1));
	}
}
