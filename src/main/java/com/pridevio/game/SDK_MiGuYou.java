/*
 * Bridges the game's SDK_Interface calls to the MCApiFactory SDK and reports results back through
 * QYMainActivity.DoCallBack. onCreate initializes the SDK, sends the first "DoInit" result and
 * registers the logout and real-name observers, so it must run before the other calls. Login
 * starts the SDK login, and the login observer stores extra_param and returns token and uid to the
 * game. Pay and UploadUserData turn JSON strings from the game into OrderInfo and RoleInfo
 * objects, and Pay reuses the stored extra_param. The lifecycle methods show and hide the SDK
 * floating window, and the back key opens the SDK exit dialog.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.mchsdk.open.AuthenticationResult;
import com.mchsdk.open.GPExitResult;
import com.mchsdk.open.GPUserResult;
import com.mchsdk.open.IGPExitObsv;
import com.mchsdk.open.IGPUserObsv;
import com.mchsdk.open.LogoutCallback;
import com.mchsdk.open.MCApiFactory;
import com.mchsdk.open.OrderInfo;
import com.mchsdk.open.PayCallback;
import com.mchsdk.open.RealNameAuthenticationCallback;
import com.mchsdk.open.RoleInfo;
import com.mchsdk.open.ToastUtil;
import com.mchsdk.open.UploadRoleCallBack;
import com.mchsdk.paysdk.utils.ScreenshotUtils;

import org.json.JSONObject;

public class SDK_MiGuYou implements SDK_Interface {

    /**
     * sdk初始化是否成功
     */
    private boolean m_isSDKInitSuccess = false;

    /**
     * SDKInit正常执行一次的判断控制
     * 1:已被调用
     * 0:未被调用
     */
    private int m_initFlag = 0;

    /**
     * 登录回调中返回的额外参数，支付时需原样传回
     * */
    private String extra_param = "";

    /**
     * If the SDK already reports a logged-in account, nothing happens and no LoginCallback is
     * sent. Otherwise the result arrives later in loginCallback.
     */
    @Override
    public void Login(String openID) {
        ToolActivity.Logger("sdk调用登录");

        if(MCApiFactory.getMCApi().isLogin() ==false){
            ToolActivity.Logger("账号还没登录 来登录");
            MCApiFactory.getMCApi().startlogin(QYMainActivity.mQYMainActivity,loginCallback);
        }
    }

    /**
     * 登录回调
     */
    private IGPUserObsv loginCallback = new IGPUserObsv(){


        @Override
        public void onFinish(GPUserResult userResult) {
            int result = userResult.getmErrCode();
            // Only code 1 reaches the game. Code -1 and any other code are just logged or ignored,
            // so the game gets no LoginCallback for a failed login.
            switch (result){
                case -1:
                    ToolActivity.Logger("sdk登录回调：登录失败");
                    break;
                case 1:
                    ToolActivity.Logger("sdk登录回调：登录成功");

                    String sAccount = userResult.getAccountNo();

                    String sToken = userResult.getToken();

                    // The age status and birthday are read and then discarded.
                    userResult.getAgeStatus();

                    userResult.getBirthday();

                    // Kept for Pay, which must send it back unchanged. Each successful login
                    // overwrites it, and until the first login it stays empty.
                    extra_param = userResult.getExtra_param();

                    // The game receives a JSON string such as {"token":"t1","uid":"a1"}. If
                    // building it throws, LoginCallback is sent with false and the exception text.
                    JSONObject json = new JSONObject();
                    try{
                        json.put("token",sToken);
                        json.put("uid",sAccount);

                        ToolActivity.Logger("LoginCallback");
                        QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",true,json.toString());
                    }
                    catch (Exception e)
                    {
                        ToolActivity.Logger(e.toString());
                        QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback",false,e.toString());
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 注销回调接口
     */
    private LogoutCallback logoutCallback = new LogoutCallback() {
        @Override
        public void logoutResult(String result) {

            ToolActivity.Logger("帐号注销回调");

            // A null or empty result is ignored. Only "1" stops the floating window and sends
            // "LogoutCallBack" with "{}", and every other value is dropped without notice.
            if (TextUtils.isEmpty(result)) {
                return;
            }

            if ("1".equals(result)) { // 注销成功
                // 停掉浮窗
                MCApiFactory.getMCApi().stopFloating(QYMainActivity.mQYMainActivity);

                QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack",true,"{}");

            }
        }
    };

    /**
     * Sends the init result again only after onCreate has set m_initFlag. Before that it does
     * nothing, because onCreate sends the first DoInit itself.
     */
    @Override
    public void DoInit() {
        ToolActivity.Logger("DoInit");
        if(m_initFlag!=0){
            try {
                QYMainActivity.mQYMainActivity.DoCallBack("DoInit",m_isSDKInitSuccess,"");
            }
            catch(Exception e)
            {
                ToolActivity.Logger(String.format("初始化发生错误：%s",e.toString()));
                QYMainActivity.mQYMainActivity.DoCallBack("Error",false,e.toString());
            }
        }
    }

    @Override
    public void Pay(String customdata) {
        ToolActivity.Logger("支付Pay");
        try {
            // Every key read below must be present in customdata. A missing key makes getString or
            // getInt throw, and the catch block reports "Error" to the game.
            JSONObject json = new JSONObject(customdata);

            OrderInfo orderInfo = new OrderInfo();

            orderInfo.setProductName(json.getString("ItemName"));//产品名称

            // The description is the balance text joined directly to ItemName, so balance "60"
            // with ItemName "Gems" gives "60Gems".
            orderInfo.setProductDesc(json.getString("balance")+json.getString("ItemName"));//产品描述
            orderInfo.setAmount(json.getInt("Amount"));//金额
            orderInfo.setServerName(json.getString("ServerName"));//区服名称
            orderInfo.setGameServerId(json.getString("SID"));//服务器id
            orderInfo.setRoleName(json.getString("ActorName"));//角色名称
            orderInfo.setRoleId(json.getString("ActorID"));//角色编号
            orderInfo.setRoleLevel(json.getString("ActorLevel"));//角色等级

            orderInfo.setExtra_param(extra_param);// 必须传递extra_param   该参数在GPUserResult登录回调中返回
            orderInfo.setExtendInfo(json.getString("CustomParam"));// 必须传递extendInfo

            // The outcome arrives in payCallback, which only shows a toast and logs it, so the
            // game gets no DoCallBack for a payment result.
            MCApiFactory.getMCApi().pay(QYMainActivity.mQYMainActivity, orderInfo,  payCallback);
        }
        catch (Exception e)
        {
            ToolActivity.Logger(String.format("请求支付发生错误：%s",e.toString()));
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false,e.toString());
        }
    }

    private IGPExitObsv mExitObsv = new IGPExitObsv() {

        @Override
        public void onExitFinish(GPExitResult result) {
            ToolActivity.Logger("退出程序回调接⼝");
            int mResultCode = result.mResultCode;
            // Code -2 stops the floating window and ends the process with System.exit(0). Code -3
            // and any other code leave the game running.
            switch (mResultCode) {
                case -3:
                    break;
                case -2:
                    // 停掉浮窗
                    MCApiFactory.getMCApi().stopFloating(QYMainActivity.mQYMainActivity);
                    System.exit(0);
                    break;
            }
        }
    };

    private PayCallback payCallback = new PayCallback() {

        @Override
        public void callback(String resultCode) {
            // resultCode 返回结果，0成功，其他失败
            if(TextUtils.isEmpty(resultCode)){
                return;
            }

            if("0".equals(resultCode)){
                ToastUtil.show(QYMainActivity.mQYMainActivity, "⽀付成功");
                ToolActivity.Logger("⽀付成功");
            }else{
                ToastUtil.show(QYMainActivity.mQYMainActivity, "⽀付失败");
                ToolActivity.Logger("⽀付失败");
            }
        }
    };

    private UploadRoleCallBack uploadRoleCallBack = new UploadRoleCallBack() {

        @Override
        public void onUploadComplete(String resultCode) {

            // A failure is only logged and a success is silent, so the game is never told about
            // the upload result.
            if (!"1".equals(resultCode)) {
                ToolActivity.Logger("上传⻆⾊失败");
            }
        }
    };
    @Override
    public String UploadUserData(String customdata) {
        // The method always returns this empty string. Errors reach the game only through the
        // "Error" DoCallBack.
        String result = "";
        try{
            ToolActivity.Logger("上报角色信息");
            JSONObject json = new JSONObject(customdata);

            RoleInfo roleInfo = new RoleInfo();
             roleInfo.setServerId(json.getString("SID")); // 区服ID
             roleInfo.setServerName(json.getString("ServerName")); // 区服名称
             roleInfo.setRoleName(json.getString("ActorName")); // 角色名称
             roleInfo.setRoleId(json.getString("ActorID")); // 角色ID
             roleInfo.setRoleLevel(json.getString("ActorLevel")); // 角色等级
            // ActorCombat is required here, so a customdata string that is valid for Pay can still
            // fail in this method.
            roleInfo.setRoleCombat(json.getString("ActorCombat")); // 角色战力

            MCApiFactory.getMCApi().uploadRole(roleInfo, uploadRoleCallBack);
        }catch (Exception e){
            QYMainActivity.mQYMainActivity.DoCallBack("Error",false,e.toString());
            ToolActivity.Logger(String.format("UploadUserData ERROR：%s",e.toString()));
        }
        return result;
    }

    private RealNameAuthenticationCallback authenticationCallback = new RealNameAuthenticationCallback() {

        @Override
        public void authenticationResult(AuthenticationResult authenticationResult) {

            ToolActivity.Logger("游戏过程中，玩家在sdk内成功进行了实名认证 通知回调");
            int AgeStatus = AuthenticationResult.AgeStatus;
            String birthday = AuthenticationResult.UserBirthday;
            // Only AgeStatus 2 produces a log line. The game itself is never notified by this
            // observer.
            if(AgeStatus==2){
                ToolActivity.Logger("sdk实名认证回调：成功在sdk内进行了实名认证，且已满18周岁，现在游戏可以对该玩家解除相关防沉迷限制,该玩家生日为"+birthday);
            }


        }
    };

    /**
     * The SDK init call runs on every onCreate, and m_isSDKInitSuccess is set to true as soon as
     * it returns. The callbacks are registered again each time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToolActivity.Logger("调用Oncreate");

        //SDK 初始化
        MCApiFactory.getMCApi().init(QYMainActivity.mQYMainActivity, true);

        ToolActivity.Logger("调用一次初始化完");
        m_isSDKInitSuccess = true;

        // The guard sends DoInit to the game only on the first onCreate. Later results are
        // replayed only when the game calls DoInit.
        if(m_initFlag == 0)
            QYMainActivity.mQYMainActivity.DoCallBack("DoInit",m_isSDKInitSuccess,"");

        // The flag must be set after the callback above. Setting it earlier would suppress the
        // first DoInit.
        m_initFlag = 1;

        /**
         * 添加注销回调与实名认证回调
         */
        MCApiFactory.getMCApi().initLogoutCallback(logoutCallback);
        MCApiFactory.getMCApi().initRealNameAuthenticationCallback(authenticationCallback);

    }

    @Override
    public void SetUserListener() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onStart() {

    }

    /**
     * onResume shows the floating toolbar and onPause hides it, so the two calls must stay paired.
     */
    @Override
    public void onResume() {
         //调用悬浮框，显示工具条
         MCApiFactory.getMCApi().onResume(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onPause() {
         //隐藏悬浮框
         MCApiFactory.getMCApi().stopFloating(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onStop() {
         // Stop and destroy are forwarded to the SDK, while the restart and start hooks do
         // nothing.
         MCApiFactory.getMCApi().onStop(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onDestroy() {
         MCApiFactory.getMCApi().onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are passed on to ScreenshotUtils without any filtering by request code.
        ScreenshotUtils.getInstance().ActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of the back key opens the exit dialog, so the key-up does not
        // open it a second time.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                //调用退出弹窗
                MCApiFactory.getMCApi().exitDialog(QYMainActivity.mQYMainActivity,mExitObsv);
            }
        }
        // Always returns false, so the caller is told the key was not handled.
        return false;
    }

    @Override
    public void Logout(String customdata) {
        //注销
        ToolActivity.Logger("登出");
        // The logout result arrives in logoutCallback, which was registered in onCreate.
        MCApiFactory.getMCApi().loginout(QYMainActivity.mQYMainActivity);
    }

    @Override
    public String ExecCmd(String cmd, String customdata) {
        // No commands are supported, and every cmd gets null back.
        return null;
    }
}
