/*
 * Bridges the game's main activity to a web-view login and payment SDK and to the TeaAgent
 * analytics agent. Game requests (login, pay, logout, role report) read settings from the
 * LGCFG.json asset through GetLZConfig and call WebViewSDK. Results come back as EventBus
 * EventParam events, which onMessageEvent turns into DoCallBack calls on the main activity while
 * showing or hiding a floating logo menu. onCreate must run first: it copies the activity, context
 * and callback target from QYMainActivity's static fields and registers with EventBus. onDestroy
 * unregisters and tears down the float menu.
 */
package com.pridevio.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.qiyao.webviewsdklib.WebViewSDK;
import com.qiyao.webviewsdklib.common.EventParam;
import com.qiyao.webviewsdklib.common.PayResult;
import com.qiyao.webviewsdklib.floatmenu.FloatLogoMenu;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SDK_LongZhu implements SDK_Interface {
    /**
     * Sent to the game by DoInit; nothing in this class changes it from 0, so DoInit reports
     * success with the message "0".
     */
    private int iniStatus = 0;
    /**
     * Parsed LGCFG.json, loaded on the first GetLZConfig call and reused afterwards; it stays null
     * if loading fails, so the next call retries.
     */
    private JSONObject _LZCfg;
    private Context mContext = null;
    private Activity mActivity = null;
	private QYMainActivity mQYMainActivity = null;
    /**
     * Created lazily by showFloat on the UI thread and reset to null by destroyFloat.
     */
    private FloatLogoMenu mFloatMenu;

    /**
     * 事件响应
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventParam event) {
        // 10006：登录
        if (event.getType() == 10006) {
            // Delivered on the main thread per ThreadMode.MAIN. For a login event the args carry
            // the user info string, passed unchanged to LoginCallback; null args mean login
            // failed, and the game gets false with an empty message.
            String UserInfo = (String) event.getArgs();
            if (UserInfo != null) {
                // The float menu is requested before the callback, so it is shown even if
                // DoCallBack throws; such an exception is reported as an Error callback instead.
                showFloat();
                ToolActivity.Logger("登录回调");
                try {
					mQYMainActivity.DoCallBack("LoginCallback", true, UserInfo);
                }
                catch (Exception ex){
                    ToolActivity.Logger(ex.toString());
					mQYMainActivity.DoCallBack("Error", false, ex.toString());
                }
            } else {
				mQYMainActivity.DoCallBack("LoginCallback", false, "");
            }

        }
        // 10007：退出登录
        if (event.getType() == 10007) {
            // This branch reports success in every case; the event carries no failure case here.
            hideFloat();
            ToolActivity.Logger("退出登录回调");
			mQYMainActivity.DoCallBack("LogoutCallBack", true, "");
        }
        // 10008：支付
        if (event.getType() == 10008) {
            ToolActivity.Logger("支付回调");
            // Only the PayResult's toString is forwarded; a null result reports PayCallback false
            // with an empty message.
            PayResult result = (PayResult) event.getArgs();
            if (result != null){
                try {
					mQYMainActivity.DoCallBack("PayCallback", true, result.toString());
                }
                catch (Exception ex){
                    ToolActivity.Logger(ex.toString());
					mQYMainActivity.DoCallBack("Error", false, ex.toString());
                }
            }
            else{
				mQYMainActivity.DoCallBack("PayCallback", false,"");
            }
        }

    }

    public void Login(String inJson) {
        // Both values come from LGCFG.json; a missing key yields an empty string rather than an
        // exception, and the login result arrives later as event 10006.
        String gameId = GetLZConfig("gameid");
        String appKey = GetLZConfig("pkg");
        WebViewSDK.Login(mContext, gameId, appKey);
        ToolActivity.Logger(String.format("请求登录:gameid=%s,pkg=%s", gameId, appKey));
    }

    public void DoInit() {
		// Reports the stored status instead of initialising anything; the SDK setup is done in
		// onCreate.
		mQYMainActivity.DoCallBack("DoInit", iniStatus == 0, iniStatus + "");
    }

    public void Pay(String inJson) {
        ToolActivity.Logger("请求支付");
        try {
            JSONObject jo = new JSONObject(inJson);
            // uid and SID must be JSON integers; a failed getInt or a missing field lands in the
            // catch and is reported as an Error callback without calling the SDK.
            String uid = jo.getInt("uid") + "";
            // Amount is divided by 100 as a double, so an Amount of 600 becomes the string "6.0"
            // and 599 becomes "5.99".
            String fee = jo.getDouble("Amount") / 100 + "";
            String goods = jo.getString("ItemName");
            String serverZoneId = jo.getInt("SID") + "";
            String cpOrderId = jo.getString("attach");
            WebViewSDK.Pay(mContext, uid, fee, goods, serverZoneId, cpOrderId);
            ToolActivity.Logger(String.format("请求支付:uid=%s,fee=%s,goods=%s,sid=%s,attach=%s", uid, fee, goods, serverZoneId, cpOrderId));
        } catch (Exception ex) {
            ToolActivity.Logger(String.format("请求支付发生错误：%s", ex.toString()));
			mQYMainActivity.DoCallBack("Error", false, ex.toString());
        }
    }

    public void Logout(String inJson) {
        ToolActivity.Logger("请求登出");
        // The SDK logout is posted to the UI thread; its outcome comes back as event 10007.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewSDK.Logout(mContext);
                ToolActivity.Logger("请求登出");
            }
        });
    }

    public String UploadUserData(String inJson) {
        ToolActivity.Logger("上报数据");
        try {
            JSONObject jo = new JSONObject(inJson);
            String _id = jo.getString("_id");
            String zoneId = jo.getString("zoneId");
            // Only "enterServer" triggers a report; other ids do nothing and return null. zoneId
            // is read for every id, so a record without it fails even when its id is not handled.
            switch (_id) {
                case "enterServer":
                    String roleid = jo.getString("ActorID");
                    String rolename = jo.getString("ActorName");
                    WebViewSDK.LoginReport(mContext, zoneId, roleid, rolename);
                    ToolActivity.Logger(String.format("请求登录上报：sid=%s,roleid=%s,rolename=%s", zoneId, roleid, rolename));
                    break;
            }
        } catch (Exception ex) {
			mQYMainActivity.DoCallBack("Error", false, ex.toString());
            ToolActivity.Logger(String.format("请求上报发生错误：%s", ex.toString()));
            // Failure returns the exception text as well as sending an Error callback; success
            // returns null.
            return ex.toString();
        }
        return null;
    }

    public String ExecCmd(String cmd,String param){
        return null;
    }

    public void SetUserListener(){

    }

    public void onCreate(Bundle savedInstanceState) {
        ToolActivity.Logger("龙珠SDK初始化开始");
        // These statics must already be set on QYMainActivity, since every later method uses the
        // copied references.
        mContext = QYMainActivity.mContext;
		mQYMainActivity = QYMainActivity.mQYMainActivity;
        mActivity = QYMainActivity.mActivity;
        String gameId = GetLZConfig("gameid");
        GetLZConfig("appid");
        String appKey = GetLZConfig("pkg");
        String appName = GetLZConfig("appname");
        String channel = GetLZConfig("channel");
        String aid = GetLZConfig("aid");

        // aid must parse as an integer; if the key is missing, GetLZConfig returns "" and
        // Integer.parseInt throws, which aborts the rest of onCreate.
        TeaAgent.init(TeaConfigBuilder.create(mQYMainActivity)
                .setAppName(appName)
                .setChannel(channel)
                .setAid(Integer.parseInt(aid))
                .createTeaConfig());

        // Registration comes before the Login call below, so the login result event already has a
        // subscriber.
        EventBus.getDefault().register(this);

        WebViewSDK.Login(mContext, gameId, appKey);

        WebViewSDK.setLogoutWithLoginPage(mContext, true, true);

        ToolActivity.Logger("龙珠SDK初始化结束");
    }

    public void onStart() {

    }

    public void onRestart() {

    }

    public void onResume() {
        // TeaAgent resume and pause tracking runs only when the "toutiao" setting equals "open"; a
        // missing key gives "" and skips it.
        if(GetLZConfig("toutiao").equals("open")) {
            ToolActivity.Logger("TeaAgent onResume");
            TeaAgent.onResume(mContext);
        }
    }

    public void onPause() {
        if(GetLZConfig("toutiao").equals("open")) {
            ToolActivity.Logger("TeaAgent onPause");
            TeaAgent.onPause(mContext);
        }
    }

    public void onStop() {

    }

    public void onDestroy() {
        // Unregistering stops events from reaching this object after the activity is gone.
        EventBus.getDefault().unregister(this);
        destroyFloat();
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

    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ToolActivity.Logger("onKeyDown:"+keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            // For the back key the game is told first, then a confirm dialog offers to exit.
            // Returning true consumes the key, so default back handling does not run; other keys
            // return false.
            mQYMainActivity.DoCallBack("OnKeyDown_Native", true, keyCode + "");
            ToolActivity.Logger(String.format("Android ONKeyDown:keycode=%s", String.valueOf(keyCode)));

            new AlertDialog.Builder(QYMainActivity.mContext)
                    .setTitle("退出游戏")
                    .setMessage("您确定要退出游戏么?")
                    .setPositiveButton("确定",//确定按钮的点击事件监听器
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    exitGame();
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
            return  true;
        }
        return false;
    }

    private void exitGame() {
        // Finishes the main activity, then ends the process outright.
        QYMainActivity.mActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    // 显示浮标
    public void showFloat() {
        mQYMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call builds the menu with setDefault; later calls reshow the existing
                // one, for example after hideFloat on logout.
                if (mFloatMenu == null) {
                    mFloatMenu = new FloatLogoMenu.Builder().setDefault(mActivity);
                } else {
                    mFloatMenu.show();
                }
            }
        });
    }

    // 隐藏浮标
    public void hideFloat() {
        mQYMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFloatMenu != null) {
                    mFloatMenu.hide();
                }
            }
        });
    }

    // 销毁浮标
    public void destroyFloat() {
        // Runs on the calling thread, unlike show and hide; clearing the field lets the next
        // showFloat build a fresh menu.
        if (mFloatMenu != null) {
            mFloatMenu.destoryFloat();
        }
        mFloatMenu = null;
    }

    private String GetLZConfig(String id){
        try {
            // The asset is read and parsed once; later lookups use the cached object.
            if(_LZCfg==null) {
                ToolActivity.Logger("读取LGCFG.json");
                byte[] b = ToolActivity.ReadAssetFile(QYMainActivity.mContext,"LGCFG.json");
                String sCfg = new String(b);
                ToolActivity.Logger("LGCFG.json:"+sCfg);
                _LZCfg = new JSONObject(sCfg);
            }
            // Any failure (unreadable asset, bad JSON or missing key) is logged and turned into an
            // empty string, so callers never get an exception from here.
            String value = _LZCfg.getString(id);
            ToolActivity.Logger("GetLZConfig key:"+id+"  value:"+value);
            return value;
        }
        catch (Exception ex){
            ToolActivity.Logger(ex.toString());
        }
        return "";
    }

}
