/*
 * Checks the SDK_XiangWan channel with SDK_XiangWan_Application, passing the channel name to
 * QuickSdkTests. Init depends on permissions. Started with GRANTED, it inits at once with the
 * configured product code and key. Otherwise it requests permissions with code 1 and inits only
 * after the answer.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_XiangWan_Application.class)
public class XiangWanTest extends QuickSdkTests {
	public XiangWanTest() {
		super("SDK_XiangWan");
	}

	@Test
	public void withThePermissionsInitRunsWithTheConfiguredProduct() {
		// Started with GRANTED, two DoInit true answers are already present before DoInit is
		// called, and the call adds a third.
		QYMainActivity game = Game.start("SDK_XiangWan", GRANTED);
		assertEquals(Arrays.asList("init(xw_code,xw_key)", "onCreate()"), Game.log("Sdk").subList(0, 2));
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void withoutThemInitWaitsForTheUsersAnswer() {
		QYMainActivity game = Game.start("SDK_XiangWan");
		assertEquals(1, shadowOf(game).getLastRequestedPermission().requestCode);
		game.onRequestPermissionsResult(1, GRANTED, new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		Game.idle();
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		// A second permission answer with empty arrays still inits again, so the last two log
		// entries are both init.
		game.onRequestPermissionsResult(1, new String[0], new int[0]);
		List<String> log = Game.log("Sdk");
		assertEquals(Arrays.asList("init(xw_code,xw_key)", "init(xw_code,xw_key)"), log.subList(log.size() - 2, log.size()));
	}

	@Test
	public void loginAddsTheChannelAndLogoutAnswers() {
		QYMainActivity game = Game.start("SDK_XiangWan", GRANTED);
		game.Login("");
		Game.idle();
		// channelid 1 is added after token, userName and uid, and the backreference makes uid
		// equal the digits of guestN.
		assertTrue(Game.last(), Game.last().matches("LoginCallback true \\{\"token\":\"\\w+\",\"userName\":\"guest(\\d+)\",\"uid\":\"\\1\",\"channelid\":1\\}"));
		game.Logout("");
		Game.idle();
		assertEquals("Logout true {}", Game.last());
	}

	@Test
	public void payAndRoleReachTheSdk() {
		QYMainActivity game = Game.start("SDK_XiangWan", GRANTED);
		StandIn.paid = true;
		game.Pay(Game.PAYLOAD);
		Game.idle();
		assertEquals("Pay true 支付成功", Game.last());
		// Amount 650 reaches the Payment entry as amount and price 6.0, with count 1.
		assertTrue(Game.log("Payment").get(0).contains("goodsName=Gems,goodsID=101,goodsDesc=100Gems,extrasParams=cp1,count=1,amount=6.0,price=6.0}"));
		// With DataType 1, the User entry must end with friendlist holding a fixed text, followed
		// by a false flag.
		assertNull(game.UploadUserData(Game.PAYLOAD.replace("\"DataType\":3", "\"DataType\":1")));
		assertTrue(Game.log("User").get(0).endsWith("friendlist=无},false)"));
		assertNull(game.UploadUserData("{}"));
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}
}
