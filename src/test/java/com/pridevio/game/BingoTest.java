/*
 * Tests the SDK_Bingo adapter with SDK_Bingo_Application installed. The SDK is initialised once by
 * the application and again by the activity. Login, pay and role data are checked against the
 * BingoManager log. Any key press is shown to open the SDK's exit and finish the activity.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_Bingo_Application.class)
public class BingoTest {
	@Test
	public void applicationAndOnCreateInitTheSdk() {
		QYMainActivity game = Game.start("SDK_Bingo");
		// Both initSDK lines are expected: one from the application and one from onCreate.
		assertEquals(Arrays.asList("initSDK(YOUR_APP_ID,YOUR_APP_KEY)", "initSDK(YOUR_APP_ID,YOUR_APP_KEY)"), Game.log("BingoManager"));
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginRenamesUseridAndSign() {
		QYMainActivity game = Game.start("SDK_Bingo");
		game.Login("");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"uid\":\"\\d+\",\"token\":\"\\w+\"\\}"));
	}

	@Test
	public void payAnswersUnpaidUnlessPaid() {
		QYMainActivity game = Game.start("SDK_Bingo");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		// The SDK is handed 650.0. Until StandIn.paid is set, the result is false with empty data.
		assertEquals("Pay false ", Game.last());
		assertTrue(Game.log("BingoManager").contains("pay(650.0,Gems,cp1)"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true ", Game.last());
		game.Pay("{\"Amount\":650}");
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataSetsTheRole() {
		QYMainActivity game = Game.start("SDK_Bingo");
		assertNull(game.UploadUserData(Game.PAYLOAD));
		assertTrue(Game.log("BingoManager").contains("setRoleInfo({level=5, power=900, roleId=1231233, roleName=hero, serverId=1, serverName=S1})"));
		// An empty object lacks the role keys. UploadUserData still returns null and reports the
		// exception through the error callback.
		assertNull(game.UploadUserData("{}"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void anyKeyOpensTheExitWhichFinishes() {
		QYMainActivity game = Game.start("SDK_Bingo");
		// A volume key, not only back, triggers the exit.
		game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		Game.idle();
		assertTrue(Game.log("BingoManager").contains("exitGame()"));
		assertTrue(game.isFinishing());
	}
}
