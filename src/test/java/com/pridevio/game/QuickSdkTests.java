package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;

import java.util.List;

/** The jobs the two Quick SDK adapters share, each run through its own adapter. */
abstract class QuickSdkTests {
	static final String[] GRANTED = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
	private final String sdk;

	QuickSdkTests(String sdk) {
		this.sdk = sdk;
	}

	@Test
	public void theSdksAccountSwitchReportsLogin() {
		Game.start(sdk, GRANTED);
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo());
		assertEquals("Login true 切换账号成功", Game.last());
		QuickSDK.getInstance().switchAccountNotifier.onCancel();
		assertEquals("Login false 切换账号取消", Game.last());
	}

	@Test
	public void theSdksExitFinishesTheGameAndEndsTheProcess() {
		QYMainActivity game = Game.start(sdk, GRANTED);
		assertTrue(Game.exits(QuickSDK.getInstance().exitNotifier::onSuccess));
		assertTrue(game.isFinishing());
		List<String> log = Game.log("Sdk");
		assertEquals("exit()", log.get(log.size() - 1));
	}
}
