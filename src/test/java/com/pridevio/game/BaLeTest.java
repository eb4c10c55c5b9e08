/*
 * Tests the SDK_BaLe adapter with SDK_BaLe_Application as the Robolectric application, so the
 * channel is set before any activity starts. Tests that need a signed-in user start with
 * READ_PHONE_STATE granted, because without it login only requests the permission.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.chenx.cakasdk.CaKaManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SDK_BaLe_Application.class)
public class BaLeTest {
	private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

	@Test
	public void applicationSetsTheChannelFromTheAsset() {
		// The channel is read from an asset while the application is created, before any test
		// activity exists.
		assertEquals("bale", CaKaManager.getChannel());
	}

	@Test
	public void onCreateReportsInitAndDoInitRepeatsIt() {
		QYMainActivity game = Game.start("SDK_BaLe", PHONE);
		// onCreate reports DoInit by itself, and each later DoInit call adds the same line again.
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		game.DoInit();
		assertEquals(Arrays.asList("DoInit true ", "DoInit true "), Game.callbacks());
	}

	@Test
	public void loginSignsInAGuest() throws Exception {
		QYMainActivity game = Game.start("SDK_BaLe", PHONE);
		game.Login("");
		Game.idle();
		String line = Game.last();
		assertTrue(line, line.startsWith("LoginCallback true "));
		JSONObject user = new JSONObject(line.substring("LoginCallback true ".length()));
		assertEquals("guest" + user.getString("uid"), user.getString("username"));
		assertTrue(user.getString("accesstoken").length() > 0);
	}

	@Test
	public void withoutThePhonePermissionLoginOnlyRequestsIt() {
		QYMainActivity game = Game.start("SDK_BaLe");
		game.Login("");
		Game.idle();
		ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
		// Login without the grant makes request 1101 for that one permission and never reaches
		// normalLogin. Only the startup DoInit line is reported.
		assertEquals(1101, request.requestCode);
		assertEquals(Arrays.asList(PHONE), Arrays.asList(request.requestedPermissions));
		assertEquals(Arrays.asList("DoInit true "), Game.callbacks());
		assertTrue(Game.log("CaKaManager").stream().noneMatch(l -> l.startsWith("normalLogin")));
	}

	@Test
	public void payHandsTheAmountInWholeUnits() {
		QYMainActivity game = Game.start("SDK_BaLe", PHONE);
		game.Pay(Game.PAYLOAD);
		assertEquals("Pay true {}", Game.last());
		// The amount goes over in whole units. The shared payload that AoFei shows as price 6.5
		// arrives here as 6.
		assertTrue(Game.log("CaKaManager").contains("pay(1,1231233,hero,5,6,cp1,101)"));
	}

	@Test
	public void payMissingAKeyReportsError() {
		QYMainActivity game = Game.start("SDK_BaLe", PHONE);
		game.Pay("{\"SID\":1}");
		// A payload with only SID lacks the keys Pay reads, so the error callback carries the
		// JSONException text.
		assertTrue(Game.last(), Game.last().startsWith("Error false org.json.JSONException"));
	}

	@Test
	public void logoutSucceeds() {
		QYMainActivity game = Game.start("SDK_BaLe", PHONE);
		game.Logout("");
		Game.idle();
		assertEquals("LogoutCallBack true {}", Game.last());
	}

	@Test
	public void chooseServerReachesTheSdk() {
		QYMainActivity game = Game.start("SDK_BaLe", PHONE);
		game.ExecCmd("chooseServer", Game.PAYLOAD);
		// chooseServer passes server id, role id, role name and level from the payload.
		assertTrue(Game.log("CaKaManager").contains("chooseServer(1,1231233,hero,5)"));
	}
}
