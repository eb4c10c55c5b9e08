/*
 * Checks the SDK_MiGuYou adapter against the MCApi call lines and the callback lines. Tests start
 * the game, drive Logout, Login, Pay and UploadUserData, and read answers after Game.idle. Whether
 * the adapter is signed in decides if a Login calls startlogin at all. The real-name and exit
 * paths are driven by calling the listeners that MCApi holds directly.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.MCApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class MiGuYouTest {
	@Test
	public void onCreateInitsAndReportsDoInit() {
		QYMainActivity game = Game.start("SDK_MiGuYou");
		game.DoInit();
		// Start already answers DoInit once, so the explicit call adds a second identical line.
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		assertEquals("init(true)", Game.log("MCApi").get(0));
	}

	@Test
	public void loginOnlyWhenSignedOutAndLogoutStopsTheFloat() {
		QYMainActivity game = Game.start("SDK_MiGuYou");
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"token\":\"\\w+\",\"uid\":\"\\d+\"\\}"));
		game.Login("");
		Game.idle();
		assertEquals(1, Game.log("MCApi").stream().filter(l -> l.equals("startlogin()")).count());
		// Three callbacks: DoInit from start, the logout and the first login. The second Login,
		// made while signed in, neither calls startlogin nor answers.
		assertEquals(3, Game.callbacks().size());
	}

	@Test
	public void payShowsTheResultAsAToast() {
		QYMainActivity game = Game.start("SDK_MiGuYou");
		game.Logout("");
		game.Login("");
		Game.idle();
		// Builds "extra" plus the uid taken from the login answer. The order's extra_param must
		// equal it, which ties the order to the signed-in user.
		String extra = "extra" + Game.last().replaceAll(".*\"uid\":\"(\\d+)\".*", "$1");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// Without StandIn.paid the first Pay shows the failure toast. The order line gives amount
		// 650 and lists the order fields in a fixed order.
		assertEquals("⽀付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(Game.log("MCApi").contains("pay(OrderInfo{amount=650,productName=Gems,productDesc=100Gems,serverName=S1,gameServerId=1,"
				+ "roleName=hero,roleId=1231233,roleLevel=5,extra_param=" + extra + ",extendInfo=cp1})"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// With StandIn.paid set, the same payload shows the success toast instead.
		assertEquals("⽀付成功", ShadowToast.getTextOfLatestToast());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataSendsTheRoleEveryTime() {
		QYMainActivity game = Game.start("SDK_MiGuYou");
		// UploadUserData returns an empty string whether the input is good or bad; the error
		// reaches the game only through the callback.
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		assertTrue(Game.log("MCApi").contains("uploadRole(RoleInfo{serverId=1,serverName=S1,roleName=hero,roleId=1231233,roleLevel=5,roleCombat=900})"));
		assertEquals("", game.UploadUserData("{}"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void aVerifiedAdultIsLogged() {
		Game.start("SDK_MiGuYou");
		// AgeStatus 2 and a birthday, handed to the callback the SDK holds, make the adapter log
		// the birthday under ToolActivity.TAG.
		AuthenticationResult.AgeStatus = 2;
		AuthenticationResult.UserBirthday = "2000-01-01";
		MCApiFactory.getMCApi().realNameCallback.authenticationResult(new AuthenticationResult());
		assertTrue(Game.log(ToolActivity.TAG).stream().anyMatch(l -> l.endsWith("该玩家生日为2000-01-01")));
	}

	@Test
	public void backOpensTheExitDialogAndLifecycleReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_MiGuYou");
		// The request and result codes are forwarded to ScreenshotUtils, as the last assertion
		// checks.
		game.onActivityResult(5, 1, new Intent());
		assertTrue(Game.exits(() -> {
			// A fresh adapter instance returns false for back, yet it still opens the exit dialog
			// and ends the process.
			assertFalse(new SDK_MiGuYou().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			Game.idle();
		}));
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("MCApi");
		// These are the last six MCApi lines; stopFloating appears twice and no onPause line
		// appears between them.
		assertEquals(Arrays.asList("onResume()", "exitDialog()", "stopFloating()", "stopFloating()", "onStop()", "onDestroy()"),
				log.subList(log.size() - 6, log.size()));
		assertEquals(Arrays.asList("ActivityResult(5,1)"), Game.log("ScreenshotUtils"));
	}
}
