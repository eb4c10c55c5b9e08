/*
 * Connects the game's SDK_Interface calls to the QYManager singleton. onCreate shows the SDK
 * privacy prompt. Agreeing starts SDK init with mListener, and declining closes the activity and
 * exits. mListener receives the SDK's asynchronous init, login, logout, exit and pay results and
 * turns the init, login and logout ones into DoCallBack calls. Pay and UploadUserData parse the
 * game's JSON at once on the calling thread. m_initFlag and DoInit work together so the game gets
 * one init result however the two calls are ordered.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

import org.json.JSONObject;

public class SDK_QianYou implements SDK_Interface
{
	private boolean m_isSDKInitSuccess = false;
	/**
	 * Set to 1 after any init answer, success or failure. DoInit only reports once this is
	 * non-zero, and m_isSDKInitSuccess stays false on failure.
	 */
	private int m_initFlag = 0;
	private String agreement="http://www.sdk-portal.example/pages/2624";
	private String privacy="http://www.sdk-portal.example/pages/2623";
	/**
	 * Passed to QYManager init in the privacy Agree callback, so no SDK result arrives before the
	 * user agrees.
	 */
	SDKListener mListener = new SDKListener() {

		@Override
		public void onLogin(Object obj, int iErrorCode) {
			// On a non-zero code, obj is logged and sent as the failed LoginCallback's text.
			if (iErrorCode == 0) {
				// On code 0, obj is treated as CallbackInfo, and its fields are sent under uid,
				// pId, tStamp and sign.
				CallbackInfo info = (CallbackInfo) obj;
				try {
					JSONObject json = new JSONObject();
					json.put("uid", info.userId.toString());
					json.put("pId", info.platformId.toString());
					json.put("tStamp", info.timestamp.toString());
					json.put("sign", info.sign.toString());

					QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, json.toString());
					ToolActivity.Logger("登录成功");
				} catch (Exception e) {
					QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
					ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
				}

				ToolActivity.Logger("\n" + info.toString());
			} else {
				ToolActivity.Logger("\n" + obj.toString());
				QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, obj.toString());
			}
		}

		@Override
		public void onExit(int exitCode) {

			ToolActivity.Logger("exitcode:" + exitCode);
			// Exit code 0 destroys the SDK, finishes the activity and kills the process. Any other
			// code is only logged and the game keeps running.
			if (exitCode == 0) {
				QYManager.getInstace().sdkDestroy();
				QYMainActivity.mQYMainActivity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				ToolActivity.Logger("退出失败");
			}

		}

		@Override
		public void onInit(int iErrorCode) {
			// The first answer, success or failure, is reported here; DoInit repeats it after that.
			if (iErrorCode == 0) {
				ToolActivity.Logger("初始化成功");
				m_isSDKInitSuccess = true;
				if(m_initFlag == 0)
				{
					QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
				}
				m_initFlag = 1;
			} else {
				ToolActivity.Logger(String.format("初始化失败>>>>>>>%s", iErrorCode));
				if(m_initFlag == 0)
				{
					QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
				}
				m_initFlag = 1;
			}
		}

		@Override
		public void onLogout(final int iErrorCode) 
		{
			// A non-zero logout code is only logged, so the game gets no LogoutCallBack for it.
			if (iErrorCode == 0) 
			{
				try
				{
					ToolActivity.Logger("注销成功" + "DoCallBack");
					QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
				} catch (Exception e) {
					QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
				}
			} else {
				ToolActivity.Logger("注销失败" + ">>>>>>>>>>>" + iErrorCode);
			}
		}

		// Pay results are only logged. The game's Pay request gets a callback only for local parse
		// errors.
		@Override
		public void onPay(int iErrorCode)
		{
			ToolActivity.Logger("支付状态" + ">>>>>>>>>>" + iErrorCode);
			if (iErrorCode == 0) 
			{
				ToolActivity.Logger("支付成功" + ">>>>>>>>>>>" + iErrorCode);
			} else {

				ToolActivity.Logger("\n支付失败或者退出支付页面");
			}
		}
	};

	@Override
	public void Login(String jsonStr)
	{
		ToolActivity.Logger("SDK_QianYou>>>>>>>>>>>" + "登录");
		QYManager.getInstace().login();
	}

	@Override
	public void DoInit()
	{
		ToolActivity.Logger("DoInit");
		if(m_initFlag != 0)
		{
			try
			{
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
				ToolActivity.Logger("SDK_QianYou>>>>>>>>>>>初始化发生成功");
			} catch (Exception e)
			{
				ToolActivity.Logger(String.format("SDK_QianYou>>>>>>>>>>>初始化发生错误：%s", e.toString()));
				QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			}
		}
	}

	/**
	 * The order id is the current millisecond time as a string. Amount uses integer division by
	 * 100, so 650 gives 6 and 199 gives 1. CustomParam fills both the callback string and the
	 * extra string. A missing key throws, and the catch reports it as "Error".
	 */
	@Override
	public void Pay(String jsonStr)
	{
		try 
		{

			QYPayInfo info = new QYPayInfo();
			JSONObject json = new JSONObject(jsonStr);

			info.setCpOrderId(String.valueOf(System.currentTimeMillis()));
			info.setRoleId(json.getString("ActorID"));
			info.setRoleName(json.getString("ActorName"));
			info.setCallBackStr(json.getString("CustomParam"));
			info.setProductId(json.getString("ItemID"));
			info.setMoney(json.getInt("Amount") / 100);
			info.setPayType(1);
			info.setMoreCharge(0);
			info.setProductName(json.getString("ItemName"));
			info.setRate(100);
			info.setGameGold("元宝");
			info.setExStr(json.getString("CustomParam"));

			QYManager.getInstace().pay(info);
			ToolActivity.Logger("SDK_QianYou>>>>>>>>>>>" +"支付上报回调：RoleId："+ info.getRoleId() +"ItemID:" + info.getProductId());

		} catch (Exception e) {
			ToolActivity.Logger(String.format("SDK_QianYou>>>>>>>>>>>请求支付发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void Logout(String jsonStr)
	{
		QYManager.getInstace().logout();
	}

	/**
	 * DataType is passed through unchanged as the info type. Create time and level-up time both
	 * come from the current clock in seconds, not from the JSON. Balance and guild name are read
	 * from "Balance" and "GuildName".
	 */
	@Override
	public String UploadUserData(String jsonStr)
	{
		try 
		{

			ToolActivity.Logger("上报角色信息");
			
			JSONObject json = new JSONObject(jsonStr);

			int infoType = json.getInt("DataType");
		
			RoleInfos role = new RoleInfos();
			role.setInfoType(infoType);
			role.setRoleId(json.getString("ActorID"));
			role.setRoleLevel(json.getString("ActorLevel"));
			role.setServerId(json.getString("SID"));
			role.setRoleName(json.getString("ActorName"));
			role.setServerName(json.getString("ServerName"));
			String createroletime = String.valueOf(System.currentTimeMillis() / 1000);
			role.setCreateRoleTime(createroletime);
			role.setBalance(json.getString("Balance"));
			role.setPartyName(json.getString("GuildName"));
			String leveltime = String.valueOf(System.currentTimeMillis() / 1000);
			role.setRoleUpLevelTime(leveltime);
			ToolActivity.Logger("上报场景状态：" + infoType);
			
			QYManager.getInstace().sdkRoleInfo(role);
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
		}
		return null;
	}

	@Override
	public void SetUserListener()
	{
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		QYManager.getInstace().showPrivace(QYMainActivity.mQYMainActivity, new PrivacyCallback() {
			@Override
			public void disAgree() {
				QYMainActivity.mQYMainActivity.finish();    //退出游戏
				// System.exit runs right after finish, so the process ends without the usual
				// activity teardown.
				System.exit(0);

			}
			@Override
			public void Agree(int conut, String Agreement, String PrivacyPolicy) {
				SdkInitInfo sdkInitInfo = new SdkInitInfo();
				sdkInitInfo.setmCtx(QYMainActivity.mQYMainActivity);
				
				QYManager.getInstace().init(sdkInitInfo, mListener);
			}
		});
	}

	@Override
	public void onResume()
	{
		QYManager.getInstace().onResume(QYMainActivity.mQYMainActivity);
	}	

	@Override
	public void onPause()
	{
		QYManager.getInstace().onPause(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onStop()
	{
		QYManager.getInstace().onStop(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onStart()
	{
		QYManager.getInstace().onStart(QYMainActivity.mQYMainActivity);	
	}

	@Override
	public void onRestart()
	{
		QYManager.getInstace().onReStart(QYMainActivity.mQYMainActivity); 	
	}

	@Override
	public void onDestroy()
	{
		QYManager.getInstace().sdkDestroy();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		QYManager.getInstace().onActivityResult(QYMainActivity.mQYMainActivity, requestCode, resultCode, data);
		
	}

	@Override
	public void onBackPressed()
	{
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back press, with repeat count 0, starts the SDK exit flow and consumes
		// the key. Auto-repeated presses return false.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			ToolActivity.Logger("退出游戏");
			QYManager.getInstace().sdkExit();
			return true;
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onNewIntent(Intent intent) {
		QYManager.getInstace().onNewIntent(QYMainActivity.mQYMainActivity, intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	/**
	 * No commands are handled, and the return value is always null.
	 */
	@Override
	public String ExecCmd(String cmd,String param) 
	{
		return null;
	}
}
