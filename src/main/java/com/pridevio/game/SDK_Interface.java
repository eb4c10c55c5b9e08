/*
 * Declares the contract every channel adapter implements. It has seven game-facing calls that take
 * the game's string arguments, and one method for each Activity callback that QYMainActivity
 * passes on after its own handling.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * What every channel adapter offers: the game's calls, and the Activity callbacks that
 * QYMainActivity hands on.
 */
public interface SDK_Interface {
	void DoInit();
	void SetUserListener();
	void Login(String strLogin);
	void Logout(String strLogout);
	void Pay(String strPay);
	/**
	 * Adapters differ in what they return here: the tests expect null, an empty string, or the
	 * exception text when the JSON is bad.
	 */
	String UploadUserData(String jsonStr);
	String ExecCmd(String strCmd, String strParam);

	void onCreate(Bundle savedInstanceState);
	void onStart();
	void onRestart();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
	void onNewIntent(Intent intent);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	void onConfigurationChanged(Configuration newConfig);
	void onSaveInstanceState(Bundle outState);
	void onRestoreInstanceState(Bundle savedInstanceState);
	void onWindowFocusChanged(boolean hasFocus);
	void onBackPressed();
	/**
	 * Returning true marks the key as consumed, and then QYMainActivity skips the default key
	 * handling.
	 */
	boolean onKeyDown(int keyCode, KeyEvent event);
}
