/*
 * Checks SDK_ShenQiGongHui, whose Application class is set in @Config so that SDKTools is
 * initialised before the activity. Start runs the privacy check, then initSdk. Login and logout
 * are read after idle, while pay and role upload are read from the ShenqiSdk log. Back finishes
 * the activity at once and reports the exit.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_ShenQiGongHui_Application.class)
public class ShenQiGongHuiTest {
	@Test
	public void applicationAndInitAnswerDoInit() {
		QYMainActivity game = Game.start("SDK_ShenQiGongHui");
		// The Application initialises SDKTools once with the package name.
		assertEquals(Arrays.asList("init(com.pridevio.game)"), Game.log("SDKTools"));
		// The privacy policy check precedes initSdk.
		assertEquals(Arrays.asList("isAgreePrivacyPolicy()", "initSdk()"), Game.log("ShenqiSdk").subList(0, 2));
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginAndLogoutAnswer() {
		QYMainActivity game = Game.start("SDK_ShenQiGongHui");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"Token\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payAndRoleReachTheSdk() {
		QYMainActivity game = Game.start("SDK_ShenQiGongHui");
		game.Pay(Game.PAYLOAD);
		// After three start lines, pay and upload are logged at indexes 3 and 4. The only callback
		// is the DoInit from start, so success adds none.
		assertNull(game.UploadUserData(Game.PAYLOAD));
		Game.idle();
		List<String> log = Game.log("ShenqiSdk");
		// price is 650, orderId is digits and payNotifyUrl is a fixed address.
		assertTrue(log.get(3), log.get(3).matches("pay\\(PayInfo\\{price=650,productId=101,productName=Gems,productDesc=100Gems,zoneId=1,zoneName=S1,"
				+ "roleId=1231233,roleName=hero,roleLevel=5,extension=cp1,orderId=\\d+,payNotifyUrl=http://notify.example/payment/\\}\\)"));
		// dataType is 3, and the backreference \1 makes both role times equal.
		assertTrue(log.get(4), log.get(4).matches("submitGameRole\\(RoleInfo\\{dataType=3,roleLevelUpTime=(\\d+),roleCreateTime=\\1,zoneId=1,zoneName=S1,"
				+ "roleId=1231233,roleName=hero,roleLevel=5,vip=2,moneyNum=100\\}\\)"));
		assertEquals(1, Game.callbacks().size());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		// Each bad input adds one error callback: 1 + 2 = 3.
		assertEquals(3, Game.callbacks().size());
	}

	@Test
	public void backFinishesAndIsReported() {
		QYMainActivity game = Game.start("SDK_ShenQiGongHui");
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back finishes the activity and reports exitcallback without idle.
		assertTrue(game.isFinishing());
		assertEquals("exitcallback true ", Game.last());
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("ShenqiSdk");
		// The last three calls have no onStop between onPause and onDestroy.
		assertEquals(Arrays.asList("onResume()", "onPause()", "onDestroy()"), log.subList(log.size() - 3, log.size()));
	}
}
