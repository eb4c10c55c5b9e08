/*
 * Drives each splash activity through showsThenStartsTheGame. The helper starts the splash under
 * the SDK_BaLe channel and checks the background colour of the first content view. It then follows
 * on to QYMainActivity and expects the splash to be finishing and the new game to be the one held
 * in the static mQYMainActivity. Only the ShouQu splash expects black.
 */
package com.pridevio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash screens that stand before QYMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private static void showsThenStartsTheGame(Class<? extends Activity> splash, int colour) {
		Activity screen = Game.start("SDK_BaLe", splash);
		ViewGroup content = screen.findViewById(android.R.id.content);
		// The cast throws ClassCastException, and so fails the test, if the first child's
		// background is not a ColorDrawable.
		assertEquals(colour, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		QYMainActivity game = Game.follow(screen);
		assertTrue(screen.isFinishing());
		assertEquals(game, QYMainActivity.mQYMainActivity);
	}

	@Test
	public void huAi() {
		showsThenStartsTheGame(SDK_HuAi_SplashActivity.class, Color.WHITE);
	}

	@Test
	public void huLai() {
		showsThenStartsTheGame(SDK_HuLai_SplashActivity.class, Color.WHITE);
	}

	@Test
	public void lingXiang() {
		showsThenStartsTheGame(SDK_LingXiang_SplashActivity.class, Color.WHITE);
	}

	@Test
	public void xiangWan() {
		showsThenStartsTheGame(SDK_XiangWan_SplashActivity.class, Color.WHITE);
	}

	@Test
	public void shouQu() {
		showsThenStartsTheGame(SDK_ShouQu_SplashActivity.class, Color.BLACK);
	}
}
