package com.pridevio.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import com.chenx.cakasdk.CaKaManager;
import com.chenx.cakasdk.listener.OnLogOutListener;
import com.chenx.cakasdk.listener.OnLoginListener;
import com.chenx.cakasdk.listener.OnRoleChoosedListener;
import com.chenx.cakasdk.utils.SpUtil;

import org.json.JSONObject;

/**
 * Adapter to CaKaManager. On API 23 and above, every SDK call first requires READ_PHONE_STATE.
 */
public class SDK_BaLe implements SDK_Interface {
	private boolean m_isSDKInitSuccess = false;	
	/**
	 * Stays 0 until onCreate runs. A DoInit call before that sends nothing, and the first onCreate
	 * sends the result instead.
	 */
	private int m_initFlag = 0;
	public SDK_BaLe(){

	}
	@Override
	public void Login(final String strLogin) {
		ToolActivity.Logger("登录Login");
		try {
			// Without the permission, only a request with code 1101 is made and this login is
			// dropped. onRequestPermissionsResult is empty, so Login must be called again after
			// the grant.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				SpUtil.init(QYMainActivity.mQYMainActivity);
				if(ActivityCompat.checkSelfPermission(QYMainActivity.mQYMainActivity, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED){
					CaKaManager.getInstance().normalLogin(QYMainActivity.mQYMainActivity, new OnLoginListener() {
						@Override
						public void onLoginSuccess(String accessToken, String username, String uid) {
							ToolActivity.Logger("登录成功");
							ToolActivity.Logger("登录成功 username:" + username);
							ToolActivity.Logger("登录成功 uid:" + uid);
							JSONObject object = new JSONObject();
							try {
								object.put("accesstoken", accessToken);
								object.put("username", username);
								object.put("uid", uid);
								ToolActivity.Logger("LoginCallback");
								QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, object.toString());
							} catch (Exception ex) {
								ToolActivity.Logger(ex.toString());
								QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, ex.toString());
							}
						}
						// A failed login sends no callback.
						@Override
						public void onLoginFailed(String response) {
						}
					});
				}else{
					ActivityCompat.requestPermissions(QYMainActivity.mQYMainActivity, new String[] { Manifest.permission.READ_PHONE_STATE }, 1101);
				}
			 }
			else
			{
				CaKaManager.getInstance().normalLogin(QYMainActivity.mQYMainActivity, new OnLoginListener() {
					@Override
					public void onLoginSuccess(String accessToken, String username, String uid) {
						ToolActivity.Logger("登录成功");
						ToolActivity.Logger("登录成功 username:" + username);
						ToolActivity.Logger("登录成功 uid:" + uid);
						JSONObject object = new JSONObject();
						try {
							object.put("accesstoken", accessToken);
							object.put("username", username);
							object.put("uid", uid);
							ToolActivity.Logger("LoginCallback");
							QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, object.toString());
						} catch (Exception ex) {
							ToolActivity.Logger(ex.toString());
							QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, ex.toString());
						}
					}
					@Override
					public void onLoginFailed(String response) {
					}
				});
			}	
		} catch (Exception e) {
			ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void DoInit() {
		ToolActivity.Logger("DoInit");
		if (m_initFlag != 0)
		{		
			try {
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
			} catch (Exception ex) {
				ToolActivity.Logger(String.format("初始化发生错误：%s", ex.toString()));
				QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
			}
		}
	}

	@Override
	public void Pay(String strPay) {
		ToolActivity.Logger("支付Pay");
		try {
			JSONObject jsonObj = new JSONObject(strPay);
			// getString also accepts numbers as text, e.g. SID 1 becomes "1".
			String itemId = jsonObj.getString("ItemID");
			String sid = jsonObj.getString("SID");
			String actorName = jsonObj.getString("ActorName");
			String actorid =jsonObj.getString("ActorID");
			String level = jsonObj.getString("ActorLevel");
			// Integer division drops the remainder, e.g. Amount 650 gives "6".
			String amount = String.valueOf(jsonObj.getInt("Amount") / 100);
			String customParam = jsonObj.getString("CustomParam");
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				SpUtil.init(QYMainActivity.mQYMainActivity);
				if(ActivityCompat.checkSelfPermission(QYMainActivity.mQYMainActivity, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED)
				{
					CaKaManager.getInstance().pay(sid,actorid,actorName,level,amount,customParam,itemId);
				}
				else
				{
					ActivityCompat.requestPermissions(QYMainActivity.mQYMainActivity, new String[] { Manifest.permission.READ_PHONE_STATE }, 1101);
				}					
			}
			else
			{
				CaKaManager.getInstance().pay(sid,actorid,actorName,level,amount,customParam,itemId);
			}
	
			// This is sent even when only the permission was requested. It means the request was
			// issued, not that payment completed.
			ToolActivity.Logger("DoCallBack Pay");
			QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
		} catch (Exception ex) {
			ToolActivity.Logger(String.format("请求支付发生错误：%s", ex.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
		}
	}

	@Override
	public void Logout(String strLogout) {
		ToolActivity.Logger("登出");
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				SpUtil.init(QYMainActivity.mQYMainActivity);
				if(ActivityCompat.checkSelfPermission(QYMainActivity.mQYMainActivity, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED){
				CaKaManager.getInstance().logout(QYMainActivity.mQYMainActivity, new OnLogOutListener() {
					@Override
					public void onLogoutSuccess() {
						ToolActivity.Logger("登出成功:");
						QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
					}
					@Override
					public void onLogoutFailed(String response) {
						ToolActivity.Logger("登出失败:" + response);
						QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
					}
					});					
				}else{
					ActivityCompat.requestPermissions(QYMainActivity.mQYMainActivity, new String[] { Manifest.permission.READ_PHONE_STATE }, 1101);
				}
			}
			else
			{
				CaKaManager.getInstance().logout(QYMainActivity.mQYMainActivity, new OnLogOutListener() {
					@Override
					public void onLogoutSuccess() {
						ToolActivity.Logger("登出成功:");
						QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
					}
					@Override
					public void onLogoutFailed(String response) {
						ToolActivity.Logger("登出失败:" + response);
						QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
					}
				});
			}
		} catch (Exception ex) {
			ToolActivity.Logger(String.format("登出发生错误：%s", ex.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
		}
	}
	
	@Override
	public String UploadUserData(String jsonStr) {
		
		// Always returns null. Role data is reported through ExecCmd "chooseServer".
		return null;
	}

	@Override
	public String ExecCmd(String strCmd, String strParam) {
		// Only chooseServer does work. Exit and Destory are accepted and ignored, and other
		// commands are only logged. The return is always null.
		switch (strCmd){
			case "chooseServer":{
				ToolActivity.Logger("chooseServer()");
				chooseServer(strParam);
				ToolActivity.Logger("chooseServer() okk");
				break;
			}
			case "Exit":
			case "Destory":{
				break;
			}
			default:{
				ToolActivity.Logger("找不到ExecCmd："+strCmd);
				break;
			}
		}
		return null;
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		ToolActivity.Logger("调用一次初始化");

		QYMainActivity.mQYMainActivity.getApplication();
		ToolActivity.Logger("Channel is" + CaKaManager.getChannel());

		ToolActivity.Logger("调用一次初始化完");		
		// Init is marked successful unconditionally. The CaKaManager setup happens in
		// SDK_BaLe_Application.onCreate.
		m_isSDKInitSuccess = true;
			
		if (m_initFlag == 0)
		{
			QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
		}
		
		m_initFlag = 1;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}
	
	
	/**
	 * Sends the server and role to CaKaManager under the same permission gate as Login. The result
	 * is only logged.
	 */
	public void chooseServer(String strParam){
		
		try {
			ToolActivity.Logger("上报角色信息");
			
			//{"SID":1,"ActorName":"111","ActorID":1231233,"ActorLevel":"1","ServerName":""}
			JSONObject jsonObj = new JSONObject(strParam);
			String sid =jsonObj.getString("SID");
			String actorName =jsonObj.getString("ActorName");
			String actorid =jsonObj.getString("ActorID");
			String level =jsonObj.getString("ActorLevel");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			{
				SpUtil.init(QYMainActivity.mQYMainActivity);
				if(ActivityCompat.checkSelfPermission(QYMainActivity.mQYMainActivity, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED)
				{
					CaKaManager.getInstance().chooseServer(sid,actorid,actorName,level, new OnRoleChoosedListener() {
						@Override
						public void roleChooseSuccess(String response) {
							ToolActivity.Logger("选服成功"+response);
						}
						@Override
						public void roleChooseFailed(String response) {
							ToolActivity.Logger("选服失败"+response);
						}
					});
				}
				else
				{
					ActivityCompat.requestPermissions(QYMainActivity.mQYMainActivity, new String[] { Manifest.permission.READ_PHONE_STATE }, 1101);
				}					
			}
			else
			{
				CaKaManager.getInstance().chooseServer(sid,actorid,actorName,level, new OnRoleChoosedListener() {
				@Override
				public void roleChooseSuccess(String response) {
					ToolActivity.Logger("选服成功"+response);
				}
				@Override
				public void roleChooseFailed(String response) {
					ToolActivity.Logger("选服失败"+response);
				}
				});
			}
			
		} catch (Exception ex) {
			// Parse errors from strParam go back as an "Error" callback.
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s", ex.toString()));
		}		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void SetUserListener() {
		
	}


}
