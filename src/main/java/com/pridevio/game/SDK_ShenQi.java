/*
 * Connects the game's SDK_Interface calls to the static ShenQiSDK API. onCreate initializes the
 * SDK and registers one ShenQiSDK_Callback, and that listener reports init, login, pay and logout
 * outcomes to QYMainActivity.mQYMainActivity.DoCallBack as a tag plus a success flag and a
 * message. Login, Pay, Logout and UploadUserData parse game JSON where needed and forward it to
 * the matching ShenQiSDK call, so their results reach the game only through the listener. The two
 * init fields are written by the listener and read by DoInit, which repeats the init result only
 * once the SDK has answered.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import org.json.JSONObject;

import pridevio.shenqisdk.ShenQiSDK;
import pridevio.shenqisdk.ShenQiSDK_Callback;
import pridevio.shenqisdk.ShenQiSDK_PayInfo;
import pridevio.shenqisdk.ShenQiSDK_UserExtraData;

public class SDK_ShenQi implements SDK_Interface{	
	/**
	 * Result of the last init callback; DoInit only reads it after m_initFlag has become 1.
	 */
	private boolean m_isSDKInitSuccess = false;
	/**
	 * Starts at 0, and either init callback sets it to 1; it is never set back, so it marks that
	 * the init result is known.
	 */
	private int m_initFlag = 0;
	
	//login接入
	@Override
	public void Login(String param) {
		// The param argument is not used; the outcome comes back through onLoginSucc or
		// onLoginFailed as a "Login" callback.
		ShenQiSDK.login(QYMainActivity.mQYMainActivity);
	}
	
	//doinit接入
	@Override
	public void DoInit()
	{
		// If the SDK has not answered yet, return without a callback, because onInitSucc or
		// onInitFailed will send "DoInit" themselves when they run.
		if (m_initFlag == 0) {
			return;
		} else {
			QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
		}
	}
	
	// 支付接入
	@Override
	public void Pay(String orderJson) {

		// A missing or mistyped key makes a JSONObject getter throw, and the empty catch then ends
		// the call before ShenQiSDK.pay runs and without any "Pay" callback.
		try {
			JSONObject jb_order = new JSONObject(orderJson);
			
			ShenQiSDK_PayInfo payInfo = new ShenQiSDK_PayInfo();
			//购买数量
			payInfo.setBuyNum(1);
			//商户订单号
			String id = System.currentTimeMillis() + "";
			// The order ID is the current millisecond clock written as decimal text; it is made
			// here and not read from the order JSON.
			payInfo.setOrderID(id);
			//游戏内货币(如：金币等等)数量
			payInfo.setCoinNum(jb_order.getInt("balance"));
			//自定义扩展信息参数
			payInfo.setExtension(jb_order.getString("CustomParam"));
			//商品价格
			payInfo.setPrice(jb_order.getInt("Amount"));
			//商品ID
			payInfo.setProductId(jb_order.getString("ItemID")); 
			//商品名称
			payInfo.setProductName(jb_order.getString("ItemName"));
			//商品描述
			payInfo.setProductDesc(jb_order.getString("Count")+jb_order.getString("ItemName"));
			//角色ID
			payInfo.setRoleId(jb_order.getString("ActorID"));
			//游戏内玩家角色等级
			payInfo.setRoleLevel(jb_order.getInt("ActorLevel"));
			//游戏内玩家名称
			payInfo.setRoleName(jb_order.getString("ActorName"));
			//区服ID
			payInfo.setServerId(jb_order.getString("SID"));
			//区服名称
			payInfo.setServerName(jb_order.getString("ServerName"));
			//vip等级
			payInfo.setVip(jb_order.getString("ActorVip"));
			//设置支付回调地址
			payInfo.setPayNotifyUrl("");
			// The payment result arrives later through the listener's onPaySuccess, onPayFailure,
			// onPayCancel or onPayUnknown, and each of these sends a "Pay" callback.
			ShenQiSDK.pay(QYMainActivity.mActivity, payInfo);
		} catch (Exception e) {
		}

	}
		
	// logout接入
	@Override
	public void Logout(String param) {
		// The param argument is not used; success comes back through onLogoutSucc as "Logout" with
		// "{}".
		ShenQiSDK.logout(QYMainActivity.mActivity);
	}
	
	// 上报数据接入
	@Override
	public String UploadUserData(String dataJson) {
		
		try {
			JSONObject jb = new JSONObject(dataJson);
			
			// "_id" names the event, and the switch below branches on it after the fields that
			// every event shares are filled in.
			String dataType = jb.getString("_id");
			
			ShenQiSDK_UserExtraData userExtraData = new ShenQiSDK_UserExtraData();
			
			String actorid = jb.getString("ActorID");
			userExtraData.setMoneyNum(jb.getInt("balance")); //游戏内拥有的货币(如：金币等等)数量
			userExtraData.setRoleID(actorid);
			userExtraData.setRoleName(jb.getString("ActorName"));
			userExtraData.setRoleLevel(jb.getString("ActorLevel"));
			userExtraData.setServerID(jb.getString("SID"));
			userExtraData.setServerName(jb.getString("ServerName"));
			userExtraData.setVip(jb.getString("vip"));
			
			
			// An "_id" with no case here matches nothing, so nothing is sent to the SDK.
			switch (dataType) {
			case "enterServer":
				// "createTime" is read only for enterServer and levelUp, so the other events need
				// no such key.
				userExtraData.setRoleCreateTime(jb.getLong("createTime")); //角色创建时间
				ToolActivity.Logger("sdk onRoleEnter:"+userExtraData.toString());
				ShenQiSDK.onRoleEnter(QYMainActivity.mActivity, userExtraData);
				break; 
				
			case "levelUp":
				userExtraData.setRoleCreateTime(jb.getLong("createTime")); //角色创建时间
				// Integer division turns milliseconds into whole seconds, for example 1234567 /
				// 1000 = 1234, and the remainder is dropped.
				userExtraData.setRoleLevelUpTime((System.currentTimeMillis()/1000)); //角色升级时间(单位：秒)
				ToolActivity.Logger("sdk onRoleLevelUp:"+userExtraData.toString());
				ShenQiSDK.onRoleLevelUp(QYMainActivity.mActivity,userExtraData);
				break;
				
			case "exit":
				ToolActivity.Logger("sdk onRoleExit:"+userExtraData.toString());
				ShenQiSDK.onRoleExit(QYMainActivity.mActivity,userExtraData);
				break;
				
			case "exitGame":
				// An ActorID of "0" means no role is loaded yet, so exit receives null instead of
				// the role data.
				if( actorid.equals("0")) {
					//退出之时，角色还未加载，无角色ID,此情况下不上传
					ToolActivity.Logger("sdk exit 1:"+userExtraData.toString());
					ShenQiSDK.exit(QYMainActivity.mActivity, null);
				}
				else {
					//退出之时，角色已经加载，有角色ID
					ToolActivity.Logger("sdk exit 2:"+userExtraData.toString());
					ShenQiSDK.exit(QYMainActivity.mActivity, userExtraData);
				}
				break;
			}
		} catch (Exception e) {
			ToolActivity.Logger(e.toString());
		}
		
		// Returns null in every case; the data goes only to the SDK and to the log.
		return null;
	}
	
	// Oncreate接入
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ShenQiSDK.initSDK(QYMainActivity.mQYMainActivity);
		// One listener serves the whole session. Its init callbacks write the fields that DoInit
		// reads, and the others turn SDK events into DoCallBack tags.
		ShenQiSDK.initListener(new ShenQiSDK_Callback(){
			
			@Override
			public void onExitCanceled(String msg) {
			}
			
			@Override
			public void onPayCancel() {
				ToolActivity.Logger("取消支付");
				QYMainActivity.mQYMainActivity.DoCallBack("Pay",false, "取消支付");
			}

			@Override
			public void onPayFailure() {
				ToolActivity.Logger("支付失败");
				QYMainActivity.mQYMainActivity.DoCallBack("Pay",false, "支付失败");
				
			}

			@Override
			public void onPaySuccess() {
				ToolActivity.Logger("支付成功");
				QYMainActivity.mQYMainActivity.DoCallBack("Pay",true, "支付成功");
			}

			@Override
			public void onPayUnknown() {
				ToolActivity.Logger("支付unknow");
				QYMainActivity.mQYMainActivity.DoCallBack("Pay",false, "支付unknow");
		
			}

			// Finishes the activity and then ends the process twice over (killProcess, then
			// System.exit), so no game code runs after this callback.
			@Override
			public void onExit(String msg) {
				ToolActivity.Logger("kill 进程了");
				QYMainActivity.mActivity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}

			// Setting the flag as well as sending the callback lets a later DoInit repeat the
			// failure.
			@Override
			public void onInitFailed(String msg) {
				//初始化失败回调
				m_initFlag = 1;
				m_isSDKInitSuccess = false;
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
			}

			@Override
			public void onInitSucc(String msg) {
				//初始化成功回调
				m_initFlag = 1;
				m_isSDKInitSuccess = true;
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
			}

			@Override
			public void onLoginFailed(String msg) {
				//登陆失败回调
				ToolActivity.Logger("登录失败");
				QYMainActivity.mQYMainActivity.DoCallBack("Login", false, "");
			}

			// Sends {"Token": sdkToken, "Uid": ""} to the game; channel is only logged.
			@Override
			public void onLoginSucc(String sdkToken,String channel) {
				//登陆成功回调
				ToolActivity.Logger("登录成功"+"  channel:"+channel);
				JSONObject json = new JSONObject();
				try {
					json.put("Token", sdkToken);
					json.put("Uid", "");
					QYMainActivity.mQYMainActivity.DoCallBack("Login", true, json.toString());
				} catch (Exception e) {
					ToolActivity.Logger(e.toString());
					QYMainActivity.mQYMainActivity.DoCallBack("Login", false, e.toString());
				}
			}

			@Override
			public void onLogoutSucc() {
				//退出账号成功回调
				ToolActivity.Logger("登出成功");
				QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
				}
			
		});

	}

	// OnResume接入
	@Override
	public void onResume() {	
	}

	// OnPause接入
	@Override
	public void onPause() {
	}

	// OnDestroy接入
	@Override
	public void onDestroy() {
	}

	// ActivityResult接入
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	// OnKeyDown接入
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key only notifies the game with "exitcallback". The method returns false for
		// every key, including this one.
		if(keyCode==KeyEvent.KEYCODE_BACK){  //按下返回键执行的代码
			ToolActivity.Logger("点击了返回键");
			QYMainActivity.mQYMainActivity.DoCallBack("exitcallback", true, "");
		}
		return false;
	}

	// OnBack接入
	@Override
	public void onBackPressed() {
	}
		
   //OnRequestPermissionsResult接入
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		// Permission results are passed on unchanged so the SDK can handle its own requests.
		ShenQiSDK.onRequestPermissionsResult(QYMainActivity.mActivity, requestCode, permissions, grantResults);
	}

	@Override
	public void SetUserListener() {}

	@Override
	public String ExecCmd(String funName, String param) { return null; }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {}

	@Override
	public void onNewIntent(Intent intent) {}

	@Override
	public void onRestart() {}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {}

	@Override
	public void onSaveInstanceState(Bundle outState) {}

	@Override
	public void onStart() {}

	@Override
	public void onStop() {}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {}
	
}
