/*
 * Connects the game's SDK_Interface calls to the XPlatform SDK. onCreate starts init and registers
 * a logout listener. The init listener and DoInit share m_initFlag and m_isSDKInitSuccess, so the
 * game gets a DoInit result whether init answers before or after the game asks. Login, Pay, Logout
 * and UploadUserData turn the game's JSON into SDK objects and call the SDK. Results and
 * exceptions go back through QYMainActivity.mQYMainActivity.DoCallBack under names such as
 * LoginCallback, LogoutCallBack, DoInit and Error. The activity lifecycle hooks pass their events
 * to XPlatform with QYMainActivity.mActivity.
 */
package com.pridevio.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.game.sdk.XPlatform;
import com.game.sdk.data.UInitParams;
import com.game.sdk.data.UOrder;
import com.game.sdk.data.URoleData;
import com.game.sdk.data.UUser;
import com.game.sdk.service.IInitListener;
import com.game.sdk.service.ILogoutListener;
import com.game.sdk.service.login.ILoginListener;
import com.game.sdk.service.pay.IPayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK_XiangWan2024 implements SDK_Interface 
{
    /**
     * Only onInitSuccess sets this to true, and it is the value that both DoInit and the init
     * listeners hand to the game, so a failed or throwing init leaves it false.
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * Stays 0 until the SDK answers init (or init throws). After that, DoInit answers directly
     * instead of waiting for the SDK.
     */
    private int m_initFlag = 0;
    /**
     * Static, so the values read in onCreate are shared by every instance; they are used only to
     * build the init parameters.
     */
    private static String AppID, AppKey;
    
	@Override
	public void SetUserListener()
	{
	}
	
	@Override
	public void Login(String json) {
		ToolActivity.Logger("执行Login登录");
        // The outcome arrives later through the listener; only an exception thrown by the login
        // call itself is reported here, and it goes out as Error rather than LoginCallback.
        try {
            //登录SDK
            XPlatform.getInstance().login(QYMainActivity.mActivity, new ILoginListener() {
                @Override
                public void onLoginSuccess(UUser user) {
                    ToolActivity.Logger("SDK_XiangWan2024Test>>>>>>>>>>>>>>"+"进行登录:"+"uid"+user.getUid());
                    // The game receives a JSON object with uid and token; if building it throws,
                    // only a log line is written and no LoginCallback is sent for this success.
                    JSONObject jsonData=new JSONObject();
                    try {
                    	jsonData.put("uid", user.getUid());
						jsonData.put("token", user.getToken());
						QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, jsonData.toString());
                        ToolActivity.Logger("SDK_XiangWan2024>>>>>>>>>>>>>>登录成功:"+"uid"+user.getUid());
					} catch (JSONException e) {
						ToolActivity.Logger("SDK_XiangWan2024>>>>>>>>>>>>>>登录失败"+e.toString());
					}
                }

                @Override
                public void onLoginFailed(int code, String msg) {
                    ToolActivity.Logger("登陆失败:" + msg);
                	// On failure the payload is the SDK's message text, not JSON.
                	QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, msg);  
                }
            });
        } catch (Exception e) {
        	ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
        	QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
	}

	@Override
	public void DoInit() {
		ToolActivity.Logger("DoInit开始");
		// Whichever happens last reports "DoInit": if init already answered, it is answered here,
		// otherwise the init listener sends it, with false for a failed init.
		if(m_initFlag!=0) 
		{
			try {
				ToolActivity.Logger("sdk初始化结果："+"true");
		    	// Reached only after an init listener or the init exception has set the flag, so
		    	// this sends the stored result; each later DoInit call sends it again.
		    	QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");  
		    	
			} catch (Exception e) {
				ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
				QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			}		
		}
	}

	@Override
	public void Pay(String json) {
        try {
        	ToolActivity.Logger("执行Pay支付");  
	        // A missing key or a non-numeric Amount makes a getter throw, so pay is never called
	        // and the game gets Error instead.
	        JSONObject obj = new JSONObject(json);
	        UOrder order = new UOrder();
	        order.setProductID(obj.getString("ItemID"));//商品id
	        order.setProductName(obj.getString("ItemName"));//商品名称
	        // The description is plain string concatenation, e.g. balance "60" and ItemName "Gems"
	        // give "60Gems".
	        order.setProductDesc(obj.getString("balance") + obj.getString("ItemName"));//商品描述
	        order.setRoleID(obj.getString("ActorID"));//游戏角色id
	        order.setRoleName(obj.getString("ActorName"));//游戏角色名称
	        order.setRoleLevel(obj.getString("ActorLevel"));//游戏角色等级
	        order.setVip(obj.getString("ActorVip"));//游戏vip等级
	        order.setServerID(obj.getString("SID"));//游戏服务器ID
	        order.setServerName(obj.getString("ServerName"));//游戏服务器名称
	        // Amount is passed on unchanged as the price.
	        order.setPrice(obj.getInt("Amount"));//总金额
	        order.setCurrency("CNY");//货币类型
	        // The CP order number is the current time in milliseconds, so two orders made in the
	        // same millisecond get the same number.
	        order.setCpOrderID(System.currentTimeMillis()+"");//cp订单号
	        order.setExtra(obj.getString("CustomParam"));//上传的游戏透传参数

	        // Pay outcomes are only logged; none of these three listeners sends anything to the
	        // game.
	        XPlatform.getInstance().pay(QYMainActivity.mActivity, order, new IPayListener() {
	            @Override
	            public void onPaySuccess(UOrder order) {
	            	ToolActivity.Logger("SDK_XiangWan2024>>>>>>>>>>>>>>支付成功");
	            }

	            @Override
	            public void onPayCanceled(UOrder order) {
	            	ToolActivity.Logger("SDK_XiangWan2024>>>>>>>>>>>>>>支付取消");
	            }

	            @Override
	            public void onPayFailed(UOrder order, String msg) {
	            	ToolActivity.Logger("SDK_XiangWan2024>>>>>>>>>>>>>>支付失败");
	            }
	        });
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("Pay ERROR：%s", e.toString()));
		}
	}

	@Override
	public void Logout(String json) {
		ToolActivity.Logger("执行Logout登出");  
		//登出
		try {
			ToolActivity.Logger("Logout登出成功");  
			// Nothing is sent to the game from this method; a LogoutCallBack comes only from the
			// listener registered in onCreate.
			XPlatform.getInstance().logout(QYMainActivity.mActivity);
		} catch (Exception e) {
			ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

    @Override
	public String UploadUserData(String json) {
        ToolActivity.Logger("开始执行UploadUserData上报");
		try
		{
			ToolActivity.Logger("执行UploadUserData上报");
			JSONObject obj = new JSONObject(json);
			URoleData urd = new URoleData();
			// DataType is read as an int; a non-numeric value throws and takes the Error path
			// before submit is called.
			urd.setType(obj.getInt("DataType"));
			urd.setServerID(obj.getString("SID"));//游戏服务器ID
			urd.setServerName(obj.getString("ServerName"));//游戏服务器名称
			urd.setRoleID(obj.getString("ActorID"));//游戏角色id
			urd.setRoleName(obj.getString("ActorName"));//游戏角色名称
			urd.setRoleLevel(obj.getString("ActorLevel"));//游戏角色等级
			urd.setVip(obj.getString("vip"));//游戏vip等级
			// Milliseconds become whole seconds, e.g. 1700000000123 gives 1700000000, and the same
			// value is reused as the last level-up time.
			urd.setCreateTime(System.currentTimeMillis() / 1000);
			urd.setLastLevelUpTime(urd.getCreateTime());
			XPlatform.getInstance().submit(QYMainActivity.mActivity, urd);      
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
		}
		// Always returns null, whether or not submit succeeded.
		return null; 
	}
   
	@Override
	public String ExecCmd(String cmd, String arg) {
		return null;
	}
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ToolActivity.Logger("XiangWan2024>>>>>>>onCreate");    
		// Read on each onCreate before init, because the init parameters are built from them.
		AppID = ToolActivity.GetAppConfig(QYMainActivity.mContext, "AppID", "获取不到AppID");
	    AppKey = ToolActivity.GetAppConfig(QYMainActivity.mContext, "AppKey", "获取不到AppKey");
		try {
	    	// The logout listener is registered only if init does not throw. An exception here
	    	// skips it and is reported as a failed DoInit.
	    	XPlatform.getInstance().init(QYMainActivity.mActivity,new UInitParams(AppID,AppKey,2), new IInitListener() {
		        @Override
		        public void onInitFailed(int code, String msg) {
		            //初始化失败
		        	ToolActivity.Logger("初始化失败"+msg);
					// The first answer is the only one forwarded; once the flag is 1, a later
					// listener call only changes state and sends nothing.
					if(m_initFlag == 0)QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
				    m_initFlag = 1;
		        }
		        @Override
		        public void onInitSuccess() {
		            //初始化成功
		        	ToolActivity.Logger("初始化成功");
		        	m_isSDKInitSuccess = true;
					if(m_initFlag == 0)QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");  
				    m_initFlag = 1;
		        }
	        });
	        // 设置logout回调
	        XPlatform.getInstance().setLogoutListener(new ILogoutListener() {
	            @Override
	            public void onLogout() {
	            	ToolActivity.Logger("sdk logout. game to logout");
	            	QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
	            }
	        });
		} catch (Exception e) {
			ToolActivity.Logger("sdk init failed");
			e.printStackTrace();
			// The result sent here is false unless onInitSuccess already ran before the exception.
			if(m_initFlag == 0)QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
		    m_initFlag = 1;
		}
	}

	@Override
	public void onResume() {
		ToolActivity.Logger("sdk callback : onResume");
		// This and the following lifecycle hooks forward their event to XPlatform with the main
		// activity rather than any activity of their own.
		XPlatform.getInstance().onResume(QYMainActivity.mActivity);
	}

	@Override
	public void onPause() {
		ToolActivity.Logger("sdk callback : onPause");
		XPlatform.getInstance().onPause(QYMainActivity.mActivity);
	}

	@Override
	public void onStop() {
		ToolActivity.Logger("sdk callback : onStop");
		XPlatform.getInstance().onStop(QYMainActivity.mActivity);
	}

	@Override
	public void onStart() {
		ToolActivity.Logger("sdk callback : onStart");
		XPlatform.getInstance().onStart(QYMainActivity.mActivity);
	}

	@Override
	public void onRestart() {
		ToolActivity.Logger("sdk callback : onRestart");
		XPlatform.getInstance().onRestart(QYMainActivity.mActivity);
	}

	@Override
	public void onDestroy() {
		ToolActivity.Logger("sdk callback : onDestroy");
		XPlatform.getInstance().onDestroy(QYMainActivity.mActivity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		ToolActivity.Logger("sdk callback : onNewIntent");
		XPlatform.getInstance().onNewIntent(QYMainActivity.mActivity, intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ToolActivity.Logger("sdk callback : onActivityResult");
		XPlatform.getInstance().onActivityResult(QYMainActivity.mActivity, requestCode, resultCode, data);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ToolActivity.Logger("sdk callback : onConfigurationChanged");
		XPlatform.getInstance().onConfigurationChanged(QYMainActivity.mActivity, newConfig);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		ToolActivity.Logger("sdk callback : onRequestPermissionsResult");
		XPlatform.getInstance().onRequestPermissionResult(QYMainActivity.mActivity, requestCode, permissions, grantResults);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves the key to the caller; the SDK is not told about key presses
		// here.
		return false;
	}

	@Override
	public void onBackPressed() {
		ToolActivity.Logger("sdk callback : onBackPressed");
		XPlatform.getInstance().onBackPressed(QYMainActivity.mActivity);
	}
    
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}
	
	public void attachBaseContext(Context base) {
		ToolActivity.Logger("sdk callback : attachBaseContext");
		XPlatform.getInstance().attachBaseContext(QYMainActivity.mActivity, base);
	}
}
