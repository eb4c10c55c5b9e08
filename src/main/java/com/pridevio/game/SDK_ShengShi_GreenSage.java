/*
 * Connects the game's SDK_Interface calls to SGameUniteSDK. Requests arrive as JSON strings, are
 * parsed and handed to the SDK, and results go back through
 * QYMainActivity.mQYMainActivity.DoCallBack as a name, a success flag and a payload string.
 * onCreate must run before Login and Pay, because it loads the app id and key and registers the
 * login/logout callback. That callback stores uid, token and account in static fields, and Pay
 * later reads uid from them. Activity lifecycle events are relayed to the SDK, and the back key
 * hands exit confirmation to the SDK.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sgame.unitesdk.SDKInterface;
import com.sgame.unitesdk.SGameUniteSDK;

import org.json.JSONObject;

public class SDK_ShengShi_GreenSage implements SDK_Interface {

    /**
     * Written only by loginFinish below. Until a login has completed it stays null, and Pay passes
     * that null to showPayment.
     */
    private static String uid;
    /**
     * token and account are overwritten on each login and are only read to build the LoginCallback
     * payload.
     */
    private static String token;
    private static String account;
    /**
     * appId and appKey are filled in onCreate and passed straight to SGameUniteSDK.init.
     */
    private static String appId;
    private static String appKey;

    @Override
    public void Login(String DataStr) {
        //调用SGameUniteSDK的登陆接口
        SGameUniteSDK.showLoginView(QYMainActivity.mActivity);
    }

    @Override
    public void Logout(String DataStr) {
        // DataStr is ignored and no callback is sent from here. The game only receives
        // LogoutCallBack when the SDK invokes the logout() handler registered in onCreate.
        SGameUniteSDK.logout();
    }

    @Override
    public void DoInit() {
        // Reports success at once with an empty payload. The SDK itself is initialised in
        // onCreate, not here.
        QYMainActivity.mQYMainActivity.DoCallBack("DoInit", true, "");
    }

    //充值
    @Override
    public void Pay(String DataStr) {
        // Every key read below is required. A missing key or a non-integer Amount or Ratio makes
        // getInt/getString throw, the catch reports "Error", and no payment view opens.
        try {
            JSONObject data = new JSONObject(DataStr);

            int amount = data.getInt("Amount");//金额
            // Count must be present even though only the listed SDK arguments use values from the
            // JSON.
            String count = data.getString("Count");
            String ItemName = data.getString("ItemName");     //商品名称
            int Ratio = data.getInt("Ratio");    //比例
            String CustomParamEx = data.getString("CustomParam");  //自定义参数
            String roleId = data.getString("ActorID");         //角色ID
            String serverId = data.getString("SID");           //服务器ID
            String roleLevel = data.getString("ActorLevel");

            String roleVip = data.getString("ActorVip");

            // The order id is the decimal text of the current millisecond time, so two Pay calls
            // within the same millisecond produce the same id.
            String order = System.currentTimeMillis() + "";
            // extInfo repeats the CustomParam value and is what the SDK receives as extra info.
            String extInfo = data.getString("CustomParam");

            //调用SGameUniteSDK的充值接口
            SGameUniteSDK.showPayment(QYMainActivity.mActivity, amount, Ratio, ItemName, uid,roleId, serverId, roleLevel, roleVip ,order,extInfo);

        } catch (Exception e) {
            // The failure is logged first and then reported to the game with the exception text as
            // payload.
            ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The SDK's own onCreate is called before init, so init runs on an SDK that has already
        // seen the activity creation.
        SGameUniteSDK.onCreate(QYMainActivity.mActivity);

        // 从应用配置读取appid与appkey并初始化SDK
        appId = ToolActivity.GetAppConfig(QYMainActivity.mContext,"shengshi_appid", "获取不到shengshiappid");
        appKey = ToolActivity.GetAppConfig(QYMainActivity.mContext,"shengshi_appkey", "获取不到shengshi_appkey");

        // Only the app id is logged; the app key is not written to the log.
        ToolActivity.Logger("shengshi_appid:" + appId);

        // The SDK calls back into the anonymous SDKCallback on login completion and on logout.
        SGameUniteSDK.init(QYMainActivity.mActivity, appId, appKey, new SDKInterface.SDKCallback() {
            @Override
            public void loginFinish(String uid, String token, String account) {
                //登陆成功后返回UID、Token、account
                SDK_ShengShi_GreenSage.uid = uid;
                // The statics are replaced on every login, so a later Pay always uses the most
                // recent uid.
                SDK_ShengShi_GreenSage.token = token;
                SDK_ShengShi_GreenSage.account = account;

                try {
                    // The payload has the form {"uid":…,"token":…,"account":…} and becomes the
                    // third argument of LoginCallback.
                    JSONObject m = new JSONObject();
                    m.put("uid", SDK_ShengShi_GreenSage.uid);
                    m.put("token", SDK_ShengShi_GreenSage.token);
                    m.put("account", SDK_ShengShi_GreenSage.account);
                    String info = m.toString();

                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, info);

                } catch (Exception err) {
                    // This is reached only if building the JSON throws. The game then gets
                    // LoginCallback with false and the error text, but the statics are already
                    // updated.
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, err.toString());
                }

            }

            @Override
            public void logout() {
                // Logout success carries an empty JSON object "{}" as its payload.
                QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
            }
        });

    }

    /**
     * Each lifecycle hook from here to onActivityResult passes the event unchanged to
     * SGameUniteSDK, always with QYMainActivity.mActivity as the activity.
     */
    @Override
    public void onResume() {
        SGameUniteSDK.onResume(QYMainActivity.mActivity);

    }

    @Override
    public void onPause() {
        SGameUniteSDK.onPause(QYMainActivity.mActivity);
    }

    @Override
    public void onStop() {
        SGameUniteSDK.onStop(QYMainActivity.mActivity);
    }

    @Override
    public void onStart() {
        SGameUniteSDK.onStart(QYMainActivity.mActivity);
    }

    @Override
    public void onRestart() {
        SGameUniteSDK.onRestart(QYMainActivity.mActivity);
    }

    @Override
    public void onDestroy() {
        SGameUniteSDK.onDestroy(QYMainActivity.mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SGameUniteSDK.onNewIntent(QYMainActivity.mActivity, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SGameUniteSDK.onActivityResult(QYMainActivity.mActivity, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on; every other key code skips the switch.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The SDK decides whether to exit. The process ends only when it reports isSuccess
                // true, and a false result leaves the game running.
                SGameUniteSDK.onExit(QYMainActivity.mActivity, new SDKInterface.SDKExitCallback() {

                    @Override
                    public void onExit(boolean isSuccess) {
                        if (isSuccess) {
                            exitGame();
                        }
                    }
                });
                break;
        }

        // Returns false for every key, back included, so the event is not marked consumed here.
        return false;
    }

    /**
     * Finishes the main activity, kills this process, and calls System.exit(0) as a further step
     * in the same teardown.
     */
    private void exitGame() {
        QYMainActivity.mActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SGameUniteSDK.onWindowFocusChanged(QYMainActivity.mActivity, hasFocus);
    }

    /**
     * Does nothing; back-key exit is handled in onKeyDown instead.
     */
    @Override
    public void onBackPressed(){}

    //无
    @Override
    public void SetUserListener() {
    }



    /**
     * This hook and the three after it are left empty for this channel.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {}

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {}

    @Override
    public String UploadUserData(String DataStr) {
        // The keys here differ from Pay's: roleId, roleName, roleLevel, zoneId, zoneName and
        // createTime. All six are required, and any missing key sends an "Error" callback instead
        // of calling setRoleData.
        try{
            JSONObject da=new JSONObject(DataStr);

            String userID=da.getString("roleId");//角色id
            String userName=da.getString("roleName");//角色名
            String roleLevel=da.getString("roleLevel");//角色等级
            String serverId=da.getString("zoneId");//服务器id
            String serverName=da.getString("zoneName");//服务器名称
            String roleCTime=da.getString("createTime");//创建时间

            SGameUniteSDK.setRoleData(QYMainActivity.mActivity, userID, userName, roleLevel, serverId, serverName, roleCTime);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR："+"%s", e.toString()));
        }
        // Returns an empty string on both success and failure; failures are reported only through
        // the callback.
        return "";
    }

    @Override
    public String ExecCmd(String funName, String DataStr) {
        // No commands are handled, so every funName gets null.
        return null;
    }
}
