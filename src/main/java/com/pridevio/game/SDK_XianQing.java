/*
 * Connects the game to the XQSDK: onCreate reads the app key, reports init success through
 * QYMainActivity.DoCallBack, starts XQSDK and registers one listener that turns login, pay, logout
 * and exit results into named callbacks. Login, Pay, Logout and UploadUserData pass game JSON on
 * to XQUser, XQPay and XQData, while the lifecycle methods forward activity events to XQSDK. A
 * verified login stores the user name in openId and the static userID, which Pay and
 * UploadUserData later send. Failures in the request methods come back as an "Error" callback
 * carrying the exception text.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.xianqing.sdk.XQSDK;
import com.xianqing.sdk.bean.LoginResult;
import com.xianqing.sdk.bean.PayParams;
import com.xianqing.sdk.bean.Response;
import com.xianqing.sdk.bean.UserExtraData;
import com.xianqing.sdk.listener.IXQSDKListener;
import com.xianqing.sdk.plugin.XQData;
import com.xianqing.sdk.plugin.XQPay;
import com.xianqing.sdk.plugin.XQUser;
import com.xianqing.sdk.plugin.XQVersion;

import java.security.MessageDigest;

import org.json.JSONObject;

public class SDK_XianQing implements SDK_Interface {

	/**
	 * Set true in onCreate before XQSDK.init runs, so it records that onCreate was reached rather
	 * than any result from the SDK.
	 */
	private boolean m_isSDKInitSuccess = false;
	/**
	 * Stays 0 until onCreate's first run, which sends the DoInit callback and then sets 1; after
	 * that each DoInit call answers itself with m_isSDKInitSuccess, while a DoInit before onCreate
	 * sends nothing.
	 */
	private int m_initFlag = 0;
	/**
	 * Read from app config in onCreate and used as the key part of the login signature check, so
	 * it must be set before any login result arrives.
	 */
	private static String appKey;
	/**
	 * Null until a verified login; UploadUserData sends it as the uid.
	 */
	private static String userID;
	/**
	 * Login time from the SDK, sent with uid in the LoginCallback JSON.
	 */
	private static String timeStampVal;
	/**
	 * Verified login user name passed to PayParams; null until a login passes the signature check.
	 */
	private String openId;

	@Override
	public void SetUserListener() {
	}

	@Override
	public void Login(String arg) {
		ToolActivity.Logger("Login");
		try {
			// The outcome arrives later in onLoginResult from the listener set in onCreate; only
			// an exception thrown right away reaches the catch.
			XQUser.getInstance().login();
		} catch (Exception e) {
			ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void DoInit() {
		ToolActivity.Logger("DoInit");
		if (m_initFlag != 0) {
			try {
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit",m_isSDKInitSuccess, "");
			} catch (Exception e) {
				ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
				QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			}
		}
	}

	@Override
	public void Pay(String arg) {
		ToolActivity.Logger("支付Pay");
		try {
			// Needs the keys ActorID, ActorName, ActorLevel, SID, ServerName, ItemID, ItemName,
			// balance, Amount and CustomParam; a missing key throws before pay is called and is
			// reported as Error.
			JSONObject obj = new JSONObject(arg);

			PayParams payParams = new PayParams();
	        payParams.setOpenId(openId);
	        payParams.setRoleId(obj.getString("ActorID"));//角色id
	        payParams.setRoleName(obj.getString("ActorName"));//角色名字
	        payParams.setRoleLevel(obj.getString("ActorLevel"));//角色等级
	        payParams.setServerId(obj.getString("SID"));//充值的服务器id
	        payParams.setServerName(obj.getString("ServerName"));//充值的服务器名字
	        payParams.setProductId(obj.getString("ItemID"));//商品id
	        payParams.setProductName(obj.getString("ItemName"));//商品名字
	        payParams.setProductDesc(obj.getString("balance") + obj.getString("ItemName"));//商品描述
	        // Integer division by 100 drops the remainder: Amount 650 becomes "6" and 99 becomes
	        // "0".
	        payParams.setPrice(String.valueOf(obj.getInt("Amount")/100));//商品价格，单位是元
	        // The current time in milliseconds serves as the order id.
	        payParams.setOrderID(String.valueOf(System.currentTimeMillis()));//自己方的订单号
	        payParams.setAttach(obj.getString("CustomParam"));// 透传参数
	        // The outcome comes back through onPayResult.
	        XQPay.getInstance().pay(payParams);
		} catch (Exception e) {
			ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public void Logout(String arg) {
		ToolActivity.Logger("登出");
		try {
			// The outcome comes back through onLogout.
			XQUser.getInstance().logout();// 登出XQSDK
		} catch (Exception e) {
			ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}

	@Override
	public String UploadUserData(String arg) {
		try {
			ToolActivity.Logger("上报角色信息");
			// DataType and balance are read with getInt, so they must be numbers or numeric
			// strings.
			JSONObject obj = new JSONObject(arg);
			UserExtraData userExtraData = new UserExtraData();
			userExtraData.setDataType(obj.getInt("DataType"));
	        userExtraData.setRoleID(obj.getString("ActorID"));
	        userExtraData.setRoleName(obj.getString("ActorName"));
	        userExtraData.setRoleLevel(obj.getString("ActorLevel"));
	        userExtraData.setServerID(obj.getString("SID"));//服务器id
	        userExtraData.setServerName(obj.getString("ServerName"));//服务器名字
	        userExtraData.setMoneyNum(obj.getInt("balance"));
			userExtraData.setUid(userID);
			userExtraData.setAttach("0");
			XQData.getInstance().submitUserData(userExtraData);
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
		}
		// Always returns an empty string, even after an error, which is reported only through the
		// Error callback.
		return "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ToolActivity.Logger("xianqing oncreate");
		appKey = ToolActivity.GetAppConfig(QYMainActivity.mContext, "xianQing_appkey", "获取不到xianQing_appkey");
		ToolActivity.Logger("sdk callback : onInitSuccess");
		m_isSDKInitSuccess = true;
		if (m_initFlag == 0) {
			QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
		}
		m_initFlag = 1;
		ToolActivity.Logger("调用初始化");
		// init, the version check and XQSDK.onCreate all run before setSDKListener, so the
		// listener is registered only after these three calls.
		XQSDK.getInstance().init(QYMainActivity.mActivity);//XQSDK初始化
		ToolActivity.Logger("检测升级接口");//升级
		version();
		ToolActivity.Logger("执行OnCreate");
		XQSDK.getInstance().onCreate();//XQSDK的onCreate方法
		XQSDK.getInstance().setSDKListener(new IXQSDKListener() {
			@Override
			public void onResult(Response response) {
				// Only code 1 counts as success; this callback is just logged and never forwarded
				// to the game.
				if (response.getCode() == 1) {
					ToolActivity.Logger("普通回调成功");
				}else {
					ToolActivity.Logger("普通回调失败");
				}
			}
			@Override
	    	public void onPayResult(Response response) {
	    		// Code 1 is success, 0 failure and -1 cancel; failure and cancel both report Pay
	    		// false, and any other code sends no callback.
	    		if (response.getCode() == 1) {
	    			ToolActivity.Logger("支付成功回调");
	    			QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
	    		} else if (response.getCode() == 0) {
	    			ToolActivity.Logger("支付失败回调");
	    			QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "{}");
	    		}else if (response.getCode() == -1) {
	    			ToolActivity.Logger("支付取消回调");
	    			QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "{}");
				}
	    	}
			@Override 
			public void onLogout(Response response) {
	    		// Any code other than 1 reports a failed logout.
	    		if (response.getCode() == 1) {
	    			ToolActivity.Logger("注销成功");
	    			try {
		    			ToolActivity.Logger("sdk callback : onLogout");
						QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
					} catch (Exception e) {
						QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
					}
				} else  {
					ToolActivity.Logger("注销失败");
					QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
				} 
			}
			@Override
			public void onLoginResult(LoginResult result) {// login
	    		// Code 1 still needs a matching signature before it counts as a login.
	    		if (result.getCode() == 1) {
	    			Log.e("xq_login", "手机号码====>" + result.getUsername()); //username为手机号码，sign为MD5签名
					// The expected sign is the lowercase hex MD5 of
					// "username=<name>&appkey=<appKey>&logintime=<time>"; if md5 returns null,
					// equals gives false and the login is rejected.
					if(result.getSign().equals(md5("username=" + result.getUsername() + "&appkey=" + appKey + "&logintime=" + result.getLogintime())))//校验签名
					{
						openId = result.getUsername();
						ToolActivity.Logger("登录成功");
						try {
							JSONObject json = new JSONObject();
							ToolActivity.Logger("userID值为:"+result.getUsername());
							ToolActivity.Logger("timeStampVal值为:"+result.getLogintime());
							// Kept in static fields so later UploadUserData calls can send the
							// uid.
							SDK_XianQing.userID = result.getUsername();
							SDK_XianQing.timeStampVal = result.getLogintime();
							json.put("uid", SDK_XianQing.userID);
							json.put("timestamp", SDK_XianQing.timeStampVal);
							QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, json.toString());
						} catch (Exception e) {
							QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
						}
			        }else {
			        	ToolActivity.Logger("验签失败");
			        	QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, "{}");
					}
	    		} else if (result.getCode() == 0) {
	    			ToolActivity.Logger("登录失败");
	    			QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, "{}");
		        } else if (result.getCode() == -1) {
		        	ToolActivity.Logger("登录取消");
		        	QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, "{}");
		        }
			}
			@Override
			public void onExit(Response response) {//exit
	    		// Only code 1 ends the game through Exit; any other code just logs a cancel.
	    		if (response.getCode() == 1) {
			        ToolActivity.Logger("退出成功");
					Exit();
		        } else {
		        	ToolActivity.Logger("取消退出");
		        }
			}
		});
	}
	
	@Override 
	public void onResume() {
		XQSDK.getInstance().onResume();//XQSDK的onResume 方法
	}

	@Override
	public void onPause() {
		XQSDK.getInstance().onPause();//XQSDK的onPause方法
	}

	@Override
	public void onStop() {
		XQSDK.getInstance().onStop();//XQSDK的onStop方法
	}

	@Override
	public void onStart() {
		XQSDK.getInstance().onStart();//XQSDK的onstart方法
	}

	@Override
	public void onRestart() {
		XQSDK.getInstance().onRestart();//XQSDK的onRestart方法
	}

	@Override
	public void onDestroy() {
		XQSDK.getInstance().onDestroy();//XQSDK的onDestroy方法
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onNewIntent(Intent intent) {
		XQSDK.getInstance().onNewIntent(intent);//XQSDK的onNewIntent方法
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		XQSDK.getInstance().onActivityResult(requestCode, resultCode, data);//XQSDK的onActivityResult方法
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		XQSDK.getInstance().onConfigurationChanged(newConfig);//XQSDK的onconfigurationChanged方法
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		XQSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public String ExecCmd(String cmd, String arg) {
		return null;
	}

	@Override
	public void onBackPressed() {// 返回键返回调用
		XQSDK.getInstance().onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * If XQUser supports "exit", hands off to it; otherwise finishes the main activity and kills
	 * the process. Any exception is ignored, so a failed exit leaves the app running with no
	 * callback.
	 */
	private void Exit() {
		try {
			 if (XQUser.getInstance().isSupport("exit")) {
				 XQUser.getInstance().exit();
			 }else {
				 	ToolActivity.Logger("sdk callback : onExit");
				 	ToolActivity.Logger("kill 进程了");
				 	QYMainActivity.mActivity.finish();
				 	android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(0);
			}
		} catch (Exception e) {
		}
	}
	
	private void version() {
		// checkVersion is posted through XQSDK.runOnMainThread instead of being called directly
		// from onCreate.
		XQSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				XQVersion.getInstance().checkVersion();
			}
		});
	}
	
	/**
	 * Hashes the bytes of the input in the platform default charset and returns null if an
	 * exception occurs.
	 */
	private String md5(String string) {
	    try {
	        MessageDigest md5 = MessageDigest.getInstance("MD5");
	        byte[] bytes = md5.digest(string.getBytes());
	        StringBuffer result = new StringBuffer();
	        for (byte b : bytes) {
	            // b & 0xff maps the signed byte to 0..255, so toHexString gives one or two digits;
	            // byte -1 gives "ff", and byte 10 gives "a", which is padded to "0a".
	            String temp = Integer.toHexString(b & 0xff);
	            if(temp.length()==1)
	                result.append("0"+temp);
	            if(temp.length()!=1)
	                result.append(temp);
	        }
	        return result.toString();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
	}

}
