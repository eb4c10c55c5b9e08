/*
 * Checks the SDK_KongMing adapter built over SdkManager. The init during setup answers DoInit, and
 * later DoInit calls repeat it; login adds a lowercase userid copy of userId and shows the
 * floating button. Pay and logout add no DoCallBack line and answer only through logs and toasts.
 * Back opens a confirm dialog whose positive button finishes the activity. The SdkManager log is
 * read by index, so the order it gets from setup is part of what is checked.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.sboran.game.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class KongMingTest {
	@Test
	public void theSdksInitAnswersDoInitAndDoInitRepeatsIt() {
		QYMainActivity game = Game.start("SDK_KongMing");
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		// The channel line logged at init ends with the app's package name.
		assertTrue(Game.log(ToolActivity.TAG).contains("当前渠道为：com.pridevio.game"));
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		// Index 1, because index 0 holds onCreate(), the same order that backAsksBeforeExiting
		// relies on.
		assertEquals("initSDK(SboRanSdkSetting{appid=YOUR_APP_ID,appkey=YOUR_APP_KEY,DEBUG=true,orientation=0})", Game.log("SdkManager").get(1));
	}

	@Test
	public void loginAddsUseridAndShowsTheFloat() {
		QYMainActivity game = Game.start("SDK_KongMing");
		game.Login("");
		Game.idle();
		// The \1 back-reference requires userid to repeat the digits of userId.
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"token\":\"\\w+\",\"userId\":\"(\\d+)\",\"userid\":\"\\1\"\\}"));
		assertTrue(Game.log("SdkManager").contains("showFloatingButton()"));
		StandIn.failing.add("login");
		game.Login("");
		Game.idle();
		assertEquals("LoginCallback false login failed", Game.last());
	}

	@Test
	public void aFailedInitAnswersDoInitFalse() {
		assertEquals(Arrays.asList("DoInit false ", "DoInit false "), Game.doInitAfterAFailedInit("SDK_KongMing"));
	}

	@Test
	public void anInterruptedPermissionRequestDoesNotCrash() {
		QYMainActivity game = Game.start("SDK_KongMing");
		// A permission answer with no names and no results must not throw.
		game.onRequestPermissionsResult(1, new String[0], new int[0]);
	}

	@Test
	public void payHandsTheDataAndReportsNothing() {
		QYMainActivity game = Game.start("SDK_KongMing");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		String pay = Game.log("SdkManager").stream().filter(l -> l.startsWith("pay(")).findFirst().get();
		// money is 6 for Amount 650 with exchangeRate 0, and extInfo must end in digits after its
		// fixed text.
		assertTrue(pay, pay.matches("pay\\(PayData\\{money=6,productCount=1,exchangeRate=0,balance=100,productName=Gems,productDec=100Gems,productId=101,"
				+ "currencyName=金币,extInfo=透传数据 764124422\\d+,serverId=1,serverName=S1,roleId=1231233,roleName=hero,roleLevel=5,roleVip=2,partyName=guild\\}\\)"));
		// A failed pay is only logged and not reported through DoCallBack, so the list still holds
		// just the DoInit from setup.
		assertTrue(Game.log(ToolActivity.TAG).contains("支付失败：msg=unpaid"));
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void logoutAndTheSdksLogoutShowNoCallback() {
		QYMainActivity game = Game.start("SDK_KongMing");
		game.Logout("");
		Game.idle();
		assertTrue(Game.log("SdkManager").contains("logoutSDK()"));
		// Calls the SDK's logout listener with code 216, as the SDK would; the adapter answers
		// only with a toast.
		SdkManager.defaultSDK().logoutListener.callBack(216, "");
		assertEquals("切换账号成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
	}

	@Test
	public void uploadUserDataReportsTheRole() {
		QYMainActivity game = Game.start("SDK_KongMing");
		// UploadUserData returns null for this channel.
		assertNull(game.UploadUserData(Game.PAYLOAD));
		Game.idle();
		String role = Game.log("SdkManager").stream().filter(l -> l.startsWith("reportGameRole(")).findFirst().get();
		assertTrue(role, role.matches("reportGameRole\\(GameRoleInfo\\{balance=100,uploadType=3,roleCTime=\\d+,serverId=1,serverName=S1,roleId=1231233,"
				+ "roleName=hero,roleLevel=5,roleVip=2,reincarnation=0,fightingCapacity=0,partyName=guild\\}\\)"));
		assertEquals("角色上传成功 :reported", ShadowToast.getTextOfLatestToast());
		game.UploadUserData("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void backAsksBeforeExiting() {
		QYMainActivity game = Game.start("SDK_KongMing");
		// onKeyDown returns true for volume up as well as for back.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Game.idle();
		// The latest dialog is the exit confirm opened by back; its positive button finishes the
		// activity.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Game.idle();
		assertTrue(game.isFinishing());
		Game.controller.pause().stop().destroy();
		List<String> log = Game.log("SdkManager");
		// Index 1 is skipped because it holds the initSDK line; exitGame(4) falls between onResume
		// and onPause.
		assertEquals(Arrays.asList("onCreate()", "onStart()", "onResume()", "exitGame(4)", "onPause()", "onStop()", "onDestroy()"),
				Arrays.asList(log.get(0), log.get(2), log.get(3), log.get(4), log.get(5), log.get(6), log.get(7)));
	}
}
