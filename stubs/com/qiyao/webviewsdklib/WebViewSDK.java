// Stand-in for the QiYao web SDK (com.qiyao.webviewsdklib): logs each call and answers as EventBus events,
// 10006 login (the user as a String), 10007 logout and 10008 pay (a PayResult).
package com.qiyao.webviewsdklib;

import android.content.Context;

import com.qiyao.webviewsdklib.common.EventParam;
import com.qiyao.webviewsdklib.common.PayResult;

import org.greenrobot.eventbus.EventBus;

import standin.StandIn;

public class WebViewSDK {
	private static final String TAG = "WebViewSDK";

	private static void answer(int type, Object args) {
		StandIn.post(() -> EventBus.getDefault().post(new EventParam(type, args)));
	}

	public static void Login(Context context, String gameId, String appKey) {
		StandIn.log(TAG, "Login", gameId, appKey);
		answer(10006, "{\"uid\":\"" + StandIn.newUid() + "\",\"token\":\"" + StandIn.newToken() + "\"}");
	}

	public static void Logout(Context context) {
		StandIn.log(TAG, "Logout");
		answer(10007, null);
	}

	public static void Pay(Context context, String uid, String fee, String goods, String serverZoneId, String cpOrderId) {
		StandIn.log(TAG, "Pay", uid, fee, goods, serverZoneId, cpOrderId);
		answer(10008, new PayResult(StandIn.paid, cpOrderId, fee));
	}

	public static void LoginReport(Context context, String zoneId, String roleId, String roleName) {
		StandIn.log(TAG, "LoginReport", zoneId, roleId, roleName);
	}

	public static void setLogoutWithLoginPage(Context context, boolean logout, boolean showLoginPage) {
		StandIn.log(TAG, "setLogoutWithLoginPage", logout, showLoginPage);
	}
}
