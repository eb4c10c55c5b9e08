/*
 * Tests the SDK_ChaoMeng adapter against the EgSDK log and the game callbacks; its application
 * class logs its own onCreate. Unlike the others, this adapter reports init only when the game
 * calls DoInit, and pay reports no callback. Logout calls the SDK's exit with the role from its
 * JSON. A logout from the SDK side leads straight to a fresh login.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;

import com.easygame.union.api.EgSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_ChaoMeng_Application.class)
public class ChaoMengTest {
	/**
	 * Matches a login line with a numeric uid and a token made of word characters.
	 */
	private static final String LOGIN = "LoginCallback true \\{\"uid\":\"\\d+\",\"token\":\"\\w+\"\\}";

	@Test
	public void initIsReportedOnlyWhenAsked() {
		QYMainActivity game = Game.start("SDK_ChaoMeng");
		assertTrue(Game.log("EgApplication").contains("onCreate()"));
		assertEquals(Arrays.asList(), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
	}

	@Test
	public void loginAndTheSdksLogoutLogIn() {
		QYMainActivity game = Game.start("SDK_ChaoMeng");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches(LOGIN));
		// Firing the SDK's logout listener starts a new login, which produces a second login
		// callback.
		EgSDK.logoutListener.onLogout(new Bundle());
		Game.idle();
		assertEquals(2, Game.callbacks().size());
		assertTrue(Game.last(), Game.last().matches(LOGIN));
	}

	@Test
	public void payHandsWholeUnitsAndReportsNothing() {
		QYMainActivity game = Game.start("SDK_ChaoMeng");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		String pay = Game.log("EgSDK").stream().filter(l -> l.startsWith("invokePay")).findFirst().get();
		// The price goes over as whole units: 6 from the shared payload. priceUnit is 0, and the
		// cp order text is passed as ext1.
		assertTrue(pay, pay.startsWith("invokePay(PayInfo{price=6,priceUnit=0,orderId="));
		assertTrue(pay, pay.endsWith("serverId=1,serverName=S1,roleId=1231233,roleName=hero,roleLevel=5,ext1=cp1})"));
		assertEquals(Arrays.asList(), Game.callbacks());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void logoutOpensTheExitWithTheRole() {
		QYMainActivity game = Game.start("SDK_ChaoMeng");
		game.Logout(Game.PAYLOAD);
		assertTrue(Game.log("EgSDK").contains("invokeExit(RoleInfo{type=0,roleId=1231233,roleName=hero,roleLevel=5,serverId=1,serverName=S1})"));
		game.Logout("{}");
		// An empty object reports the JSONException instead of calling invokeExit.
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataReportsByDataType() {
		QYMainActivity game = Game.start("SDK_ChaoMeng");
		assertNull(game.UploadUserData(Game.PAYLOAD));
		// DataType 3 sends onEnterGame and 4 sends onRoleInfoChange. 5 sends nothing, so only two
		// role calls appear.
		assertNull(game.UploadUserData(Game.PAYLOAD.replace("\"DataType\":3", "\"DataType\":4")));
		assertNull(game.UploadUserData(Game.PAYLOAD.replace("\"DataType\":3", "\"DataType\":5")));
		String role = "RoleInfo{type=%d,roleId=1231233,roleName=hero,roleLevel=5,serverId=1,serverName=S1})";
		List<String> log = Game.log("EgSDK");
		assertTrue(log.contains("onEnterGame(" + String.format(role, 3)));
		assertTrue(log.contains("onRoleInfoChange(" + String.format(role, 4)));
		assertEquals(2, log.stream().filter(l -> l.startsWith("on") && l.contains("RoleInfo")).count());
	}

	@Test
	public void backAndLifecycleReachTheSdk() {
		QYMainActivity game = Game.start("SDK_ChaoMeng");
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// The back key is consumed and calls invokeExit with empty role fields. onBackPressed maps
		// to onActivityBackPressed, as the log order shows.
		game.onBackPressed();
		Game.controller.pause().stop().destroy();
		assertEquals(Arrays.asList("onActivityCreate()", "onActivityStart()", "onActivityResume()",
				"invokeExit(RoleInfo{type=0,roleId=null,roleName=null,roleLevel=null,serverId=null,serverName=null})",
				"onActivityBackPressed()", "onActivityPause()", "onActivityStop()", "onActivityDestroy()"), Game.log("EgSDK"));
	}
}
