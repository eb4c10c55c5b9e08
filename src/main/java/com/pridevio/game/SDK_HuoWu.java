/*
 * Connects the game's SDK_Interface calls to a third-party game SDK for init, login, payment,
 * logout, role reporting and activity lifecycle. Requests arrive from the game as JSON strings.
 * Results go back through QYMainActivity.mQYMainActivity.DoCallBack with an event name, a success
 * flag and a payload. onCreate must run first: it registers the logout and exit listeners and
 * starts SDK init, whose first answer sends "DoInit" and sets the two init fields that DoInit
 * later reads. Exceptions raised while building a request are reported under "Error" rather than
 * under the event's own name, and the lifecycle methods only forward to the SDK.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.gamble.proxy.GambleSDK;
import com.gamble.proxy.beans.GamePayParams;
import com.gamble.proxy.beans.GameRoleInfo;
import com.gamble.proxy.callbacks.IExitListener;
import com.gamble.proxy.callbacks.IInitListener;
import com.gamble.proxy.callbacks.ILoginListener;
import com.gamble.proxy.callbacks.ILogoutListener;
import com.gamble.proxy.callbacks.IPayListener;
import com.gamble.proxy.callbacks.ISubmitRoleInfoListener;
import com.gamble.proxy.utils.LogUtil;

import org.json.JSONObject;

public class SDK_HuoWu implements SDK_Interface {

    /**
     * Set by the init callbacks: true on success, false on failure.
     */
    private boolean m_isSDKInitSuccess = false;
    /**
     * Set to 1 on the first init answer, success or failure; DoInit answers only after that.
     */
    private int m_initFlag = 0; //0为没初始化，1为已初始化

    @Override
    public void Login(String data)
    {
        ToolActivity.Logger("Login");

        // If the login call itself throws before any callback runs, the catch below sends "Error"
        // instead of "LoginCallback", so the game has to handle both names for one login attempt.
        try {
            // The SDK's login result is logged and handed to the game as it is under "LoginCallback";
            // a result without the expected keys, or a failure, reports false.
            GambleSDK.getInstance().login(QYMainActivity.mQYMainActivity, new ILoginListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String sign = obj.getString("sign");
                        String userId = obj.getString("user_id");
                        String time = obj.getString("timestamp");
                        String gid = obj.getString("gid");

                        // Only the sign's length goes to the log, not its value, while user_id,
                        // timestamp and gid are logged in full.
                        ToolActivity.Logger("sign length is" + sign.length() + "");
                        ToolActivity.Logger("user_id is" + userId + "");
                        ToolActivity.Logger("time is" + time + "");
                        ToolActivity.Logger("gid is" + gid + "");
                        QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, result);
                    } catch (Exception e) {
                        LogUtil.exception(e);
                        QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                    }

                }

                @Override
                public void onFail(String error) {
                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, error);
                }
            });
        } catch (Exception ex)
        {
            ToolActivity.Logger(String.format("登录发生错误：%s",ex.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
        }
    }

    /**
     * Does nothing; the SDK's logout and exit listeners are registered in onCreate instead.
     */
    @Override
    public void SetUserListener() {

    }

    @Override
    public void DoInit() {
        ToolActivity.Logger("DoInit");

        // Before the SDK init answers, DoInit does nothing, and the init callback sends "DoInit"
        // itself. After that, each DoInit call reports again, so the game can get "DoInit" more
        // than once.
        if(m_initFlag != 0)
        {
            try {
                // The payload is always empty, so the stored flag is the only thing that tells the
                // game whether init succeeded.
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            } catch (Exception ex)
            {
                ToolActivity.Logger(String.format("初始化发生错误：%s",ex.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
            }
        }
    }

    @Override
    public void Pay(String data) {
        ToolActivity.Logger("支付Pay");
        try {
            // Each getInt or getString below throws if its key is missing or an int value cannot
            // be read as a number; that skips the SDK call entirely and ends in the "Error" report
            // at the bottom.
            JSONObject obj = new JSONObject(data);

            GamePayParams mGamePayParams = new GamePayParams();

            mGamePayParams.setBalance(obj.getInt("Balance")); // 用户虚拟币余额
            mGamePayParams.setBuyNum(1); // 购买数量
            mGamePayParams.setCallBackUrl("http://www.pay-callback.example"); // 支付成功后的回调
            mGamePayParams.setExtension(obj.getString("CustomParam")); // 拓展字段,透传参数由此传回
            // The order ID is the current time in milliseconds as text, not a value from the
            // game's data, so two Pay calls in the same millisecond get the same ID.
            mGamePayParams.setGameOrderID(System.currentTimeMillis() + "");// 订单ID
            mGamePayParams.setPartyName(obj.getString("GuildName")); //公会名字
            // Amount is divided by 100 with integer division, so 600 gives 6 and 650 also gives 6;
            // the total price below is computed the same way, which matches the fixed buy number
            // of 1.
            mGamePayParams.setPer_price(obj.getInt("Amount") / 100); // 商品单价
            // Reads lowercase "balance", a separate key from "Balance" above, so both must be
            // present; the two strings are joined with no separator, for example "50" and "Gems"
            // give "50Gems".
            mGamePayParams.setProductDesc(obj.getString("balance") + obj.getString("ItemName")); // 商品描述
            mGamePayParams.setProductId(obj.getString("ItemID")); // 商品ID
            mGamePayParams.setProductName(obj.getString("ItemName")); // 商品名称
            mGamePayParams.setRatio(10); // 商品与游戏币比例
            mGamePayParams.setRoleId(obj.getString("ActorID")); // 角色ID
            mGamePayParams.setRoleLevel(obj.getInt("ActorLevel")); // 用户当前等级
            mGamePayParams.setRoleName(obj.getString("ActorName")); // 用户角色名
            mGamePayParams.setServerId(obj.getInt("SID")); // 用户当前服务器ID
            mGamePayParams.setServerName(obj.getString("ServerName")); // 用户当前服务器名
            mGamePayParams.setTimeStamp(System.currentTimeMillis()); // 当前的时间戳
            mGamePayParams.setTotalPrice(obj.getInt("Amount") / 100); // 购买的总价格
            mGamePayParams.setVip(obj.getString("ActorVip")); // VIP等级

            GambleSDK.getInstance().pay(QYMainActivity.mQYMainActivity, mGamePayParams, new IPayListener() {
                public void onSuccess(String result) {
                    ToolActivity.Logger("支付成功:" + result);
                    // The SDK's result text is only logged, and the game gets "{}" on both success
                    // and failure, so the flag is its only signal.
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
                }

                public void onFail(String result) {
                    ToolActivity.Logger("支付失败:" + result);
                    QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "{}");
                }
            });

        } catch (Exception ex)
        {
            ToolActivity.Logger(String.format("请求支付发生错误：%s",ex.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
        }
    }

    @Override
    public void Logout(String data) {

        ToolActivity.Logger("登出");
        try {
            // No callback is sent here on success; the outcome arrives through the logout listener
            // registered in onCreate, which sends "LogoutCallBack".
            GambleSDK.getInstance().logout(QYMainActivity.mQYMainActivity);
        } catch (Exception ex)
        {
            ToolActivity.Logger(String.format("登出发生错误：%s",ex.toString()));

            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
        }
    }

    @Override
    public String UploadUserData(String data) {
        try {
            ToolActivity.Logger("上报角色信息");
            // As in Pay, a missing or non-numeric key throws before the SDK is called. "vip" is
            // read here as an int, while Pay reads "ActorVip" as a string, so the two methods need
            // different keys in their data.
            JSONObject obj = new JSONObject(data);

            GameRoleInfo mGameRoleInfo = new GameRoleInfo();
            mGameRoleInfo.setSubmitType(3); //上报类型
            mGameRoleInfo.setBalance(obj.getInt("Balance")); // 角色游戏余额
            mGameRoleInfo.setPartyId(obj.getInt("GuildId")); // 角色公会ID
            mGameRoleInfo.setPartyName(obj.getString("GuildName")); // 角色公会名称
            mGameRoleInfo.setRoleCreateTime(obj.getInt("RoleCreateTime")); // 角色创建时间
            mGameRoleInfo.setRoleId(obj.getString("ActorID")); // 角色ID
            mGameRoleInfo.setRoleName(obj.getString("ActorName")); // 角色名称
            mGameRoleInfo.setRoleLevel(obj.getInt("ActorLevel")); // 角色等级
            mGameRoleInfo.setRoleLevelUpTime(1234567890); // 角色升级时间
            mGameRoleInfo.setServerId(obj.getInt("SID")); //角色所在服务器ID
            mGameRoleInfo.setServerName(obj.getString("ServerName")); // 角色所在服务器名称
            mGameRoleInfo.setVip(obj.getInt("vip")); // 角色VIP等级

            // The submit listener ignores both outcomes, so the game never learns whether the
            // report was accepted; the method returns "" whether the call went through or threw.
            GambleSDK.getInstance().submitRoleInfo(QYMainActivity.mQYMainActivity, mGameRoleInfo,new ISubmitRoleInfoListener(){
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFail(String err) {
                }

            });
        } catch (Exception ex)
        {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s",ex.toString()));
        }
        return "";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // A true logout reports "LogoutCallBack" and at once starts a fresh login, whose result
        // reaches the game as "LoginCallback" exactly as in Login; a false value sends the same
        // true "LogoutCallBack" but starts no login.
        GambleSDK.getInstance().addLogoutListener(new ILogoutListener() {
            @Override
            public void onLogout(Boolean aBoolean) {
                // 注销的时候回调

                if(aBoolean)
                {
                    ToolActivity.Logger("退出登录成功");
                    QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");

                    // 重新登录
                    try {
                        //login主要就是登录接口
                        GambleSDK.getInstance().login(QYMainActivity.mQYMainActivity, new ILoginListener() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    String sign = obj.getString("sign");
                                    String userId = obj.getString("user_id");
                                    String time = obj.getString("timestamp");
                                    String gid = obj.getString("gid");

                                    ToolActivity.Logger("sign11 length is" + sign.length() + "");
                                    ToolActivity.Logger("user_id11 is" + userId + "");
                                    ToolActivity.Logger("time11 is" + time + "");
                                    ToolActivity.Logger("gid11 is" + gid + "");
                                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, result);
                                } catch (Exception e) {
                                    LogUtil.exception(e);
                                    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
                                }

                            }

                            @Override
                            public void onFail(String error) {
                                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, error);
                            }
                        });
                    } catch (Exception ex)
                    {
                        // Reaching here means "LogoutCallBack" was already sent as true, so the
                        // game sees a logout followed by "Error" with no login result.
                        ToolActivity.Logger(String.format("登录发生错误：%s",ex.toString()));
                        QYMainActivity.mQYMainActivity.DoCallBack("Error", false, ex.toString());
                    }


                }
                else {
                    ToolActivity.Logger("退出登录成功");
                    QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}");
                }

            }
        });

        GambleSDK.getInstance().addExitListener(new IExitListener() {
            @Override
            public void onExit() {
                // 退出游戏的时候回调
                QYMainActivity.mActivity.finish();  // 关闭游戏的activity
                // The activity is finished first, then the process ends at once with status 0, so
                // nothing after this line runs.
                System.exit(0);   // 结束游戏进程
            }
        });

        //		init(Activity type,IInitListener type) 方法用来初始化游戏。
        GambleSDK.getInstance().init(QYMainActivity.mQYMainActivity, new IInitListener() {
            @Override
            public void onSuccess(String result) {
                ToolActivity.Logger("初始化成功");
                // The flag is set before the check, so a first answer of success sends "DoInit"
                // true. A failure followed by a success sends "DoInit" false once, and every later
                // DoInit call reports true.
                m_isSDKInitSuccess = true;

                if(m_initFlag == 0)
                {
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                }
                // Set after the check so only the first answer, success or failure, sends "DoInit"
                // from this listener.
                m_initFlag = 1;
            }

            @Override
            public void onFail(String error) {

                ToolActivity.Logger("初始化失败" + error);
                // onFail leaves m_isSDKInitSuccess unchanged, so it reports false unless an
                // earlier success already set it true.
                if(m_initFlag == 0)
                {
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
                }
                m_initFlag = 1;
            }
        });



    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // No SDK or init state is saved or restored here.
        return;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        return;
    }

    @Override
    public String ExecCmd(String name, String data) {
        // Returns null for every command name, so callers get no value back from any command.
        return null;
    }

    /**
     * Each lifecycle method below only forwards to the SDK, so the host activity has to call them
     * from its matching callbacks for the SDK to receive them.
     */
    @Override
    public void onResume() {
        GambleSDK.getInstance().onResume();

    }

    @Override
    public void onPause() {
        GambleSDK.getInstance().onPause();
    }

    @Override
    public void onStop() {
        GambleSDK.getInstance().onStop();
    }

    @Override
    public void onStart() {
        GambleSDK.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        GambleSDK.getInstance().onRestart();
    }

    @Override
    public void onDestroy() {
        GambleSDK.getInstance().onDestroy();
    }

 @Override
    public void onNewIntent(Intent intent) {
        GambleSDK.getInstance().onNewIntent(intent);
    }
 @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GambleSDK.getInstance().onActivityResult(QYMainActivity.mQYMainActivity,requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        GambleSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
        GambleSDK.getInstance().onRequestPermissionsResult(QYMainActivity.mQYMainActivity,requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this adapter never reports a key press as consumed.
        return false;
    }

    @Override
    public void onBackPressed() {
        GambleSDK.getInstance().onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        GambleSDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
