/*
 * Checks the SDK_HuanYu adapter under its own Application class: the application calls initMsa and
 * init on create, DoInit repeats the stored init result, and login returns uid, userName and
 * token. The float is hidden on pause and shown again on resume only while a user is signed in.
 * Each test starts fresh through Game.start and reads both the HWManager log and the DoCallBack
 * lines.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_HuanYu_Application.class)
public class HuanYuTest {
	@Test
	public void applicationInitsAndDoInitAnswersAfterOnCreate() {
		QYMainActivity game = Game.start("SDK_HuanYu");
		// The first two HWManager lines come from the Application's create, before DoInit is ever
		// called.
		assertEquals(Arrays.asList("initMsa()", "init(YOUR_APP_KEY)"), Game.log("HWManager").subList(0, 2));
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void failedInitAndLoginReachTheGame() {
		// Added before start so the init during setup fails; start clears the set afterwards,
		// which is why the login failure has to be queued on its own.
		StandIn.failing.add("init");
		QYMainActivity game = Game.start("SDK_HuanYu");
		assertEquals(Arrays.asList("DoInit false "), Game.callbacks());
		game.DoInit();
		assertEquals("DoInit false ", Game.last());
		StandIn.failing.add("login");
		game.Login("");
		Game.idle();
		assertEquals("LoginCallback false login failed", Game.last());
	}

	@Test
	public void loginReadsTheSignedInAccountAndShowsTheFloat() {
		QYMainActivity game = Game.start("SDK_HuanYu");
		game.Login("");
		Game.idle();
		// The \1 back-reference requires userName to be "guest" followed by the same digits as
		// uid.
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"(\\d+)\",\"userName\":\"guest\\1\",\"token\":\"\\w+\"\\}"));
		// After login, pause and then resume log hideFloat and showFloat in that order.
		Game.controller.pause().resume();
		List<String> log = Game.log("HWManager");
		assertEquals(Arrays.asList("hideFloat()", "showFloat(true)"), log.subList(log.size() - 2, log.size()));
	}

	@Test
	public void noFloatWhenSignedOut() {
		QYMainActivity game = Game.start("SDK_HuanYu");
		game.Logout("");
		Game.idle();
		Game.controller.pause().resume();
		List<String> log = Game.log("HWManager");
		assertEquals("hideFloat()", log.get(log.size() - 1));
	}

	@Test
	public void logoutHidesTheFloatAndExits() {
		QYMainActivity game = Game.start("SDK_HuanYu");
		game.Logout("");
		Game.idle();
		List<String> log = Game.log("HWManager");
		assertEquals(Arrays.asList("logout()", "hideFloat()", "exit()"), log.subList(log.size() - 3, log.size()));
		// Logout adds no DoCallBack line, so only the DoInit answer from setup is left.
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
	}

	@Test
	public void payAndRoleReachTheSdk() {
		QYMainActivity game = Game.start("SDK_HuanYu");
		game.Pay(Game.PAYLOAD);
		assertNull(game.UploadUserData(Game.PAYLOAD));
		Game.idle();
		List<String> log = Game.log("HWManager");
		// Keeps the last four log lines, with the pay call at index 2 and the role upload at index
		// 3.
		log = log.subList(log.size() - 4, log.size());
		// Pay sends Amount 650 as 6 with count 1 and leaves balance, partyName and rolePower null,
		// while the role upload fills them in.
		assertTrue(log.get(2), log.get(2).matches("pay\\(HWRoleInfo\\{roleId=1231233,roleLevel=5,roleName=hero,serverName=S1,vipLevel=2,balance=null,"
				+ "partyName=null,rolePower=null\\},HWOrderInfo\\{count=1,amount=6,extrasParams=cp1,payParam=100Gems,orderSubject=Gems,productOrderId=\\d+\\}\\)"));
		assertEquals("setGameRoleInfo(HWRoleInfo{roleId=1231233,roleLevel=5,roleName=hero,serverName=S1,vipLevel=2,balance=100,partyName=guild,"
				+ "rolePower=999})", log.get(3));
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		// An empty object makes Pay and UploadUserData each report an Error line from a
		// JSONException, which together with the DoInit line makes three.
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		assertEquals(3, Game.callbacks().size());
	}
}
