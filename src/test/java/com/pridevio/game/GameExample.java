/*
 * Walks one channel adapter at a time through a whole session with the same payload: start,
 * following a splash into QYMainActivity when one is given, then DoInit, SetUserListener, Login,
 * UploadUserData, Pay and Logout. It idles the main looper after every call so that callbacks
 * posted by one step run before the next step begins. Nothing is asserted; ShadowLog is pointed at
 * System.out so the run's log can be read. Channels that ship their own Application name it in
 * @Config, so Robolectric creates that application before any activity starts.
 */
package com.pridevio.game;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part for one channel and prints its log.
 * Run one channel with: mvn -q test -Dtest=GameExample#BaLe
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	/**
	 * Granted to every channel so that adapters requesting these permissions at start do not stop
	 * to wait for a user's answer, which is what happens without them in LingXiangTest.
	 */
	private static final String[] GRANTED = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

	private static void play(String sdk, Class<? extends Activity> splash) {
		// Set on each run so Robolectric's log lines print while the flow runs, and are not only
		// kept for ShadowLog queries.
		ShadowLog.stream = System.out;
		Activity first = Game.start(sdk, splash == null ? QYMainActivity.class : splash, GRANTED);
		// With a splash, follow waits out the splash's time and sets up the QYMainActivity it
		// starts; without one, the first activity already is the game.
		QYMainActivity game = splash == null ? (QYMainActivity) first : Game.follow(first);
		// Called in the order a game uses: init, listener, login, role data, pay, then logout.
		game.DoInit();
		Game.idle();
		game.SetUserListener();
		Game.idle();
		game.Login(Game.PAYLOAD);
		Game.idle();
		game.UploadUserData(Game.PAYLOAD);
		Game.idle();
		game.Pay(Game.PAYLOAD);
		Game.idle();
		game.Logout(Game.PAYLOAD);
		Game.idle();
	}

	@Test @Config(application = SDK_BaLe_Application.class)
	public void BaLe() { play("SDK_BaLe", null); }

	@Test
	public void AoFei() { play("SDK_AoFei", null); }

	@Test @Config(application = SDK_Bingo_Application.class)
	public void Bingo() { play("SDK_Bingo", null); }

	@Test @Config(application = SDK_ChaoMeng_Application.class)
	public void ChaoMeng() { play("SDK_ChaoMeng", null); }

	@Test @Config(application = SDK_ChuangYue_Application.class)
	public void ChuangYue() { play("SDK_ChuangYue", null); }

	@Test
	public void DuoKeMeng() { play("SDK_DuoKeMeng", null); }

	@Test
	public void FengQu() { play("SDK_FengQu", null); }

	@Test
	public void NewFengQu() { play("SDK_NewFengQu", null); }

	@Test @Config(application = SDK_HuanYu_Application.class)
	public void HuanYu() { play("SDK_HuanYu", null); }

	@Test
	public void HuoWu() { play("SDK_HuoWu", null); }

	@Test
	public void KongMing() { play("SDK_KongMing", null); }

	@Test @Config(application = SDK_LingXiang_Application.class)
	public void LingXiang() { play("SDK_LingXiang", SDK_LingXiang_SplashActivity.class); }

	@Test @Config(application = SDK_XiangWan_Application.class)
	public void XiangWan() { play("SDK_XiangWan", SDK_XiangWan_SplashActivity.class); }

	/**
	 * HuAi and HuLai run the SDK_BaLe adapter behind their own splash screens, so only the splash
	 * differs from the BaLe run.
	 */
	@Test
	public void HuAi() { play("SDK_BaLe", SDK_HuAi_SplashActivity.class); }

	@Test
	public void HuLai() { play("SDK_BaLe", SDK_HuLai_SplashActivity.class); }

	@Test
	public void ShouQu() { play("SDK_ShouQu", SDK_ShouQu_SplashActivity.class); }

	@Test
	public void TanWan() { play("SDK_TanWan", null); }

	@Test
	public void LongZhu() { play("SDK_LongZhu", null); }

	@Test
	public void LongZhuNative() { play("SDK_LongZhuNative", null); }

	@Test
	public void MiGuYou() { play("SDK_MiGuYou", null); }

	@Test @Config(application = SDK_QianYou_Application.class)
	public void QianYou() { play("SDK_QianYou", null); }

	@Test
	public void ShenQi() { play("SDK_ShenQi", null); }

	@Test @Config(application = SDK_ShenQiGongHui_Application.class)
	public void ShenQiGongHui() { play("SDK_ShenQiGongHui", null); }

	@Test
	public void ShengShi_GreenSage() { play("SDK_ShengShi_GreenSage", SDK_ShengShi_GreenSageSplashActivity.class); }

	@Test
	public void ShengShi_New() { play("SDK_ShengShi_New", SDK_ShengShi_New_SplashActivity.class); }

	@Test
	public void ShengShi_SGame() { play("SDK_ShengShi_SGame", SDK_ShengShi_SGameSplashActivity.class); }

	@Test
	public void ShuGuo() { play("SDK_ShuGuo", null); }

	@Test
	public void XianQing() { play("SDK_XianQing", null); }

	@Test @Config(application = SDK_XiangWan2024_Application.class)
	public void XiangWan2024() { play("SDK_XiangWan2024", null); }

	@Test
	public void XiangWanWan() { play("SDK_XiangWanWan", null); }

	@Test
	public void YiLe() { play("SDK_YiLe", null); }

	@Test @Config(application = SDK_YoWo_Application.class)
	public void YoWo() { play("SDK_YoWo", null); }

	@Test
	public void YuanYue() { play("SDK_YuanYue", null); }
}
