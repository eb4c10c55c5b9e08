/*
 * Connects the game's SDK_Interface calls to FQSDK for login, logout, payment, role reporting,
 * analytics events and activity lifecycle forwarding. Results go back through
 * QYMainActivity.mQYMainActivity.DoCallBack under names such as "DoInit", "Login", "Logout", "Pay"
 * and "Error". onCreate starts SDK initialization, and the init callback stores its outcome in
 * m_isSDKInitSuccess and m_initFlag, which DoInit then reads. Pay and UploadUserData do not call
 * the SDK directly: they post their JSON to a Handler, which parses it and calls the SDK. Login,
 * Logout, SetUserListener and reqestFacebookFriends instead switch to the UI thread with
 * runOnUiThread, and ExecCmd sends string commands to the analytics and file helpers.
 */
package com.pridevio.game;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.fq.sdk.FQEnum;
import com.fq.sdk.FQExitCallback;
import com.fq.sdk.FQInitCallback;
import com.fq.sdk.FQPayCallback;
import com.fq.sdk.FQPayInfo;
import com.fq.sdk.FQRoleInfo;
import com.fq.sdk.FQSDK;
import com.fq.sdk.FQUserCallback;
import com.fq.sdk.FQUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class SDK_FengQu implements SDK_Interface {

    /**
     * Message.what codes for the Handler; each code has its own Bundle key: "uploadStr" for 2 and
     * "jsonStr" for 3.
     */
    private final static int HANDLER_UPLOADUSERINFO = 2;
    private final static int HANDLER_PAY = 3;

    /**
     * 0 until an init callback runs, then 1 after success or 2 after an error. The callback sends
     * the first "DoInit" report only while this is 0, and DoInit repeats the stored result only
     * once it is non-zero.
     */
    private int m_initFlag = 0;
    /**
     * Outcome of the init callback; it has meaning only once m_initFlag is non-zero.
     */
    private boolean m_isSDKInitSuccess = false;

    /**
     * Written by the "SetGameQuitWindowHidden" command of ExecCmd, which always stores true.
     */
    boolean m_isGameQuitWindowHidden = true;

    /**
     * Handler() with no argument binds to the Looper of the thread that builds this object. _Pay
     * and _UploadUserData therefore run on that thread, one at a time, in the order the messages
     * were sent.
     */
    private Handler handler = new Handler() {
    public void handleMessage(Message msg) {
        // A what code other than these two falls straight through to the base handleMessage.
        switch (msg.what) {
            case HANDLER_UPLOADUSERINFO:
                Bundle bundle = msg.getData();
                String strjson = bundle.getString("uploadStr");
                _UploadUserData(strjson);
                break;
            case HANDLER_PAY:
                Bundle bundle2 = msg.getData();
                String strjson2 = bundle2.getString("jsonStr");
                _Pay(strjson2);
                break;
        }
        super.handleMessage(msg);
    }
};

    /**
     * Only starts the SDK login on the UI thread. The only "Login" reports in this class come from
     * the listener that SetUserListener registers.
     */
    public void Login(String json) {

        QYMainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FQSDK.login(QYMainActivity.mActivity);
            }
        });
    }

    /**
     * Before the init callback has fired, this sends nothing, because the callback itself sends
     * "DoInit" when it runs. A call made after that repeats the stored result.
     */
    public void DoInit() {
        if(m_initFlag != 0){
            QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess,"");
        }
    }

    /**
     * Passes the raw JSON to the handler instead of parsing it here. The outcome arrives later as
     * a "Pay" or "Error" callback from _Pay.
     */
    public void Pay(String json) {
        Message msg = Message.obtain();
        msg.what = HANDLER_PAY;
        Bundle data = new Bundle();
        data.putString("jsonStr",json);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    /**
     * Builds FQPayInfo and FQRoleInfo from the game's JSON and starts the SDK payment. Every field
     * is read with getString, so a missing key throws JSONException before the SDK is called, and
     * the catch reports "Error" with the exception text. Numeric JSON values are accepted, because
     * JSONObject.getString converts them to strings.
     */
    private void _Pay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            FQPayInfo payInfo = new FQPayInfo();
            payInfo.setExtraInfo(jsonObject.getString("CustomParam"));
            payInfo.setMoney(jsonObject.getString("Amount"));
            payInfo.setProductId(jsonObject.getString("productid"));
            payInfo.setProductName(jsonObject.getString("ItemName"));
            // The description is Count and ItemName joined with no separator; for example, Count
            // 10 and ItemName "Gems" give "10Gems".
            payInfo.setDesc(jsonObject.getString("Count") + jsonObject.getString("ItemName"));

            //角色信息
            FQRoleInfo roleInfo=new FQRoleInfo();
            roleInfo.setBalance(jsonObject.getString("balance"));
            roleInfo.setPartyName(jsonObject.getString("partyName"));
            roleInfo.setRoleId(jsonObject.getString("ActorID"));
            roleInfo.setRoleLevel(jsonObject.getString("ActorLevel"));
            roleInfo.setRoleName(jsonObject.getString("ActorName"));
            roleInfo.setVip(jsonObject.getString("ActorVip"));
            roleInfo.setZoneId(jsonObject.getString("SID"));
            roleInfo.setZoneName(jsonObject.getString("ServerName"));
            roleInfo.setCreateTime(jsonObject.getString("RoleCreateTime"));
            payInfo.setRoleInfo(roleInfo);

            //支付SDK
            FQSDK.payFqSdk(QYMainActivity.mActivity, payInfo,
                    new FQPayCallback() {

                        @Override
                        public void onSuccess() {
                            QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "{}");
                        }

                        @Override
                        public void onError(String msg) {
                            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, msg);
                        }
                    });
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    /**
     * Like Login, this only triggers the SDK on the UI thread. The only "Logout" report in this
     * class is sent by onLogout in the listener from SetUserListener.
     */
    public void Logout(String json) {

        QYMainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FQSDK.logout(QYMainActivity.mActivity);
            }
        });
    }

    /**
     * Always returns null at once, and the upload runs later on the handler's thread. Only a
     * failure is reported back, as "Error".
     */
    public String UploadUserData(String json) {

        Message msg = Message.obtain();
        msg.what = HANDLER_UPLOADUSERINFO;
        Bundle data = new Bundle();
        data.putString("uploadStr",json);
        msg.setData(data);
        handler.sendMessage(msg);
        return null;
    }

    /**
     * Maps the "_id" action to an FQEnum type and sends the role to the SDK. An "_id" other than
     * enterServer, levelUp or createRole leaves type as the empty string, and the upload still
     * happens.
     */
    public void _UploadUserData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String actionFlag = jsonObject.getString("_id");

            String type="";
            FQRoleInfo roleInfo=new FQRoleInfo();
            switch (actionFlag)
            {
                case "enterServer": type = FQEnum.getInstance().TYPE_ROLE_ENTER(); break;//进入
                // The level-up time is whole seconds since the epoch, truncated from milliseconds;
                // for example, 12345678 ms becomes "12345".
                case "levelUp": type = FQEnum.getInstance().TYPE_ROLE_LEVEL_UP(); roleInfo.setLevelTime(String.valueOf(System.currentTimeMillis()/1000)); break;//升级时间，秒数
                case "createRole": type = FQEnum.getInstance().TYPE_ROLE_CREATE(); break;//创建
            }
            roleInfo.setBalance(jsonObject.getString("balance"));
            roleInfo.setPartyName(jsonObject.getString("partyName"));
            roleInfo.setRoleId(jsonObject.getString("ActorID"));
            roleInfo.setRoleLevel(jsonObject.getString("ActorLevel"));
            roleInfo.setRoleName(jsonObject.getString("ActorName"));
            // This path reads the VIP level from "vip", while _Pay reads "ActorVip". Each caller
            // must send the key its path expects, or getString throws and "Error" is reported.
            roleInfo.setVip(jsonObject.getString("vip"));
            roleInfo.setZoneId(jsonObject.getString("SID"));
            roleInfo.setZoneName(jsonObject.getString("ServerName"));
            roleInfo.setCreateTime(jsonObject.getString("RoleCreateTime"));
            //角色信息
            FQSDK.uploadUserInfo(QYMainActivity.mActivity,type, roleInfo);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    /**
     * Registers the SDK user listener on the UI thread. Its three callbacks are the source of the
     * game's "Login" and "Logout" reports.
     */
    public void SetUserListener() {
        QYMainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FQSDK.setUserListener(new FQUserCallback() {

                    @Override
                    public void onLoginSuccess(FQUserInfo fqUserInfo) {
                        // A successful login is passed on as a JSON object with the keys "Uid",
                        // "Tstamp" and "Sign", taken from the SDK's user info.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("Uid", fqUserInfo.getUid());
                            jsonObject.put("Tstamp", fqUserInfo.getTimeStamp());
                            jsonObject.put("Sign", fqUserInfo.getSign());
                        } catch (Exception e) {
                            QYMainActivity.mQYMainActivity.DoCallBack("Login", false, e.toString());
                        }
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", true, jsonObject.toString());
                    }

                    @Override
                    public void onLoginError(String msg) {
                        QYMainActivity.mQYMainActivity.DoCallBack("Login", false, msg);
                    }

                    @Override
                    public void onLogout() {
                        QYMainActivity.mQYMainActivity.DoCallBack("Logout", true, "{}");
                    }

                });

            }
        });
    }

    /**
     * Routes string commands from the game. "Destory", "Exit" and "eventCount" are accepted but do
     * nothing, and an unknown command is only logged. Always returns null.
     */
    public String ExecCmd(String strcmd, String json) {

        switch (strcmd) {
            case "countFaceBookEvent":
                countFaceBookEvent(json);
                break;
            case "WriteNTD":
                WriteNTD(json);
                break;
            case "Destory":
                break;
            case "Exit":
                break;
            case "SetGameQuitWindowHidden":
                m_isGameQuitWindowHidden = true;
                break;
            case "reqestFacebookFriends":
                reqestFacebookFriends();
                break;
            case "offLinePay":
                offLinePay();
                break;
            case "eventCount":
                break;
            case "eventCount108":
                eventCount108(json);
                break;
            case "countAdjustEvent":
                countAdjustEvent(json);
                break;
            case "countFirebaseEvent":
                countFirebaseEvent(json);
                break;
            default:
                ToolActivity.Logger("找不到ExecCmd：" + strcmd);
                break;
        }
        return null;
    }

    /**
     * Starts the SDK and its initialization; the init callbacks fill m_isSDKInitSuccess and
     * m_initFlag and send the first "DoInit" report. The denied-permission events are sent once
     * Init returns, which may be before its callback has fired.
     */
    public void onCreate(Bundle savedInstanceState) {
        FQSDK.onCreate(QYMainActivity.mActivity);

        FQSDK.Init(QYMainActivity.mActivity, new FQInitCallback() {

            @Override
            public void onSuccess() {
                m_isSDKInitSuccess = true;
                // Only a callback that runs while m_initFlag is 0 reports. Setting the flag
                // afterwards makes DoInit answer from then on.
                if(m_initFlag==0) {
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess,"");
                }
                m_initFlag = 1;
            }

            @Override
            public void onError(String msg) {
                m_isSDKInitSuccess = false;
                if(m_initFlag==0) {
                    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess,"");
                }
                m_initFlag = 2;
            }
        });

        //上报被拒绝的权限
        uploadPoint_Permission();
    }
    /**
     * Reads the permissions that PermissionUtil recorded as denied and sorts them into phone,
     * location and storage groups. Each group is reported at most once, however many of its
     * permissions were denied.
     */
    private void uploadPoint_Permission()
    {
        // Null or empty means no denied permissions were recorded, so no events are sent.
        if(PermissionUtil.m_deniedPermissions==null || PermissionUtil.m_deniedPermissions.length==0)
            return;

        boolean phoneDenied=false,locationDenied=false,storageDenied=false;
        for (String permission : PermissionUtil.m_deniedPermissions) {
            if (permission == Manifest.permission.READ_PHONE_STATE) {
                phoneDenied = true;
            }
            if (permission == Manifest.permission.READ_EXTERNAL_STORAGE || permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                storageDenied = true;
            }
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION || permission == Manifest.permission.ACCESS_COARSE_LOCATION) {
                locationDenied = true;
            }
        }
        if (phoneDenied) {
            _log("Call_rights");
        }
        if (locationDenied) {
            _log("Location_permission");
        }
        if (storageDenied) {
            _log("Storage_permission");
        }
    }
    /**
     * Looks up the app-config entry named by appconfig and sends it as an event. The value holds
     * two comma-separated parts: the first is passed as the adjust id and the second as the event
     * name, so "abc,Call_event" sends event "Call_event" with id "abc". An empty value is only
     * logged, and a value with no comma makes arr[1] throw ArrayIndexOutOfBoundsException.
     */
    private void _log(String appconfig) {
        String value = ToolActivity.GetAppConfig(QYMainActivity.mContext, appconfig, "");
        if (value.length() == 0) {
            ToolActivity.Logger("获取不到"+appconfig);
            return;
        }
        String[] arr = value.split(",");
        eventCount108_1(arr[1],new Bundle(), arr[0]);
    }
    /**
     * Each of these lifecycle methods forwards its stage to the FQSDK method of the same name,
     * passing the main activity.
     */
    public void onResume() {
        FQSDK.onResume(QYMainActivity.mQYMainActivity);
    }

    public void onPause() {
        FQSDK.onPause(QYMainActivity.mQYMainActivity);
    }

    public void onStop() {
        FQSDK.onStop(QYMainActivity.mQYMainActivity);
    }

    public void onDestroy() {
        FQSDK.onDestory(QYMainActivity.mQYMainActivity);
    }

    public void onStart() {
        FQSDK.onStart(QYMainActivity.mQYMainActivity);
    }

    public void onRestart() {
        FQSDK.onRestart(QYMainActivity.mQYMainActivity);
    }

    /**
     * The empty callbacks in this class are not forwarded to FQSDK.
     */
    public void onNewIntent(Intent intent) { }

    public void onWindowFocusChanged(boolean hasFocus) { }

    /**
     * Activity results are passed unchanged to FQSDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FQSDK.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }

    public void onBackPressed() { }

    public void onConfigurationChanged(Configuration newConfig) { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onRestoreInstanceState(Bundle savedInstanceState) { }

    /**
     * The back key starts the SDK exit flow, and the activity is finished only if that flow
     * reports onSuccess. The method returns false for every key, the back key included.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            FQSDK.exitFqSdk(QYMainActivity.mActivity, new FQExitCallback() {
                @Override
                public void onSuccess() {
                    QYMainActivity.mActivity.finish();
                }
            });

        }
        return false;
    }


    public void offLinePay(){
        QYMainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }
    /**
     * Expects an object with "eventName", "adjustId" and an optional "params" array of
     * {"key","value"} objects. Each param becomes a Bundle string, and a later duplicate key
     * overwrites an earlier one. Without "params", the SDK receives a null Bundle. A missing key
     * or a non-object entry is reported as "Error", and no event is sent.
     */
    public void eventCount108(String json){//埋点事件
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventName = jsonObject.getString("eventName");
            Bundle bundle = null;
            if (jsonObject.has("params")) {
                JSONArray jsonArray = jsonObject.getJSONArray("params");
                bundle = new Bundle();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob= jsonArray.getJSONObject(i);
                    bundle.putString(ob.getString("key"), ob.getString("value"));
                }
            }

            FQSDK.eventCount(
                    eventName, bundle, jsonObject.getString("adjustId")
            );
            ToolActivity.Logger("eventCount108:" + json);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }
    /**
     * Used by _log for permission events, which always pass an empty Bundle rather than null.
     */
    private void eventCount108_1(String eventName,Bundle bundle,String adjId){
        ToolActivity.Logger("eventCount108_1 eventName:" + eventName+"  adjId:"+adjId);
        FQSDK.eventCount(
                eventName, bundle, adjId
        );
    }


    /**
     * Runs on the UI thread, and nothing is reported back to the game from here.
     */
    public void reqestFacebookFriends(){//拉取好友名单
        QYMainActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FQSDK.reqestFacebookFriends(QYMainActivity.mActivity);
            }
        });


    }


    //写入NTD文件
    public void WriteNTD(String json) {
        // Writes the command's JSON argument, unparsed, to a file named NTD under
        // /data/data/<package name>.
        String filePath = "/data/data/" + ToolActivity.GetPackageName() + "/NTD";
        ToolActivity.Logger("savePath:" + filePath);
        ToolActivity.Logger("dllPath:" + json);
        ToolActivity.WriteFile(filePath, json);
    }

    //埋点FaceBook事件
    public void countFaceBookEvent(String json) {
        // Uses the same JSON shape and params-to-Bundle rules as eventCount108, but reads no
        // "adjustId". Any parse failure is reported as "Error", and no event is sent.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventName = jsonObject.getString("eventName");
            Bundle bundle = null;
            if (jsonObject.has("params")) {
                JSONArray jsonArray = jsonObject.getJSONArray("params");
                bundle = new Bundle();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob= jsonArray.getJSONObject(i);
                    bundle.putString(ob.getString("key"), ob.getString("value"));
                }
            }
            FQSDK.countFaceBookEvent(
                    eventName, bundle
            );
            ToolActivity.Logger("countFaceBookEvent:" + json);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    //埋点Adjust事件
    public void countAdjustEvent(String json) {
        // Parses the input exactly as countFaceBookEvent does, but passes the event to
        // FQSDK.countAdjustEvent.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventName = jsonObject.getString("eventName");
            Bundle bundle = null;
            if (jsonObject.has("params")) {
                JSONArray jsonArray = jsonObject.getJSONArray("params");
                bundle = new Bundle();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob= jsonArray.getJSONObject(i);
                    bundle.putString(ob.getString("key"), ob.getString("value"));
                }
            }
            FQSDK.countAdjustEvent(
                    eventName, bundle
            );
            ToolActivity.Logger("countAdjustEvent:" + json);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }

    //埋点firebase事件
    public void countFirebaseEvent(String json) {
        // Parses the input exactly as countFaceBookEvent does, but passes the event to
        // FQSDK.countFirebaseEvent.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String eventName = jsonObject.getString("eventName");
            Bundle bundle = null;
            if (jsonObject.has("params")) {
                JSONArray jsonArray = jsonObject.getJSONArray("params");
                bundle = new Bundle();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject ob= jsonArray.getJSONObject(i);
                    bundle.putString(ob.getString("key"), ob.getString("value"));
                }
            }
            FQSDK.countFirebaseEvent(
                    eventName, bundle
            );
            ToolActivity.Logger("countFirebaseEvent:" + json);
        } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
    }
}
