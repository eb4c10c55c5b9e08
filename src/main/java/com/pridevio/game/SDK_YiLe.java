/*
 * Adapts the game's SDK_Interface to the static SDKHelper API. Game requests such as login, pay,
 * logout and role upload are forwarded to SDKHelper, and so are Activity lifecycle events. Results
 * come back through the one NewSDKCallBack given to SDKHelper.init in onCreate, which reports them
 * through QYMainActivity.mQYMainActivity.DoCallBack as a channel name, a success flag and a string
 * payload. Because that callback is registered only in onCreate, no asynchronous result reaches
 * the game before onCreate has run. DoInit and the init callbacks share the two init fields, so
 * the init result reaches the game whichever of them runs first.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ltyouxisdk.sdk.NewSDKCallBack;
import com.ltyouxisdk.sdk.SDKHelper;
import com.ltyouxisdk.sdk.bean.SDKGameAccountParam;
import com.ltyouxisdk.sdk.bean.SDKLoginUser;
import com.ltyouxisdk.sdk.bean.SDKPayParam;

import org.json.JSONObject;

/**
 * m_initFlag is 0 until the SDK's first init callback and 1 from then on. m_isSDKInitSuccess
 * becomes true only in initSuccess and is never reset, so after initFailed it stays false unless
 * an earlier success set it.
 */
public class SDK_YiLe implements SDK_Interface {
    // 是否初始化成功
    private boolean m_isSDKInitSuccess = false;
    // 初始化标识
    private int m_initFlag = 0;

    /**
     * No listener is set here; every SDK event handler is registered in onCreate.
     */
    @Override
    public void SetUserListener() {
    }

