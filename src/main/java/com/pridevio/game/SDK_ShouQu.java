/*
 * Bridges the game's SDK_Interface calls to the SqSdk singleton and reports asynchronous outcomes
 * back through QYMainActivity.DoCallBack. Each report carries a name such as "Pay", "Login" or
 * "DoInit", a success flag and a text payload. Requests arrive as JSON strings that are parsed
 * into SDK parameters, and SDK listener results are turned back into JSON strings. Activity
 * lifecycle events are forwarded unchanged. Init state is shared between the initSDK callback and
 * DoInit. Exit and user-data upload run through a Handler, and Login and Exit drop repeat calls
 * made within one second.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.sqsdk.sdk.SqSdk;
import com.sqsdk.sdk.bean.SqPayParams;
import com.sqsdk.sdk.bean.SqUser;
import com.sqsdk.sdk.inter.SqExitCallBackListener;
import com.sqsdk.sdk.inter.SqInitCallBackListener;
import com.sqsdk.sdk.inter.SqPayCallBackListener;
import com.sqsdk.sdk.inter.SqRealNameInfoCallbackListener;
import com.sqsdk.sdk.inter.SqUserCallBackListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK_ShouQu implements SDK_Interface {

	public SDK_ShouQu() {
		ToolActivity.Logger("Create Instance SDK_ShouQu");

	}


	/**
	 * m_isSDKInitSuccess holds the result of the init callback, and m_initFlag records whether
	 * that callback has arrived: 0 pending, 1 succeeded, 2 failed.
	 */
	private boolean m_isSDKInitSuccess = false;
	private int m_initFlag = 0;
	/**
	 * Gates Exit: while false, Exit returns without calling the SDK. onGameExit sets it false, and
	 * only the "SetGameQuitWindowHidden" command sets it back to true.
	 */
	boolean m_isGameQuitWindowHidden = true;
	
	@Override
	public void Pay(String extra){
		SqPayParams sqPayParams = new SqPayParams();
		// All five fields are required. A missing key or a value of the wrong type throws
		// JSONException, which is reported as a failed "Pay" with the exception text, and the SDK
		// is never asked to pay.
		try {
			JSONObject extra2 = new JSONObject(extra);
			sqPayParams.setAmount(extra2.getInt("Amount"));
			sqPayParams.setCount(extra2.getInt("Count"));
			sqPayParams.setItemName(extra2.getString("ItemName"));
			sqPayParams.setRatio(extra2.getInt("Ratio"));
			sqPayParams.setCustomParam(extra2.getString("CustomParam"));
		} catch (JSONException e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, e.toString());
			return;
		}
        // The SDK's success or failure text is passed to the game unchanged.
        SqSdk.getInstance(QYMainActivity.mActivity).pay(QYMainActivity.mActivity, sqPayParams, new SqPayCallBackListener() {
            @Override
            public void onSuccess(String s) {
            	QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, s);
            }

            @Override
            public void onFail(String s) {
            	QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, s);
            	
            }
        });

	}
	
	static String _logoutStr;
	@Override
	public void Logout(String extra){
		// Each queued logout sends its own text; the static field only keeps the last one.
		_logoutStr = extra;
		QYMainActivity.mActivity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				SqSdk.getInstance(QYMainActivity.mActivity).logout(QYMainActivity.mActivity,extra);
			}
		});
		
	}
	
	/**
	 * Time in milliseconds of the last accepted Login; rejected calls do not move it.
	 */
	long m_LastLoginInvokeTime = 0;
	@Override
	public void Login(String extra){
		long now = System.currentTimeMillis();
		// Example: if a call is accepted at 5000 ms, a call at 5600 is dropped (600 < 1000), and
		// one at 6000 passes because the difference is exactly 1000. Login itself never calls
		// DoCallBack; its result comes through the listener set in SetUserListener.
		if(now - m_LastLoginInvokeTime < 1000)
		{
			QYMainActivity.Logger("过滤Login重复调用");
			return;
		}
		m_LastLoginInvokeTime = now;
		
		
		SqSdk.getInstance(QYMainActivity.mActivity).login(QYMainActivity.mActivity, extra);
	}
	
	/**
	 * Reports the stored init result only once the SDK callback has arrived; if called earlier it
	 * does nothing and the callback reports instead. Because the callback also reports on its
	 * first arrival, a DoInit after completion makes the game receive "DoInit" a second time.
	 */
	@Override
	public void DoInit(){
		if(m_initFlag != 0)
			QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
	}
	
	/**
	 * Login and logout outcomes reach the game through this listener, so it has to be set before
	 * those results can be delivered.
	 */
	@Override
    public void SetUserListener(){
        //设置用户回调接口
        SqSdk.getInstance(QYMainActivity.mActivity).setUserListener(QYMainActivity.mActivity, new SqUserCallBackListener() {
            @Override
            public void onLogout(Object logout) {
            	// A null logout object, or a toString that throws, leaves the payload as "{}".
            	// This callback always reports success.
            	String logoutRet = "{}";
            	Boolean flag = true;
            	try{
            		if(logout != null)
            			logoutRet = logout.toString();
            	}catch(Exception e)
            	{
            		
            	}
            	
            	if(logout != null)
            		QYMainActivity.mQYMainActivity.DoCallBack("Logout", flag,logoutRet);
            	else
            		QYMainActivity.mQYMainActivity.DoCallBack("Logout", flag,"{}");
            }

            @Override
            public void onLoginSuccess(SqUser sqUser,Object custom) {//登录成功，通知游戏方
            	// Payload shape: {"User":{"Uid":..,"Tstamp":"..","Sign":..},"CustomParams":".."},
            	// with the timestamp sent as a decimal string. If building it throws, for example
            	// because custom is null, "Login" is reported as failed with the exception text
            	// instead.
            	JSONObject ret = new JSONObject();
            	
            	try {
            		JSONObject UserJson = new JSONObject();
            		UserJson.put("Uid", sqUser.getUid());
					UserJson.put("Tstamp", Long.toString(sqUser.getTstamp()));
					UserJson.put("Sign", sqUser.getSign());
					
					ret.put("User", UserJson);
					ret.put("CustomParams", custom.toString());
								
				} catch (Exception e) {
					QYMainActivity.mQYMainActivity.DoCallBack("Login", false,e.toString());
					return;
				}
            	
            	QYMainActivity.mQYMainActivity.DoCallBack("Login", true,ret.toString());
            }
            
            @Override
            public void onLoginFailed(String return_msg,Object custom) {
            	// The failure payload is {"Reason":..,"CustomParams":..}. Both this path and a
            	// throw while building it report "Login" with false.
            	JSONObject ret = new JSONObject();
            	
            	try {
					ret.put("Reason", return_msg);
					ret.put("CustomParams", custom.toString());
				} catch (Exception e) {
					QYMainActivity.mQYMainActivity.DoCallBack("Login", false,e.toString());
					return;
				}
				
            	QYMainActivity.mQYMainActivity.DoCallBack("Login", false,ret.toString());
            }
            
        });
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState){
        // The SDK's onCreate is forwarded before initSDK is requested. The init result arrives
        // asynchronously in the listener below.
        SqSdk.getInstance(QYMainActivity.mActivity).onCreate(QYMainActivity.mActivity);
		SqSdk.getInstance(QYMainActivity.mActivity).initSDK(QYMainActivity.mActivity, new SqInitCallBackListener() {
            @Override
            public void onInitSuccess() {
            	
            	m_isSDKInitSuccess = true;
    			// The result is reported here only on the first completion, while m_initFlag is
    			// still 0; after that, DoInit replays m_isSDKInitSuccess.
    			if(m_initFlag == 0)
    				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
    			
    			m_initFlag = 1;
            }
            @Override
            public void onInitFail(String s) {
            	m_isSDKInitSuccess = false;
    			if(m_initFlag == 0)
    				QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");

    			m_initFlag = 2;
            	
            }
        });
	}
	
	/**
	 * These lifecycle methods pass each activity event straight to the SDK singleton and keep no
	 * state of their own.
	 */
	@Override
	public void onResume(){
    	SqSdk.getInstance(QYMainActivity.mActivity).onResume(QYMainActivity.mActivity);
	}
	
	@Override
	public void onPause(){
		SqSdk.getInstance(QYMainActivity.mActivity).onPause(QYMainActivity.mActivity);
	}
	
	@Override
	public void onStop(){
    	SqSdk.getInstance(QYMainActivity.mActivity).onStop(QYMainActivity.mActivity);
	}
	
	@Override
	public void onStart(){
    	SqSdk.getInstance(QYMainActivity.mActivity).onStart(QYMainActivity.mActivity);
	}
	
	@Override
	public  void onRestart(){
    	SqSdk.getInstance(QYMainActivity.mActivity).onRestart(QYMainActivity.mActivity);
	}
	
	@Override
	public void onDestroy(){
    	SqSdk.getInstance(QYMainActivity.mActivity).onDestroy(QYMainActivity.mActivity);
	}
	
	@Override
	public void onNewIntent(Intent intent){
		SqSdk.getInstance(QYMainActivity.mActivity).onNewIntent(intent);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
		SqSdk.getInstance(QYMainActivity.mActivity).onActivityResult(QYMainActivity.mActivity,requestCode, resultCode, data);

	}

	@Override
    public void onConfigurationChanged(Configuration newConfig){
		SqSdk.getInstance(QYMainActivity.mActivity).onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState){
		SqSdk.getInstance(QYMainActivity.mActivity).onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState){
		SqSdk.getInstance(QYMainActivity.mActivity).onSaveInstanceState(outState);
	}
	
	/**
	 * Time of the last Exit that passed the one-second filter. As with Login, only accepted calls
	 * update it.
	 */
	long m_LastExitInvokeTime = 0;
	private void Exit() {
		long now = System.currentTimeMillis();
		if(now - m_LastExitInvokeTime < 1000)
		{
			QYMainActivity.Logger("过滤Exit重复调用");
			return;
		}
		m_LastExitInvokeTime = now;
		
		// The throttle timestamp is updated even when this gate returns. After onGameExit, further
		// Exit calls are ignored until the game sends "SetGameQuitWindowHidden".
		if(m_isGameQuitWindowHidden  == false)
		{
			return;
		}

		
		// onGameExit closes the gate and reports "GameExit"; onChannelExit reports "ChannelExit"
		// and leaves the gate open. Any exception from the exit call is swallowed, so the game
		// gets no callback in that case.
		try {

			SqSdk.getInstance(QYMainActivity.mActivity).exit(QYMainActivity.mActivity, new SqExitCallBackListener() {
			    @Override public void onGameExit() {
			    	m_isGameQuitWindowHidden = false;
			    	QYMainActivity.mQYMainActivity.DoCallBack("Exit", true,"GameExit");
			    }
			    @Override public void onChannelExit() {
			    	QYMainActivity.mQYMainActivity.DoCallBack("Exit", true,"ChannelExit");
			    }
			});
		} catch (Exception e) {
			
		}
	}
	
	
	private static final int HANDLER_EXIT_CODE = 1;
    private static final int HANDLER_UPLOADUSERINFO = 2;

	/**
	 * Created with no Looper argument, so it handles messages on the thread that constructed this
	 * object. Exit and setUserInfo run there, not on the caller's thread.
	 */
	private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_EXIT_CODE:
                    	Exit();
                        break;
                    case HANDLER_UPLOADUSERINFO:
                    	// The payload is the JSON string that UploadUserData stored under
                    	// "uploadStr".
                    	String jsonString = msg.getData().getString("uploadStr");
                    	SqSdk.getInstance(QYMainActivity.mActivity).setUserInfo(QYMainActivity.mActivity, jsonString);
                    	
                    	ToolActivity.Logger("上报用户数据："+jsonString);
                        break;
                }
                super.handleMessage(msg);
            }
        };
        
        
    /**
     * Copies exactly eleven role fields into a new JSON object, dropping any other keys, and
     * queues it for setUserInfo on the handler. Every field is required: a missing key returns the
     * JSONException text and nothing is queued. An empty return only means the upload was queued,
     * not that the SDK accepted it.
     */
    @Override
    public String UploadUserData(String jsonString) {
    	
    	try{
	    	Map mapParent = new HashMap();
	    	
	    	JSONObject dateExtra = new JSONObject(jsonString);
	    	
	    	mapParent.put("_id",dateExtra.getString("_id"));
	    	mapParent.put("roleId",dateExtra.getString("roleId"));
	    	mapParent.put("roleName",dateExtra.getString("roleName"));
	    	mapParent.put("roleLevel",dateExtra.getString("roleLevel"));
	    	mapParent.put("zoneId",dateExtra.getString("zoneId"));
	    	mapParent.put("zoneName",dateExtra.getString("zoneName"));
	    	mapParent.put("balance",dateExtra.getString("balance"));
	    	mapParent.put("vip",dateExtra.getString("vip"));
	    	mapParent.put("partyName",dateExtra.getString("partyName"));
	    	mapParent.put("createTime",dateExtra.getString("createTime"));
	    	mapParent.put("levelTime",dateExtra.getString("levelTime"));

	    	JSONObject jsonObj = new JSONObject(mapParent);
	    	
	    	Message msg = Message.obtain();
	        msg.what = HANDLER_UPLOADUSERINFO;
	        Bundle bundle = new Bundle();
	        bundle.putString("uploadStr", jsonObj.toString());
	        msg.setData(bundle);
	        handler.sendMessage(msg);
    	}catch(JSONException e)
    	{
    		return e.toString();
    	}
    	
    	return "";
    }
    
    /**
     * Dispatches named commands and always returns "", so results come only through DoCallBack.
     * Unknown command names are ignored, and "Exit" is queued on the handler rather than run
     * directly.
     */
    @Override
    public String ExecCmd(String cmd,String param){
   		switch(cmd){
   			case"Exit":{

   				Message msg = Message.obtain();
   				msg.what = HANDLER_EXIT_CODE;
   				handler.sendMessage(msg);
   			}break;
   			case"SetGameQuitWindowHidden":{
   				m_isGameQuitWindowHidden = true;
    		}break;
   			case"Destory":{
   				Destory();
   			}break;
   			case"ShiMingRenZheng":{
   				ShiMingRenZheng();
   			}break;
   			default:
    	}
    	return "";
	}
    
    private void Destory(){
    	SqSdk.getInstance(QYMainActivity.mActivity).applicationDestory(QYMainActivity.mActivity);
    }
    
    /**
     * Results map to a "type" code sent as "ShiMingRenZheng" with success true. Type 1 adds the
     * reported age, types 2 and 3 carry only the code, and type 4 is sent when the request itself
     * throws. The SDK's notice text is not forwarded.
     */
    public void ShiMingRenZheng(){
    	//调用实名认证
    	try{
    		ToolActivity.Logger("调用实名认证");
    	SqSdk.getInstance(QYMainActivity.mActivity).getSqRealNameInfo(QYMainActivity.mActivity, new SqRealNameInfoCallbackListener() {
            @Override
            public void needAntiIndulge(String notice,int age) {
            	try{
            		ToolActivity.Logger("实名认证type:1   age:"+age);
                	JSONObject mJO = new JSONObject();
                	mJO.put("type", 1);
                	mJO.put("age", age);
                	QYMainActivity.mQYMainActivity.DoCallBack("ShiMingRenZheng", true,mJO.toString());
            	}catch(JSONException e)
                {
                	e.printStackTrace();
                    QYMainActivity.Logger(e.toString());
                }
            }

            @Override
            public void needRealNameAndAntiIndulge(String notice) {
				try{
                	ToolActivity.Logger("实名认证type:2");
            		JSONObject mJO = new JSONObject();
                	mJO.put("type",2);
                	QYMainActivity.mQYMainActivity.DoCallBack("ShiMingRenZheng", true,mJO.toString());
            	}catch(JSONException e)
                {
                	e.printStackTrace();
                    QYMainActivity.Logger(e.toString());
                }
            }

            @Override
            public void normalGame(String notice) {
				try{
                	ToolActivity.Logger("实名认证type:3");
                	JSONObject mJO = new JSONObject();
                	mJO.put("type",3);
                	QYMainActivity.mQYMainActivity.DoCallBack("ShiMingRenZheng", true,mJO.toString());
            	}catch(JSONException e)
                {
                	e.printStackTrace();
                    QYMainActivity.Logger(e.toString());
                }
            }
        });
    	}catch(Throwable e){
    		e.printStackTrace();
    		QYMainActivity.Logger(e.toString());
    		try{
    			ToolActivity.Logger("实名认证type:4");
            	JSONObject mJO = new JSONObject();
            	mJO.put("type",4);
            	QYMainActivity.mQYMainActivity.DoCallBack("ShiMingRenZheng", true,mJO.toString());
        	}catch(JSONException ee)
            {
            	ee.printStackTrace();
            }
    	}
    }
	
    
	/**
	 * Every key press is reported to the game as "OnKeyDown_Native" with the numeric key code as
	 * text. Returning false tells the caller the key was not handled here.
	 */
	@Override
    public boolean onKeyDown ( int keyCode, KeyEvent event ) {
    	 QYMainActivity.mQYMainActivity.DoCallBack("OnKeyDown_Native", true, String.valueOf(keyCode));
			
		 QYMainActivity.Logger("Android onKeyDown:"+keyCode);
		 return false;
	}

	@Override
	public void onBackPressed() {
		SqSdk.getInstance(QYMainActivity.mActivity).onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Any Throwable from the SDK is logged and dropped, so permission results never propagate
		// an exception.
		try{
			 SqSdk.getInstance(QYMainActivity.mActivity).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}catch(Throwable e)
		{
		       QYMainActivity.Logger(e.toString());
		       e.printStackTrace();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
				
	}

}
