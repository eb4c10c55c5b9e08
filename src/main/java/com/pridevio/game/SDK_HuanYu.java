/*
 * Connects SDK_Interface calls to HWManager for initialization, login, payment, role reporting and
 * logout. Results reach the game through QYMainActivity.mQYMainActivity.DoCallBack: init outcomes
 * under "DoInit", login outcomes under "LoginCallback" and JSON or SDK exceptions under "Error".
 * onCreate starts the SDK init and also registers a logout callback that calls HWManager.hideFloat
 * and then HWManager.exit. onPause and onResume hide and show the float, and ExecCmd and
 * SetUserListener do nothing.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.hwgamesdk.HWManager;
import com.hwgamesdk.callback.HWCallBack;
import com.hwgamesdk.entity.HWOrderInfo;
import com.hwgamesdk.entity.HWRoleInfo;

import org.json.JSONObject;

public class SDK_HuanYu implements SDK_Interface {

    /**
     * Set to true only by the init success callback; an init failure leaves it false.
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * 0 until an init callback runs, then 1 for both success and failure. DoInit therefore uses
     * this flag only to know that init has answered, and reads the outcome from
     * m_isSDKInitSuccess.
     */
    private int m_initFlag = 0;

    @Override
    public void Login(String json) {
        // Success reports uid, userName and token under "LoginCallback"; failure reports the SDK
        // message under it.
        HWManager.login(QYMainActivity.mQYMainActivity, new HWCallBack() {
            @Override
            public void onSuccess() {
                ToolActivity.Logger("登录成功");
                ToolActivity.Logger("sdk callback : onLoginResult");
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uid", HWManager.getUID());
                    jsonObject.put("userName", HWManager.getUserName());
                    jsonObject.put("token", HWManager.getLoginToken());
                    ToolActivity.Logger("uid"+HWManager.getUID());
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",true,jsonObject.toString());
                } catch (Exception e) {
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",false,e.toString());
                }
            }

            @Override
            public void onFailed(String msg) {
                ToolActivity.Logger("登录失败：msg=" + msg);
                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",false,msg);
            }
        });
    }

    @Override
    public void DoInit() {
        ToolActivity.Logger("DoInit");
        // The init callback sets both fields, so this answers only after the SDK has; that first
        // answer is sent by the callback itself.
        if(m_initFlag != 0) {
            // If DoCallBack itself throws, the exception is reported as "Error" through
            // DoCallBack.
            try {
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess,"");
                ToolActivity.Logger("初始化发生成功");
            } catch (Exception e) {
                ToolActivity.Logger(String.format("初始化发生错误：%s",e.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
            }
        }
    }

    @Override
    public void Pay(String json) {
        // The pay callback sends nothing through DoCallBack. Only an exception raised while
        // building the order, such as a missing key, is reported, as "Error".
        try {
            ToolActivity.Logger("支付Pay");
            JSONObject jsonObject = new JSONObject(json);
            HWOrderInfo hwOrderInfo = new HWOrderInfo();
//角色信息
            HWRoleInfo hwRoleInfo = new HWRoleInfo();
            hwRoleInfo.setRoleId(jsonObject.getString("ActorID"));
            hwRoleInfo.setRoleLevel(jsonObject.getString("ActorLevel"));
            hwRoleInfo.setRoleName(jsonObject.getString("ActorName"));
            hwRoleInfo.setServerName(jsonObject.getString("ServerName"));
            hwRoleInfo.setVipLevel(jsonObject.getString("ActorVip"));
            // Amount is read as an int and divided by 100 using integer division, so 650 gives "6"
            // and any value under 100 gives "0". getInt also accepts a numeric string such as
            // "650".
            hwOrderInfo.setAmount(String.valueOf(jsonObject.getInt("Amount") / 100));
            // Every order is sent with a count of 1.
            hwOrderInfo.setCount(1);
            hwOrderInfo.setExtrasParams(jsonObject.getString("CustomParam"));
            // PayParam is balance and ItemName joined with no separator.
            hwOrderInfo.setPayParam(jsonObject.getString("balance")+jsonObject.getString("ItemName"));
            hwOrderInfo.setOrderSubject(jsonObject.getString("ItemName"));
            // The product order id is the current time in milliseconds, written as a decimal
            // string.
            hwOrderInfo.setProductOrderId(System.currentTimeMillis()+"");
            HWManager.pay(QYMainActivity.mQYMainActivity,hwRoleInfo, hwOrderInfo, new HWCallBack() {
                @Override
                public void onSuccess() {
                    ToolActivity.Logger("支付发生成功");
                }
                @Override
                public void onFailed(String msg) {

                }
            });
        } catch (Exception e) {
            ToolActivity.Logger(String.format("请求支付发生错误：%s",e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
        }
    }

    @Override
    public void Logout(String json) {
        ToolActivity.Logger("登出");
        // Only an exception thrown by the logout call is reported, as "Error". The SDK's logout
        // outcome reaches the callback that onCreate registers with setLogoutCallback.
        try {
            HWManager.logout(QYMainActivity.mQYMainActivity);
            ToolActivity.Logger("登出发生成功");
        } catch (Exception e) {
            ToolActivity.Logger(String.format("登出发生错误：%s",e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
        }
    }

    @Override
    public String UploadUserData(String json) {
        // Unlike Pay, this reads "Balance" and "vip" rather than "balance" and "ActorVip", and it
        // also reads "GuildName". Any missing key is reported as "Error" and nothing is sent to
        // the SDK. The method always returns null.
        try {
            ToolActivity.Logger("上报角色信息");
            JSONObject jsonObject = new JSONObject(json);
            HWRoleInfo hwRoleInfo = new HWRoleInfo();
            hwRoleInfo.setBalance(jsonObject.getString("Balance"));
            hwRoleInfo.setPartyName(jsonObject.getString("GuildName"));
            hwRoleInfo.setRoleId(jsonObject.getString("ActorID"));
            hwRoleInfo.setRoleName(jsonObject.getString("ActorName"));
            hwRoleInfo.setServerName(jsonObject.getString("ServerName"));
            hwRoleInfo.setVipLevel(jsonObject.getString("vip"));
            hwRoleInfo.setRoleLevel(jsonObject.getString("ActorLevel"));
            // Role power is always sent as "999".
            hwRoleInfo.setRolePower("999");
            HWManager.setGameRoleInfo(QYMainActivity.mQYMainActivity, hwRoleInfo);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s",e.toString()));
        }
        return null;
    }

    @Override
    public void SetUserListener() {
    }

    @Override
    public String ExecCmd(String strcmd, String json) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the first init callback reports "DoInit". onFailed does not touch
        // m_isSDKInitSuccess, so a failure is reported as false.
        HWManager.init(QYMainActivity.mQYMainActivity, "YOUR_APP_KEY", new HWCallBack() {
            @Override
            public void onSuccess() {
                ToolActivity.Logger("初始化成功");
                m_isSDKInitSuccess = true;
                if(m_initFlag == 0) QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess,"");
                m_initFlag = 1;
            }

            @Override
            public void onFailed(String msg) {
                ToolActivity.Logger("msg+" + msg);
                if(m_initFlag == 0) QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess,"");
                m_initFlag = 1;

            }
        });
        // After a logout, hides the float and calls HWManager.exit. Neither step is reported to
        // the game through DoCallBack.
        HWManager.setLogoutCallback(new HWCallBack() {
            @Override
            public void onSuccess() {
                ToolActivity.Logger("注销成功");
                HWManager.hideFloat();
                HWManager.exit(QYMainActivity.mQYMainActivity, new HWCallBack() {
                    @Override
                    public void onSuccess() {
                        ToolActivity.Logger("退出成功");
                    }

                    @Override
                    public void onFailed(String s) {

                    }
                });
            }

            @Override
            public void onFailed(String s) {
                ToolActivity.Logger("注销失败");
            }
        });

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {
        // The float is hidden on every pause.
        HWManager.hideFloat();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        // The float is shown again only when HWManager.getUID() returns a non-empty id.
        if (!TextUtils.isEmpty(HWManager.getUID())) {
            HWManager.showFloat(true);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onBackPressed() {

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
        // Returns false for every key, and this class gives the back key no special handling.
        return false;
    }
}
