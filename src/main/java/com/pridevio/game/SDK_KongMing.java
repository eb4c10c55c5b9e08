/*
 * Connects the game to a third-party game SDK through the SDK_Interface contract, so that the game
 * never calls the SDK directly. The game calls Login, Pay, Logout and UploadUserData with JSON
 * strings. Each method turns the string into an SDK request and passes an anonymous listener. Init
 * and login outcomes return to the game through QYMainActivity.DoCallBack(name, success, payload),
 * and so do exceptions raised while a request is built. The init listener registered in onCreate
 * and DoInit share two fields, which decide when the "DoInit" answer is sent. onCreate must
 * therefore run before the other calls, and activity lifecycle events are forwarded to the SDK
 * with the same activity instance.
 */
package com.pridevio.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.sboran.game.common.code.impl.JsonObjectCoder;
import com.sboran.game.sdk.SDKCallBackListener;
import com.sboran.game.sdk.SDKCallbackListenerNullException;
import com.sboran.game.sdk.SboRanSdkSetting;
import com.sboran.game.sdk.SdkManager;
import com.sboran.game.sdk.data.bean.GameRoleInfo;
import com.sboran.game.sdk.platform.PayData;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Every SDK call passes the static QYMainActivity.mQYMainActivity as its context, so that instance
 * must be set before any method here runs.
 */
public class SDK_KongMing implements SDK_Interface {
    /**
     * Read by both DoInit and the init listener as the success flag of the "DoInit" callback;
     * onCreate sets it to true and any init answer other than 101 sets it to false.
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * 0 until the SDK init listener answers, then 1; nothing sets it back to 0.
     */
    private int m_initFlag = 0;//解决当前次序问题 DoInit DoLogin
    private JsonObjectCoder mJsonObjectCoder;

