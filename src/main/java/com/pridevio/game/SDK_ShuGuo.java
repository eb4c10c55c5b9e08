/*
 * Connects the game's SDK_Interface calls to a third-party platform SDK for login, payment,
 * role-data reporting, exit and activity lifecycle. Requests come in through Login, Pay,
 * UploadUserData and ExecCmd. Results come back later through the listener registered in onCreate,
 * which passes each outcome to the game with QYMainActivity.mQYMainActivity.DoCallBack and a tag
 * such as "Login", "Pay", "Logout" or "DoInit". onCreate starts initialization and sets
 * m_initFlag, so it has to run before DoInit can report anything. When the user switches account
 * inside the SDK, the static loginStr and switchAccount fields hold the new credentials so the
 * next Login call can answer at once.
 */
package com.pridevio.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.shuguo.sdk.PayParams;
import com.shuguo.sdk.SGSDK;
import com.shuguo.sdk.UserExtraData;
import com.shuguo.sdk.platform.ShuGuoExitListener;
import com.shuguo.sdk.platform.ShuGuoInitListener;
import com.shuguo.sdk.platform.ShuGuoPlatform;
import com.shuguo.sdk.verify.UToken;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 蜀果SDK对接方法
 */
public class SDK_ShuGuo implements SDK_Interface {

    /**
     * Result of SDK initialization. It is meaningful only after m_initFlag becomes nonzero, and
     * DoInit replays it from then on.
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * Stays 0 until onInitResult has run, then becomes 1. DoInit checks it to tell whether a
     * result already exists.
     */
    private int m_initFlag = 0;
    /**
     * JSON with Uid and Token, saved by onSwitchAccount and handed to the game by the next Login
     * call.
     */
    static String loginStr = "";
    /**
     * Set by onSwitchAccount and cleared by the next Login, so the saved credentials answer
     * exactly one Login request.
     */
    static boolean switchAccount = false;

