/*
 * Checks the SDK_YuanYue channel against the calls recorded under HuoSdkManager. Login and logout
 * answers each come with a toast. A logout reported by the SDK's logoutListener leads to a fresh
 * login. Pay passes the role along, and onDestroy ends with recycle().
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huosdk.gamesdk.HuoSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YuanYueTest {
	/**
	 * Shared by the login tests: token comes first, then a numeric uid, in that key order.
	 */
	private static final String LOGIN = "LoginCallback true \\{\"token\":\"\\w+\",\"uid\":\"\\d+\"\\}";

	@Test
	public void initAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_YuanYue");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginAndLogoutAnswerWithAToast() {
		QYMainActivity game = Game.start("SDK_YuanYue");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches(LOGIN));
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
		assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSdksSwitchLogsInAgain() {
		Game.start("SDK_YuanYue");
		// A logoutSuccess from the SDK listener is expected to produce a new login answer after
		// idle. A logoutError answers Logout false at once.
		HuoSdkManager.getInstance().logoutListener.logoutSuccess(2, "2", "switch");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches(LOGIN));
		HuoSdkManager.getInstance().logoutListener.logoutError(1, "1", "failed");
		assertEquals("Logout false {}", Game.last());
	}

	@Test
	public void payAnswersAndRoleIsSet() {
		QYMainActivity game = Game.start("SDK_YuanYue");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay false {}", Game.last());
		String role = "RoleInfo{role_level=5,role_vip=2,event=1,role_id=1231233,role_name=hero,server_id=1,server_name=S1}";
		String pay = Game.log("HuoSdkManager").get(1);
		// showPay carries product_price 6 from Amount 650, the description 1Gems, and the same
		// RoleInfo that UploadUserData later sets. The replace calls escape the braces for the
		// regex.
		assertTrue(pay, pay.matches("showPay\\(CustomPayParam\\{product_price=6,cp_order_id=\\d+,product_id=101,product_name=Gems,product_desc=1Gems,"
				+ "ext=cp1,role=" + role.replace("{", "\\{").replace("}", "\\}") + "\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		List<String> log = Game.log("HuoSdkManager");
		assertEquals("setRole(" + role + ")", log.get(log.size() - 1));
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		assertNull(game.ExecCmd("Exit", ""));
	}

	@Test
	public void onDestroyRecyclesTheSdk() {
		Game.start("SDK_YuanYue");
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("HuoSdkManager");
		assertEquals("recycle()", log.get(log.size() - 1));
	}
}
