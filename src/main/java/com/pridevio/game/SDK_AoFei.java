package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.joygames.mixsdk.JoySDK;
import com.joygames.mixsdk.listener.IJoySDKListener;
import com.joygames.mixsdk.model.PayParams;
import com.joygames.mixsdk.model.UserExtraData;
import com.joygames.mixsdk.plugin.JoyPay;
import com.joygames.mixsdk.plugin.JoyUser;
import com.joygames.mixsdk.verify.JoyToken;

import org.json.JSONObject;

/**
 * Adapter that sends SDK_Interface calls to JoySDK, JoyUser and JoyPay and reports every result
 * back through QYMainActivity.DoCallBack.
 */
public class SDK_AoFei implements SDK_Interface {

	/**
	 * Only the init listener writes this. Result code 1 sets it to 1 and code 2 sets it to 2. Any
	 * other code leaves it unchanged.
	 */
	private int iniStatus = 0;//0未初始化,1初始化成功,2初始化失败
	private static final int HANDLER_PAY = 1;

	public SDK_AoFei() {
		ToolActivity.Logger("Create Instance SDK_AoFei");
	}

	@Override
	public void Login(final String strLogin) {
		QYMainActivity.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				JoyUser.getInstance().login(); // 登录
			}
		});
	}

	@Override
	public void DoInit() {
		// Reports the current state without waiting. Before init finishes, the callback carries
		// false and "0".
		boolean isOK = (iniStatus == 1);
		QYMainActivity.mQYMainActivity.DoCallBack("DoInit", isOK,iniStatus+"");
	}

	@Override
	public void Pay(String strPay) {
		// Only the raw JSON is posted here. Parsing and the JoyPay call run later on the handler's
		// thread.
		Message msg = Message.obtain();
		msg.what = HANDLER_PAY;
		Bundle mbundle = new Bundle();
		mbundle.putString("jsonStr", strPay);
		msg.setData(mbundle);
		handler.sendMessage(msg);
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this object, so
	 * construction must happen on a thread that has one.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case HANDLER_PAY:
				Bundle mBundle = msg.getData();
				final String jsonStr = mBundle.getString("jsonStr");
				PayHandler(jsonStr);
				ToolActivity.Logger("Pay Handler：" + jsonStr);
				break;
			}
			super.handleMessage(msg);
		};
	};

	/**
	 * A missing or mistyped key throws before pay() is reached. The exception text goes back as an
	 * "Error" callback and no order is sent.
	 */
	private void PayHandler(String jsonStr) {
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			PayParams payParams = new PayParams();
			// Quantity is fixed at 1. Count only sets the coin amount and the description.
			payParams.setBuyNum(1);
			payParams.setCoinNum(jsonObj.getInt("Count"));// 所获游戏币
			payParams.setExtension(jsonObj.getString("CustomParam"));
			// Amount is divided by 100 into a float price, e.g. 600 becomes 6.0.
			payParams.setPrice(  (float)( (jsonObj.getDouble("Amount")/100) )); // 商品价格
			payParams.setProductId(jsonObj.getInt("ItemID") + "");// 商品ID
			payParams.setProductName(jsonObj.getString("ItemName")); // 商品名称
			// Count and ItemName are joined with no separator, e.g. 60 and "Gems" give "60Gems".
			payParams.setProductDesc(jsonObj.getInt("Count") + jsonObj.getString("ItemName"));// 商品描述
			payParams.setRoleId(jsonObj.getLong("ActorID") + "");// 角色id
			payParams.setRoleLevel(jsonObj.getInt("ActorLevel"));// 角色等级
			payParams.setRoleName(jsonObj.getString("ActorName"));// 角色名称
			payParams.setServerId(jsonObj.getInt("SID") + "");// 服务器id
			payParams.setServerName(jsonObj.getString("ServerName"));// 服务器名称
			payParams.setVip(jsonObj.getInt("ActorVip") + "");// VIP等级
			payParams.setCpOrderId(jsonObj.getString("cpOrderId"));
			payParams.setOrderID(jsonObj.getString("orderId"));
			JoyPay.getInstance().pay(payParams); // 支付
		} catch (Exception ex) {
			ToolActivity.Logger(ex.toString());
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false,ex.toString());
		}
	}

	@Override
	public void Logout(final String strLogout) {
		QYMainActivity.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				JoyUser.getInstance().logout(); // 登出
			}
		});
	}

	@Override
	public String UploadUserData(String jsonStr) {
		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			String _id = jsonObj.getString("_id");// 上报事件类型
			UserExtraData data = new UserExtraData();
			int type = 0;// 0:游戏初始化；1：进入游戏选择服务器界面；2：点击创建角色按钮时；3：进入游戏场景时；4：当等级发生变化时；5：游戏角色退出游戏时
			// _id selects the data type. An unknown _id keeps type 0 but still requires every role
			// field.
			switch (_id) {
			// This case reads only SID, so the other role fields stay unset.
			case "selectSever":
				type = 1;
				data.setServerID(jsonObj.getInt("SID"));
				break;
			case "createRole":
				type = 2;
				data.setCreateRoleTime(jsonObj.getInt("RoleCreateTime"));// 角色创建时间
				data.setMoneyNum(jsonObj.getInt("balance"));// 玩家当前游戏币
				data.setRoleID(jsonObj.getLong("ActorID") + "");// 角色id
				data.setRoleName(jsonObj.getString("ActorName"));// 角色名称
				data.setRoleLevel(jsonObj.getInt("ActorLevel") + "");// 角色等级
				data.setServerID(jsonObj.getInt("SID"));// 服务器id
				data.setServerName(jsonObj.getString("ServerName"));// 服务器名称
				data.setVipLevel(jsonObj.getInt("vip"));// VIP等级
				break;
			case "enterServer":
				type = 3;
				data.setCreateRoleTime(jsonObj.getInt("RoleCreateTime"));// 角色创建时间
				data.setMoneyNum(jsonObj.getInt("balance"));// 玩家当前游戏币
				data.setRoleID(jsonObj.getLong("ActorID") + "");// 角色id
				data.setRoleName(jsonObj.getString("ActorName"));// 角色名称
				data.setRoleLevel(jsonObj.getInt("ActorLevel") + "");// 角色等级
				data.setServerID(jsonObj.getInt("SID"));// 服务器id
				data.setServerName(jsonObj.getString("ServerName"));// 服务器名称
				data.setVipLevel(jsonObj.getInt("vip"));// VIP等级
				break;
			case "levelUp":
				type = 4;
				data.setCreateRoleTime(jsonObj.getInt("RoleCreateTime"));// 角色创建时间
				data.setMoneyNum(jsonObj.getInt("balance"));// 玩家当前游戏币
				data.setRoleID(jsonObj.getLong("ActorID") + "");// 角色id
				data.setRoleName(jsonObj.getString("ActorName"));// 角色名称
				data.setRoleLevel(jsonObj.getInt("ActorLevel") + "");// 角色等级
				data.setServerID(jsonObj.getInt("SID"));// 服务器id
				data.setServerName(jsonObj.getString("ServerName"));// 服务器名称
				data.setVipLevel(jsonObj.getInt("vip"));// VIP等级
				break;
			case "exitGame":
				type = 5;
				data.setCreateRoleTime(jsonObj.getInt("RoleCreateTime"));// 角色创建时间
				data.setMoneyNum(jsonObj.getInt("balance"));// 玩家当前游戏币
				data.setRoleID(jsonObj.getLong("ActorID") + "");// 角色id
				data.setRoleName(jsonObj.getString("ActorName"));// 角色名称
				data.setRoleLevel(jsonObj.getInt("ActorLevel") + "");// 角色等级
				data.setServerID(jsonObj.getInt("SID"));// 服务器id
				data.setServerName(jsonObj.getString("ServerName"));// 服务器名称
				data.setVipLevel(jsonObj.getInt("vip"));// VIP等级
				break;
			default:
				data.setCreateRoleTime(jsonObj.getInt("RoleCreateTime"));// 角色创建时间
				data.setMoneyNum(jsonObj.getInt("balance"));// 玩家当前游戏币
				data.setRoleID(jsonObj.getLong("ActorID") + "");// 角色id
				data.setRoleName(jsonObj.getString("ActorName"));// 角色名称
				data.setRoleLevel(jsonObj.getInt("ActorLevel") + "");// 角色等级
				data.setServerID(jsonObj.getInt("SID"));// 服务器id
				data.setServerName(jsonObj.getString("ServerName"));// 服务器名称
				data.setVipLevel(jsonObj.getInt("vip"));// VIP等级
				break;
			}
			data.setDataType(type);
			JoyUser.getInstance().submitExtraData(data);
			return null;
		} catch (Exception ex) {
			return ex.toString();
		}
	}

	/**
	 * This must run before JoySDK init so the init result has a listener; onCreate keeps that
	 * order.
	 */
	private void SetAoFeiCallBackListener(){
		JoySDK.getInstance().setSDKListener(new IJoySDKListener() {
			/** 初始化结果回调：1 初始化成功，2 初始化失败 */
	        @Override
	        public void onResult(int resultCode, String msg) {                
	            ToolActivity.Logger("AoFei Java onResult:"+resultCode+"  "+msg);
	            if(resultCode==1){
	            	iniStatus = 1;
	            }
	            else if(resultCode==2){
	            	iniStatus = 2;
	            }
	            JSONObject jsonObj = new JSONObject();
	            try {
					jsonObj.put("code", resultCode);
					jsonObj.put("content", msg);
					// ResultCallback always passes true; the receiver must read "code" for the
					// real outcome.
					QYMainActivity.mQYMainActivity.DoCallBack("ResultCallback", true, jsonObj.toString());
				} catch (Exception e) {
					ToolActivity.Logger(e.toString());
					QYMainActivity.mQYMainActivity.DoCallBack("Error", false,e.toString());
				}
	        }

	        /** * 注销后游戏SDK回调接口 */
	        public void onLogout() {
	        	QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallback", true, "");
	        }

			@Override
			public void onAuthResult(JoyToken joyToken) {
				// 回调内容: {"isSuccess":..,"UserId":..,"Token":..,"UserName":..,"ErrorMsg":..}
				try {
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("isSuccess", joyToken.isSuccess());
					jsonObj.put("UserId", joyToken.getUserId());
					jsonObj.put("Token", joyToken.getToken());
					jsonObj.put("UserName", joyToken.getUserName());
					jsonObj.put("ErrorMsg", joyToken.getErrorMsg());
					// The success flag passed to the callback is the same value as isSuccess in
					// the JSON.
					QYMainActivity.mQYMainActivity.DoCallBack("AuthResultCallback", joyToken.isSuccess() , jsonObj.toString());
				} catch (Exception e) {
					ToolActivity.Logger(e.toString());
					QYMainActivity.mQYMainActivity.DoCallBack("Error", false,e.toString());
				}
			}

			@Override
			public void onSwitchAccount(String userJson) {
				// userJson is forwarded as received, without parsing.
				QYMainActivity.mQYMainActivity.DoCallBack("SwitchAccountCallback", true, userJson);
			}
	    });
	}
	
	
	/**
	 * Always returns an empty string; nothing about the outcome is reported here.
	 */
	private String SwitchAccount(String strParam) {
		JoyUser.getInstance().switchLogin();
		return "";
	}

	private String GetSdkVersion(String strParam) {
		return JoySDK.getInstance().getJoySDKVersionCode();
	}

	private String GetSdkExtension(String strParam) {
		return JoyUser.getInstance().getSdkExt();
	}

	private String GetChannelId(String strParam) {
		return JoySDK.getInstance().getCurrChannel() + "";
	}

	private String GetAPPID(String strParam) {
		return JoySDK.getInstance().getAppID() + "";
	}

	@Override
	public void SetUserListener() {
		
	}
	
	@Override
	public String ExecCmd(String strCmd, String strParam) {
		// Unknown commands return an empty string, not null.
		String str = "";
		switch (strCmd) {
		case "SwitchAccount": // 切换账号
			str = SwitchAccount(strParam);
			break;
		case "GetSdkVersion": // 获取SDK版本
			str = GetSdkVersion(strParam);
			break;
		case "GetSdkExtension": // 获取Sdk扩展内容
			str = GetSdkExtension(strParam);
			break;
		case "GetChannelId": // 获取渠道编号
			str = GetChannelId(strParam);
			break;
		case "GetAPPID": // 获取应用编号
			str = GetAPPID(strParam);
			break;
		default:
			str = "";
		}
		return str;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The listener is set first, then init, then onCreate, so onResult can update iniStatus.
		SetAoFeiCallBackListener();
		JoySDK.getInstance().init(QYMainActivity.mActivity); // 初始化
        JoySDK.getInstance().onCreate();
	}
	
	@Override
	public void onResume() {
		JoySDK.getInstance().onResume();
	}

	@Override
	public void onPause() {
		JoySDK.getInstance().onPause();
	}

	@Override
	public void onStop() {
		JoySDK.getInstance().onStop();
	}

	@Override
	public void onStart() {
		JoySDK.getInstance().onStart();
	}

	@Override
	public void onRestart() {
		JoySDK.getInstance().onRestart();
	}

	@Override
	public void onDestroy() {
		JoySDK.getInstance().onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		JoySDK.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		JoySDK.getInstance().onActivityResult(requestCode, resultCode, data);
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		ToolActivity.Logger("onKeyDown:"+keyCode);
		// The back key goes to JoySDK and starts its exit flow. The method returns false for every
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			JoySDK.getInstance().onBackPressed();
			JoyUser.getInstance().exit();                //转发退出事件，触发退出回调  
        }
		return false;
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

	

	
}
