/*
 * Holds the tests that the two Quick SDK adapters share; each subclass passes its channel name.
 * Every test starts with GRANTED permissions and then fires a QuickSDK notifier directly, as the
 * SDK would.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;

import java.util.List;

/** The calls the two Quick SDK adapters share, each run through its own adapter. */
abstract class QuickSdkTests {
	/**
	 * Permissions granted at start: phone state and write storage.
	 */
	static final String[] GRANTED = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private final String sdk;

	QuickSdkTests(String sdk) {
		this.sdk = sdk;
	}

	@Test
	public void theSdksAccountSwitchReportsLogin() {
		Game.start(sdk, GRANTED);
		UserInfo account = new UserInfo();
		account.setUID("1002");
		account.setToken("t2");
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(account);
		// A successful account switch is reported as Login true with the new token and uid.
		assertEquals("Login true {\"token\":\"t2\",\"uid\":\"1002\"}", Game.last());
		QuickSDK.getInstance().switchAccountNotifier.onCancel();
		// A cancelled switch reports Login false with fixed text.
		assertEquals("Login false 切换账号取消", Game.last());
	}

	@Test
	public void theSdksExitFinishesTheGameAndEndsTheProcess() {
		QYMainActivity game = Game.start(sdk, GRANTED);
		// The exit notifier's success both finishes the activity and ends the process; exit() is
		// the last Sdk call.
		assertTrue(Game.exits(QuickSDK.getInstance().exitNotifier::onSuccess));
		assertTrue(game.isFinishing());
		List<String> log = Game.log("Sdk");
		assertEquals("exit()", log.get(log.size() - 1));
	}
}
