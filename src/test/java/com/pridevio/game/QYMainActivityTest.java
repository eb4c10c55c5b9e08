/*
 * Checks two rules every adapter relies on. ToolActivity.GetAppConfig returns manifest metadata as
 * text, integer values included, and returns the given default for a missing key. A channel with
 * no adapter makes activity setup throw.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the adapters rest on: the configured adapter and the manifest's values. */
@RunWith(RobolectricTestRunner.class)
public class QYMainActivityTest {
	@Test
	public void configValuesAreTextNumbersTooAndAbsentOnesTakeTheDefault() {
		Game.start("SDK_BaLe");
		// The integer is put into the metadata after start, so the lookup must see a value added
		// later and turn 3001 into "3001".
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.pridevio.game").applicationInfo.metaData
				.putInt("aid", 3001);
		assertEquals("3001", ToolActivity.GetAppConfig(QYMainActivity.mContext, "aid", "none"));
		// A key that already holds a string comes back unchanged.
		assertEquals("xq_key", ToolActivity.GetAppConfig(QYMainActivity.mContext, "xianQing_appkey", "none"));
		assertEquals("none", ToolActivity.GetAppConfig(QYMainActivity.mContext, "absent", "none"));
	}

	@Test
	public void aChannelWithNoAdapterDoesNotStart() {
		// Game.channel only sets the channel, without starting; setting up the activity then
		// throws IllegalStateException.
		Game.channel("SDK_Nobody");
		assertThrows(IllegalStateException.class, () -> Robolectric.buildActivity(QYMainActivity.class).setup());
	}
}
