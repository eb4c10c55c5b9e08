/*
 * Connects the game's main activity to the Bingo SDK. It initializes the SDK when the activity is
 * created and passes login, payment, role reporting and the exit prompt to BingoManager. Each SDK
 * result goes back to the game as a DoCallBack call on QYMainActivity.mQYMainActivity, carrying an
 * event name, a success flag and a string payload. Every call uses that static activity, so it
 * must be set before any method here runs. onCreate must run before DoInit, because DoInit replies
 * only once m_initFlag is set.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.bingo.bingolibrary.api.BingoManager;
import com.bingo.bingolibrary.callback.IExitCallback;
import com.bingo.bingolibrary.callback.ILoginCallback;
import com.bingo.bingolibrary.callback.IPaymentCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK_Bingo implements SDK_Interface {

	/**
	 * Set to true right after initSDK returns, without checking any result; it is the flag sent
	 * with every DoInit reply.
	 */
	private boolean m_isSDKInitSuccess = false;
	/**
	 * 0 until onCreate has run, then 1; DoInit replies only when it is non-zero.
	 */
	private int m_initFlag = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ToolActivity.Logger("SDK_Bingo>>>>>>>>>>>>>>初始化");
        // Runs before either flag is set, so if initSDK throws, m_initFlag stays 0 and later
        // DoInit calls stay silent.
        BingoManager.getInstance().initSDK(QYMainActivity.mQYMainActivity, "YOUR_APP_ID",  "YOUR_APP_KEY");
        
        m_isSDKInitSuccess = true;
        // Only the first onCreate reports init directly; a second call finds the flag already 1
        // and leaves reporting to DoInit.
        if(m_initFlag == 0){
        	QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
        }
        m_initFlag = 1;
    }

    @Override
    public void onStart() {
    	
    }

    @Override
    public void onResume() {
    	
    }

    @Override
    public void onPause() {
    	
    }

    @Override
    public void onStop() {
    	
    }

    @Override
    public void onRestart() {
    	
    }

    @Override
    public void onDestroy() {
    	

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    	
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	
    }

    @Override
    public void SetUserListener() {
    	
    }
    
    /**
     * Before onCreate this does nothing, so the game gets no reply; afterwards each call repeats
     * the stored flag, and an exception is reported as an Error event instead.
     */
    @Override
	public void DoInit() {
    	ToolActivity.Logger("DoInit");      
        if(m_initFlag != 0){
        	try
            {
        		QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
            }
            catch(Exception e)
             {
            	 ToolActivity.Logger(String.format("SDK_Bingo>>>>>>>>>>>>>>初始化发生错误：%s", e.toString()));
            	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
             }
        }		
	}
    
    /**
     * The argument p is unused; the outcome arrives later through the callback, not from this
     * call.
     */
    public void Login(String p){
    	ToolActivity.Logger("SDK_Bingo>>>>>>>>>>>>>>Login");
    	try
        {
    		BingoManager.getInstance().login(QYMainActivity.mQYMainActivity, new ILoginCallback() {
    	         
    	        @Override
    	        public void onSuccess(HashMap<String, Object> hashMap) {
    	            final JSONObject params = new JSONObject();
    	            // The SDK's userid and sign entries become uid and token in the payload, so
    	            // userid 42 with sign abc sends a payload with uid 42 and token abc.
    	            String uid = (String) hashMap.get("userid");
    	            try {
    	                params.put("uid", uid);
    	                params.put("token", hashMap.get("sign"));
    	                
    	                QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, params.toString());
    	                ToolActivity.Logger("SDK_Bingo>>>>>>>>>>>>>>登录成功:uid" + uid);
    	            } catch (JSONException e) {
    	            	ToolActivity.Logger("SDK_Bingo>>>>>>>>>>>>>>登录失败" + e.toString());
    	            }
    	        }
    	 
    	        @Override
    	        public void onFailed(String message) {
    	        	ToolActivity.Logger(message);
    	        	QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, message);
    	        }
    	    });
        }
        catch(Exception e)
         {
        	 ToolActivity.Logger(String.format("SDK_Bingo>>>>>>>>>>>>>>登录发生错误：%s", e.toString()));
        	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
         }
    }
    
    public void Pay(String jsonString){
    	try
        {
    		final JSONObject jsonObj = new JSONObject(jsonString);
   		    // Amount is read as an int and widened to float, so 600 becomes 600.0 and is passed to
   		    // pay without scaling.
   		    float Amount = jsonObj.getInt("Amount");		    
   		    
    		// A missing ItemName or CustomParam makes getString throw, which lands in the catch
    		// below and is reported as an Error event.
    		BingoManager.getInstance().pay(QYMainActivity.mQYMainActivity, Amount, jsonObj.getString("ItemName"), jsonObj.getString("CustomParam"), new IPaymentCallback() {
   	 
   		        @Override
   		        public void onSuccess() {
   		        	ToolActivity.Logger("SDK_Bingo>>>>>>>>>>>>>>支付成功");
   		        	QYMainActivity.mQYMainActivity.DoCallBack("Pay", true, "");
   		        }
   	 
   		        @Override
   		        public void onFail() {
   		        	ToolActivity.Logger("SDK_Bingo>>>>>>>>>>>>>>支付失败");
   		        	QYMainActivity.mQYMainActivity.DoCallBack("Pay", false, "");
   		        }
   	 
   		        // Cancelling sends nothing back, so the game sees neither a Pay success nor a Pay
   		        // failure.
   		        @Override
   		        public void onCancel() {
   		        	
   		        }
   		    });
        }
        catch(Exception e)
         {
        	 ToolActivity.Logger(String.format("SDK_Bingo>>>>>>>>>>>>>>请求支付发生错误：%s", e.toString()));
        	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
         }
    }
    
    public void Logout(String p){

    }
    
	/**
	 * Renames the game's keys to the SDK's role keys (SID to serverId, ActorID to roleId and so
	 * on) before calling setRoleInfo. Any missing key aborts the upload with an Error event. It
	 * always returns null.
	 */
	public String UploadUserData(String jsonString){
		try {
		    ToolActivity.Logger("上报角色信息");
		    JSONObject jsonObj = new JSONObject(jsonString);
		    HashMap<String, Object> hashMap = new HashMap<String, Object>();		    
		    hashMap.put("serverId", jsonObj.getString("SID"));
		    hashMap.put("serverName", jsonObj.getString("ServerName"));
		    hashMap.put("roleId", jsonObj.getString("ActorID"));
		    hashMap.put("roleName", jsonObj.getString("ActorName"));
		    hashMap.put("level", jsonObj.getString("ActorLevel"));
		    hashMap.put("power", jsonObj.getString("ActorPower"));
		    BingoManager.getInstance().setRoleInfo(QYMainActivity.mQYMainActivity, hashMap);
		} catch (Exception e) {
			QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
			ToolActivity.Logger(String.format("UploadUserData ERROR：%s",e.toString()));
		}
		return null;
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	
    }

    @Override
    public void onBackPressed() {
    	
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not just Back, opens the SDK exit flow; onExit finishes the activity and
        // onCancel only logs. The method returns false at once because the user's choice arrives
        // later.
        BingoManager.getInstance().exitGame(QYMainActivity.mQYMainActivity, new IExitCallback() {
            @Override
            public void onExit() {
            	QYMainActivity.mQYMainActivity.finish();
            	ToolActivity.Logger("退出游戏");
            }
 
            @Override
            public void onCancel() {
            	ToolActivity.Logger("取消");
            }
        });
    	return false;
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
			
	}
    
    @Override
	public String ExecCmd(String cmd,String p) {
		return null;
	}

    @Override
	public void onNewIntent(Intent intent) {
		
	}
    
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		
	}
}
