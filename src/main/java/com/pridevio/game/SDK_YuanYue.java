/*
 * Connects the game to the HuoSdkManager SDK through the SDK_Interface contract. It turns login,
 * pay, logout and role-upload requests into SDK calls and sends each outcome back through
 * QYMainActivity.mQYMainActivity.DoCallBack under tags such as "DoInit", "LoginCallback", "Pay",
 * "Logout" or "Error". onCreate must run first: it fetches the manager, starts SDK initialisation
 * and registers the login and logout listeners. The init listener and DoInit share
 * m_isSDKInitSuccess and m_initFlag, so a DoInit call made before the SDK answers is answered
 * later by the listener.
 */
package com.pridevio.game;

import static com.pridevio.game.ToolActivity.Logger;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.huosdk.gamesdk.HuoSdkManager;
import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

import org.json.JSONObject;

public class SDK_YuanYue implements SDK_Interface{
    /**
     * Does no setup; the SDK manager is only created in onCreate.
     */
    public SDK_YuanYue(){}

    /**
     * 登录接口
     * @param SData 可传空
     */
    @Override
    public void Login(String SData) {
        Logger("Login");
        try {
            // If onCreate has not run, sdkManager is null and the resulting exception is caught
            // below.
            sdkManager.showLogin(true);
        } catch (Exception e) {
            Logger(String.format("登录发生错误：%s", e.toString()));
            // Failures are reported under the "Error" tag with the exception text, not under
            // "LoginCallback".
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
        }
    }

    /**
     * 初始化
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * 0 means no init callback has arrived yet, 1 means initSuccess ran and 2 means initError ran;
     * m_isSDKInitSuccess keeps the matching outcome.
     */
    private int m_initFlag = 0;

