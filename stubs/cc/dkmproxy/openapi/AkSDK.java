// Stand-in for the DKM channel SDK (cc.dkmproxy): logs each call and answers every result through the one callback,
// with the codes below; it has no exit screen of its own, so onBackPressed leaves the back key to the game.
package cc.dkmproxy.openapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cc.dkmproxy.framework.bean.AkPayParam;
import cc.dkmproxy.framework.bean.AkRoleParam;
import cc.dkmproxy.framework.callback.AkResultCallback;
import cc.dkmproxy.framework.util.PlatformConfig;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

public class AkSDK {
	public static final int INIT_SUCCESS = 1, LOGIN_SUCCESS = 5, LOGOUT_SUCCESS = 8, PAY_SUCCESS = 9, PAY_FAIL = 10;
	private static final String TAG = "AkSDK";
	private static final AkSDK INSTANCE = new AkSDK();
	private AkResultCallback callback;

	public static AkSDK getInstance() {
		return INSTANCE;
	}

	public void setResultCallback(AkResultCallback resultCallback) {
		callback = resultCallback;
	}

	private void answer(final int code, String key, String value) {
		final JSONObject data = new JSONObject();
		try {
			data.put(key, value);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		final AkResultCallback c = callback;
		StandIn.post(() -> c.onResult(code, data));
	}

	public void init(Activity activity) {
		StandIn.log(TAG, "init");
		PlatformConfig.getInstance().setData("AK_GAME_PKG", activity.getPackageName());
		answer(INIT_SUCCESS, "msg", "init success");
	}

	public void login() {
		StandIn.log(TAG, "login");
		String uid = StandIn.newUid();
		answer(LOGIN_SUCCESS, "userid", uid);
	}

	public void logout() {
		StandIn.log(TAG, "logout");
		answer(LOGOUT_SUCCESS, "msg", "logout");
	}

	public void pay(AkPayParam param) {
		StandIn.log(TAG, "pay", StandIn.fields(param));
		answer(StandIn.paid ? PAY_SUCCESS : PAY_FAIL, "msg", StandIn.paid ? "paid" : "unpaid");
	}

	public void enterGame(AkRoleParam param) { StandIn.log(TAG, "enterGame", StandIn.fields(param)); }
	public void createRole(AkRoleParam param) { StandIn.log(TAG, "createRole", StandIn.fields(param)); }
	public void roleUpLevel(AkRoleParam param) { StandIn.log(TAG, "roleUpLevel", StandIn.fields(param)); }

	public void onCreate(Bundle savedInstanceState) { StandIn.log(TAG, "onCreate"); }
	public void onResume() { StandIn.log(TAG, "onResume"); }
	public void onPause() { StandIn.log(TAG, "onPause"); }
	public void onStop() { StandIn.log(TAG, "onStop"); }
	public void onStart() { StandIn.log(TAG, "onStart"); }
	public void onRestart() { StandIn.log(TAG, "onRestart"); }
	public void onDestroy() { StandIn.log(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { StandIn.log(TAG, "onNewIntent", intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { StandIn.log(TAG, "onActivityResult", requestCode, resultCode); }
	public void onConfigurationChanged(Configuration config) { StandIn.log(TAG, "onConfigurationChanged"); }
	public void onSaveInstanceState(Bundle outState) { StandIn.log(TAG, "onSaveInstanceState"); }

	public boolean onBackPressed() {
		StandIn.log(TAG, "onBackPressed");
		return false;
	}

	public void ExtendedFunctions(String name, String param) { StandIn.log(TAG, "ExtendedFunctions", name, param); }
	public void ClickEnterGameButton() { StandIn.log(TAG, "ClickEnterGameButton"); }
	public void UnzipResFinish() { StandIn.log(TAG, "UnzipResFinish"); }
	public void CheckUpdateFinish() { StandIn.log(TAG, "CheckUpdateFinish"); }
	public void CheckUpdateStart() { StandIn.log(TAG, "CheckUpdateStart"); }
	public void GameServerSelect() { StandIn.log(TAG, "GameServerSelect"); }
	public void UnzipResStart() { StandIn.log(TAG, "UnzipResStart"); }
}
