/*
 * Connects the game's QYMainActivity to the QuickSDK init, user and payment APIs. onCreate reads
 * the product code and key and registers one notifier per SDK event. It then starts Sdk init at
 * once if both permissions are granted, or later from onRequestPermissionsResult. SDK outcomes
 * come back through those notifiers as QYMainActivity.DoCallBack(event, success, payload) calls.
 * Login, Logout, Pay and UploadUserData turn the game's JSON strings into SDK calls and send any
 * thrown exception as an "Error" callback. The init notifier and DoInit share two fields so DoInit
 * can answer after init has finished, and most activity lifecycle methods forward to the SDK.
 */
package com.pridevio.game;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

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

public class SDK_LingXiang implements SDK_Interface {

    /**
     * Set true only by the init notifier's onSuccess and never cleared. DoInit and both init
     * notifier branches send it as the success flag, so after a failed init it stays false.
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * Becomes 1 after the first InitNotifier answer. DoInit answers only once it is set.
     */
    private int m_initFlag = 0;
    /**
     * Static, like productKey. Both are set in onCreate and used by the init call there and by the
     * init call in onRequestPermissionsResult when init waits on permissions.
     */
    private static String productCode;
    private static String productKey;

    /**
     * 登录
     * @param jsonObjectString
     */
    @Override
    public void Login(String jsonObjectString) {
        // Only asks the SDK to log in. The outcome arrives later through the LoginNotifier
        // registered in onCreate: "LoginCallback" on success, or "Login" on cancel or failure. An
        // exception thrown by the call itself is sent as an "Error" callback instead.
        ToolActivity.Logger("执行Login登录");


        try {
            User.getInstance().login(QYMainActivity.mActivity);
        } catch (Exception e) {
            ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void DoInit() {
        // DoInit does not start init; onCreate does. Once the init notifier has answered, DoInit
        // repeats the stored result. Before that it sends nothing, because the notifier's first
        // answer reports "DoInit" itself.
        ToolActivity.Logger("DoInit");
        // SDK 已初始化成功后再次调用时直接回调
        if (m_initFlag != 0) {
            try {
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            } catch (Exception e) {
                ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            }
        }
    }

    /**
     * 充值 {SID, ServerName, ActorName, ActorID, ActorLevel, ActorVip, balance, PartyName, ItemName, Amount, ItemID, CustomParam}
     * @param jsonObjectString
     */
    @Override
    public void Pay(String jsonObjectString) {
        try {
            ToolActivity.Logger("执行Pay支付");
            // Every key read below is required. getString or getInt throws on a missing key, which
            // skips the pay call and ends in the catch as an "Error" callback.
            JSONObject jsonObject = new JSONObject(jsonObjectString);


            final GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(jsonObject.getString("SID")); //设置用户角色所在服务器id【必须】
            gameRoleInfo.setServerName(jsonObject.getString("ServerName")); //设置用户角色所在服务器名称【必须】
            gameRoleInfo.setGameRoleName(jsonObject.getString("ActorName")); // 设置用户角色名称【必须】
            gameRoleInfo.setGameRoleID(jsonObject.getString("ActorID")); //设置用户角色ID【必须】
            gameRoleInfo.setGameUserLevel(jsonObject.getString("ActorLevel")); //设置用户角色等级【必须】
            gameRoleInfo.setVipLevel(jsonObject.getString("ActorVip")); //设置用户vip等级（无vip系统请填无）【必须】
            gameRoleInfo.setGameBalance(jsonObject.getString("balance")); //设置用户游戏币数量（无游戏币系统请填0）【必须】
            gameRoleInfo.setPartyName(jsonObject.getString("PartyName")); // 设置用户帮派（无帮派系统请填无）【必须】
            gameRoleInfo.setRoleCreateTime("1111111111"); //设置用户角色创建时间（在游戏中创建角色的时间,单位：秒）【必须】

            OrderInfo order = new OrderInfo();
            // The game-side order ID is the current time in milliseconds as decimal text. The
            // PayNotifier logs it back as cpOrderID.
            order.setCpOrderID(System.currentTimeMillis()+"");
            order.setGoodsName(jsonObject.getString("ItemName"));
            order.setCount(1);
            // Amount is divided by 100 with integer division, so 600 becomes 6 and 650 also
            // becomes 6. The price below uses the same value, and the count is fixed at 1.
            order.setAmount(jsonObject.getInt("Amount") / 100);
            order.setGoodsID(jsonObject.getString("ItemID"));
            // The description joins balance and item name with no separator; for example "100" and
            // "Gem" give "100Gem".
            order.setGoodsDesc(jsonObject.getString("balance") + jsonObject.getString("ItemName"));
            order.setPrice(jsonObject.getInt("Amount") / 100);
            order.setExtrasParams(jsonObject.getString("CustomParam"));


            // The result comes back through the PayNotifier as a "Pay" callback with a fixed text
            // message. The SDK and game order IDs are only logged.
            Payment.getInstance().pay(QYMainActivity.mActivity, order,gameRoleInfo);

        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            ToolActivity.Logger(String.format("Pay ERROR：%s", e.toString()));
        }


    }

    @Override
    public void Logout(String jsonObjectString) {

        ToolActivity.Logger("执行Logout登出");
        try {
            // The LogoutNotifier reports success as "Logout" with "{}". Its onFailed is empty, so
            // a failed logout sends nothing to the game.
            User.getInstance().logout(QYMainActivity.mActivity);
        } catch (Exception e) {
            ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public String UploadUserData(String jsonObjectString) {


        try {
            ToolActivity.Logger("执行UploadUserData上报");
            // If any key read below is missing, the SDK call is skipped and an "Error" callback is
            // sent. The method still returns an empty string.
            JSONObject jsonObject = new JSONObject(jsonObjectString);


            final GameRoleInfo gameRoleInfo = new GameRoleInfo();

            gameRoleInfo.setServerID(jsonObject.getString("SID")); //设置用户角色所在服务器id【必须】
            gameRoleInfo.setServerName(jsonObject.getString("ServerName")); //设置用户角色所在服务器名称【必须】
            gameRoleInfo.setGameRoleName(jsonObject.getString("ActorName")); // 设置用户角色名称【必须】
            gameRoleInfo.setGameRoleID(jsonObject.getString("ActorID")); //设置用户角色ID【必须】
            gameRoleInfo.setGameBalance(jsonObject.getString("RoleCreateTime")); //设置用户游戏币数量【必须】
            gameRoleInfo.setVipLevel(jsonObject.getString("vip")); // 设置用户vip等级【必须】
            gameRoleInfo.setGameUserLevel(jsonObject.getString("ActorLevel")); //设置用户角色等级【必须】
            gameRoleInfo.setPartyName(jsonObject.getString("PartyName")); // 设置用户帮派（无帮派系统请填无）【必须】
            gameRoleInfo.setRoleCreateTime(jsonObject.getString("RoleCreateTime")); //设置用户角色创建时间（在游戏中创建角色的时间,单位秒）【必须】
            gameRoleInfo.setPartyId(jsonObject.getString("PartyId")); //设置用户公会ID（无公会系统请填无）【必须】
            gameRoleInfo.setGameRoleGender(""); //设置用户性别（无性别设置请填无）【可不填】
            gameRoleInfo.setGameRolePower(jsonObject.getString("RolePower")); //设置用户战力（无战力系统请填无）【可不填】
            gameRoleInfo.setPartyRoleId(""); //设置用户公会权限等级（1-7 1为最大，7为最小及普通成员,无公会系统请填无）【可不填】
            gameRoleInfo.setPartyRoleName(""); //设置用户公会名称(级别比如 会长 群众 无公会系统请填无)【可不填】
            gameRoleInfo.setProfessionId(jsonObject.getString("ProfessionId")); //设置用户角色职业ID(如果有职业 无职业系统请填无)【可不填】
            gameRoleInfo.setProfession(jsonObject.getString("Profession")); //设置用户角色职业名称（无职业请填无）【可不填】
            gameRoleInfo.setFriendlist("无"); //设置用户好友关系列表(无好友系统请填无)【可不填】


            // DataType 2 passes true to setGameRoleInfo, and 1, 3 or 4 pass false. Any other
            // number reads and checks every field but reports nothing, so DataType 5 returns ""
            // silently.
            if (jsonObject.getInt("DataType") == 2) {
                ToolActivity.Logger("创建角色上报");
                User.getInstance().setGameRoleInfo(QYMainActivity.mActivity, gameRoleInfo, true);

            } else if (jsonObject.getInt("DataType") == 1 || jsonObject.getInt("DataType") == 3 || jsonObject.getInt("DataType") == 4) {

                ToolActivity.Logger("其他情况上报");
                User.getInstance().setGameRoleInfo(QYMainActivity.mActivity, gameRoleInfo, false);
            }



        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
        }

        return "";
    }

    @Override
    public String ExecCmd(String cmdString, String jsonObjectString) {
        // "Exit" and "Destory" are accepted but do nothing, and any other command is only logged.
        // Every path returns null.
        switch (cmdString) {
            case "Exit":

                break;
            case "Destory":
                break;
            default:
                ToolActivity.Logger("找不到ExecCmd：" + cmdString);
                break;
        }

        return null;
    }

    /**
     * Empty because every SDK notifier is registered in onCreate instead.
     */
    @Override
    public void SetUserListener() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToolActivity.Logger("执行OnCreate");
        // Both values are read before any init call, because init here and in
        // onRequestPermissionsResult uses them.
        productCode = ToolActivity.GetAppConfig(QYMainActivity.mContext, "lingxiang_productCode", "获取不到productCode");
        productKey = ToolActivity.GetAppConfig(QYMainActivity.mContext, "lingxiang_productKey", "获取不到productKey");
        ToolActivity.Logger("productCode"+productCode);
        try {
            ToolActivity.Logger("执行DoInit初始化");
            // The notifiers are always set; init runs here only if both permissions are already
            // granted. Otherwise request code 1 is used, and init happens in onRequestPermissionsResult.
                /*
                 * 初始化通知，初始化成功或者失败的回调
                 */
                QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        // 初始化成功
                        ToolActivity.Logger("初始化成功");
                        m_isSDKInitSuccess = true;
                        // The flag check means only the first notifier answer is reported here.
                        // Later answers update m_isSDKInitSuccess silently, and DoInit then
                        // reports the latest value.
                        if (m_initFlag == 0) {
                            QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                        }
                        m_initFlag = 1;
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        // 此时初始始化失败
                        ToolActivity.Logger("初始化失败");
                        if (m_initFlag == 0) {
                            // On failure m_isSDKInitSuccess is left as it is, so the report is
                            // false unless an earlier onSuccess set it.
                            QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                        }
                        m_initFlag = 1;
                    }

                });

                /*
                 * 登录通知，用户登录成功、失败或取消登录的通知，登录成功时回调uid和token
                 */
                QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        ToolActivity.Logger("登录成功");
                        ToolActivity.Logger("登录成功 uid:" + info.getUID());
                        // The payload is JSON with token, userName and uid. If building it throws,
                        // the same event name carries the exception text with success false.
                        JSONObject json = new JSONObject();

                        try {
                            json.put("token", info.getToken());
                            json.put("userName", info.getUserName());
                            json.put("uid", info.getUID());
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, json.toString());
                        } catch (Exception e) {
                            ToolActivity.Logger(e.toString());
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 登录取消
                        ToolActivity.Logger("登录取消");
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", false, "");
                    }

                    // Failure and cancel report under "Login" with an empty payload, while success
                    // uses "LoginCallback".
                    @Override
                    public void onFailed(String message, String trace) {
                        // 登录失败
                        ToolActivity.Logger("登录失败");
                        ToolActivity.Logger("message:" + message + "  trace:" + trace);
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", false, "");
                    }
                });

                /*
                 * 注销通知，用户注销成功或失败的回调
                 */
                QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        // 注销成功回调
                        ToolActivity.Logger("注销成功  ");
                        // "{}" gives the game an empty JSON object as its payload.
                        QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                    }

                });

                /*
                 * 切换回调
                 */
                QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    // Every switch outcome reports under the event name "Login": a success with the
                    // new account's token and uid as JSON, the others with a text message.
                    @Override
                    public void onSuccess(UserInfo info) {
                        // 切换成功
                        JSONObject json = new JSONObject();
                        try {
                            ToolActivity.Logger("切换成功");
                            json.put("token", info.getToken());
                            json.put("uid", info.getUID());

                            QYMainActivity.mQYMainActivity.DoCallBack("Login", true, json.toString());
                        } catch (Exception e) {
                            ToolActivity.Logger(e.toString());
                            QYMainActivity.mQYMainActivity.DoCallBack("Login", false, e.toString());
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToolActivity.Logger("切换取消");
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", false, "切换账号取消");

                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        ToolActivity.Logger("切换失败");
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", false, "切换账号失败");
                    }

                });

                /*
                 * 支付通知，用户支付成功、取消支付的回调
                 */
                QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                        // 支付成功
                        ToolActivity.Logger("支付成功");
                        ToolActivity.Logger("sdkOrderID" + sdkOrderID);
                        ToolActivity.Logger("cpOrderID" + cpOrderID);


                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "支付成功");
                    }

                    @Override
                    public void onCancel(String cpOrderID) {
                        // 取消支付
                        ToolActivity.Logger("支付取消");
                        ToolActivity.Logger("cpOrderID" + cpOrderID);
                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "取消支付");
                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String trace) {
                        // 支付失败
                        ToolActivity.Logger("支付失败");
                        ToolActivity.Logger("message" + message);
                        ToolActivity.Logger("cpOrderID" + cpOrderID);
                        ToolActivity.Logger("trace" + trace);
                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "支付失败");
                    }

                });

                /*
                 * 退出游戏的回调，结束activity并杀掉进程
                 */
                QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        ToolActivity.Logger("sdk callback : onExit");
                        ToolActivity.Logger("kill 进程了");
                        // Runs when the SDK confirms exit: the SDK is told to exit, the main
                        // activity finishes, then the process is killed and the VM exited.
                        // onFailed below is empty, so a refused exit leaves the game running.
                        Sdk.getInstance().exit(QYMainActivity.mQYMainActivity);
                        QYMainActivity.mActivity.finish();
                        Process.killProcess(Process.myPid());
                        System.exit(0);
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                    }

                });
            // Both permissions must already be granted for init to run here. Otherwise the same
            // two permissions are requested with code 1, and the catch below does the same if
            // anything above throws.
            if (ContextCompat.checkSelfPermission(QYMainActivity.mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(QYMainActivity.mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {
                ToolActivity.Logger("有 则执行初始化");
                // 初始化SDK
                Sdk.getInstance().init(QYMainActivity.mActivity, productCode, productKey);
                ToolActivity.Logger("执行Sdk.getInstance().init");

                // This direct "DoInit" success is sent right after init is called, without waiting
                // for the init notifier. That notifier may report "DoInit" again when it first
                // answers.
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", true, "");
                ToolActivity.Logger("执行初始化了");

            } else {
                ToolActivity.Logger(" 申请权限  权限数组");
                ActivityCompat.requestPermissions(QYMainActivity.mActivity, new String[]{android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1);
            }
        } catch (Exception e) {
            // A failure in notifier setup or init also ends in the permission request, so init is
            // tried again from onRequestPermissionsResult.
            ToolActivity.Logger("异常  继续申请    ");
            ActivityCompat.requestPermissions(QYMainActivity.mActivity, new String[]{android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
        }

        // Sdk onCreate runs after the try on every path, including the exception path, so it
        // always follows either init or the permission request.
        ToolActivity.Logger("执行OnCreate前");
        // 调用SDK onCreate生命周期
        Sdk.getInstance().onCreate(QYMainActivity.mActivity);

        ToolActivity.Logger("执行OnCreate完成");
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onResume() {
        ToolActivity.Logger("sdk callback : onResume");
        // Each lifecycle method with a body passes the call straight to the SDK with the main
        // activity. The empty ones pass nothing on.
        Sdk.getInstance().onResume(QYMainActivity.mActivity);
    }

    @Override
    public void onPause() {
        ToolActivity.Logger("sdk callback : onPause");
        Sdk.getInstance().onPause(QYMainActivity.mActivity);
    }

    @Override
    public void onStop() {
        ToolActivity.Logger("sdk callback : onStop");
        Sdk.getInstance().onStop(QYMainActivity.mActivity);
    }

    @Override
    public void onStart() {
        ToolActivity.Logger("sdk callback : onStart");
        Sdk.getInstance().onStart(QYMainActivity.mActivity);
    }

    @Override
    public void onRestart() {
        ToolActivity.Logger("sdk callback : onRestart");
        Sdk.getInstance().onRestart(QYMainActivity.mActivity);
    }

    @Override
    public void onDestroy() {
        ToolActivity.Logger("sdk callback : onDestroy");
        Sdk.getInstance().onDestroy(QYMainActivity.mActivity);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        ToolActivity.Logger("sdk callback : onNewIntent");
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ToolActivity.Logger("sdk callback : onActivityResult");
        Sdk.getInstance().onActivityResult(QYMainActivity.mActivity, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key and makes no SDK call.
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result, READ_PHONE_STATE, decides the branch; an empty array, as from a
        // cancelled request, takes the else branch. Both init with the configured values.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // requestCode is not checked, so any permission result delivered here starts init. No
            // "DoInit" is sent from here; the init notifier's first answer reports it.
            Sdk.getInstance().init(QYMainActivity.mActivity, productCode, productKey);
        } else {
            Sdk.getInstance().init(QYMainActivity.mActivity, productCode, productKey);
        }
    }
}
