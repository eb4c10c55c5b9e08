/*
 * Connects the game's SDK_Interface calls to the NewFQSDK library and reports results back through
 * QYMainActivity.DoCallBack(name, success, text). Lifecycle callbacks that have a body forward
 * straight to NewFQSDK. Login, logout, listener setup and the social calls are posted to the UI
 * thread. Pay and role uploads are posted to a Handler, so their JSON is parsed and sent later
 * from that handler's thread. The SDK init callback and DoInit share m_initFlag and
 * m_isSDKInitSuccess so the game gets the init result whichever comes first. onCreate also reports
 * one analytics event for each permission group found in the denied or SDK-required permission
 * list.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.newfqsdk.FQEnum;
import com.newfqsdk.FQExitCallback;
import com.newfqsdk.FQInitCallback;
import com.newfqsdk.FQPayCallback;
import com.newfqsdk.FQPayInfo;
import com.newfqsdk.FQRoleInfo;
import com.newfqsdk.FQUserCallback;
import com.newfqsdk.FQUserInfo;
import com.newfqsdk.NewFQSDK;

import org.json.JSONArray;
import org.json.JSONObject;

public class SDK_NewFengQu implements SDK_Interface 
{
	/**
	 * 0 until the SDK init callback answers, then 1 after success or 2 after error. DoInit only
	 * reports once this is non-zero.
	 */
	private int m_initFlag = 0;
	private boolean m_isSDKInitSuccess = false;

	boolean m_isGameQuitWindowHidden = true;


	/**
	 * Message.what codes that handleMessage routes to _UploadUserData and _Pay.
	 */
	private static final int HANDLER_UPLOADUSERINFO = 2;
	private static final int HANDLER_PAY = 3;

	/**
	 * A Handler built with no Looper binds to the thread that constructs this object, so queued
	 * pay and upload work runs there and not on the caller's thread.
	 */
	private Handler handler=new Handler()
	{  
		public void handleMessage(Message msg)
		{ 						
			switch(msg.what)
			{
			case HANDLER_PAY:
				{
					// The Bundle key must match the one Pay stores, or jsonStr is null and _Pay
					// reports a parse error.
					String jsonStr = msg.getData().getString("jsonStr");					
					_Pay(jsonStr);
				}
				break;
			case HANDLER_UPLOADUSERINFO:
				{
					String jsonStr = msg.getData().getString("uploadStr");					
					_UploadUserData(jsonStr);
				}
				break;							
			}
			super.handleMessage(msg);
		}

	};


	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		NewFQSDK.onCreate(QYMainActivity.mActivity);

		// Only the first init answer is sent from here. If DoInit ran earlier it sent nothing
		// because the flag was still 0, so this call is the one the game receives.
		NewFQSDK.Init(QYMainActivity.mActivity, new FQInitCallback()
		{

			@Override
			public void onSuccess() {
				m_isSDKInitSuccess = true;
				if(m_initFlag == 0)
				{
					QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
				}
				m_initFlag = 1;
			}

			@Override
			public void onError(String errorMsg) {
				m_isSDKInitSuccess = false;
				if(m_initFlag == 0)
				{
					QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
				}
				m_initFlag = 2;
			}
		});

		// Runs right after Init is requested, not after it completes.
		uploadPoint_Permission();

	}

	/**
	 * Picks PermissionUtil.m_deniedPermissions when it is non-empty, else
	 * NewFQSDK.RequirePremission, else returns. Each group flag is only ever set to 1, so
	 * duplicates collapse. For example, [READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE,
	 * READ_EXTERNAL_STORAGE] gives two events, Call_rights and Storage_permission.
	 */
	private void uploadPoint_Permission()
	{

		String permissionss[];
		if ((PermissionUtil.m_deniedPermissions==null)||(PermissionUtil.m_deniedPermissions.length<=0)) {
			if ((NewFQSDK.RequirePremission==null)||(NewFQSDK.RequirePremission.length<=0)) {
				permissionss=null;
			}else {
				permissionss=NewFQSDK.RequirePremission;
				ToolActivity.Logger("权限来源：SDK。数量:"+permissionss.length);

			}
		}else {
			permissionss=PermissionUtil.m_deniedPermissions;
			ToolActivity.Logger("权限来源：自带。数量:"+permissionss.length);

		}

		if((permissionss==null)|| permissionss.length==0){
			return;
		}
		int Call_rights=0;//通话权
		int Location_permission=0;//定位
		int Storage_permission=0;//存储

		int len = permissionss.length;

		for(int i = 0; i<len;i++)
		{
			String permissions = permissionss[i];
			if ("android.permission.READ_PHONE_STATE".equals(permissions)) {
				Call_rights=1;
			}
			if ("android.permission.READ_EXTERNAL_STORAGE".equals(permissions)||"android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions)) {
				Storage_permission=1;
			}
			if ("android.permission.ACCESS_FINE_LOCATION".equals(permissions)||"android.permission.ACCESS_COARSE_LOCATION".equals(permissions)) {
				Location_permission=1;
			}
		}
		// Events go out in a fixed order (phone, location, storage), at most one per group.
		if (Call_rights!=0) {
			_log("Call_rights");
		}
		if(Location_permission!=0){
			_log("Location_permission");
		}
		if(Storage_permission!=0){
			_log("Storage_permission");
		}
	}


	/**
	 * The app config key is the group name passed in, and an empty value means not configured, so
	 * nothing is sent. A value "abc,perm_phone" sends event perm_phone with adjust id abc and an
	 * empty Bundle.
	 */
	private void _log(String id) {
		String event_params=ToolActivity.GetAppConfig(QYMainActivity.mContext, id, "");
		if (event_params.length()==0) {
			ToolActivity.Logger("获取不到"+id);
			return;
		}
		// config value format: "<adjustId>,<eventName>"
		String[] operation = event_params.split(",");
		String eventName=operation[1];
		Bundle params = new Bundle();	
		eventCount108_1(eventName, params, operation[0]);
	}

	@Override
	public void onResume() {
		NewFQSDK.onResume(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onPause() {
		NewFQSDK.onPause(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onStop() {
		NewFQSDK.onStop(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onStart() {
		NewFQSDK.onStart(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onRestart() {
		NewFQSDK.onRestart(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onDestroy() {
		NewFQSDK.onDestory(QYMainActivity.mQYMainActivity);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		NewFQSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens the SDK exit flow, and the activity finishes only when that flow
		// calls onSuccess. Returning false leaves the key event unconsumed.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			NewFQSDK.exitFqSdk(QYMainActivity.mActivity, new FQExitCallback() {
				
				@Override
				public void onSuccess() {
					QYMainActivity.mActivity.finish();
				}
			});
				
		}
		

		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {

	}

	@Override
	public void onNewIntent(Intent intent) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

	}

	@Override
	public void Login(String jsonStr) {

		// Login results reach the game only through the FQUserCallback registered in
		// SetUserListener, so that call must come first for Login, Logout or error callbacks to
		// arrive.
		QYMainActivity.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NewFQSDK.login(QYMainActivity.mActivity);
			}
		});
	}

	/**
	 * Returns at once. The payment is built and started later in _Pay on the handler's thread.
	 */
	@Override
	public void Pay(String jsonStr) {
		Message msg = Message.obtain();
		msg.what = HANDLER_PAY;
		Bundle data = new Bundle();  
		data.putString("jsonStr", jsonStr);  
		msg.setData(data);
		handler.sendMessage(msg);		
	}
	/**
	 * Every key read here is required: getString throws JSONException on a missing key, and the
	 * catch reports it as an "Error" callback. Desc is Count followed by ItemName, so "10" and
	 * "Gems" give "10Gems". SDK success sends "Pay" with "{}", and SDK failure sends "Error" with
	 * the SDK message.
	 */
	private void _Pay(String jsonStr)
	{
		try {
			JSONObject json = new JSONObject(jsonStr);

			FQPayInfo pi = new FQPayInfo();
			pi.setExtraInfo(json.getString("CustomParam"));
			pi.setMoney(json.getString("Amount"));	
			pi.setProductId(json.getString("productid"));
			pi.setProductName(json.getString("ItemName"));
			pi.setDesc(""+json.getString("Count")+json.getString("ItemName"));
			FQRoleInfo fq = new FQRoleInfo();
			fq.setBalance(json.getString("balance"));
			fq.setPartyName(json.getString("partyName"));
			fq.setRoleId(json.getString("ActorID"));
			fq.setRoleLevel(json.getString("ActorLevel"));
			fq.setRoleName(json.getString("ActorName"));
			fq.setVip(json.getString("ActorVip"));
			fq.setZoneId(json.getString("SID"));
			fq.setZoneName(json.getString("ServerName"));
			fq.setCreateTime(json.getString("RoleCreateTime"));

			pi.setRoleInfo(fq);
			NewFQSDK.payFqSdk(QYMainActivity.mActivity, pi, new FQPayCallback() {

				@Override
				public void onSuccess() {
					QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");	
				}

				@Override
				public void onError(String errorMsg) {
					QYMainActivity.mQYMainActivity.DoCallBack("Error", false, errorMsg);
				}
			});
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void Logout(String jsonStr) {

		QYMainActivity.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NewFQSDK.logout(QYMainActivity.mActivity);
			}
		});
	}

	/**
	 * If init has not answered yet, nothing is sent here, and the init callback sends the result
	 * when it arrives.
	 */
	@Override
	public void DoInit() {
		if(m_initFlag != 0)
		{
			QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
		}
	}

	/**
	 * Always returns null at once. The upload happens later in _UploadUserData.
	 */
	@Override
	public String UploadUserData(String jsonStr) 
	{
		Message msg = Message.obtain();
		msg.what = HANDLER_UPLOADUSERINFO;
		Bundle data = new Bundle();  
		data.putString("uploadStr", jsonStr);  
		msg.setData(data);
		handler.sendMessage(msg);
		return null;
	}
	/**
	 * _id chooses the FQEnum state. Any other _id leaves _state as "" and still uploads. Only
	 * levelUp stamps a level time, in whole Unix seconds, so 1700000000123 ms gives "1700000000".
	 * The VIP value comes from key "vip" here, not "ActorVip" as in _Pay.
	 */
	public void _UploadUserData(String jsonStr) 
	{
		try {
			JSONObject json = new JSONObject(jsonStr);
			String _id=json.getString("_id");
			String _state="";
			FQRoleInfo fq = new FQRoleInfo();

			switch (_id) {
			case "createRole":
				_state=FQEnum.getInstance().TYPE_ROLE_CREATE();
				break;
			case "enterServer":
				_state=FQEnum.getInstance().TYPE_ROLE_ENTER();

				break;
			case "levelUp":
				_state=FQEnum.getInstance().TYPE_ROLE_LEVEL_UP();

				fq.setLevelTime(String.valueOf(System.currentTimeMillis()/1000));
				break;
			}
			fq.setBalance(json.getString("balance"));
			fq.setPartyName(json.getString("partyName"));
			fq.setRoleId(json.getString("ActorID"));
			fq.setRoleLevel(json.getString("ActorLevel"));
			fq.setRoleName(json.getString("ActorName"));
			fq.setVip(json.getString("vip"));
			fq.setZoneId(json.getString("SID"));
			fq.setZoneName(json.getString("ServerName"));
			fq.setCreateTime(json.getString("RoleCreateTime"));

			NewFQSDK.uploadUserInfo(QYMainActivity.mActivity, _state, fq);

		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void SetUserListener() {

		QYMainActivity.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NewFQSDK.setUserListener(new FQUserCallback(){

					@Override
					public void onLogout() {
						QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
					}
					@Override
					public void onLoginSuccess(FQUserInfo user) {
						// Packs the user id, timestamp and signature under Uid, Tstamp and Sign
						// for the game's "Login" callback.
						JSONObject json = new JSONObject();
						try
						{
							json.put("Uid", user.getUid());
							json.put("Tstamp", user.getTimeStamp());
							json.put("Sign", user.getSign());
						}
						catch (Exception e) {

							QYMainActivity.mQYMainActivity.DoCallBack("Login", false, e.toString());
						}

						QYMainActivity.mQYMainActivity.DoCallBack("Login", true, json.toString());

					}
					@Override
					public void onLoginError(String errorMsg) {
						QYMainActivity.mQYMainActivity.DoCallBack("Login", false, errorMsg);
					}
				});
			}
		});
	}



	/**
	 * Several commands are accepted but do nothing. Unknown commands are only logged, and the
	 * return value is always null.
	 */
	@Override
	public String ExecCmd(String cmd, String param) 
	{
		switch (cmd) {
		case "SetGameQuitWindowHidden":
			m_isGameQuitWindowHidden = true;
			break;
		case "Exit":
			break;
		case "Destory":
			break;
		case "eventCount":
			break;
		case "eventCount108":
			eventCount108(param);
			break;
		case "offLinePay":
			offLinePay();
			break;
		case "WriteNTD":
			WriteNTD(param);
			break;
		case "reqestFacebookFriends":
			reqestFacebookFriends();
			break;
		case "openNaverHome":
			openNaverHome();
			break;
		default : ToolActivity.Logger("找不到ExecCmd："+cmd);
		break;
		}
		return null;
	}
	public void reqestFacebookFriends(){
		QYMainActivity.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NewFQSDK.reqestFacebookFriends(QYMainActivity.mActivity);
			}
		});
	}

	public void openNaverHome(){
		QYMainActivity.mActivity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				NewFQSDK.openNaverHome(QYMainActivity.mActivity);
			}
		});
	}


	/**
	 * Writes param1 as the whole content of the file NTD in the app's private data directory.
	 */
	public void WriteNTD(String param1) {

		String savePath = "/data/data/" + ToolActivity.GetPackageName() + "/NTD";
		ToolActivity.Logger("savePath:"+savePath);
		ToolActivity.Logger("dllPath:"+param1);
		ToolActivity.WriteFile(savePath, param1);
	}
	/**
	 * Expects {"eventName":..,"adjustId":..,"params":[{"key":..,"value":..}]}. params is optional
	 * and leaves the Bundle null when absent. A missing required key or a malformed entry is
	 * reported as an "Error" callback, and then no event is sent.
	 */
	public void eventCount108(String data){
		try {
			JSONObject jsonStr=new JSONObject(data);
			String event=jsonStr.getString("eventName");
			Bundle params = null;
			if (jsonStr.has("params")) {
				JSONArray jsonArray = jsonStr.getJSONArray("params");
				params = new Bundle();	
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object = jsonArray.getJSONObject(i);
					params.putString(object.getString("key"), object.getString("value"));
				}	
			}

			String adjustid=jsonStr.getString("adjustId");
			NewFQSDK.eventCount(event, params, adjustid); 
			ToolActivity.Logger("eventCount108:"+data);

		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}

	}


	private void eventCount108_1(String eventName,Bundle params,String adjustid){
		ToolActivity.Logger("eventCount108_1 "+"eventName:"+eventName+"  adjId:"+adjustid);
		NewFQSDK.eventCount(eventName, params, adjustid); 

	}



	public void offLinePay(){
	}




}
