/*
 * Connects the game's main activity to a native login and payment SDK, reaching the activity,
 * context and callback target only through QYMainActivity's static fields. onCreate starts the SDK
 * with one user callback that records the init outcome and relays init, login and logout results
 * to DoCallBack, showing or hiding the SDK's floating menu as it goes. Each Pay call supplies its
 * own payment callback. Resume, pause, destroy and permission results are forwarded to the SDK.
 */
package com.pridevio.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.qysdknative.sdk.QYSDKNativePayResultItem;
import com.qysdknative.sdk.QYSDKNative_PayCallback;
import com.qysdknative.sdk.QYSDKNative_SDK;
import com.qysdknative.sdk.QYSDKNative_UserCallback;

import org.json.JSONObject;

public class SDK_LongZhuNative implements SDK_Interface{

    /**
     * Lets DoInit tell a pending init (0) from a finished one (1 or -1); only the init callback
     * sets it.
     */
    private int m_initFlag = 0;//0:未初始化，1：初始化成功；-1：初始化失败
    private boolean m_isSDKInitSuccess = false;//是否初始化成功

    public void Login(String inJson) {
        QYSDKNative_SDK.login(QYMainActivity.mActivity);
    }

    public void DoInit() {
        // Before init finishes nothing is sent here; the init callback in onCreate reports the
        // result itself when it arrives, so the game gets it whichever comes first.
        if(m_initFlag!=0)
            QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
    }

    public void Pay(String inJson) {
        ToolActivity.Logger("请求支付");
        try {
            JSONObject jo = new JSONObject(inJson);
            String uid = jo.getInt("uid") + "";
            // Amount is taken in hundredths, so 600 becomes "6.0" and 599 becomes "5.99".
            String fee = jo.getDouble("Amount") / 100 + "";
            String goods = jo.getString("ItemName");
            String serverZoneId = jo.getInt("SID") + "";
            String cpOrderId = jo.getString("attach");
            // The result arrives asynchronously: success sends "Pay" with "{}" whatever the result
            // item holds, and failure sends the SDK's message as an Error.
            QYSDKNative_SDK.pay(QYMainActivity.mContext, fee, goods, serverZoneId, cpOrderId, new QYSDKNative_PayCallback() {
                @Override
                public void onSuccess(QYSDKNativePayResultItem qysdkNativePayResultItem) {
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
                }

                @Override
                public void onError(String s) {
                    QYMainActivity.mQYMainActivity.DoCallBack("Error", false, s);
                }
            });
        } catch (Exception ex) {
            ToolActivity.Logger(String.format("请求支付发生错误：%s", ex.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
        }
    }

    public void Logout(String inJson) {
        QYSDKNative_SDK.logout(QYMainActivity.mContext);
    }

    public String UploadUserData(String inJson) {
        try {
            JSONObject jo = new JSONObject(inJson);
            String _id = jo.getString("_id");
            String zoneId = jo.getString("zoneId");
            // Only "enterServer" is reported; other ids do nothing and return "", the same value
            // returned on success.
            switch (_id) {
                case "enterServer":
                    String roleid = jo.getString("ActorID");
                    String rolename = jo.getString("ActorName");
                    QYSDKNative_SDK.loginReport(QYMainActivity.mContext, zoneId, roleid, rolename);
                    ToolActivity.Logger(String.format("请求登录上报：sid=%s,roleid=%s,rolename=%s", zoneId, roleid, rolename));
                    break;
            }
        } catch (Exception ex) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
            ToolActivity.Logger(String.format("请求上报发生错误：%s", ex.toString()));
            // Failure returns the exception text after sending an Error callback.
            return ex.toString();
        }
        return "";
    }

    public void SetUserListener() {

    }

    public void onCreate(Bundle savedInstanceState) {
        // This single callback object serves init, login and logout for the session; login and
        // logout results reach the game only through it.
        QYSDKNative_SDK.init(QYMainActivity.mActivity, new QYSDKNative_UserCallback() {
            @Override
            public void onInitSuccess() {
                m_isSDKInitSuccess = true;
                m_initFlag = 1;
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            }

            @Override
            public void onInitError(String error) {
                ToolActivity.Logger(String.format("初始化失败：%s", error));
                m_isSDKInitSuccess = false;
                m_initFlag = -1;
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            }

            @Override
            public void onLoginSuccess(String s) {
                // The floating menu appears after a successful login and is hidden again on
                // logout.
                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, s);
                QYSDKNative_SDK.showFloat(QYMainActivity.mActivity);
            }

            @Override
            public void onLoginError(String s) {
                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, s);
            }

            @Override
            public void onLogoutSuccess() {
                QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
                QYSDKNative_SDK.hideFloat(QYMainActivity.mActivity);
            }
        });
    }

    public void onStart() {

    }

    public void onRestart() {

    }

    public void onResume() {
        QYSDKNative_SDK.onResume(QYMainActivity.mContext);
    }

    public void onPause() {
        QYSDKNative_SDK.onPause(QYMainActivity.mContext);
    }

    public void onStop() {

    }

    public void onDestroy() {
        // The float menu is torn down before the SDK's own onDestroy.
        QYSDKNative_SDK.destroyFloat();
        QYSDKNative_SDK.onDestroy();
    }

    public void onBackPressed() {

    }

    public void onSaveInstanceState(Bundle savedInstanceState) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }


    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to the SDK so it can act on its own permission requests.
        QYSDKNative_SDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shows the exit dialog but returns false even for the back key, so the event is not
        // marked consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            new AlertDialog.Builder(QYMainActivity.mContext)
                    .setTitle("exit game")
                    .setMessage("exit game?")
                    .setPositiveButton("sure",//确定按钮的点击事件监听器
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    exitGame();
                                }
                            })
                    .setNegativeButton("no",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
        }
        return false;
    }

    private void exitGame() {
        // Finishes the activity, then ends the process.
        QYMainActivity.mActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

	public String ExecCmd(String cmd,String param){
        return "";
    }
}
