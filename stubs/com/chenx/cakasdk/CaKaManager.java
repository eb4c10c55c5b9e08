// Stand-in for the CaKa channel SDK (com.chenx.cakasdk): logs each call and answers through the listeners it is given.
package com.chenx.cakasdk;

import android.app.Activity;
import android.content.Context;

import com.chenx.cakasdk.listener.OnLogOutListener;
import com.chenx.cakasdk.listener.OnLoginListener;
import com.chenx.cakasdk.listener.OnRoleChoosedListener;

import standin.StandIn;

public class CaKaManager {
	private static final String TAG = "CaKaManager";
	private static final CaKaManager INSTANCE = new CaKaManager();
	private static String channel;

	public static void init(Context context) {
		StandIn.log(TAG, "init", context.getPackageName());
	}

	public static void setChannel(String name) {
		StandIn.log(TAG, "setChannel", name);
		channel = name;
	}

	public static String getChannel() {
		return channel;
	}

	public static CaKaManager getInstance() {
		return INSTANCE;
	}

	public void normalLogin(Activity activity, final OnLoginListener listener) {
		StandIn.log(TAG, "normalLogin");
		final String uid = StandIn.newUid();
		final String token = StandIn.newToken();
		StandIn.post(() -> listener.onLoginSuccess(token, "guest" + uid, uid));
	}

	public void pay(String serverId, String roleId, String roleName, String roleLevel, String amount, String extension, String productId) {
		StandIn.log(TAG, "pay", serverId, roleId, roleName, roleLevel, amount, extension, productId);
	}

	public void logout(Activity activity, final OnLogOutListener listener) {
		StandIn.log(TAG, "logout");
		StandIn.post(listener::onLogoutSuccess);
	}

	public void chooseServer(String serverId, String roleId, String roleName, String roleLevel, final OnRoleChoosedListener listener) {
		StandIn.log(TAG, "chooseServer", serverId, roleId, roleName, roleLevel);
		StandIn.post(() -> listener.roleChooseSuccess(serverId + ":" + roleId));
	}
}
