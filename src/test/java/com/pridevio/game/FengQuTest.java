/*
 * Tests the SDK_FengQu adapter against the FQSDK log. The permissions granted at start decide
 * which denial events the adapter counts, so tests that must not see those events grant all five
 * checked permissions. Login and logout answer through the user listener. Pay and role uploads are
 * checked through the FQRoleInfo text the SDK receives.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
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
public class FengQuTest {
	/**
	 * Shared prefix of the role text. levelTime follows it and is null except after a levelUp.
	 */
	private static final String ROLE = "FQRoleInfo{balance=100,partyName=guild,roleId=1231233,roleLevel=5,roleName=hero,vip=2,zoneId=1,"
			+ "zoneName=S1,createTime=1700000000,levelTime=";

	@Test
	public void initAnswersDoInitAndDeniedGroupsAreCounted() {
		QYMainActivity game = Game.start("SDK_FengQu", Manifest.permission.ACCESS_FINE_LOCATION);
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		List<String> log = Game.log("FQSDK");
		// Only fine location is granted, yet all three groups are counted, so one missing location
		// permission is enough for location_denied.
		assertTrue(log.containsAll(Arrays.asList("eventCount(phone_denied,Bundle[{}],adj01)", "eventCount(location_denied,Bundle[{}],adj02)",
				"eventCount(storage_denied,Bundle[{}],adj03)")));
	}

	@Test
	public void grantedPermissionsAreNotCounted() {
		Game.start("SDK_FengQu", Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertTrue(Game.log("FQSDK").stream().noneMatch(l -> l.startsWith("eventCount")));
	}

	@Test
	public void loginAndLogoutAnswerThroughTheUserListener() {
		QYMainActivity game = Game.start("SDK_FengQu");
		// Login answers with Uid, Tstamp and Sign, and logout answers with an empty object.
		game.SetUserListener();
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("Login true \\{\"Uid\":\"\\d+\",\"Tstamp\":\"\\d+\",\"Sign\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
	}

	@Test
	public void payGoesThroughTheHandler() {
		QYMainActivity game = Game.start("SDK_FengQu");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// Until StandIn.paid is set, the SDK result becomes an error line. Money is 650, the
		// amount other adapters send as 6.5 or 6, and the product id gains a p prefix.
		assertEquals("Error false unpaid", Game.last());
		assertTrue(Game.log("FQSDK").contains("payFqSdk(FQPayInfo{extraInfo=cp1,money=650,productId=p101,productName=Gems,desc=60Gems,roleInfo="
				+ ROLE + "null}})"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true {}", Game.last());
		game.Pay("{}");
		Game.idle();
		// Even an empty payload passes through the handler before its JSONException is reported.
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataMapsTheEventToAType() {
		QYMainActivity game = Game.start("SDK_FengQu");
		game.UploadUserData(Game.PAYLOAD);
		game.UploadUserData(Game.PAYLOAD.replace("enterServer", "levelUp"));
		game.UploadUserData(Game.PAYLOAD.replace("enterServer", "other"));
		game.UploadUserData("{}");
		Game.idle();
		List<String> log = Game.log("FQSDK");
		assertTrue(log.contains("uploadUserInfo(enterServer," + ROLE + "null})"));
		assertTrue(log.stream().anyMatch(l -> l.matches("uploadUserInfo\\(levelUp,FQRoleInfo\\{.*levelTime=\\d+\\}\\)")));
		// Unknown events go out with an empty type. levelUp sets levelTime to a number, while
		// other events leave it null.
		assertTrue(log.contains("uploadUserInfo(," + ROLE + "null})"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void execCmdCountsEvents() {
		QYMainActivity game = Game.start("SDK_FengQu", Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		String event = "{\"eventName\":\"buy\",\"adjustId\":\"a1\",\"params\":[{\"key\":\"k\",\"value\":\"v\"}]}";
		game.ExecCmd("countFaceBookEvent", event);
		game.ExecCmd("countAdjustEvent", event);
		game.ExecCmd("countFirebaseEvent", "{\"eventName\":\"open\"}");
		game.ExecCmd("eventCount108", event);
		game.ExecCmd("reqestFacebookFriends", "");
		Game.idle();
		List<String> log = Game.log("FQSDK");
		// Params become a Bundle of key-value pairs, or null when absent. eventCount108 passes the
		// adjustId as the third argument.
		assertEquals(Arrays.asList("countFaceBookEvent(buy,Bundle[{k=v}])", "countAdjustEvent(buy,Bundle[{k=v}])", "countFirebaseEvent(open,null)",
				"eventCount(buy,Bundle[{k=v}],a1)", "reqestFacebookFriends()"), log.subList(log.size() - 5, log.size()));
		// eventCount108 without adjustId or params reports the JSONException.
		game.ExecCmd("eventCount108", "{\"eventName\":\"buy\"}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void writeNtdWritesTheAppsFile() throws Exception {
		QYMainActivity game = Game.start("SDK_FengQu");
		// The JSON handed in must be read back unchanged.
		assertEquals("{\"dll\":\"x\"}", Game.writeNtd(game, "{\"dll\":\"x\"}"));
	}

	@Test
	public void backExitsAndLifecycleReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_FengQu");
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Game.idle();
		assertTrue(game.isFinishing());
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("FQSDK");
		// The back key logs exitFqSdk between resume and pause, and it finishes the activity.
		assertEquals(Arrays.asList("onStart()", "onResume()", "exitFqSdk()", "onPause()", "onStop()", "onDestory()"),
				log.subList(log.size() - 6, log.size()));
	}
}
