/*
 * Adapts SDK_Interface to the UuuoSDK singleton. Each game request reads the game's JSON, builds
 * parameters and passes them with QYMainActivity.mQYMainActivity to UuuoSDK.getInstance(), and
 * results go back through DoCallBack. Login and Logout each pass their own UGameListener per call
 * rather than sharing one callback, and no pay result is reported from this class. The SDK is
 * initialised in SDK_YoWo_Application; onCreate here only marks init as done, so DoInit reports
 * success once onCreate has run.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.uuuo.gamesdk.UuuoSDK;
import com.uuuo.gamesdk.entity.http.IdCardBind;
import com.uuuo.gamesdk.open.UGameListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Both init fields are public; within this class they are changed only in onCreate.
 */
public class SDK_YoWo implements SDK_Interface {
    // 是否初始化成功
    public boolean m_isSDKInitSuccess = false;
    // 初始化标识
    public int m_initFlag = 0;

    @Override
    public void SetUserListener() {
    }

    @Override
    public void Login(String cpData) {
        UuuoSDK.getInstance().login(QYMainActivity.mQYMainActivity, true, new UGameListener<IdCardBind>() {
            @Override
            public void callback(int i, String s, IdCardBind t) {
                // 4098：登录失败，4096：登录成功
                if (i == 4098) {
                    ToolActivity.Logger("登录失败");
                    // The SDK message s is passed on as the failure payload.
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, s);
                } else if (i == 4096) {
                    ToolActivity.Logger("登录成功");
                    // If getInstance returns null at this point, no LoginCallback is sent at all.
                    if (UuuoSDK.getInstance() != null) { // 登陆成功
                        try {
                            JSONObject callback = new JSONObject();
                            String user_id = UuuoSDK.getInstance().getUserID();
                            callback.put("uid", user_id);
                            ToolActivity.Logger("user_id is" + user_id);

                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, callback.toString());
                        } catch (Exception e) {
                            ToolActivity.Logger("登录异常");
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void DoInit() {
        ToolActivity.Logger("DoInit");
        // The flag becomes 1 only in onCreate, so before onCreate this call sends nothing. After
        // it, every call reports true, because onCreate sets both fields together.
        if (m_initFlag != 0) {
            try {
                ToolActivity.Logger("DoInit11");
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
            // buyParam needs balance, ItemName, Amount, CustomParam, SID, ServerName, ActorID,
            // ActorName and ActorLevel. A missing key throws and is reported on the Error channel
            // before pay is called.
            JSONObject jsonObject = new JSONObject(buyParam);

            HashMap<String, String> params = new HashMap<String, String>();

            params.put("subject", jsonObject.getString("balance") + jsonObject.getString("ItemName"));  //订单标题
            // Amount is passed as given with no division, so 650 becomes "650".
            params.put("total_fee", String.valueOf(jsonObject.getInt("Amount"))); // 金额
            // The game order number is the current time in milliseconds, written as a decimal
            // string.
            params.put("game_sn", System.currentTimeMillis() + ""); // 游戏订单号
            params.put("game_param", jsonObject.getString("CustomParam"));// 透传参数
            params.put("server_id", jsonObject.getString("SID")); // 游戏服务器ID
            params.put("server_name", jsonObject.getString("ServerName")); //服务器名称
            params.put("role_id", jsonObject.getString("ActorID")); // 玩家角色ID
            params.put("role_name", jsonObject.getString("ActorName"));//玩家角色名称
            // ActorLevel is read with getString, so a numeric JSON value is sent as its text form.
            params.put("role_level", jsonObject.getString("ActorLevel"));//玩家角色等级

            UuuoSDK.getInstance().pay(QYMainActivity.mQYMainActivity, params);
            // This log means the request was handed to the SDK, not that payment completed.
            ToolActivity.Logger("请求支付成功");
        } catch (Exception e) {
            ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void Logout(String cpData) {
        // The listener reports a successful LogoutCallBack with "{}" for every code, ignoring
        // code, message and rs.
        UuuoSDK.getInstance().exitGame(QYMainActivity.mQYMainActivity, new UGameListener<String>() {
            @Override
            public void callback(int code, String message, String rs) {
                ToolActivity.Logger("账号登出");
                QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
            }
        });
    }

    @Override
    public String UploadUserData(String json) {
        try {
            //上报角色数据
            ToolActivity.Logger("上报角色信息");
            // json needs SID, ServerName, ActorID, ActorLevel and ActorName. Every call posts the
            // same five values three times, as role creation, role login and role level-up, and
            // then calls createFloat.
            JSONObject jsonObject = new JSONObject(json);
            Map paramsParagma = new HashMap();
            // 服务器id
            paramsParagma.put("sid", jsonObject.getString("SID"));
            // 服务器名称
            paramsParagma.put("sever_name", jsonObject.getString("ServerName"));
            // 角色id
            paramsParagma.put("role_id", jsonObject.getString("ActorID"));
            // 角色等级
            paramsParagma.put("role_level", jsonObject.getString("ActorLevel"));
            // 角色名称
            paramsParagma.put("role_name", jsonObject.getString("ActorName"));
            UuuoSDK.getInstance().postCreateRole(QYMainActivity.mQYMainActivity, paramsParagma);

            ToolActivity.Logger("角色创建信息");

            Map paramsParagma2 = new HashMap();
            // 服务器id
            paramsParagma2.put("sid", jsonObject.getString("SID"));
            // 服务器名称
            paramsParagma2.put("sever_name", jsonObject.getString("ServerName"));
            // 角色id
            paramsParagma2.put("role_id", jsonObject.getString("ActorID"));
            // 角色等级
            paramsParagma2.put("role_level", jsonObject.getString("ActorLevel"));
            // 角色名称
            paramsParagma2.put("role_name", jsonObject.getString("ActorName"));
            UuuoSDK.getInstance().postLoginRole(QYMainActivity.mQYMainActivity, paramsParagma2);

            ToolActivity.Logger("角色登录信息");

            Map paramsParagma3 = new HashMap();
            // 服务器id
            paramsParagma3.put("sid", jsonObject.getString("SID"));
            // 服务器名称
            paramsParagma3.put("sever_name", jsonObject.getString("ServerName"));
            // 角色id
            paramsParagma3.put("role_id", jsonObject.getString("ActorID"));
            // 角色等级
            paramsParagma3.put("role_level", jsonObject.getString("ActorLevel"));
            // 角色名称
            paramsParagma3.put("role_name", jsonObject.getString("ActorName"));
            UuuoSDK.getInstance().postUpLevelRole(QYMainActivity.mQYMainActivity, paramsParagma3);

            ToolActivity.Logger("角色升级信息");

            ToolActivity.Logger("悬浮球");

            UuuoSDK.getInstance().createFloat(QYMainActivity.mQYMainActivity);

            ToolActivity.Logger("悬浮球创建成功");

        } catch (Exception e) {
            // A throw at any step skips the later posts and createFloat, but posts already made
            // stay sent.
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
        }
        // null is returned in every case.
        return null;
    }

    @Override
    public String ExecCmd(String action, String param) {
        // No commands are handled; every action gets null.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToolActivity.Logger("onCreated");
        // No SDK call happens here. The fields are set whatever the result of initSDK, which
        // SDK_YoWo_Application only logs.
        m_initFlag = 1;
        m_isSDKInitSuccess = true;
    }

    /**
     * Each lifecycle method logs its name and forwards to the matching UuuoSDK method. Back
     * presses, instance state, configuration changes, permission results and focus changes are not
     * forwarded.
     */
    @Override
    public void onResume() {
        ToolActivity.Logger("onResume");
        UuuoSDK.getInstance().onResume();
    }

    @Override
    public void onPause() {
        ToolActivity.Logger("onPause");
        UuuoSDK.getInstance().onPause();
    }

    @Override
    public void onStop() {
        ToolActivity.Logger("onStop");
        UuuoSDK.getInstance().onStop();
    }

    @Override
    public void onStart() {
        ToolActivity.Logger("onStart");
        UuuoSDK.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        ToolActivity.Logger("onRestart");
        UuuoSDK.getInstance().onRestart();
    }

    @Override
    public void onDestroy() {
        ToolActivity.Logger("onDestroy");
        UuuoSDK.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        ToolActivity.Logger("onNewIntent");
        UuuoSDK.getInstance().onNewIntent(intent);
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
        ToolActivity.Logger("onActivityResult");
        UuuoSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves every key, including back, to default handling.
        return false;
    }
}