    @Override
    public void Login(String cpData) {
        ToolActivity.Logger("Login");
        try {
            // The login result arrives later in loginSuccess, or in loginFailed, which reports
            // false with the SDK message.
            SDKHelper.login();
        } catch (Exception e) {
            ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
            // If SDKHelper.login throws, the failure goes to the Error channel, so the game gets
            // no LoginCallback for that attempt.
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void DoInit() {
        ToolActivity.Logger("DoInit");
        // If DoInit runs before the SDK answers init, nothing is sent here, because initSuccess or
        // initFailed will report.
        if (m_initFlag != 0) {
            // Once either init callback has run, each DoInit call resends the stored result. For
            // example, initFailed followed by DoInit reports false, and initSuccess followed by
            // two DoInit calls reports true twice.
            try {
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            } catch (Exception e) {
                ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            }
        }
    }

    @Override
    public void Pay(String buyParam) {
        ToolActivity.Logger("支付Pay");
        try {
            // buyParam must be a JSON object with Amount, ItemID, balance, ItemName and
            // CustomParam. A missing key or non-JSON text throws, which is reported on the Error
            // channel without calling SDKHelper.pay.
            JSONObject jsonObject = new JSONObject(buyParam);
            SDKPayParam sdkPayParam = new SDKPayParam();
            // The order id is the current time in milliseconds, written as a decimal string.
            sdkPayParam.setCp_order_id(System.currentTimeMillis() + "");
            // Amount is divided by 100 in integer arithmetic before it becomes text, so 600 gives
            // "6" and 650 also gives "6".
            sdkPayParam.setAmount(String.valueOf(jsonObject.getInt("Amount") / 100));
            sdkPayParam.setGoods_id(jsonObject.getString("ItemID"));
            // balance and ItemName are joined with nothing between them, so "60" and "Gems" give
            // "60Gems".
            sdkPayParam.setGoods_desc(jsonObject.getString("balance") + jsonObject.getString("ItemName"));
            sdkPayParam.setExt(jsonObject.getString("CustomParam"));
            // Nothing is reported from here; paySuccess in the onCreate callback sends the Pay
            // result, while payFailed only logs.
            SDKHelper.pay(sdkPayParam);
        } catch (Exception e) {
            ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void Logout(String cpData) {
        ToolActivity.Logger("登出");
        try {
            // The outcome comes through logoutSuccess in the onCreate callback; logoutFailed only
            // logs, so a failed logout sends nothing to the game.
            SDKHelper.logout();
        } catch (Exception e) {
            ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public String UploadUserData(String json) {
        try {
            //上报角色数据
            ToolActivity.Logger("上报角色信息");
            // json needs RoleCreateTime, Experience, Balance, ActorID, ActorLevel, ActorName,
            // DataType, SID and ServerName. ActorLevel and DataType are read with getInt, so a
            // non-numeric value throws and the upload is skipped.
            JSONObject jsonObject = new JSONObject(json);
            SDKGameAccountParam sdkGameAccountParam = new SDKGameAccountParam();
            sdkGameAccountParam.setCreate_role_time(jsonObject.getString("RoleCreateTime"));

            sdkGameAccountParam.setExperience(jsonObject.getString("Experience"));
            sdkGameAccountParam.setMoney(jsonObject.getString("Balance"));
            sdkGameAccountParam.setRole_id(jsonObject.getString("ActorID"));
            sdkGameAccountParam.setRole_level(jsonObject.getInt("ActorLevel"));
            sdkGameAccountParam.setRole_name(jsonObject.getString("ActorName"));
            sdkGameAccountParam.setRole_type(jsonObject.getInt("DataType"));
            sdkGameAccountParam.setServer_id(jsonObject.getString("SID"));
            sdkGameAccountParam.setServer_name(jsonObject.getString("ServerName"));

            // gameAccountSuccess and gameAccountFailed only log. The game therefore hears of a
            // problem only when building or sending the request throws here.
            SDKHelper.gameAccount(sdkGameAccountParam);

        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
        }
        // An empty string is returned whether or not the upload was sent.
        return "";
    }

    @Override
    public String ExecCmd(String action, String param) {
        // Exit and Destory are accepted and do nothing; any other action is only logged. Every
        // path returns null.
        switch (action) {
            case "Exit":
            case "Destory":
                break;
            default:
                String errMsg = "找不到ExecCmd：" + action;
                ToolActivity.Logger(errMsg);
                break;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The callback turns SDK events into DoCallBack reports for init, login, logout success
        // and pay success. The account upload, chat, exit, logout-failure and pay-failure events
        // only log.
        SDKHelper.init(QYMainActivity.mQYMainActivity, new NewSDKCallBack() {
            @Override
            public void initSuccess() {
                ToolActivity.Logger("初始化成功");
                m_isSDKInitSuccess = true;
                // Only the first init callback reports to the game. Any later callback just
                // updates the fields, which DoInit then reads.
                if (m_initFlag == 0) {
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                }
                // The flag is set after the report, so the check above sees 0 only on the first
                // init callback.
                m_initFlag = 1;

            }

            @Override
            public void initFailed(int code, String desc) {
                ToolActivity.Logger("初始化失败：code=" + code + "  msg=" + desc);
                if (m_initFlag == 0) {
                    // This sends m_isSDKInitSuccess, which is false here unless initSuccess ran
                    // earlier; code and desc are only logged.
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                }
                m_initFlag = 1;
            }

            @Override
            public void loginSuccess(SDKLoginUser login_user) {
                ToolActivity.Logger("登录成功");
                ToolActivity.Logger("sdk callback : onLoginResult");
                try {
                    // The payload keys are uid, userName, timestamp and token, taken from the
                    // SDKLoginUser. If building it throws, LoginCallback is sent as false with the
                    // exception text.
                    JSONObject callback = new JSONObject();
                    callback.put("uid", login_user.getUid());
                    callback.put("userName", login_user.getReal_name());
                    callback.put("timestamp", login_user.getLogin_time());
                    callback.put("token", login_user.getToken());
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, callback.toString());
                } catch (Exception e) {
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                }
            }

            @Override
            public void loginFailed(int code, String desc) {
                ToolActivity.Logger("登录失败：code=" + code + "  msg=" + desc);
                // The SDK's desc string becomes the failure payload; code is only logged.
                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, desc);
            }

            @Override
            public void gameAccountSuccess() {
                ToolActivity.Logger("上传角色成功");
            }

            @Override
            public void gameAccountFailed(int code, String msg) {
                ToolActivity.Logger("上传角色失败：code=" + code + "  msg=" + msg);
            }

            @Override
            public void chatSuccess() {
                ToolActivity.Logger("上传聊天成功");
            }

            @Override
            public void chatFailed(int code, String msg) {
                ToolActivity.Logger("上传聊天失败：code=" + code + "  msg=" + msg);
            }

            @Override
            public void logoutSuccess() {
                try {
                    ToolActivity.Logger("退出登录成功");
                    QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
                } catch (Exception e) {
                    // If the success report throws, LogoutCallBack is sent again, this time as
                    // false, with the same "{}" payload.
                    QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
                }
            }

            @Override
            public void logoutFailed(int code, String msg) {
                ToolActivity.Logger("退出登录失败：code=" + code + "  msg=" + msg);
            }

            @Override
            public void paySuccess(String order_number) {
                ToolActivity.Logger("支付成功:" + order_number);
                // A null order number counts as failure. In both cases the payload is "{}", and
                // the order number is not passed on.
                if (order_number != null) {
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
                } else {
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "{}");
                }
            }

            @Override
            public void payFailed(int code, String msg) {
                // Failed payments are only logged, so the game gets no Pay callback for them.
                ToolActivity.Logger("支付失败：code=" + code + "  msg=" + msg);
            }

            @Override
            public void exit() {
                ToolActivity.Logger("退出应用");
            }
        });
    }

    /**
     * Each lifecycle method here is forwarded straight to the matching SDKHelper method.
     * onBackPressed, the two instance-state methods and onWindowFocusChanged do nothing.
     */
    @Override
    public void onResume() {
        SDKHelper.onResume();
    }

    @Override
    public void onPause() {
        SDKHelper.onPause();
    }

    @Override
    public void onStop() {
        SDKHelper.onStop();
    }

    @Override
    public void onStart() {
        SDKHelper.onStart();
    }

    @Override
    public void onRestart() {
        SDKHelper.onRestart();
    }

    @Override
    public void onDestroy() {
        SDKHelper.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        SDKHelper.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKHelper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the down and up events of the back key are consumed by returning true, but
        // SDKHelper.exit runs only on ACTION_DOWN, so one press calls it once. Other keys return
        // false and get default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ToolActivity.Logger("判断触摸UP事件才会进行返回事件处理");
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                SDKHelper.exit();
            }
            return true;
        }
        return false;
    }
}