    @Override
    public void DoInit() {
        Logger("DoInit");
        // 仅在SDK初始化回调已到达后才回报结果
        if (m_initFlag != 0) {
            // Any nonzero flag repeats the stored result here. While the flag is still 0 nothing
            // is sent, and the init listener in onCreate sends the result when it arrives.
            try {
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit",m_isSDKInitSuccess, "");
            } catch (Exception e) {
                Logger(String.format("初始化发生错误：%s", e.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
            }
        }
    }

    /**
     * 支付接口
     * @param SData JSON格式的支付参数
     */
    @Override
    public void Pay(String SData) {
        try{
            Logger("支付Pay");
            // SData must be a JSON object holding every key read below; a missing key or a wrong
            // type throws, which is reported as "Error" and starts no payment.
            JSONObject JSONData = new JSONObject(SData);

            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRole_id(JSONData.getString("ActorID"));
            roleInfo.setRole_level(JSONData.getInt("ActorLevel"));
            roleInfo.setRole_name(JSONData.getString("ActorName"));
            roleInfo.setRole_vip(JSONData.getInt("ActorVip"));
            roleInfo.setServer_id(JSONData.getString("SID"));
            roleInfo.setServer_name(JSONData.getString("ServerName"));
            roleInfo.setEvent(1);
            CustomPayParam payParam = new CustomPayParam();
            // The order id is built from the current time in milliseconds as a decimal string, not
            // taken from SData.
            payParam.setCp_order_id(System.currentTimeMillis()+"");
            // Uses integer division, so an Amount of 600 gives 6 and an Amount of 650 also gives
            // 6, because the remainder is dropped.
            payParam.setProduct_price(JSONData.getInt("Amount") / 100);
            payParam.setProduct_id(JSONData.getString("ItemID"));
            payParam.setProduct_name(JSONData.getString("ItemName"));
            // Adds the int 1 to a String, which concatenates, so an ItemName of "Gems" gives the
            // description "1Gems".
            payParam.setProduct_desc(1 + JSONData.getString("ItemName"));
            payParam.setExt(JSONData.getString("CustomParam"));
            payParam.setRole(roleInfo);

            // The result comes back asynchronously. Success and failure both send "Pay" with "{}",
            // and only the boolean differs; money, msg and code are only logged.
            sdkManager.showPay(payParam, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {         // 支付成功
                    Logger("支付成功");
                    Logger("支付成功money：" + paymentCallbackInfo.money);
                    Logger("支付成功msg：" + paymentCallbackInfo.msg);
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay",true, "{}");
                }

                @Override
                public void paymentError(PaymentErrorMsg paymentErrorMsg) {              // 支付失败的回调，返回错误码和错误信息
                    Logger("支付失败");
                    Logger("支付失败money：" + paymentErrorMsg.money);
                    Logger("支付失败msg：" + paymentErrorMsg.msg);
                    Logger("支付失败code：" + paymentErrorMsg.code);
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay",false, "{}");
                }
            });
        } catch (Exception e) {
            Logger(String.format("请求支付发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false, e.toString());
        }
    }

    /**
     * 登出
     * @param SData 可传空
     */
    @Override
    public void Logout(String SData) {
        Logger("执行登出");
        try{
            // The outcome arrives through the logout listener that onCreate registers.
            sdkManager.logout();
        }catch (Exception e){
            Logger(String.format("登出发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false,e.toString());
        }
    }

    /**
     * 用户数据上报
     * @param SData JSON格式的角色数据
     */
    @Override
    public String UploadUserData(String SData) {
        Logger("执行UploadUserData");
        try{
            JSONObject JSONData = new JSONObject(SData);

            RoleInfo roleInfo = new RoleInfo();
            roleInfo.setRole_id(JSONData.getString("ActorID"));
            roleInfo.setRole_level(JSONData.getInt("ActorLevel"));
            roleInfo.setRole_name(JSONData.getString("ActorName"));
            // The VIP level is read from the "vip" key here, while Pay reads it from "ActorVip".
            roleInfo.setRole_vip(JSONData.getInt("vip"));
            roleInfo.setServer_id(JSONData.getString("SID"));
            roleInfo.setServer_name(JSONData.getString("ServerName"));
            roleInfo.setEvent(1);

            // The submit outcome is only logged, so the game gets no DoCallBack for a successful
            // or failed upload.
            sdkManager.setRole(roleInfo, new SubmitRoleInfoCallBack() {
                @Override
                public void submitSuccess() {
                    Logger("上报成功");
                }
                @Override
                public void submitFail(String msg) {
                    Logger("上报失败的回调MSG:" + msg);
                }
            });

        }catch (Exception e){
            Logger(String.format("上报发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false,e.toString());
        }
        // Returns an empty string on every path, including after an error.
        return "";
    }

    /**
     * Empty because the login and logout listeners are already added in onCreate.
     */
    @Override
    public void SetUserListener(){}

    /**
     * 调用SDK方法接口
     * @param SCmd 命令
     * @param SData 参数
     */
    @Override
    public String ExecCmd(String SCmd, String SData){
        // "Exit" and "Destory" are matched but do nothing; any other command is only logged.
        switch(SCmd){
            case "Exit":{

            }
            break;
            case "Destory":{

            }
            break;
            default:{
                Logger("找不到ExecCmd：" + SCmd);
            }
            break;
        }
        // Returns null for every command.
        return null;
    }

    /**
     * Assigned only in onCreate; every other method that touches it depends on onCreate having run
     * first.
     */
    private HuoSdkManager sdkManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger("执行onCreate");

        sdkManager = HuoSdkManager.getInstance();

        // Both init callbacks write the shared state that DoInit reads.
        sdkManager.initSdk(QYMainActivity.mQYMainActivity, new OnInitSdkListener() {
            @Override
            public void initSuccess(String code, String msg) {
                Logger("初始化成功");
                Logger("code:" + code);
                Logger("msg:" + msg);
                Logger("sdk callback : onInitSuccess");
                m_isSDKInitSuccess = true;
                // Reports the result directly only when DoInit has not already been answered from
                // stored state. The flag is set afterwards, so later DoInit calls repeat the
                // stored result.
                if (m_initFlag == 0) {
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit",m_isSDKInitSuccess, "");
                }
                m_initFlag = 1;
            }

            @Override
            public void initError(String code, String msg) {
                Logger("初始化失败");
                Logger("code:" + code);
                Logger("msg:" + msg);
                //初始化失败
                m_isSDKInitSuccess = false;
                if (m_initFlag == 0) {
                    // DoInit checks only whether the flag is nonzero, so value 2 is treated the
                    // same as 1 there, and m_isSDKInitSuccess carries the false result.
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit",m_isSDKInitSuccess, "");
                }
                m_initFlag = 2;
            }
        });

        sdkManager.addLoginListener(new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack loginCallBack) {
                try {
                    JSONObject loginData = new JSONObject();
                    Logger("登录成功");

                    Toast.makeText(QYMainActivity.mQYMainActivity, "登录成功", Toast.LENGTH_SHORT).show();
                    try {
                        // The payload sent on success is a JSON object with "token" taken from
                        // user_token and "uid" taken from mem_id.
                        loginData.put("token", loginCallBack.user_token);
                        loginData.put("uid", loginCallBack.mem_id);
                        QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",true, loginData.toString());
                    } catch (Exception e) {
                        Logger(e.toString());
                        // A failure while building the payload is reported as a failed
                        // "LoginCallback" with the exception text.
                        QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",false,e.toString());
                    }

                } catch (Exception e) {
                    Logger(e.toString());
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",false,e.toString());
                }
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Logger("登录失败");
                Logger("登录失败 code" + loginErrorMsg.code);
                Logger("msg" + loginErrorMsg.msg);

                // A failed login sends an empty string as its payload, not "{}".
                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",false,"");
            }
        });

        sdkManager.addLogoutListener(new OnLogoutListener() {
            @Override
            public void logoutSuccess(int i, String s, String s1) {
                // 正常退出
                if (i == 1) {
                    // This toast uses QYMainActivity.mActivity, while the rest of the class uses
                    // mQYMainActivity.
                    Toast.makeText(QYMainActivity.mActivity, "退出成功", Toast.LENGTH_SHORT).show();
                    Logger("sdk callback : onLogout");

                    // Type 1 is the only logout type that reports "Logout" to the game.
                    QYMainActivity.mQYMainActivity.DoCallBack("Logout",true,"{}");
                }

                if (i == 2) {
                    Logger("游戏此时可跳转到登陆页面，让用户进行切换账号");
                    // For type 2 the SDK's account switch is started, and nothing is reported to
                    // the game at this point.
                    sdkManager.switchAccount();
                }

                if (i == 3) {
                    Logger("游戏此时可跳转到登陆页面，让用户进行重新登陆");
                    // For type 3 the login screen is reopened, and nothing is reported to the game
                    // at this point.
                    sdkManager.showLogin(true);
                }
            }

            @Override
            public void logoutError(int i, String s, String s1) {
                if (i == 1) {
                    Logger("正常退出失败");
                    Logger("type:" + i);
                    Logger("code:" + s);
                    Logger("msg:" + s1);
                    // Only a failed type 1 logout sends "Logout" with false; failures of types 2
                    // and 3 are only logged.
                    QYMainActivity.mQYMainActivity.DoCallBack("Logout",false, "{}");
                }

                if (i == 2) {
                    Logger("切换账号退出失败");
                    Logger("type:" + i);
                    Logger("code:" + s);
                    Logger("msg:" + s1);
                }

                if (i == 3) {
                    Logger("登陆过期退出失败");
                    Logger("type:" + i);
                    Logger("code:" + s);
                    Logger("msg:" + s1);
                }
            }
        });

    }

    /**
     * This hook and the other lifecycle hooks below are empty; onDestroy is the only one that
     * forwards anything to the SDK.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState){

    }

    @Override
    public void onSaveInstanceState(Bundle outState){

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onBackPressed(){

    }
    @Override
    public void onDestroy() {
        // Releases the SDK. This relies on onCreate having set sdkManager.
        sdkManager.recycle();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Always returns false for every key.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }
}
