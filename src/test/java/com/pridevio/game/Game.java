/*
 * Drives the program under Robolectric the way a game would: it writes the channel's manifest
 * meta-data and permissions, builds and sets up the first activity, runs the main looper, and
 * reads the DoCallBack lines back from ShadowLog. The controller field holds whichever activity
 * start or follow built last, so tests can pause, resume or destroy it afterwards. config and
 * channel change the package info and permissions, so they belong before start builds the
 * activity. callbacks, last and log only see what has been logged, so tests call idle first to let
 * posted work run.
 */
package com.pridevio.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** Plays the game's part: starts a channel as the program joins it and reads what it reports. */
final class Game {
	/** One payload with the keys the adapters read. */
	static final String PAYLOAD = "{\"ItemID\":101,\"SID\":1,\"ServerName\":\"S1\",\"ActorID\":1231233,\"ActorName\":\"hero\","
			+ "\"ActorLevel\":5,\"ActorVip\":2,\"vip\":2,\"Amount\":650,\"Count\":60,\"ItemName\":\"Gems\",\"CustomParam\":\"cp1\","
			+ "\"balance\":100,\"Balance\":100,\"DataType\":3,\"_id\":\"enterServer\",\"RoleCreateTime\":1700000000,"
			+ "\"RoleChangeTime\":1700000100,\"partyName\":\"guild\",\"PartyName\":\"guild\",\"GuildName\":\"guild\",\"GuildId\":7,"
			+ "\"PartyId\":7,\"Ratio\":10,\"RolePower\":900,\"ActorPower\":900,\"ActorCombat\":900,\"Profession\":\"mage\","
			+ "\"ProfessionId\":1,\"Experience\":50,\"dkm_userid\":\"u1\",\"cpOrderId\":\"cpo1\",\"orderId\":\"o1\","
			+ "\"productid\":\"p101\",\"roleId\":\"1231233\",\"roleName\":\"hero\",\"roleLevel\":\"5\",\"zoneId\":\"1\","
			+ "\"zoneName\":\"S1\",\"createTime\":\"1700000000\",\"levelTime\":\"1700000200\",\"uid\":1001,\"attach\":\"att1\",\"axis\":\"east\",\"onlineTime\":3600}";

	/** The controller of the activity started last, for driving its lifecycle. */
	static ActivityController<? extends Activity> controller;

	private Game() {
	}

	/** Sets a manifest meta-data value, as a channel's build would. */
	static void config(String key, String value) {
		// Edits the mutable package info that Robolectric's package manager keeps for this app, so
		// later reads of applicationInfo.metaData see the value; Bundle.putString overwrites a key
		// that is already there.
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData
				.putString(key, value);
	}

	/** Names the adapter in the manifest meta-data "SDK" and grants the permissions. */
	static void channel(String sdk, String... granted) {
		config("SDK", sdk);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
		// Reset on every channel switch so a paid flag set by one test never carries over into the
		// next channel it starts.
		StandIn.paid = false;
	}

	/** Starts the first activity of a channel; the calls a test made fail before it answer as such up to here. */
	static Activity start(String sdk, Class<? extends Activity> first, String... granted) {
		channel(sdk, granted);
		// setup() runs create, start, resume and visible in order, so adapter code tied to those
		// lifecycle steps has already run when it returns.
		controller = Robolectric.buildActivity(first).setup();
		// Idles before clearing, so init work posted to the main looper answers while the failures
		// the test queued still apply; once StandIn.failing is cleared, later calls succeed unless
		// the test adds a failure again.
		idle();
		StandIn.failing.clear();
		return controller.get();
	}

	/**
	 * Starts QYMainActivity directly, for channels that have no splash screen.
	 */
	static QYMainActivity start(String sdk, String... granted) {
		return (QYMainActivity) start(sdk, QYMainActivity.class, granted);
	}

	/** Starts a channel whose SDK fails its init, calls DoInit and returns the DoCallBack lines. */
	static List<String> doInitAfterAFailedInit(String sdk) {
		// Queued before start so the init during setup fails; start clears it after setup, so the
		// returned list shows whether DoInit repeats that stored failure, as with two "DoInit
		// false " lines.
		StandIn.failing.add("init");
		start(sdk).DoInit();
		return callbacks();
	}

	/** Lets a splash screen show its time, then follows it into the activity it starts. */
	static QYMainActivity follow(Activity splash) {
		// Advances the main looper's clock by five seconds so the splash's delayed posts run; a
		// splash that waits longer has started no activity yet, and there is no intent to follow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Replaces controller, so later lifecycle calls drive the game activity and not the
		// splash.
		controller = Robolectric.buildActivity(QYMainActivity.class, next).setup();
		idle();
		return (QYMainActivity) controller.get();
	}

	/** Runs an exit flow and tells whether it reached System.exit, on any thread, which is stopped there. */
	@SuppressWarnings("removal")
	static boolean exits(Runnable flow) {
		// The manager installed below records an exit in the one-element array, which the
		// anonymous class can write to, and throws, so System.exit on any thread stops there;
		// checkPermission is left empty so every other check passes.
		SecurityManager before = System.getSecurityManager();
		boolean[] exited = { false };
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				exited[0] = true;
				throw new SecurityException("System.exit");
			}

			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			flow.run();
		} catch (RuntimeException e) {
			if (!exited[0])
				throw e;
		} finally {
			// Restored in finally so a flow that throws does not leave the exit trap in place for
			// later tests.
			System.setSecurityManager(before);
		}
		return exited[0];
	}

	/** Runs the WriteNTD command and reads back the app's NTD file, a device path whose folder a test makes first. */
	static String writeNtd(QYMainActivity game, String text) throws IOException {
		// mkdirs does nothing when the folder already exists.
		File dir = new File("/data/data/" + game.getPackageName());
		dir.mkdirs();
		File ntd = new File(dir, "NTD");
		try {
			game.ExecCmd("WriteNTD", text);
			return new String(Files.readAllBytes(ntd.toPath()), StandardCharsets.UTF_8);
		} finally {
			// Deleted in finally so one test's NTD content never shows up in the next read, even
			// when the read fails.
			ntd.delete();
		}
	}

	/**
	 * Runs every task that is due on the main looper now without moving the clock, so posts
	 * delayed into the future stay queued.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The DoCallBack lines so far, "name ok data" each. */
	static List<String> callbacks() {
		List<String> lines = new ArrayList<>();
		// Keeps only lines of the form "DoCallBack name true|false data", with (?s) letting the
		// data span newlines; stripping the prefix gives, for example, "DoInit true " with a
		// trailing space when the data is empty.
		for (String line : log(ToolActivity.TAG))
			if (line.matches("(?s)DoCallBack \\S+ (true|false) .*"))
				lines.add(line.substring("DoCallBack ".length()));
		return lines;
	}

	/**
	 * The most recent DoCallBack line, or null when none has been logged, in which case an
	 * assertTrue message shows null.
	 */
	static String last() {
		List<String> lines = callbacks();
		return lines.isEmpty() ? null : lines.get(lines.size() - 1);
	}

	/** The messages logged under a tag, such as a stand-in's class name. */
	static List<String> log(String tag) {
		List<String> lines = new ArrayList<>();
		// Collects the messages in logging order into a new list, so logs written later do not
		// change a list already returned.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}
}
