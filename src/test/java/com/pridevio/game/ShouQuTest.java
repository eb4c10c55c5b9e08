/*
 * Checks SDK_ShouQu. Login answers through the user listener, and a second Login within a second
 * is dropped. Pay answers with the SDK's result. Upload is queued on a handler. Exit calls the SDK
 * only when enough time has passed and the game's quit window has been reported hidden. Other
 * commands, the menu key and back map to SqSdk calls.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ShouQuTest {
	@Test
	public void initAnswersDoInit() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginAnswersTheUserListenerOncePerSecond() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		game.SetUserListener();
		game.Login("c1");
		// The second Login comes within the same second, so it neither reaches the SDK nor
		// answers: one login(c1) call and two callbacks, DoInit and one Login.
		game.Login("c2");
		Game.idle();
		assertTrue(Game.last(), Game.last().matches("Login true \\{\"User\":\\{\"Uid\":\"\\d+\",\"Tstamp\":\"\\d+\",\"Sign\":\"\\w+\"\\},\"CustomParams\":\"c1\"\\}"));
		assertEquals(Arrays.asList("login(c1)"), Game.log("SqSdk").stream().filter(l -> l.startsWith("login")).collect(Collectors.toList()));
		assertEquals(2, Game.callbacks().size());
	}

	@Test
	public void aLoginWithoutCustomParamsReportsOnlyTheFailure() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		game.SetUserListener();
		// Null custom params fail with a NullPointerException reported as Login false; two
		// callbacks means no success answer was sent as well.
		game.Login(null);
		Game.idle();
		assertEquals(2, Game.callbacks().size());
		assertTrue(Game.last(), Game.last().startsWith("Login false java.lang.NullPointerException"));
	}

	@Test
	public void logoutHandsItsTextBack() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		game.SetUserListener();
		game.Logout("bye");
		Game.idle();
		// Logout hands back its own argument as the payload.
		assertEquals("Logout true bye", Game.last());
	}

	@Test
	public void payAnswersTheSdksResult() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay false unpaid", Game.last());
		// Order fields: amount 650, count 60 and ratio 10.
		assertTrue(Game.log("SqSdk").contains("pay(SqPayParams{amount=650,count=60,ratio=10,itemName=Gems,customParam=cp1})"));
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true paid", Game.last());
		game.Pay("{}");
		// Here a bad pay answers as Pay false, not as Error.
		assertTrue(Game.last(), Game.last().startsWith("Pay false org.json.JSONException"));
	}

	@Test
	public void uploadUserDataGoesThroughTheHandler() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		assertEquals("", game.UploadUserData(Game.PAYLOAD));
		Game.idle();
		String sent = Game.log("SqSdk").get(Game.log("SqSdk").size() - 1);
		// The SDK receives the payload JSON, _id kept, with a levelTime of 1700000200.
		assertTrue(sent, sent.startsWith("setUserInfo({") && sent.contains("\"_id\":\"enterServer\"") && sent.contains("\"levelTime\":\"1700000200\""));
		// For bad input the return value is the exception text.
		assertTrue(game.UploadUserData("{}").startsWith("org.json.JSONException"));
	}

	@Test
	public void exitWaitsForTheGamesQuitWindowToBeHiddenAgain() throws InterruptedException {
		QYMainActivity game = Game.start("SDK_ShouQu");
		// The first Exit returns "" and answers GameExit after idle.
		assertEquals("", game.ExecCmd("Exit", ""));
		Game.idle();
		assertEquals("Exit true GameExit", Game.last());
		// Sleeping 1.1 s passes the one-second window, so the next Exit is held back only by the
		// quit window.
		Thread.sleep(1100);
		game.ExecCmd("Exit", "");
		Game.idle();
		assertEquals(1, Game.log("SqSdk").stream().filter(l -> l.equals("exit()")).count());
		// Reporting the window hidden, then waiting again, lets the next Exit reach the SDK a
		// second time.
		game.ExecCmd("SetGameQuitWindowHidden", "");
		Thread.sleep(1100);
		game.ExecCmd("Exit", "");
		Game.idle();
		assertEquals(2, Game.log("SqSdk").stream().filter(l -> l.equals("exit()")).count());
	}

	@Test
	public void otherCommandsKeysAndBack() {
		QYMainActivity game = Game.start("SDK_ShouQu");
		game.ExecCmd("Destory", "");
		game.ExecCmd("ShiMingRenZheng", "");
		Game.idle();
		assertEquals("ShiMingRenZheng true {\"type\":3}", Game.last());
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// The menu key is reported with code 82, the value of KeyEvent.KEYCODE_MENU.
		assertEquals("OnKeyDown_Native true 82", Game.last());
		game.onBackPressed();
		List<String> log = Game.log("SqSdk");
		// Destory maps to applicationDestory, ShiMingRenZheng to getSqRealNameInfo, and back to
		// the SDK's onBackPressed.
		assertEquals(Arrays.asList("applicationDestory()", "getSqRealNameInfo()", "onBackPressed()"), log.subList(log.size() - 3, log.size()));
	}
}
