/*
 * Checks the SDK_HuoWu adapter built on GambleSDK. Init answers DoInit, and calling DoInit again
 * repeats the answer; login passes on sign, user_id, timestamp and gid. The SDK's logout listener
 * triggers a logout and then a fresh login, pay and role submits carry the payload's fields, and
 * back press exits through System.exit. StandIn.failing and StandIn.paid decide whether SDK calls
 * fail or pay, and Game.start clears any failures queued before it.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gamble.proxy.GambleSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HuoWuTest {
	/**
	 * The login data is a JSON object with its keys in this order; gid may contain dots.
	 */
	private static final String LOGIN = "LoginCallback true \\{\"sign\":\"\\w+\",\"user_id\":\"\\d+\",\"timestamp\":\"\\d+\",\"gid\":\"[\\w.]+\"\\}";

	@Test
	public void initAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_HuoWu");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void failedInitAnswersDoInit() {
		assertEquals(Arrays.asList("DoInit false ", "DoInit false "), Game.doInitAfterAFailedInit("SDK_HuoWu"));
	}

	@Test
	public void loginReportsTheSdksResult() {
		QYMainActivity game = Game.start("SDK_HuoWu");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches(LOGIN));
		StandIn.failing.add("login");
		game.Login("");
		Game.idle();
		assertEquals("LoginCallback false login failed", Game.last());
	}

	@Test
	public void logoutAnswersAndASwitchLogsInAgain() {
		QYMainActivity game = Game.start("SDK_HuoWu");
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
		// Calls the listener held by GambleSDK directly, as the SDK would on an account switch;
		// this produces a second logout line and then a new login.
		GambleSDK.getInstance().logoutListener.onLogout(true);
		Game.idle();
		assertEquals(Arrays.asList("DoInit true ", "LogoutCallBack true {}", "LogoutCallBack true {}"), Game.callbacks().subList(0, 3));
		assertTrue(Game.log(ToolActivity.TAG).stream().anyMatch(l -> l.matches("user_id11 is\\d+")));
		assertTrue(Game.last(), Game.last().matches(LOGIN));
	}

	@Test
	public void payHandsTheParams() {
		QYMainActivity game = Game.start("SDK_HuoWu");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// StandIn.paid is false after start, so the first pay reports false.
		assertEquals("Pay false {}", Game.last());
		String pay = Game.log("GambleSDK").stream().filter(l -> l.startsWith("pay(")).findFirst().get();
		// per_price and totalPrice are 6 for Amount 650 with buyNum 1, and productId 101 is the
		// payload's ItemID.
		assertTrue(pay, pay.matches("pay\\(GamePayParams\\{balance=100,buyNum=1,per_price=6,ratio=10,roleLevel=5,serverId=1,totalPrice=6,timeStamp=\\d+,"
				+ "callBackUrl=http://www.pay-callback.example,extension=cp1,gameOrderID=\\d+,partyName=guild,productDesc=100Gems,productId=101,"
				+ "productName=Gems,roleId=1231233,roleName=hero,serverName=S1,vip=2\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataSubmitsTheRole() {
		QYMainActivity game = Game.start("SDK_HuoWu");
		// UploadUserData returns an empty string both on success and after an Error callback, so
		// the error is checked through Game.last.
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		assertTrue(Game.log("GambleSDK").contains("submitRoleInfo(GameRoleInfo{submitType=3,balance=100,partyId=7,roleCreateTime=1700000000,"
				+ "roleLevel=5,roleLevelUpTime=1234567890,serverId=1,vip=2,partyName=guild,roleId=1231233,roleName=hero,serverName=S1})"));
		assertEquals("", game.UploadUserData("{}"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backExitsThroughTheSdk() {
		QYMainActivity game = Game.start("SDK_HuoWu");
		// Runs inside Game.exits so the System.exit reached from back press is caught there and
		// does not end the test JVM.
		assertTrue(Game.exits(() -> {
			game.onBackPressed();
			Game.idle();
		}));
		assertTrue(game.isFinishing());
		// Called after finish; the log below still shows the focus change forwarded between
		// onBackPressed and onPause.
		game.onWindowFocusChanged(true);
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("GambleSDK");
		assertEquals(Arrays.asList("init()", "onStart()", "onResume()", "onBackPressed()", "onWindowFocusChanged(true)", "onPause()", "onStop()",
				"onDestroy()"), log);
	}
}
