/*
 * Checks SDK_NewFengQu. The permissions granted at start decide which groups onCreate counts as
 * events. Login and logout answer through the listener SetUserListener installs. Pay and upload
 * are queued on a handler and checked only after Game.idle. ExecCmd routes named commands to
 * NewFQSDK calls.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NewFengQuTest {
	/**
	 * Grants every permission the adapter checks: phone state, fine and coarse location, and read
	 * and write storage.
	 */
	private static final String[] ALL = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

	@Test
	public void initAnswersDoInitAndDeniedGroupsAreCounted() {
		// With only phone state granted, the location and storage groups are counted with ids
		// adj02 and adj03; indexes 2 and 3 skip two earlier NewFQSDK lines.
		QYMainActivity game = Game.start("SDK_NewFengQu", Manifest.permission.READ_PHONE_STATE);
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		assertEquals(Arrays.asList("eventCount(location_denied,Bundle[{}],adj02)", "eventCount(storage_denied,Bundle[{}],adj03)"),
				Game.log("NewFQSDK").subList(2, 4));
	}

	@Test
	public void withNothingDeniedTheSdksRequiredListIsCounted() {
		// With everything granted the counted lines are phone and storage, not location, so this
		// path counts a different list from the denied one.
		Game.start("SDK_NewFengQu", ALL);
		assertEquals(Arrays.asList("eventCount(phone_denied,Bundle[{}],adj01)", "eventCount(storage_denied,Bundle[{}],adj03)"),
				Game.log("NewFQSDK").subList(2, 4));
	}

	@Test
	public void loginAndLogoutAnswerThroughTheUserListener() {
		QYMainActivity game = Game.start("SDK_NewFengQu");
		// SetUserListener must come before Login; the answers here are named Login and Logout, not
		// LoginCallback.
		game.SetUserListener();
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("Login true \\{\"Uid\":\"\\d+\",\"Tstamp\":\"\\d+\",\"Sign\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
	}

	@Test
	public void payAndUploadGoThroughTheHandler() {
		QYMainActivity game = Game.start("SDK_NewFengQu");
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		// UploadUserData returns null at once. Its work, like Pay's, runs only when idle runs the
		// looper, which is why both logs are read after it.
		assertNull(game.UploadUserData(Game.PAYLOAD.replace("enterServer", "createRole")));
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		// The pay order and the createRole upload carry this same role text: create time
		// 1700000000 and a null levelTime.
		String role = "FQRoleInfo{balance=100,partyName=guild,roleId=1231233,roleLevel=5,roleName=hero,vip=2,zoneId=1,zoneName=S1,"
				+ "createTime=1700000000,levelTime=null}";
		List<String> log = Game.log("NewFQSDK");
		// Order fields: money 650, productId p101 and desc 60Gems, with the role text above
		// embedded.
		assertTrue(log.contains("payFqSdk(FQPayInfo{extraInfo=cp1,money=650,productId=p101,productName=Gems,desc=60Gems,roleInfo=" + role + "})"));
		assertTrue(log.contains("uploadUserInfo(createRole," + role + ")"));
		game.Pay("{}");
		Game.idle();
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void execCmdCountsEventsAndOpensPages() throws Exception {
		QYMainActivity game = Game.start("SDK_NewFengQu", ALL);
		// eventCount108 turns eventName, adjustId and a params array of key/value pairs into one
		// eventCount call with a Bundle; it returns null.
		assertNull(game.ExecCmd("eventCount108", "{\"eventName\":\"buy\",\"adjustId\":\"a1\",\"params\":[{\"key\":\"k\",\"value\":\"v\"}]}"));
		game.ExecCmd("reqestFacebookFriends", "");
		game.ExecCmd("openNaverHome", "");
		Game.idle();
		List<String> log = Game.log("NewFQSDK");
		assertEquals(Arrays.asList("eventCount(buy,Bundle[{k=v}],a1)", "reqestFacebookFriends()", "openNaverHome()"),
				log.subList(log.size() - 3, log.size()));
		// "{}" has no eventName, so the JSONException comes back as an Error false callback
		// without idle.
		game.ExecCmd("eventCount108", "{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));

		// Game.writeNtd must give back the text it was handed.
		assertEquals("ntd", Game.writeNtd(game, "ntd"));
	}

	@Test
	public void backExitsAndLifecycleReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_NewFengQu", ALL);
		// Back finishes the activity once the looper runs; exitFqSdk is logged between onResume
		// and onPause.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.idle();
		assertTrue(game.isFinishing());
		Game.controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onStart()", "onResume()", "exitFqSdk()", "onPause()", "onStop()", "onDestory()"),
				Game.log("NewFQSDK").subList(4, 10));
	}
}
