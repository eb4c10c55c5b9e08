/*
 * Checks the SDK_XianQing channel of QYMainActivity through the calls recorded under the XQSDK,
 * XQVersion, XQPay and XQData tags. Login answers come back as JSON holding uid and timestamp. The
 * pay test logs in first and expects that uid to appear as openId in pay and as uid in the role
 * data.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xianqing.sdk.XQSDK;
import com.xianqing.sdk.bean.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class XianQingTest {
	@Test
	public void onCreateReportsDoInitAndChecksTheVersion() {
		QYMainActivity game = Game.start("SDK_XianQing");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		assertEquals(Arrays.asList("checkVersion()"), Game.log("XQVersion"));
	}

	@Test
	public void loginReportsOnlyASignatureMadeWithTheAppKey() {
		QYMainActivity game = Game.start("SDK_XianQing");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"guest\\d+\",\"timestamp\":\"\\d+\"\\}"));
		// A result pushed straight into the SDK listener, whose signature was not made with the
		// app key, must be answered as LoginCallback false with an empty object.
		XQSDK.getInstance().getListener().onLoginResult(new LoginResult(1, "guest1", "0123456789abcdef0123456789abcdef", "1"));
		assertEquals("LoginCallback false {}", Game.last());
	}

	@Test
	public void logoutAnswers() {
		QYMainActivity game = Game.start("SDK_XianQing");
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payAndRoleCarryTheSignedInUser() {
		QYMainActivity game = Game.start("SDK_XianQing");
		game.Login("");
		Game.idle();
		// Keeps only the guest uid from the login answer, for example guest42 out of
		// {"uid":"guest42",...}.
		String user = Game.last().replaceAll(".*\"uid\":\"(guest\\d+)\".*", "$1");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay false {}", Game.last());
		String pay = Game.log("XQPay").get(0);
		// Price 6 here comes from the payload's Amount 650, while product id, name and description
		// pass through unchanged.
		assertTrue(pay, pay.matches("pay\\(PayParams\\{openId=" + user + ",roleId=1231233,roleName=hero,roleLevel=5,serverId=1,serverName=S1,"
				+ "productId=101,productName=Gems,productDesc=100Gems,price=6,orderID=\\d+,attach=cp1\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		// For this channel UploadUserData returns an empty string, where TanWan and XiangWan2024
		// return null.
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		assertEquals("submitUserData(UserExtraData{dataType=3,moneyNum=100,roleID=1231233,roleName=hero,roleLevel=5,serverID=1,serverName=S1,uid="
				+ user + ",attach=0})", Game.log("XQData").get(0));
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backExitsAndLifecycleReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_XianQing");
		// Game.exits must report true for the back press followed by idle, and the activity must
		// be finishing afterwards.
		assertTrue(Game.exits(() -> {
			game.onBackPressed();
			Game.idle();
		}));
		assertTrue(game.isFinishing());
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("XQSDK");
		assertEquals(Arrays.asList("init()", "onCreate()", "onStart()", "onResume()", "onBackPressed()", "onPause()", "onStop()", "onDestroy()"), log);
	}
}
