/*
 * Loads a channel adapter by reflection from the manifest meta-data, then routes both the game's
 * calls and the activity's callbacks to it. The adapter is built in attachBaseContext, which runs
 * before onCreate, so every later callback finds m_sdk set. Each lifecycle override runs the
 * Activity's own handling first and the adapter's second. Static fields expose the latest instance
 * to helpers elsewhere.
 */
package com.pridevio.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game's main activity. It creates the adapter that the manifest meta-data "SDK" names, hands
 * it the game's calls and every Activity callback, and DoCallBack carries the results back.
 */
public class QYMainActivity extends ToolActivity {
	/**
	 * These three are set in attachBaseContext and overwritten by each new instance.
	 * ToolActivity.GetPackageName reads mContext.
	 */
	public static QYMainActivity mQYMainActivity;
	public static Activity mActivity;
	public static Context mContext;

	private SDK_Interface m_sdk;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		mQYMainActivity = this;
		mActivity = this;
		mContext = this;
		// super.attachBaseContext must run first, because GetAppConfig needs the package manager
		// of the attached context. A missing key yields the empty default.
		String name = GetAppConfig(this, "SDK", "");
		try {
			// The meta-data value is a simple class name in this package: SDK_AoFei becomes
			// com.pridevio.game.SDK_AoFei. The class needs a no-argument constructor and must
			// implement SDK_Interface.
			m_sdk = (SDK_Interface) Class.forName("com.pridevio.game." + name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			// Any failure here stops the activity from being created. That includes an empty name,
			// a class that is not found, or a class of the wrong type.
			throw new IllegalStateException("No channel adapter for meta-data SDK \"" + name + "\"", e);
		}
		if (m_sdk instanceof SDK_XiangWan2024)
			((SDK_XiangWan2024) m_sdk).attachBaseContext(base);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills PermissionUtil.m_deniedPermissions before the adapter's onCreate runs, so the
		// adapter sees the current denials.
		PermissionUtil.CheckPermissions(this);
		m_sdk.onCreate(savedInstanceState);
	}

	/** The game's result channel: one log line per callback. */
	public void DoCallBack(String name, boolean ok, String data) {
		// Joins name, result and data with spaces. Empty data leaves a trailing space, as in
		// "DoInit true ".
		Logger("DoCallBack " + name + " " + ok + " " + data);
	}

	public void DoInit() {
		m_sdk.DoInit();
	}

	public void SetUserListener() {
		m_sdk.SetUserListener();
	}

	public void Login(String strLogin) {
		m_sdk.Login(strLogin);
	}

	public void Logout(String strLogout) {
		m_sdk.Logout(strLogout);
	}

	public void Pay(String strPay) {
		m_sdk.Pay(strPay);
	}

	public String UploadUserData(String jsonStr) {
		return m_sdk.UploadUserData(jsonStr);
	}

	public String ExecCmd(String strCmd, String strParam) {
		return m_sdk.ExecCmd(strCmd, strParam);
	}

	@Override
	protected void onStart() {
		super.onStart();
		m_sdk.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		m_sdk.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_sdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_sdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		m_sdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		m_sdk.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		m_sdk.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		m_sdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		m_sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		m_sdk.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		m_sdk.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		m_sdk.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		m_sdk.onWindowFocusChanged(hasFocus);
	}

	/** The adapters own the exit flow, so the back press goes to the adapter alone. */
	@Override
	public void onBackPressed() {
		m_sdk.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The adapter sees the key first. The Activity's default handling runs only when the
		// adapter returns false.
		return m_sdk.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
