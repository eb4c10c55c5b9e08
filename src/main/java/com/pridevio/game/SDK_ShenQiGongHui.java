/*
 * Connects the game's SDK_Interface calls to the ShenqiSdk singleton. onCreate starts the SDK with
 * an ISQSdkListener, and its callbacks send init, login and logout results to
 * QYMainActivity.mQYMainActivity.DoCallBack under the tags "DoInit", "LoginCallback" and
 * "LogoutCallBack". Pay, Logout and UploadUserData build SDK beans from game JSON and report any
 * exception with an "Error" callback, while pay outcomes are only logged by a per-call
 * IPayCallBack. DoInit reads the init fields the listener writes. The resume, pause, destroy and
 * activity-result hooks are forwarded to the SDK, and the remaining hooks do nothing.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.shenqi.sqsdk.ShenqiSdk;
import com.shenqi.sqsdk.bean.PayInfo;
import com.shenqi.sqsdk.bean.RoleInfo;
import com.shenqi.sqsdk.bean.UserData;
import com.shenqi.sqsdk.core.IPayCallBack;
import com.shenqi.sqsdk.core.ISQSdkListener;
import com.shenqi.sqsdk.utils.HandlerUtil;

import org.json.JSONObject;

public class SDK_ShenQiGongHui implements SDK_Interface {

	/**
	 * Result of the last init callback; DoInit only reads it after m_initFlag has become 1.
	 */
	private boolean m_isSDKInitSuccess = false;
	/**
	 * Starts at 0, and initSuccess or initFail sets it to 1; it is never set back.
	 */
	private int m_initFlag = 0;
	private long tempTime;

	// login接入
	@Override
	public void Login(String userJson) {
		ToolActivity.Logger("ShenQiGongHui>>>>>>>执行Login登录");
		// userJson is not used; a successful login comes back through the listener's loginSuccess.
		ShenqiSdk.getInstance().login();

	}

	// doinit接入
	@Override
	public void DoInit() {
		ToolActivity.Logger("ShenQiGongHui>>>>>>>执行DoInit初始化");
		// Before the SDK answers, no callback is sent here, because initSuccess or initFail will
		// send "DoInit" themselves.
		if (m_initFlag == 0) {
			return;
		} else {
			QYMainActivity.mQYMainActivity.DoCallBack("DoInit",
					m_isSDKInitSuccess, "");
		}
	}

	// 支付接入
	@Override
	public void Pay(String payJson) {
		ToolActivity.Logger("ShenQiGongHui>>>>>>>支付Pay");
        try {
            // Every field is read with getString, so the SDK gets the price as text, unlike
            // integer prices read with getInt.
            JSONObject jb = new JSONObject(payJson);
            PayInfo payInfo = new PayInfo();
            payInfo.setPrice(jb.getString("Amount"));
            payInfo.setProductId(jb.getString("ItemID"));
            payInfo.setProductName(jb.getString("ItemName"));
            // The two strings are joined with no separator, for example balance "60" and ItemName
            // "Gems" give "60Gems".
            payInfo.setProductDesc(jb.getString("balance")+jb.getString("ItemName"));
            payInfo.setZoneId(jb.getString("SID"));
            payInfo.setZoneName(jb.getString("ServerName"));
            payInfo.setRoleId(jb.getString("ActorID"));
            payInfo.setRoleName(jb.getString("ActorName"));
            payInfo.setRoleLevel(jb.getString("ActorLevel"));
            payInfo.setExtension(jb.getString("CustomParam"));// 商户自定义字段
            // The order ID is the current millisecond clock written as decimal text; it is made
            // here and not taken from payJson.
            payInfo.setOrderId(System.currentTimeMillis() + "");	
            payInfo.setPayNotifyUrl("http://notify.example/payment/");
            ToolActivity.Logger("ShenQiGongHui>>>>>>>支付Info:" + payInfo);
            // These three callbacks only write to the log, so this adapter sends no "Pay" result
            // to the game.
            ShenqiSdk.getInstance().pay(payInfo, new IPayCallBack() {
                @Override
                public void onPaySuccess() {
                    ToolActivity.Logger("ShenQiGongHui>>>>>>>支付成功");
                }

                @Override
                public void onPayFail() {
                    ToolActivity.Logger("ShenQiGongHui>>>>>>>支付失败");
                }

                @Override
                public void onPayCancel() {
                    ToolActivity.Logger("ShenQiGongHui>>>>>>>取消支付");
                }
            });
        } catch (Exception e) {
        	ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
        	// A missing JSON key or an SDK exception reaches the game as "Error" with the
        	// exception text.
        	QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
	}

	// logout接入
	@Override
	public void Logout(String userJson) {
		ToolActivity.Logger("ShenQiGongHui>>>>>>>登出Logout");
        try {
        	// Success is reported later by the listener's logoutSuccess as "LogoutCallBack" with
        	// "{}".
        	ShenqiSdk.getInstance().logout();
        } catch (Exception e) {
        	ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
        	QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
	}

	// 上报数据接入
	@Override
	public String UploadUserData(String userJson) {
		try {
			ToolActivity.Logger("ShenQiGongHui>>>>>>>上报角色信息");
			JSONObject jb = new JSONObject(userJson);
			final RoleInfo roleInfo = new RoleInfo();
			// Every report goes through the single submitGameRole call; the numeric DataType
			// passed to the SDK is the only thing that tells one event from another.
			int type = jb.getInt("DataType");
			roleInfo.setDataType(type);
			roleInfo.setZoneId(jb.getString("SID"));
			roleInfo.setZoneName(jb.getString("ServerName"));
			roleInfo.setRoleId(jb.getString("ActorID"));
			roleInfo.setRoleName(jb.getString("ActorName"));
			roleInfo.setRoleLevel(jb.getString("ActorLevel"));
			roleInfo.setVip(jb.getString("vip"));
			// The key is "Balance" with a capital B, while Pay reads "balance", so each JSON
			// payload has to use its own spelling.
			roleInfo.setMoneyNum(jb.getString("Balance"));
			roleInfo.setRoleLevelUpTime(System.currentTimeMillis()/1000); //角色升级时间(单位秒)
			// Both times are the current clock in seconds, so every report claims the role was
			// created and levelled up at the moment of submission.
			roleInfo.setRoleCreateTime(System.currentTimeMillis()/1000); //角色创建时间(单位秒)
			ToolActivity.Logger("ShenQiGongHui>>>>>>>上报角色信息>>>>>Type:"+type+"Info:"+ roleInfo);
			ShenqiSdk.getInstance().submitGameRole(roleInfo);
		} catch (Exception e) {
			// Any exception thrown while parsing or submitting is sent to the game as "Error" and
			// then logged.
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData>>>>>>>ERROR：%s", e.toString()));
		}
		return null;
	}
	
	// Oncreate接入
	@Override
	public void onCreate(Bundle savedInstanceState) {
		ToolActivity.Logger("ShenQiGongHui>>>>>>>onCreate");
		ShenqiSdk.getInstance().initSdk(QYMainActivity.mQYMainActivity,
				new ISQSdkListener() {
					/**
					 * 初始化成功
					 */
					@Override
					public void initSuccess() {
						ToolActivity.Logger("ShenQiGongHui>>>>>>>SDK初始化成功");
						// Setting the flag together with the result lets a later DoInit repeat the
						// success.
						m_initFlag = 1;
						m_isSDKInitSuccess = true;
						QYMainActivity.mQYMainActivity.DoCallBack("DoInit",
								m_isSDKInitSuccess, "");
						HandlerUtil.runOnUiThreadDelayed(new Runnable() {
							@Override
							public void run() {
							}
						}, 500);
					}

				@Override
				public void openUserInfo() {
				}

					/**
					 * 初始化失败
					 */
					@Override
					public void initFail() {
						// Setting the flag together with the result lets a later DoInit repeat the
						// failure.
						m_initFlag = 1;
						m_isSDKInitSuccess = false;
						QYMainActivity.mQYMainActivity.DoCallBack("DoInit",
								m_isSDKInitSuccess, "");
					}

					@Override
					public void roleSubmitSuccess() {
						
					}

					// 登出成功
					@Override
					public void logoutSuccess() {
						QYMainActivity.mQYMainActivity.DoCallBack(
								"LogoutCallBack", true, "{}");
					}

					@Override
					public void loginSuccess(String sid) {
						ToolActivity.Logger("ShenQiGongHui>>>>>>>SDK登录成功");
						// Uid is read from a UserData object created here, not from data passed in
						// by the callback, and sid becomes the Token.
						UserData userData=new UserData();
                		JSONObject json = new JSONObject();
                        try {
                        	json.put("Token", sid); 
                            json.put("Uid", userData.getUserId());
                            ToolActivity.Logger("Uid:"+userData.getUserId());
                            // Sends {"Token": sid, "Uid": ...} under "LoginCallback"; if building
                            // the JSON throws, the same tag is sent with false and the exception
                            // text.
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, json.toString());
                        } catch (Exception e) {
                            ToolActivity.Logger(e.toString());
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                        }
					}
				});

	}

	// OnResume接入
	@Override
	public void onResume() {
		/**
		 * SDK回调onResume
		 */
		ShenqiSdk.getInstance().onResume(QYMainActivity.mQYMainActivity);
	}

	// OnPause接入
	@Override
	public void onPause() {
		/**
		 * SDK回调onPause
		 */
		ShenqiSdk.getInstance().onPause(QYMainActivity.mQYMainActivity);
	}

	// OnDestroy接入
	@Override
	public void onDestroy() {
		/**
		 * SDK回调onDestroy
		 */
		ShenqiSdk.getInstance().onDestroy(QYMainActivity.mQYMainActivity);
	}

	// ActivityResult接入
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		/**
		 * SDK回调onActivityResult
		 */
		ShenqiSdk.getInstance().onActivityResult(QYMainActivity.mQYMainActivity,
				requestCode, resultCode, data);
	}

	// OnBack接入
	@Override
	public void onBackPressed() {
	}

	// OnRequestPermissionsResult接入
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	// OnKeyDown接入
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下返回键执行的代码
			ToolActivity.Logger("点击了返回键");
            // The back key finishes the activity first and only then sends "exitcallback". The
            // method returns false for every key.
            QYMainActivity.mQYMainActivity.finish();
            QYMainActivity.mQYMainActivity.DoCallBack("exitcallback", true,"");
		}
		return false;
	}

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
	public void onStop() {	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {}

	@Override
	public void SetUserListener() {}

	@Override
	public String ExecCmd(String funName, String param) {
		return null;
	}
	
}
