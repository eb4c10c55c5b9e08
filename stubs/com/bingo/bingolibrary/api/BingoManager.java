// Stand-in for the Bingo channel SDK (com.bingo.bingolibrary): logs each call and answers through the callbacks it is given.
package com.bingo.bingolibrary.api;

import android.app.Activity;
import android.content.Context;

import com.bingo.bingolibrary.callback.IExitCallback;
import com.bingo.bingolibrary.callback.ILoginCallback;
import com.bingo.bingolibrary.callback.IPaymentCallback;

import java.util.HashMap;
import java.util.TreeMap;

import standin.StandIn;

public class BingoManager {
	private static final String TAG = "BingoManager";
	private static final BingoManager INSTANCE = new BingoManager();

	public static BingoManager getInstance() {
		return INSTANCE;
	}

	public void initSDK(Context context, String appId, String appKey) {
		StandIn.log(TAG, "initSDK", appId, appKey);
	}

	public void login(Activity activity, final ILoginCallback callback) {
		StandIn.log(TAG, "login");
		final HashMap<String, Object> user = new HashMap<>();
		user.put("userid", StandIn.newUid());
		user.put("sign", StandIn.newToken());
		StandIn.post(() -> callback.onSuccess(user));
	}

	public void pay(Activity activity, float amount, String itemName, String extension, final IPaymentCallback callback) {
		StandIn.log(TAG, "pay", amount, itemName, extension);
		StandIn.pay(callback::onSuccess, callback::onFail);
	}

	public void setRoleInfo(Activity activity, HashMap<String, Object> role) {
		StandIn.log(TAG, "setRoleInfo", new TreeMap<>(role));
	}

	public void exitGame(Activity activity, final IExitCallback callback) {
		StandIn.log(TAG, "exitGame");
		StandIn.post(callback::onExit);
	}
}