    @Override
    public void Login(String param) {
        // After an account switch the game is sent "Logout" and then calls Login again. This
        // branch answers that call from loginStr without opening the SDK login, and it clears the
        // flag so the following Login goes to the SDK. In the other branch the result arrives
        // later through onLoginResult.
        if (switchAccount) {
            switchAccount = false;
            QYMainActivity.mQYMainActivity.DoCallBack("Login", true, loginStr);//切换账号登录
            ToolActivity.Logger("切换账户登录，跳过重新登录");
        } else {
            ShuGuoPlatform.getInstance().login(QYMainActivity.mActivity);
        }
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
        // param must be JSON holding every key read below. A missing key or a value of the wrong
        // type throws, and the catch reports a failed "Pay" with the exception text instead of
        // starting a payment. A real payment result arrives later in onPayResult.
        try {
            JSONObject res = new JSONObject(param);
            PayParams payParams = new PayParams();
            payParams.setBuyNum(res.getInt("Count"));
            payParams.setCoinNum(res.getInt("balance"));
            payParams.setExtension(res.getString("CustomParam"));
            payParams.setPrice(res.getInt("Amount"));
            payParams.setProductId(res.getString("ItemID"));
            payParams.setProductName(res.getString("ItemName"));
            // The description joins Count and ItemName with no separator, so Count 10 and ItemName
            // "Gold" give "10Gold". getString also accepts a numeric Count.
            payParams.setProductDesc(res.getString("Count") + res.getString("ItemName"));
            payParams.setRoleId(res.getString("ActorID"));
            payParams.setRoleLevel(res.getInt("ActorLevel"));
            payParams.setRoleName(res.getString("ActorName"));
            payParams.setServerId(res.getString("SID"));
            payParams.setServerName(res.getString("ServerName"));
            payParams.setVip(res.getString("ActorVip"));
            // The order id is the current time in epoch milliseconds, written as decimal text.
            payParams.setCpOrderID(System.currentTimeMillis() + "");
            payParams.setPayNotifyUrl("");
            ShuGuoPlatform.getInstance().pay(QYMainActivity.mActivity, payParams);
        } catch (Exception e) {
            ToolActivity.Logger(e.toString());
            QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, e.toString());
        }
    }

    @Override
    public void Logout(String param) {
        ShuGuoPlatform.getInstance().logout();
    }

    @Override
    public String UploadUserData(String param) {
        // Parse errors and SDK errors are only logged, and no callback goes to the game. The
        // method always returns null.
        try {
            JSONObject res = new JSONObject(param);
            String _id = res.getString("_id");
            int dataType = 0;
            UserExtraData extraData = new UserExtraData();
            // Maps the game's event name to the SDK data type: selectSever 1, createRole 2,
            // enterServer 3, levelUp 4, exit 5. Any other name leaves 0 and is still submitted.
            // createRole and levelUp also stamp the current time in epoch seconds.
            switch (_id) {
                case "selectSever":
                    dataType = 1;
                    break;
                case "createRole":
                    dataType = 2;
                    extraData.setRoleCreateTime(System.currentTimeMillis() / 1000);
                    break;
                case "enterServer":
                    dataType = 3;
                    break;
                case "levelUp":
                    dataType = 4;
                    extraData.setRoleLevelUpTime(System.currentTimeMillis() / 1000);
                    break;
                case "exit":
                    dataType = 5;
                    break;
            }
            extraData.setDataType(dataType);
            extraData.setMoneyNum(res.getInt("balance"));
            extraData.setRoleID(res.getString("ActorID"));
            extraData.setRoleName(res.getString("ActorName"));
            extraData.setRoleLevel(res.getString("ActorLevel"));
            // SID is read with getInt here, while Pay reads it as a string. A non-numeric SID
            // therefore throws, and no data is submitted.
            extraData.setServerID(res.getInt("SID"));
            extraData.setServerName(res.getString("ServerName"));
            ShuGuoPlatform.getInstance().submitExtraData(extraData);
        } catch (Exception e) {
            ToolActivity.Logger(e.toString());
        }

        return null;
    }

    @Override
    public String ExecCmd(String cmd, String param) {
        // Only "exitGame" does anything. Every other command is ignored, and the method always
        // returns null.
        switch (cmd) {
            case "exitGame":
                exitGame();
                break;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the single listener for all asynchronous SDK results. Each handler turns its
        // result into a DoCallBack to the game.
        ShuGuoPlatform.getInstance().init(QYMainActivity.mActivity, new ShuGuoInitListener() {

            @Override
            public void onSwitchAccount(UToken uToken) {
                // Saves the new account's Uid and Token and tells the game it was logged out, so
                // the game's follow-up Login is answered from loginStr. If building the JSON
                // throws before switchAccount is set, no "Logout" is sent and the next Login goes
                // to the SDK.
                ToolActivity.Logger("登录成功  userid:" + uToken.getUserID() + " username:" + uToken.getUsername() + " sdkuserid:" + uToken.getSdkUserID() + " sdkusername:" + uToken.getSdkUsername() + " extension:" + uToken.getExtension());
                JSONObject jsonStr = new JSONObject();
                try {
                    jsonStr.put("Uid", uToken.getUserID());
                    jsonStr.put("Token", uToken.getToken());
                    loginStr = jsonStr.toString();
                    switchAccount = true;
                    QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
                } catch (Exception e) {
                    ToolActivity.Logger(e.toString());
                }
            }

            @Override
            public void onPayResult(int errorCode, String msg) {
                ToolActivity.Logger("支付回调  code:" + errorCode + ";msg:" + msg);
                // The code reports code 10 as a successful "Pay" and codes 34, 33 and 11 as
                // failed, each passing msg. Any other code is only logged and sends nothing.
                switch (errorCode) {
                    case 10:
                        ToolActivity.Logger("支付成功");
                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, msg);
                        break;

                    case 34:
                        ToolActivity.Logger("未知错误");
                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, msg);
                        break;

                    case 33:
                        ToolActivity.Logger("支付取消");
                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, msg);
                        break;

                    case 11:
                        ToolActivity.Logger("支付失败");
                        QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, msg);
                        break;

                }
            }

            @Override
            public void onLogout() {
                ToolActivity.Logger("登出游戏");
                QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
            }

            @Override
            public void onLoginResult(int errorCode, UToken uToken) {
                // Only codes 5 and 4 reach the game. Code 5 sends a failed "Login". Code 4 sends a
                // JSON object with Uid and Token, or a failure carrying the exception text if
                // building it throws. Other codes send nothing.
                switch (errorCode) {
                    case 5:
                        ToolActivity.Logger("登录失败");
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", false, "");
                        break;

                    case 4:
                        ToolActivity.Logger("登录成功  userid:" + uToken.getUserID() + " username:" + uToken.getUsername() + " sdkuserid:" + uToken.getSdkUserID() + " sdkusername:" + uToken.getSdkUsername() + " extension:" + uToken.getExtension());
                        JSONObject jsonStr = new JSONObject();
                        try {
                            jsonStr.put("Uid", uToken.getUserID());
                            jsonStr.put("Token", uToken.getToken());
                            QYMainActivity.mQYMainActivity.DoCallBack("Login", true, jsonStr.toString());
                        } catch (Exception e) {
                            ToolActivity.Logger(e.toString());
                            QYMainActivity.mQYMainActivity.DoCallBack("Login", false, e.toString());
                        }
                        break;
                }
            }

            @Override
            public void onInitResult(int errorCode, String msg) {
                ToolActivity.Logger("初始化结果 code:" + errorCode + ";msg:" + msg);
                // Codes 1 and 2 set the success flag. Any other code leaves the flag unchanged,
                // yet the lines below still mark initialization done and send "DoInit".
                switch (errorCode) {
                    case 1:
                        ToolActivity.Logger("初始化成功");
                        m_isSDKInitSuccess = true;
                        break;

                    case 2:
                        ToolActivity.Logger("初始化失败");
                        m_isSDKInitSuccess = false;
                        break;

                }
                // Marks initialization done so that later DoInit calls replay m_isSDKInitSuccess
                // directly.
                m_initFlag = 1;
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            }
        });
    }


    @Override
    public void onResume() {
        // Each lifecycle hook here passes its event straight to the SDK singleton. Hooks with
        // empty bodies forward nothing.
        SGSDK.getInstance().onResume();
    }

    @Override
    public void onPause() {
        SGSDK.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        SGSDK.getInstance().onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SGSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SGSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SGSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The SDK method name is singular, onRequestPermissionResult, unlike the activity
        // callback.
        SGSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        SGSDK.getInstance().onRestart();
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
    public void onStop() {
        SGSDK.getInstance().onStop();
    }

    @Override
    public void onStart() {
        SGSDK.getInstance().onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key: the SDK runs its own exit flow. If it hands exit back through onGameExit, the
        // game shows a confirmation dialog. The positive button only closes it, and only the
        // neutral button sends "exitcallback" to the game. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToolActivity.Logger("点击了返回键");
            //弹出退出对话框
            ShuGuoPlatform.getInstance().exitSDK(new ShuGuoExitListener() {

                @Override
                public void onGameExit() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(QYMainActivity.mContext);
                    builder.setTitle("退出确认");
                    builder.setMessage("主公，现在还早，要不要再玩一会？");
                    builder.setCancelable(true);
                    builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            QYMainActivity.mQYMainActivity.DoCallBack("exitcallback", true, "");
                        }
                    });
                    builder.show();
                }
            });
        }
        return false;
    }

    /**
     * Ends the app 500 ms later on a Timer thread. It finishes the activity, kills the current
     * process, and then calls System.exit. The delay lets this method and its caller return before
     * shutdown begins.
     */
    private void exitGame() {
        ToolActivity.Logger("开始退出游戏");

        TimerTask task = new TimerTask() {
            public void run() {
                ToolActivity.Logger("kill 进程了");
                QYMainActivity.mActivity.finish();//开始杀进程
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        };

        Timer timer = new Timer();
        timer.schedule(task, 500);


    }
}
