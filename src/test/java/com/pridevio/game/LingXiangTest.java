/*
 * Checks the SDK_LingXiang adapter under its own Application, which logs under
 * QuickSdkApplication, and adds these cases to the shared ones in QuickSdkTests. Init waits for
 * runtime permissions: with GRANTED given at start it runs at once, and without them the activity
 * requests them with code 1 and runs init once the user answers. Login, logout and pay answer
 * through the SDK's notifiers, UploadUserData sets role info depending on DataType, and lifecycle
 * calls are passed on to Sdk. GRANTED is not declared here and reaches this class through
 * QuickSdkTests.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_LingXiang_Application.class)
public class LingXiangTest extends QuickSdkTests {
	public LingXiangTest() {
		// Hands the channel's SDK name to the shared tests in QuickSdkTests.
		super("SDK_LingXiang");
	}

	@Test
	public void withThePermissionsInitRunsWithTheConfiguredProduct() {
		QYMainActivity game = Game.start("SDK_LingXiang", GRANTED);
		assertTrue(Game.log("QuickSdkApplication").contains("onCreate()"));
		assertEquals(Arrays.asList("init(lx_code,lx_key)", "onCreate()"), Game.log("Sdk").subList(0, 2));
		// With the permissions granted up front, start already yields two DoInit lines, and the
		// next DoInit adds a third.
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void withoutThemInitWaitsForTheUsersAnswer() {
		QYMainActivity game = Game.start("SDK_LingXiang");
		ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
		// Without the grants, the activity requests exactly the GRANTED list with code 1, and Sdk
		// has logged only onCreate, with no init yet.
		assertEquals(1, request.requestCode);
		assertEquals(Arrays.asList(GRANTED), Arrays.asList(request.requestedPermissions));
		assertEquals(Arrays.asList("onCreate()"), Game.log("Sdk").subList(0, 1));
		// Granting triggers init, which answers with one DoInit line.
		game.onRequestPermissionsResult(1, GRANTED, new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		Game.idle();
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		// A later answer that includes a denial still calls init, so the last two Sdk lines are
		// both init.
		game.onRequestPermissionsResult(1, GRANTED, new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED });
		List<String> log = Game.log("Sdk");
		assertEquals(Arrays.asList("init(lx_code,lx_key)", "init(lx_code,lx_key)"), log.subList(log.size() - 2, log.size()));
	}

	@Test
	public void loginAndLogoutAnswerThroughTheNotifiers() {
		QYMainActivity game = Game.start("SDK_LingXiang", GRANTED);
		game.Login("");
		Game.idle();
		// uid must equal the digits that follow "guest" in userName.
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"token\":\"\\w+\",\"userName\":\"guest(\\d+)\",\"uid\":\"\\1\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
	}

	@Test
	public void payHandsTheOrderAndRole() {
		QYMainActivity game = Game.start("SDK_LingXiang", GRANTED);
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay false 支付失败", Game.last());
		// The first Payment line is the pay call, with amount and price 6.0 for Amount 650.
		String pay = Game.log("Payment").get(0);
		assertTrue(pay, pay.matches("pay\\(OrderInfo\\{cpOrderID=\\d+,goodsName=Gems,goodsID=101,goodsDesc=100Gems,extrasParams=cp1,count=1,amount=6.0,"
				+ "price=6.0\\},GameRoleInfo\\{serverID=1,serverName=S1,gameRoleName=hero,gameRoleID=1231233,gameUserLevel=5,vipLevel=2,gameBalance=100,"
				+ "partyName=guild,roleCreateTime=1111111111,.*\\}\\)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true 支付成功", Game.last());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataReportsByDataType() {
		QYMainActivity game = Game.start("SDK_LingXiang", GRANTED);
		// Three DataType values produce only two setGameRoleInfo lines, the first ending in true
		// and the second in false, so one of the three types sets no role info.
		for (int type : new int[] { 2, 3, 5 })
			assertEquals("", game.UploadUserData(Game.PAYLOAD.replace("\"DataType\":3", "\"DataType\":" + type)));
		List<String> log = Game.log("User");
		assertEquals(2, log.size());
		assertTrue(log.get(0), log.get(0).matches("setGameRoleInfo\\(GameRoleInfo\\{serverID=1,serverName=S1,gameRoleName=hero,gameRoleID=1231233,"
				+ "gameUserLevel=5,vipLevel=2,gameBalance=1700000000,partyName=guild,roleCreateTime=1700000000,partyId=7,gameRoleGender=,"
				+ "gameRolePower=900,partyRoleId=,partyRoleName=,professionId=1,profession=mage,friendlist=无\\},true\\)"));
		assertTrue(log.get(1), log.get(1).endsWith(",false)"));
		assertEquals("", game.UploadUserData("{}"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		Game.start("SDK_LingXiang", GRANTED);
		// Drives the rest of the lifecycle, so the last five Sdk lines run from onStart through
		// onDestroy.
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("Sdk");
		assertEquals(Arrays.asList("onStart()", "onResume()", "onPause()", "onStop()", "onDestroy()"), log.subList(log.size() - 5, log.size()));
	}
}
