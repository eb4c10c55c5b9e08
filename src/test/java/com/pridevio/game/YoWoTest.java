/*
 * Checks the SDK_YoWo channel with SDK_YoWo_Application, whose start is expected to log
 * initSDK(LANDSCAPE) as the first UuuoSDK entry. The activity logs its success message under
 * ToolActivity.TAG. The SDK's switch listener can also answer as a logout, and pay and the role
 * reports are checked by position in the UuuoSDK log.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.uuuo.gamesdk.UuuoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_YoWo_Application.class)
public class YoWoTest {
	@Test
	public void theApplicationInitsTheSdkAndOnCreateReportsIt() {
		QYMainActivity game = Game.start("SDK_YoWo");
		assertEquals("initSDK(LANDSCAPE)", Game.log("UuuoSDK").get(0));
		assertTrue(Game.log(ToolActivity.TAG).contains("初始化成功！"));
		game.DoInit();
		// Start and DoInit together leave a single DoInit true answer.
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
	}

	@Test
	public void loginReadsTheSignedInUserOrReportsTheFailure() {
		QYMainActivity game = Game.start("SDK_YoWo");
		game.Login("");
		Game.idle();
		assertEquals("LoginCallback true {\"uid\":\"" + UuuoSDK.getInstance().getUserID() + "\"}", Game.last());
		StandIn.failing.add("login");
		game.Login("");
		Game.idle();
		assertEquals("LoginCallback false login failed", Game.last());
	}

	@Test
	public void logoutAndTheSdksSignOutAnswer() {
		QYMainActivity game = Game.start("SDK_YoWo");
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
		// After Logout and the two switch codes, exactly two LogoutCallBack true answers are
		// expected.
		UuuoSDK.getInstance().switchListener.callback(4099, "signed out", "");
		UuuoSDK.getInstance().switchListener.callback(4096, "", "");
		assertEquals(Arrays.asList("LogoutCallBack true {}", "LogoutCallBack true {}"), Game.callbacks());
	}

	@Test
	public void payAndTheThreeRoleReportsReachTheSdk() {
		QYMainActivity game = Game.start("SDK_YoWo");
		game.Pay(Game.PAYLOAD);
		assertNull(game.UploadUserData(Game.PAYLOAD));
		List<String> log = Game.log("UuuoSDK");
		// total_fee keeps Amount 650 unscaled, and subject takes the product description.
		assertTrue(log.get(3), log.get(3).matches("pay\\(\\{game_param=cp1, game_sn=\\d+, role_id=1231233, role_level=5, role_name=hero, server_id=1, "
				+ "server_name=S1, subject=100Gems, total_fee=650\\}\\)"));
		String role = "({role_id=1231233, role_level=5, role_name=hero, sever_name=S1, sid=1})";
		// One UploadUserData must post the create, login and level-up role reports in that order,
		// then createFloat. The role map uses the key sever_name as written.
		assertEquals(Arrays.asList("postCreateRole" + role, "postLoginRole" + role, "postUpLevelRole" + role, "createFloat()"), log.subList(4, 8));
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		assertEquals(2, Game.callbacks().size());
	}

	@Test
	public void lifecycleReachesTheSdk() {
		Game.start("SDK_YoWo");
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("UuuoSDK");
		// Entry 0 is initSDK, so the lifecycle calls sit at indexes 1 to 5.
		assertEquals(Arrays.asList("onStart()", "onResume()", "onPause()", "onStop()", "onDestroy()"), log.subList(1, 6));
	}
}
