/*
 * Connects the game's SDK_Interface calls to a second platform SDK. onCreate reads a pay-type
 * option from the app config and initializes the SDK with a TanVanCallback, whose handlers turn
 * SDK results into DoCallBack messages for the game. Login, Logout and the callback share the
 * autoLogin flag. Logout and account switch clear it, and a successful login sets it again, and
 * its value is what the next Login passes to TanVanSDK.login. The Back key opens a confirmation
 * dialog in one of two languages, and confirming reports an exit event to the SDK and kills the
 * process.
 */
package com.pridevio.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.tanvansdk.TanVanCallback;
import com.tanvansdk.TanVanCode;
import com.tanvansdk.TanVanPayParams;
import com.tanvansdk.TanVanSDK;
import com.tanvansdk.TanVanSDKParams;
import com.tanvansdk.TanVanUploadUserInfo;
import com.tanvansdk.TanVanUserInfo;

import org.json.JSONObject;

public class SDK_TanWan implements SDK_Interface {
    private boolean m_isSDKInitSuccess = false;
    /**
     * Becomes 1 after the first onInitSuccess. onInitSuccess and DoInit both use it to decide
     * whether to send "DoInit".
     */
    private int m_initFlag = 0;
    /**
     * Passed to TanVanSDK.login. It is cleared on logout or account switch and set again after a
     * successful login.
     */
    private boolean autoLogin = true;
    /**
     * Epoch milliseconds of the last Login call that reached the SDK, kept to drop repeated calls.
     */
    long m_LastLoginInvokeTime = 0L;

    @Override
    public void Login(String param) {
        long now = System.currentTimeMillis();
        // A call less than 1000 ms after the last accepted one is dropped with no callback. With
        // an accepted call at t=5000, a call at t=5600 is dropped (600 ms), and one at t=6200 goes
        // through (1200 ms).
        if (now - m_LastLoginInvokeTime < 1000) {
            QYMainActivity.Logger("过滤Login重复调用");
            return;
        }
        m_LastLoginInvokeTime = now;
        TanVanSDK.login(QYMainActivity.mActivity, autoLogin);
    }

    @Override
    public void SetUserListener() {

    }

    @Override
    public void DoInit() {
        // 如果初始化过了，则直接告诉结果
        if (m_initFlag != 0) {
            QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
        }
    }