    @Override
    public void Login(String requestJsonParam) {
        try {
            // Results arrive on the listener; code 210 reaches the game through LoginCallback
            // with true, cancel (212) and every other code with false and the SDK message.
            SdkManager.defaultSDK().login(QYMainActivity.mQYMainActivity, new SDKCallBackListener() {
                @Override
                public void callBack(int resultCode, String msg) {
                    switch (resultCode) {
                        case 210://登录成功

                            try {
                                Log.i(SdkManager.SboRanSdkTag, "登录成功：msg=" + msg);
                                // msg is the SDK's login payload as JSON; a non-JSON msg throws
                                // here and is reported as a failed LoginCallback by the catch
                                // below.
                                JSONObject json = new JSONObject(msg);
                                ToolActivity.Logger("登录成功Login：msg=" + msg);
                                // getString throws when a key is missing, so a payload without
                                // token or userId also ends in the failure branch.
                                String token = json.getString("token");
                                String userId = json.getString("userId");
                                // Re-putting token leaves its value unchanged; userId is copied
                                // under a lowercase key, so {"token":"t","userId":"7"} becomes
                                // {"token":"t","userId":"7","userid":"7"} and the game can read
                                // either spelling.
                                json.put("token", token);
                                json.put("userid", userId);
                                ToolActivity.Logger("登录成功：msg=" + msg);
                                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, json.toString());
                                // Runs only after the success callback has been dispatched without
                                // throwing.
                                SdkManager.defaultSDK().showFloatingButton(QYMainActivity.mQYMainActivity); // 显示浮点按钮
                            } catch (Exception e) {
                                // The game still gets exactly one LoginCallback for this SDK
                                // answer, now false with the exception text.
                                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                                ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
                            }

                            break;
                        case 212://取消登录
                            ToolActivity.Logger("取消登录");
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, msg);
                            break;
                        default://登录失败
                            // For example, code 205 with msg "x" logs "登录失败：code=205_msg=x".
                            String msg_logFaild = String.format(Locale.getDefault(), "登录失败：code=%d_msg=%s", resultCode, msg);
                            ToolActivity.Logger(msg_logFaild);
                            Log.i(SdkManager.SboRanSdkTag, msg_logFaild);
                            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, msg);
                            break;
                    }
                }
            });
        } catch (SDKCallbackListenerNullException e) {
            // If the SDK rejects the listener, only the stack trace is printed and the game
            // receives no LoginCallback.
            e.printStackTrace();
        }

    }

    @Override
    public void DoInit() {
        ToolActivity.Logger("DoInit");
        // m_initFlag turns 1 when initSDK answers, and the listener sends that first answer, so a
        // DoInit that comes earlier sends nothing here.
        if (m_initFlag != 0) {
            try {
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            } catch (Exception e) {
                // A throw from the first DoCallBack is passed on to the game as an "Error"
                // callback.
                ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            }
        }
    }

    @Override
    public String ExecCmd(String cmd, String param) {
        // No command is handled; every cmd returns null.
        return null;
    }

    @Override
    public void Pay(String jsonParam) {
        ToolActivity.Logger("支付Pay");
        try {
            // Any missing key or malformed JSON from here on throws into the outer catch, which
            // sends an "Error" callback instead of starting the payment.
            JSONObject mJsonObject = new JSONObject(jsonParam);
            PayData mPayData = new PayData();
            // Integer division by 100 drops the remainder: Amount 650 becomes 6 and Amount 99
            // becomes 0.
            mPayData.setMoney(mJsonObject.getInt("Amount") / 100);//设置支付金额
            mPayData.setProductName(mJsonObject.getString("ItemName"));//设置商品名称
            // The two strings are joined with no separator, so balance 30 and ItemName "Gem" give
            // "30Gem".
            mPayData.setProductDec(mJsonObject.getString("balance") + mJsonObject.getString("ItemName"));//设置商品描述
            mPayData.setProductId(mJsonObject.getString("ItemID"));//设置商品Id
            mPayData.setProductCount(1);//设置商品购买数量
            mPayData.setCurrencyName("金币");//设置货币名称 金币
            mPayData.setExchangeRate(0);//设置汇率
            // The current time in milliseconds is appended, so two calls made at different moments
            // send different passthrough strings.
            mPayData.setExtInfo("透传数据 764124422" + System.currentTimeMillis());//透传数据
            mPayData.setServerId(mJsonObject.getString("SID"));
            mPayData.setServerName(mJsonObject.getString("ServerName"));
            mPayData.setRoleId(mJsonObject.getString("ActorID"));
            mPayData.setRoleName(mJsonObject.getString("ActorName"));
            mPayData.setRoleLevel(mJsonObject.getString("ActorLevel"));
            // This method reads the lowercase key "balance", both as a string above and as an int
            // here, while UploadUserData reads "Balance".
            mPayData.setBalance(mJsonObject.getInt("balance"));//虚拟币
            mPayData.setRoleVip(mJsonObject.getString("ActorVip"));//VIP 等级
            mPayData.setPartyName(mJsonObject.getString("partyName"));
            try {
                SdkManager.defaultSDK().pay(QYMainActivity.mQYMainActivity, mPayData, new SDKCallBackListener() {
                    @Override
                    public void callBack(int resultCode, String msg) {
                        // Payment results are only logged; no DoCallBack is sent to the game for
                        // success, cancel or failure.
                        switch (resultCode) {
                            case 223:
                                ToolActivity.Logger("支付成功");
                                break;
                            case 221:
                                ToolActivity.Logger("支付已取消");
                                break;
                            case 222:
                                ToolActivity.Logger("支付失败：msg=" + msg);
                                break;
                            default:
                                break;
                        }
                    }
                });
            } catch (SDKCallbackListenerNullException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    @Override
    public void Logout(String jsonParam) {
        ToolActivity.Logger("登出");
        try {
            // Only the SDK logout is requested here; the game is not notified of the result by any
            // callback.
            SdkManager.defaultSDK().logoutSDK(QYMainActivity.mQYMainActivity, new SDKCallBackListener() {
                @Override
                public void callBack(int resultCode, String msg) {
                    // 272 shows a long toast and 271 only logs; any other code is ignored.
                    switch (resultCode) {
                        case 272: {//登出失败
                            Toast.makeText(QYMainActivity.mQYMainActivity, "SDK 退出失败", Toast.LENGTH_LONG).show();
                            break;
                        }
                        case 271: {//登出成功
                            Log.i(SdkManager.SboRanSdkTag, "SDK 登出成功");
                            break;
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches any exception raised while requesting the logout and reports it to the game
            // as "Error".
            ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }

    }

    @Override
    public void SetUserListener() {

    }

    @Override
    public String UploadUserData(String jsonParam) {
        try {
            ToolActivity.Logger("上报角色信息");
            // The role report uses its own key spellings (Balance, vip, GuildName, DataType),
            // which differ from those Pay reads.
            JSONObject mJsonObject = new JSONObject(jsonParam);
            GameRoleInfo mGameRoleInfo = new GameRoleInfo();
            mGameRoleInfo.setServerId(mJsonObject.getString("SID"));
            mGameRoleInfo.setServerName(mJsonObject.getString("ServerName"));
            mGameRoleInfo.setRoleId(mJsonObject.getString("ActorID"));
            mGameRoleInfo.setRoleName(mJsonObject.getString("ActorName"));
            mGameRoleInfo.setRoleLevel(mJsonObject.getString("ActorLevel"));
            // The creation time is given in whole seconds, so 1700000000123 ms becomes 1700000000.
            mGameRoleInfo.setRoleCTime(System.currentTimeMillis() / 1000);
            mGameRoleInfo.setBalance(mJsonObject.getInt("Balance"));//虚拟币
            mGameRoleInfo.setRoleVip(mJsonObject.getString("vip"));
            // Reincarnation and fighting capacity are not read from the input and are always sent
            // as "0".
            mGameRoleInfo.setReincarnation("0");//转生
            mGameRoleInfo.setFightingCapacity("0");//战力
            mGameRoleInfo.setPartyName(mJsonObject.getString("GuildName"));//帮派名称
            // DataType is passed through unchanged as the upload type; this method does not check
            // its value.
            mGameRoleInfo.setUploadType(mJsonObject.getInt("DataType"));
            SdkManager.defaultSDK().reportGameRole(QYMainActivity.mQYMainActivity, mGameRoleInfo, new SDKCallBackListener() {
                @Override
                public void callBack(int resultCode, String msg) {
                    // The outcome is shown only as a toast (231 success, 232 failure) and never
                    // reaches the game through DoCallBack.
                    switch (resultCode) {
                        case 231:
                            Toast.makeText(QYMainActivity.mQYMainActivity, "角色上传成功 :" + msg, Toast.LENGTH_LONG).show();
                            break;
                        case 232:
                            Toast.makeText(QYMainActivity.mQYMainActivity, "角色上传失败:" + msg, Toast.LENGTH_LONG).show();
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // A missing key or malformed JSON skips the report and sends an "Error" callback to
            // the game.
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
        }
        // Both the success path and the error path return null.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before initSDK runs; a failed init sets it back to false.
        m_isSDKInitSuccess = true;
        // The SDK's own onCreate is run before initSDK, with the same activity instance.
        SdkManager.defaultSDK().onCreate(QYMainActivity.mQYMainActivity);
        try {
            SboRanSdkSetting mSdkSetting = new SboRanSdkSetting();
            mSdkSetting.setAppid("YOUR_APP_ID");
            mSdkSetting.setAppkey("YOUR_APP_KEY");
            mSdkSetting.setDEBUG(true);
            mSdkSetting.setOrientation(0);
            // The listener answers DoInit for the game: whichever outcome arrives first sends
            // "DoInit" if DoInit has not been able to, then sets m_initFlag so that later answers
            // only log.
            SdkManager.defaultSDK().initSDK(QYMainActivity.mQYMainActivity, mSdkSetting, new SDKCallBackListener() {
                @Override
                public void callBack(int resultCode, String msg) {
                    switch (resultCode) {
                        case 101: {//初始化成功
                            // With m_initFlag still 0, no earlier DoInit call could send an
                            // answer, so this listener sends it.
                            if (m_initFlag == 0)
                                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                            m_initFlag = 1;
                            ToolActivity.Logger("初始化成功：msg=" + msg);
                            Log.i(SdkManager.SboRanSdkTag, "初始化成功");
                            ToolActivity.Logger("当前渠道为：" + SdkManager.getChannel());
                            break;
                        }
                        case 103: {//初始化失败
                            ToolActivity.Logger("初始化失败：code= " + resultCode + " _ msg=" + msg);
                            Log.i(SdkManager.SboRanSdkTag, "当前渠道为：" + SdkManager.getChannel());
                            // The flag is cleared before the callback so that the game, and any
                            // later DoInit, reads false.
                            m_isSDKInitSuccess = false;
                            if (m_initFlag == 0)
                                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                            m_initFlag = 1;
                            break;
                        }
                        default: {
                            String msg_sdkInit = String.format(Locale.getDefault(), "初始化失败（其它）：code=%d_msg=%s", resultCode, msg);
                            ToolActivity.Logger(msg_sdkInit);
                            // Any code other than 101 and 103 is also treated as a failed init.
                            m_isSDKInitSuccess = false;
                            if (m_initFlag == 0)
                                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                            m_initFlag = 1;
                            break;
                        }
                    }
                }
            });
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
        // Registered once, here; account logout (215) and account switch (216) arrive through it
        // and only show a toast.
        SdkManager.defaultSDK().setOnLogoutListener(new SDKCallBackListener() {
            @Override
            public void callBack(int resultCode, String msg) {
                switch (resultCode) {
                    case 215:
                        Toast.makeText(QYMainActivity.mQYMainActivity, "注销成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 216:
                        Toast.makeText(QYMainActivity.mQYMainActivity, "切换账号成功", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each lifecycle hook forwards to the SDK's method of the same name, with QYMainActivity
        // as the activity.
        SdkManager.defaultSDK().onResume(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onPause() {
        SdkManager.defaultSDK().onPause(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onStop() {
        SdkManager.defaultSDK().onStop(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onStart() {
        SdkManager.defaultSDK().onStart(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onRestart() {
        SdkManager.defaultSDK().onRestart(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        SdkManager.defaultSDK().onDestroy(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        SdkManager.defaultSDK().onNewIntent(QYMainActivity.mQYMainActivity, intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkManager.defaultSDK().onActivityResult(QYMainActivity.mQYMainActivity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Takes the first grant result, or PERMISSION_DENIED when the array is empty; nothing
        // further is done with it.
        int permissionResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press goes to the SDK, and exitGame's return value becomes this method's
        // result; every other key returns true below.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return SdkManager.defaultSDK().exitGame(QYMainActivity.mQYMainActivity, keyCode, event, new SDKCallBackListener() {
                @Override
                public void callBack(int resultCode, String msg) {
                    switch (resultCode) {
                        // 241 closes the activity and kills the process at once, with no prompt.
                        case 241:
                            QYMainActivity.mQYMainActivity.finish();
                            // finish() alone would leave the process alive, so the process is
                            // killed right after it.
                            android.os.Process.killProcess(android.os.Process.myPid()); // 杀死当前进程
                            break;
                        case 243:
                            // On 243 the game asks the user itself; only "确定" exits, and "取消" just
                            // closes the dialog.
                            new AlertDialog.Builder(QYMainActivity.mQYMainActivity).setMessage("是否退出游戏？")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() { // 点击“取消”后关闭对话框
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() { // 点击“确定”后的操作
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            QYMainActivity.mQYMainActivity.finish();
                                            android.os.Process.killProcess(android.os.Process.myPid()); // 杀死当前进程
                                        }
                                    }).create().show();
                            break;
                    }
                }
            });
        }
        // Keys other than back are reported as handled.
        return true;
    }
}
