/*
 * Checks SDK_QianYou, whose Application class is set in @Config so that its initApp runs before
 * the activity. SDK init comes only after the privacy prompt and the first lifecycle calls. Pay
 * and role upload log at once, without idle. Back exits through the SDK's exit and destroy calls.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_QianYou_Application.class)
public class QianYouTest {
	@Test
	public void initRunsOnlyAfterThePrivacyTermsAreAgreed() {
		QYMainActivity game = Game.start("SDK_QianYou");
		// The Application makes exactly one initApp call with the package name.
		assertEquals(Arrays.asList("initApp(com.pridevio.game)"), Game.log("RequestInctence"));
		// init must come after showPrivace, onStart and onResume, in this order.
		assertEquals(Arrays.asList("showPrivace()", "onStart()", "onResume()", "init()"), Game.log("QYManager").subList(0, 4));
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void aFailedInitAnswersDoInitFalse() {
		// The helper returns the callbacks of a run whose init fails: the answer from start and
		// the explicit DoInit are both false.
		assertEquals(Arrays.asList("DoInit false ", "DoInit false "), Game.doInitAfterAFailedInit("SDK_QianYou"));
	}

	@Test
	public void loginAndLogoutAnswerThroughTheListener() {
		QYMainActivity game = Game.start("SDK_QianYou");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"\\d+\",\"pId\":\"pgame\",\"tStamp\":\"\\d+\",\"sign\":\"\\w+\"\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void payAndRoleReachTheSdk() {
		QYMainActivity game = Game.start("SDK_QianYou");
		game.Pay(Game.PAYLOAD);
		assertNull(game.UploadUserData(Game.PAYLOAD));
		List<String> log = Game.log("QYManager");
		// Indexes 4 and 5 follow the four start lines. Money is 6 here, where the other adapters
		// log 650 from the same payload.
		assertTrue(log.get(4), log.get(4).matches("pay\\(QYPayInfo\\{money=6,payType=1,moreCharge=0,rate=100,cpOrderId=\\d+,roleId=1231233,roleName=hero,"
				+ "callBackStr=cp1,productId=101,productName=Gems,gameGold=元宝,exStr=cp1\\}\\)"));
		// infoType is 3, and the backreference \1 requires the role-up time to equal the create
		// time.
		assertTrue(log.get(5), log.get(5).matches("sdkRoleInfo\\(RoleInfos\\{infoType=3,roleId=1231233,roleLevel=5,serverId=1,roleName=hero,serverName=S1,"
				+ "createRoleTime=(\\d+),balance=100,partyName=guild,roleUpLevelTime=\\1\\}\\)"));
		game.Pay("{}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
		game.UploadUserData("{}");
		// DoInit from start plus one error callback for each bad input makes 3; the good pay and
		// upload added none.
		assertEquals(3, Game.callbacks().size());
	}

	@Test
	public void backExitsThroughTheSdk() {
		QYMainActivity game = Game.start("SDK_QianYou");
		// A repeat count of 1 marks the key as held; a fresh adapter instance returns false for
		// that event.
		KeyEvent held = KeyEvent.changeTimeRepeat(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0, 1);
		assertFalse(new SDK_QianYou().onKeyDown(KeyEvent.KEYCODE_BACK, held));
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Game.idle();
		assertTrue(game.isFinishing());
		List<String> log = Game.log("QYManager");
		// Only the fresh press exits: the SDK's exit, then its destroy, are the last QYManager
		// calls.
		assertEquals(Arrays.asList("sdkExit()", "sdkDestroy()"), log.subList(log.size() - 2, log.size()));
	}
}