    @Override
    public void Pay(String param) {
        try {
            JSONObject res = new JSONObject(param);
            TanVanPayParams tanVanParams = new TanVanPayParams();

            // Amount is read as text and parsed to a float, so "6" becomes 6.0. Any exception
            // here, such as a missing key like "productid", is reported with the tag "Error"
            // rather than "Pay".
            float price = Float.parseFloat(res.getString("Amount"));
            tanVanParams.setPrice(price);
            tanVanParams.setPruductId(res.getString("productid"));
            tanVanParams.setRoleId(res.getString("ActorID"));
            tanVanParams.setRoleName(res.getString("ActorName"));
            tanVanParams.setServerId(res.getString("SID"));
            tanVanParams.setServerName(res.getString("ServerName"));
            // The order id is the current time in epoch milliseconds, written as decimal text.
            tanVanParams.setCpOrderId(System.currentTimeMillis() + "");
            tanVanParams.setExt(res.getString("CustomParam"));

            TanVanSDK.pay(QYMainActivity.mActivity, tanVanParams);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void Logout(String param) {
        // Clears autoLogin before logging out so that the next Login passes false. The "Logout"
        // callback arrives later from onLogoutResult.
        autoLogin = false;
        TanVanSDK.logout(QYMainActivity.mActivity);
    }

    @Override
    public String UploadUserData(String param) {
        try {
            JSONObject res = new JSONObject(param);
            String _id = res.getString("_id");
            int DataType = 0;
            // Maps _id to the SDK's data-type constants, and createRole also fires the
            // role-creation tracking event. "exit" and unknown names leave DataType 0, and the
            // upload still happens.
            switch (_id) {
                case "selectSever":
                    DataType = TanVanCode.UploadUserInfo_DataTypeCode.ChoiceServer;
                    break;
                case "createRole":
                    TanVanSDK.onTrack_CREATE_ROLE_Event();
                    DataType = TanVanCode.UploadUserInfo_DataTypeCode.CreateRole;
                    break;
                case "enterServer":
                    DataType = TanVanCode.UploadUserInfo_DataTypeCode.EnterGame;
                    break;
                case "levelUp":
                    DataType = TanVanCode.UploadUserInfo_DataTypeCode.LevelUp;
                    break;
                case "exit":
                    break;
            }
            TanVanUploadUserInfo uploadUserInfo = new TanVanUploadUserInfo();
            uploadUserInfo.setDataType(DataType);
            uploadUserInfo.setServerId(res.getString("SID"));
            uploadUserInfo.setServerName(res.getString("ServerName"));
            uploadUserInfo.setRoleId(res.getString("ActorID"));
            uploadUserInfo.setRoleName(res.getString("ActorName"));
            uploadUserInfo.setRoleLevel(res.getString("ActorLevel"));
            // balance must be an integer, otherwise the "Error" callback is sent and nothing is
            // uploaded.
            uploadUserInfo.setMoneyNum(res.getInt("balance"));
            TanVanSDK.uploadUserInfo(uploadUserInfo);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }

        return null;
    }

    @Override
    public String ExecCmd(String cmd, String param) {
        // Only "completeGuide" is handled, and the method always returns null.
        switch (cmd) {
            case "completeGuide":
                completeGuide();
                break;
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initTanVanSDK();
    }

    private void initTanVanSDK() {
        // A tanvanPayType of "1" in the app config limits payment to THIRD_TYPE. Any other value
        // keeps ALL_TYPE.
        String tanvanPayType = ToolActivity.GetAppConfig(QYMainActivity.mActivity, "tanvanPayType", "");
        ToolActivity.Logger("tanvanPayType：" + tanvanPayType);
        int openPayType = TanVanCode.OpenPayTypeCode.ALL_TYPE;
        if (tanvanPayType.equals("1")) {
            openPayType = TanVanCode.OpenPayTypeCode.THIRD_TYPE;
        }
        TanVanSDKParams params = new TanVanSDKParams(openPayType, new TanVanCallback() {
            @Override
            public void onInitSuccess() {
                ToolActivity.Logger("sdk callback : onInitSuccess");
                m_isSDKInitSuccess = true;
                // Only the first success sends "DoInit", and repeats just keep the flag true.
                // Together with DoInit, this reports the result whether the game asks before or
                // after initialization.
                if(m_initFlag == 0){
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                }
                m_initFlag = 1;
            }

            @Override
            public void onLoginResult(TanVanUserInfo loginInfo) {
                ToolActivity.Logger("sdk callback : onLoginResult");
                // A successful login turns autoLogin back on, so the next Login can auto-login
                // again.
                autoLogin = true;

                try {
                    // Success sends Uid, UserName and Token as JSON. A JSON error sends a failed
                    // "Login" with the exception text.
                    JSONObject jsonStr = new JSONObject();
                    jsonStr.put("Uid", loginInfo.getUid());
                    jsonStr.put("UserName", loginInfo.getUserName());
                    jsonStr.put("Token", loginInfo.getToken());
                    QYMainActivity.mQYMainActivity.DoCallBack("Login", true, jsonStr.toString());
                } catch (Exception e) {
                    QYMainActivity.mQYMainActivity.DoCallBack("Login", false, e.toString());
                }
            }

            @Override
            public void onPayResult(int result_code) {
                ToolActivity.Logger("sdk callback : onPayResult");
                // Only PaySuccess counts as success, and every other code is reported as failure.
                // The payload is always "{}".
                if (result_code == TanVanCode.PayResultCode.PaySuccess) {
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
                } else {
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "{}");
                }
            }

            @Override
            public void onSwitchAccount() {
                ToolActivity.Logger("sdk callback : onSwitchAccount");
                // Account switch, like logout, clears autoLogin and tells the game it is logged
                // out. No credentials are kept, so the game's next Login goes to the SDK.
                autoLogin = false;
                QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
            }

            @Override
            public void onLogoutResult() {
                ToolActivity.Logger("sdk callback : onLogoutResult");
                autoLogin = false;
                QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
            }

            @Override
            public void onAccountUpgrade(TanVanUserInfo z_user) {
                // Account upgrades are only logged and never reported to the game.
                ToolActivity.Logger("sdk callback : onAccountUpgrade");
            }
        });
        ToolActivity.Logger("init tanvan sdk");
        // Starts initialization. The outcome arrives through onInitSuccess above.
        TanVanSDK.init(QYMainActivity.mActivity, params);
    }

    @Override
    public void onResume() {
        // Resume, pause, destroy and activity results are forwarded to the SDK. The other
        // lifecycle hooks have empty bodies.
        TanVanSDK.onResume(QYMainActivity.mActivity);
    }

    @Override
    public void onPause() {
        TanVanSDK.onPause(QYMainActivity.mActivity);
    }

    @Override
    public void onDestroy() {
        TanVanSDK.OnDestory(QYMainActivity.mActivity);
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TanVanSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Reached only from the exit dialog. It uploads data type 5 with fixed text in every role and
     * server field and a zero balance, then kills the process at once without finishing the
     * activity.
     */
    private void exitGame() {
        TanVanUploadUserInfo uploadUserInfo = new TanVanUploadUserInfo();
        uploadUserInfo.setDataType(5);
        uploadUserInfo.setServerId("暂时没能获取");
        uploadUserInfo.setServerName("暂时没能获取");
        uploadUserInfo.setRoleId("暂时没能获取");
        uploadUserInfo.setRoleName("暂时没能获取");
        uploadUserInfo.setRoleLevel("暂时没能获取");
        uploadUserInfo.setMoneyNum(0);
        TanVanSDK.uploadUserInfo(uploadUserInfo);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String hdTitle = "";
        String hdMsg = "";
        String hdOk = "";
        String hdCancel = "";

        // The payLanguage config picks the dialog text: "taiguo" selects the Thai strings, and any
        // other value, including the default "xx", selects the Chinese ones.
        String payLanguage = ToolActivity.GetAppConfig(QYMainActivity.mContext, "payLanguage", "xx");
        ToolActivity.Logger("payLanguage:" + payLanguage);
        switch (payLanguage) {
            case "taiguo":
                hdTitle = "ออกจากเกม";
                hdMsg = " ท่านต้องการออกจากเกมหรือไม่?";
                hdOk = "ยืนยัน";
                hdCancel = "ยกเลิก";
                break;
            default:
                hdTitle = "退出游戏";
                hdMsg = "您确定要退出游戏么?";
                hdOk = "确定";
                hdCancel = "取消";
                break;
        }
        // Only the Back key shows the dialog. Confirm runs exitGame and cancel only dismisses it.
        // The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(QYMainActivity.mContext)
                    .setTitle(hdTitle)
                    .setMessage(hdMsg)
                    .setPositiveButton(hdOk, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            exitGame();
                        }
                    })
                    .setNegativeButton(hdCancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        return false;
    }

    private void completeGuide() {
        // Runs when the game sends ExecCmd "completeGuide", and fires the SDK's new-task tracking
        // event.
        TanVanSDK.onTrack_NEW_TASK_Event();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }
}
