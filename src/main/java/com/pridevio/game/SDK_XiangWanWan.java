/*
 * Adapts the same SDK_Interface to HuoUnionHelper. onCreate registers one callback object during
 * init. That object records the init status in iniStatus for DoInit and turns login, logout and
 * exit results into DoCallBack calls; pay and role-event results are received but not passed on.
 * Pay and UploadUserData map the game's JSON onto Order and HuoUnionUserInfo, and any parse error
 * goes back to the game as Error. The back key calls the SDK's exitGame, whose result of 1 reaches
 * the game as exitcallback, while ExecCmd("exitGame") ends the process directly.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.huosdk.huounion.sdk.user.HuoUnionUserInfo;

import org.json.JSONObject;

public class SDK_XiangWanWan implements SDK_Interface {
    /**
     * Stays 0 until the init callback answers, then becomes 1 if the SDK returned 1 and 2 for any
     * other code.
     */
    private int iniStatus=0;
	@Override
	public void SetUserListener() {

	}

	@Override
	public void Login(String json) {
		HuoUnionHelper.getInstance().login();
	}

	@Override
	public void DoInit() {
		// Sends true only for status 1, with the status as text, e.g. "2" after a failed init; a
		// call made before init answers gets false with "0", and the init callback later sends
		// DoInit again.
		QYMainActivity.mQYMainActivity.DoCallBack("DoInit", iniStatus==1, iniStatus+"");
	}

	@Override
	public void Pay(String orderJson) {
		try {
			JSONObject orderobj = new JSONObject(orderJson);
			Order order = new Order();
			// The CP order number is the current time in milliseconds.
			order.setCpOrderId(System.currentTimeMillis()+"");
			order.setIsStandard(2);
			order.setCurrency("CNY");
			// Integer division: an Amount of 650 gives a price of 6, and any Amount under 100
			// gives 0.
			order.setProductPrice(orderobj.getInt("Amount")/100);
			order.setProductId(orderobj.getString("ItemID"));
			order.setProductName(orderobj.getString("ItemName"));
			// Count and name are concatenated, e.g. 5 and "Gems" give "5Gems".
			order.setProductDesc(orderobj.getInt("Count")+orderobj.getString("ItemName"));
            order.setProductCnt(orderobj.getInt("Count"));
			order.setExt(orderobj.getString("CustomParam"));
			HuoUnionHelper.getInstance().pay(order);
		} catch (Exception e) {
			// Any missing key or failed parse ends up here, and pay is not called.
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void Logout(String json) {
		HuoUnionHelper.getInstance().logout();
	}

	@Override
	public String UploadUserData(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			HuoUnionUserInfo user=new HuoUnionUserInfo();
			user.setServerId(obj.getString("SID"));
			user.setServerName(obj.getString("ServerName"));
			user.setRoleId(obj.getString("ActorID"));
			user.setRoleName(obj.getString("ActorName"));
			// ActorLevel and vip are read as ints, so a non-numeric value throws into the Error
			// path.
			user.setRoleLevel(obj.getInt("ActorLevel"));
			user.setRoleVip(obj.getInt("vip"));
			user.setOnlineTime(obj.getLong("onlineTime"));
			user.setAxis(obj.getString("axis"));
			// _id selects the event code; any other value leaves the event unset, and the data is
			// still submitted.
			switch (obj.getString("_id")){
				case "createRole":
					user.setEvent("2");
					break;
				case "enterServer":
					user.setEvent("1");
					break;
				case "levelUp":
					user.setEvent("3");
					break;
				case "exitGame":
					user.setEvent("4");
					break;
			}
			HuoUnionHelper.getInstance().submitRoleEvent(user);
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
		}
		// Always returns null.
		return null;
	}

	@Override
	public String ExecCmd(String cmd,String arg) {
		switch (cmd){
			case "exitGame":
				// Ends the process at once without telling the SDK; every other cmd is ignored.
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		HuoUnionHelper.getInstance().init(QYMainActivity.mActivity, new IHuoUnionSDKCallback() {
			@Override
			public void onInitResult(int i, String s) {

				if(i==1){
					iniStatus=1;
				}else {
					iniStatus=2;
				}
				// Reports straight away, so the game can receive DoInit both from here and from
				// its own DoInit call.
				DoInit();
			}

			@Override
			public void onLoginSuccess(UserToken userToken) {
				try {
					JSONObject jsonData = new JSONObject();
					jsonData.put("uid",userToken.cp_mem_id);
					jsonData.put("token", userToken.cp_user_token);
					QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, jsonData.toString());
					// The float button is shown only after a successful login; onStop hides it.
					HuoUnionHelper.getInstance().showFloatButton();
				} catch (Exception e) {
					ToolActivity.Logger(e.toString());
				}

			}

			@Override
			public void onLoginFail(int i, String s) {
				QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, s);
			}

			@Override
			public void onPaySuccess() {
			}

			@Override
			public void onPayFail(int i, String s) {
			}

			@Override
            public void onLogoutFinished(int status) {
			    // status is ignored; the game always gets success with an empty JSON object.
			    QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
			}

			@Override
			public void onExitGameResult(int i) {
				// Only a result of 1 is forwarded as exitcallback; any other result sends nothing.
				if(i==1 ){
					QYMainActivity.mQYMainActivity.DoCallBack("exitcallback", true, "");
				}
			}

			@Override
			public void submitRoleEventResult(int i, String s) {
				
			}
		},true);
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onStop() {
		HuoUnionHelper.getInstance().hideFloatButton();
	}

	@Override
	public void onRestart() {
		HuoUnionHelper.getInstance().onRestart();
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		HuoUnionHelper.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back key down, exitGame is called and its result arrives in onExitGameResult; false
		// is returned in every case, so the key is never marked as handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			HuoUnionHelper.getInstance().exitGame();
			return false;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}
}
