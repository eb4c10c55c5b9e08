package com.pridevio.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONObject;

/**
 * Adapter that forwards the game's SDK_Interface calls to QuickSDK and reports each outcome back
 * through QYMainActivity.DoCallBack as an event name, a success flag and a payload string.
 */
public class SDK_XiangWan implements SDK_Interface{
	/**
	 * Both values are static and loaded from app config in onCreate, and every init call reuses
	 * them, including the one in onRequestPermissionsResult, so onCreate must run before any init.
	 */
	private static String productCode;  //从应用配置中读取
	private static String productKey;
	/**
	 * Only InitNotifier.onSuccess sets this to true, and nothing resets it, so after one success
	 * DoInit keeps reporting true.
	 */
	private boolean m_isSDKInitSuccess = false;
	/**
	 * DoInit reads this to decide whether to answer at all; both init notifiers set it, so only
	 * the first notifier answer is sent on by the notifier itself.
	 */
	private int m_initFlag = 0;  //初始化标志，当真正初始化时赋值为1，此时SDK会回调DoInit，这个标志就是防止DoInit的多次回调
	
	/**
	 * Reads the credentials, registers every notifier before any init call, then either
	 * initialises or asks for permissions, and in all cases ends by forwarding onCreate to the
	 * SDK.
	 */
	public void onCreate(Bundle savedInstanceState) {
		productCode = ToolActivity.GetAppConfig(QYMainActivity.mContext, "XiangWan_productCode", "获取不到productCode");
		productKey = ToolActivity.GetAppConfig(QYMainActivity.mContext, "XiangWan_productKey", "获取不到productKey");
		/**
		 * 已获得权限时注册QuickSDK各回调并初始化，否则申请权限
		 */
		try
		{
			ToolActivity.Logger("执行DoInit初始化");
			// The notifiers are always set; init runs here only if both permissions are already
			// granted. Otherwise both are requested with request code 1.
				QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						ToolActivity.Logger("初始化成功");
						m_isSDKInitSuccess = true;
						// Example: if the SDK reports success twice, the first call sends
						// DoInit(true) and sets the flag to 1, and the second only logs and sets
						// the success field again.
						if (m_initFlag == 0)
						{
							QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
						}
						m_initFlag = 1;
					}

					@Override
					public void onFailed(String code, String msg) {
						ToolActivity.Logger("初始化失败");
						// The success field is left as it is here, so a first failure sends DoInit
						// with false unless an earlier success had already set it.
						if (m_initFlag == 0)
						{
							QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
						}
						m_initFlag = 1;
					}
				});
				/**
				 * QuickSDK登录的返回逻辑
				 */
				QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo u) {
						ToolActivity.Logger("登录成功");
						ToolActivity.Logger("登录成功 uid:" + u.getUID());
						// On success the payload is a JSON object with token, userName, uid and
						// channelid, sent as the LoginCallback event, while failure and cancel
						// below use the Login event with an empty payload.
						JSONObject jsonObj = new JSONObject();
						try
						{
							jsonObj.put("token", u.getToken());
							jsonObj.put("userName", u.getUserName());
							jsonObj.put("uid",u.getUID());
							jsonObj.put("channelid", Extend.getInstance().getChannelType());
							QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true,jsonObj.toString());
						}
						catch(Exception e)
						{
							ToolActivity.Logger(e.toString());
							QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false,e.toString());
						}
					}

					@Override
					public void onFailed(String code, String msg) {
						ToolActivity.Logger("登录失败");
						/**
						 * code:错误码msg:错误信息
						 */
						ToolActivity.Logger("message:"+code+"  trace:"+msg);
						QYMainActivity.mQYMainActivity.DoCallBack("Login", false,"");
					}

					@Override
					public void onCancel() {
						ToolActivity.Logger("登录取消");
						QYMainActivity.mQYMainActivity.DoCallBack("Login", false,"");
					}
				});
				/**
				 * QuickSDK退出登录的回调逻辑
				 */
				QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
					@Override
					public void onSuccess() {
						ToolActivity.Logger("注销成功  ");
						// Logout success sends an empty JSON object as payload, and a logout
						// failure sends nothing to the game.
						QYMainActivity.mQYMainActivity.DoCallBack("Logout", true,"{}");
					}
					@Override
					public void onFailed(String code, String msg) {
					}
				});
				
				/**
				 * QuickSDK切换账号登录的回调逻辑
				 */
				QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
					@Override
					public void onSuccess(UserInfo u) {
						// A switched account is reported through the Login event and carries only
						// token and uid, without userName or channelid.
						JSONObject jsonObj = new JSONObject();
						try
						{
							ToolActivity.Logger("切换成功");
							jsonObj.put("token", u.getToken());
							jsonObj.put("uid", u.getUID());
							
							QYMainActivity.mQYMainActivity.DoCallBack("Login", true,jsonObj.toString());
						}
						catch(Exception e)
						{
							ToolActivity.Logger(e.toString());
							QYMainActivity.mQYMainActivity.DoCallBack("Login", false,e.toString());
						}
					}
					@Override
					public void onFailed(String code, String msg) {
						/**
						 * msg 为错误信息
						 */
						ToolActivity.Logger("切换失败");
						
						// Failure and cancel both send false on the Login event, so the game can
						// tell them apart only by the message text.
						QYMainActivity.mQYMainActivity.DoCallBack("Login", false,"切换账号失败");
					}

					@Override
					public void onCancel() {
						ToolActivity.Logger("切换取消");
						QYMainActivity.mQYMainActivity.DoCallBack("Login", false,"切换账号取消");
					}
				});
				/**
				 * QuickSDK支付回调逻辑
				 */
				QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
						ToolActivity.Logger("支付成功");
						ToolActivity.Logger("sdkOrderID"+sdkOrderID);
						ToolActivity.Logger("cpOrderID"+cpOrderID);
						// The payload is fixed text; the SDK and CP order IDs reach only the log,
						// so the game cannot tell from this callback which order was paid.
						QYMainActivity.mQYMainActivity.DoCallBack("Pay", true,"支付成功");
					}
					@Override
					public void onFailed(String cpOrderID, String msg, String trace) {
						/**
						 * cpOrderID CP订单号
						 * msg:错误信息
						 * trace：跟踪信息
						 */
						ToolActivity.Logger("支付失败");
						ToolActivity.Logger("message"+msg);
						ToolActivity.Logger("cpOrderID"+cpOrderID);
						ToolActivity.Logger("trace"+trace);
						QYMainActivity.mQYMainActivity.DoCallBack("Pay", false,"支付失败");
					}
					@Override
					public void onCancel(String cpOrderID) {
						/**
						 * cpOrderID CP订单号
						 */
						ToolActivity.Logger("支付取消");
						ToolActivity.Logger("cpOrderID"+cpOrderID);
						QYMainActivity.mQYMainActivity.DoCallBack("Pay", false,"取消支付");
					}
				});
				/**
				 * QuickSDK退出游戏回调逻辑
				 */
				QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
					@Override
					public void onSuccess() {
						/**
						 * 游戏退出的逻辑写在这里：结束Activity并杀掉进程
						 */
						ToolActivity.Logger("sdk callback : onExit");
						ToolActivity.Logger("kill 进程了");
						
						// Shutdown order is SDK exit, then finishing the activity, then killing
						// the process; System.exit runs only if killProcess returns.
						Sdk.getInstance().exit(QYMainActivity.mQYMainActivity);
						QYMainActivity.mActivity.finish();
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
					}
					@Override
					public void onFailed(String code, String msg) {
					}
				});
				
			// Both permissions must already be granted for the immediate path; if either is
			// missing, both are requested together.
			if (ContextCompat.checkSelfPermission(QYMainActivity.mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && 
					ContextCompat.checkSelfPermission(QYMainActivity.mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
			{
				ToolActivity.Logger("有 则执行初始化");
				Sdk.getInstance().init(QYMainActivity.mActivity, productCode,productKey);
				ToolActivity.Logger("执行Sdk.getInstance().init");
				// This DoInit(true) is sent right after init is called, before the notifier
				// answers, and since the flag is still 0 the notifier will also send its own
				// DoInit.
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", true, "");//此处先做一次回调
				ToolActivity.Logger("执行初始化了");
			}
			else
			{
				ToolActivity.Logger(" 申请权限  权限数组");
				// The answer arrives in onRequestPermissionsResult, which is where init runs on
				// this path.
				ActivityCompat.requestPermissions(QYMainActivity.mActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
				
			}
		}
		catch(Exception e)
		{
			ToolActivity.Logger("异常  继续申请    ");
			// Any exception while registering notifiers or checking permissions falls back to the
			// permission request, so init then also waits for that answer.
			ActivityCompat.requestPermissions(QYMainActivity.mActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
		
		}
		ToolActivity.Logger("执行OnCreate前");
		// The SDK's onCreate is forwarded on every path, whether init ran, was deferred or an
		// exception was caught.
		Sdk.getInstance().onCreate(QYMainActivity.mActivity);
		ToolActivity.Logger("执行OnCreate完成");
	}

	/**
	 * Each lifecycle method passes the shared activity to the matching SDK method, so the host
	 * activity must call these from its own callbacks.
	 */
	public void onStart() {
		ToolActivity.Logger("sdk callback : onStart");
		Sdk.getInstance().onStart(QYMainActivity.mActivity);
	}

	public void onRestart() {
		ToolActivity.Logger("sdk callback : onRestart");
		Sdk.getInstance().onRestart(QYMainActivity.mActivity);
	}

	public void onResume() {
		ToolActivity.Logger("sdk callback : onResume");
		Sdk.getInstance().onResume(QYMainActivity.mActivity);
	}

	public void onPause() {
		ToolActivity.Logger("sdk callback : onPause");
		Sdk.getInstance().onPause(QYMainActivity.mActivity);
	}

	public void onStop() {
		ToolActivity.Logger("sdk callback : onStop");
		Sdk.getInstance().onStop(QYMainActivity.mActivity);
	}

	public void onDestroy() {
		ToolActivity.Logger("sdk callback : onDestroy");
		Sdk.getInstance().onDestroy(QYMainActivity.mActivity);
	}

	/**
	 * This and the following callbacks up to onBackPressed do nothing for this SDK.
	 */
	public void onSaveInstanceState(Bundle outState) {

	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {

	}

	public void onWindowFocusChanged(boolean hasFocus) {

	}

	public void onConfigurationChanged(Configuration newConfig) {

	}

	public void onBackPressed() {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves the key event unconsumed, so the host handles every key itself.
		return false;

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		ToolActivity.Logger("sdk callback : onActivityResult");
		// Every activity result is forwarded unfiltered, including ones not started by the SDK.
		Sdk.getInstance().onActivityResult(QYMainActivity.mActivity,
				requestCode, resultCode, data);
	}

	public void onNewIntent(Intent newIntent) {
		ToolActivity.Logger("sdk callback : onNewIntent");
		Sdk.getInstance().onNewIntent(newIntent);
	}

	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		// Only grantResults[0] is checked, so READ_PHONE_STATE alone decides the branch; both pass
		// the configured credentials. An empty array, as from a cancelled request, takes the else
		// branch. requestCode is not compared.
		if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			// Whichever branch runs, the outcome of this init arrives later through the
			// InitNotifier registered in onCreate.
			Sdk.getInstance().init(QYMainActivity.mActivity, productCode,productKey);
		}
		else //权限被拒绝时同样使用配置的参数初始化
		{
			Sdk.getInstance().init(QYMainActivity.mActivity, productCode,productKey);
		}
	}
	//初始化
	public void DoInit()
	{
		ToolActivity.Logger("DoInit");
		// DoInit replies only after InitNotifier has answered at least once. While m_initFlag is
		// 0, a call here sends nothing back.
		if (m_initFlag != 0)  //如果==0 则不会回调给客户端，此时回调已在onCreate中完成
		{
			try
			{
				// The stored success flag is replayed, so repeated DoInit calls after the first
				// notifier answer each get the same value.
				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
			}
			catch(Exception e)
			{
				ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
				QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			}
		}

	}
	/**
	 * Nothing is done here; all listeners are registered in onCreate.
	 */
	public void SetUserListener()
	{
	}
	//登录
	public void Login(String message)
	{
		ToolActivity.Logger("执行Login登录");
		try
		{
			// The message argument is unused, the login result comes later through LoginNotifier,
			// and only an exception thrown by this call is reported here as an Error event.
			User.getInstance().login(QYMainActivity.mActivity);
		}
		catch(Exception e)
		{
			ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}
	//登出
	public void Logout(String message)
	{
		ToolActivity.Logger("执行Logout登出");
		try
		{
			// The outcome arrives through LogoutNotifier; only an exception thrown by this call is
			// reported here.
			User.getInstance().logout(QYMainActivity.mActivity);
		}
		catch(Exception e)
		{
			ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		}
	}
	//支付
	public void Pay(String message)
	{
		try
		{
			ToolActivity.Logger("执行Pay支付");
			// The message must be JSON with SID, ServerName, ActorName, ActorID, ActorLevel,
			// ActorVip, balance, PartyName, ItemName, Amount, ItemID and CustomParam; any missing
			// key throws JSONException, which becomes an Error event, and no payment starts.
			JSONObject object = new JSONObject(message);
			GameRoleInfo gameRole = new GameRoleInfo();// 用户游戏角色信息
			gameRole.setServerID(object.getString("SID"));// 区服ID
			gameRole.setServerName(object.getString("ServerName"));// 区服名称
			gameRole.setGameRoleName(object.getString("ActorName"));// 用户游戏对应的角色名称。
			gameRole.setGameRoleID(object.getString("ActorID"));// 角色ID
			gameRole.setGameUserLevel(object.getString("ActorLevel"));// 用户游戏角色的等级
			gameRole.setVipLevel(object.getString("ActorVip"));// 当前用户在游戏中的VIP等级值
			gameRole.setGameBalance(object.getString("balance"));// 用户游戏币余额
			gameRole.setPartyName(object.getString("PartyName"));// 当前角色所属帮派
			gameRole.setRoleCreateTime("1111111111");// 用户游戏角色创建时间，固定值
			// 商品相关信息
			OrderInfo order = new OrderInfo();
			// The CP order ID is the current epoch time in milliseconds written as decimal text.
			order.setCpOrderID(System.currentTimeMillis()+"");// 订单号，以当前时间毫秒数生成
			order.setGoodsName(object.getString("ItemName"));// 购买的商品名称
			order.setCount(1);// 道具数量
			// Amount uses integer division, so 650 gives 6 and 99 gives 0; the price below gets
			// the same value and the count is 1.
			order.setAmount(object.getInt("Amount")/100);// 道具总金额，Amount除以100
			order.setGoodsID(object.getString("ItemID"));// 游戏中的商品ID
			// Balance and item name are joined with no separator, so balance "100" and item "Gem"
			// give "100Gem".
			order.setGoodsDesc(object.getString("balance") + object.getString("ItemName"));// 商品描述
			order.setPrice(object.getInt("Amount")/100);// 商品单价
			order.setExtrasParams(object.getString("CustomParam"));// 游戏扩展参数
			Payment.getInstance().pay(QYMainActivity.mActivity, order, gameRole);
		}
		catch(Exception e)
		{
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("Pay ERROR：%s", e.toString()));
		}
	}
		
	//上报
	public String UploadUserData(String message)
	{
		try
		{
			ToolActivity.Logger("执行UploadUserData上报");
			/**
			 * 上报用户角色信息，DataType为2时表示创建角色，1、3、4为其他情况
			 */
			JSONObject object = new JSONObject(message);
			GameRoleInfo roleInfo = new GameRoleInfo();
			roleInfo.setServerID(object.getString("SID"));//区服ID
			roleInfo.setServerName(object.getString("ServerName"));//区服名称
			roleInfo.setGameRoleName(object.getString("ActorName"));//用户游戏对应的角色名称
			roleInfo.setGameRoleID(object.getString("ActorID"));//用户角色ID
			roleInfo.setGameBalance(object.getString("RoleCreateTime"));//用户游戏币余额
			roleInfo.setVipLevel(object.getString("vip"));//当前用户在游戏中的VIP等级值
			roleInfo.setGameUserLevel(object.getString("ActorLevel"));//用户游戏角色的等级
			roleInfo.setPartyName(object.getString("PartyName"));//当前角色所属帮派
			roleInfo.setRoleCreateTime(object.getString("RoleCreateTime"));//角色创建时间
			roleInfo.setPartyId(object.getString("PartyId"));//帮派ID
			roleInfo.setGameRoleGender("");//角色性别
			roleInfo.setGameRolePower(object.getString("RolePower"));//角色战力
			roleInfo.setPartyRoleId("");//帮派职位ID
			roleInfo.setPartyRoleName("");//帮派职位名称
			roleInfo.setProfessionId(object.getString("ProfessionId"));//职业ID
			roleInfo.setProfession(object.getString("Profession"));//职业名称
			roleInfo.setFriendlist("无");//好友列表
			
			// DataType 2 reports with the create flag true, 1, 3 and 4 report with false, and any
			// other value, such as 5, sends nothing and raises no error.
			if(object.getInt("DataType")==2)
			{
				ToolActivity.Logger("创建角色上报");
				User.getInstance().setGameRoleInfo(QYMainActivity.mActivity, roleInfo, true);
			}
			else if(object.getInt("DataType")==1 || (object.getInt("DataType")==3) || (object.getInt("DataType")==4)) 
			{
				ToolActivity.Logger("其他情况上报");
				User.getInstance().setGameRoleInfo(QYMainActivity.mActivity, roleInfo, false);
			}
			
		}
		catch(Exception e)
		{
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
		}
		// Null is returned whether the report succeeded, failed or was skipped.
		return null;
	}

	public String ExecCmd(String cmd, String param)
	{
		// No command is handled; every call returns null without doing anything.
		return null;
		
		
	}

}
