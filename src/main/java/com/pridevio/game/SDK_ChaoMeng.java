/*
 * Connects the game's main activity to EgSDK. Every activity lifecycle event, back press, activity
 * result and new intent is forwarded to EgSDK. Login, Pay, Logout and UploadUserData turn the
 * game's JSON arguments into EgSDK role and payment objects. Login results and parse errors go
 * back through DoCallBack on QYMainActivity.mQYMainActivity. onCreate registers a logout listener
 * that reopens the login box, so after an SDK-side logout the game gets a fresh LoginCallback.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.easygame.union.api.EgSDK;
import com.easygame.union.api.OnExitListener;
import com.easygame.union.api.OnLoginListener;
import com.easygame.union.api.OnLogoutListener;
import com.easygame.union.api.OnPayListener;
import com.easygame.union.api.PayInfo;
import com.easygame.union.api.RoleInfo;

import java.util.UUID;

import org.json.JSONObject;

public class SDK_ChaoMeng implements SDK_Interface {

	/**
	 * Both flags are set in onCreate before any EgSDK call, so DoInit reports success even if
	 * onActivityCreate then throws.
	 */
	public boolean m_isSDKInitSuccess = false;
	public int m_initFlag = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {    	
    	ToolActivity.Logger("onCreate");
    	m_initFlag = 1;
    	m_isSDKInitSuccess = true;
    	EgSDK.onActivityCreate(QYMainActivity.mQYMainActivity);
    	
    	// After an SDK-side logout the login box opens again. Its success handler sends the same
    	// uid/token LoginCallback as Login; a failure is only logged.
    	EgSDK.setOnLogoutListener(new OnLogoutListener() {
			
			@Override
			public void onLogout(Bundle bundle) {
				// 注销后重新调起登录框
				EgSDK.invokeLogin(QYMainActivity.mQYMainActivity, new OnLoginListener() {
					@Override
					public void onLoginSuccess(Bundle bundle) {
						ToolActivity.Logger("onLoginSuccess");
						try {
						    final JSONObject params = new JSONObject();
						    String userId = bundle.getString("key_user_id");
						    String token = bundle.getString("key_token");
						    params.put("uid", userId);
						    params.put("token", token);
						    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, params.toString());
						} catch (Exception e) {
						    ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
				        	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
						}	
					}
					
			        @Override
			        public void onLoginFailed(String errorMsg) {
			        	ToolActivity.Logger("登录失败：errorMsg=" + errorMsg);
			        }
				});
			}
		});
             
    }

    @Override
    public void onStart() {
    	EgSDK.onActivityStart(QYMainActivity.mQYMainActivity);    	
    }

    @Override
    public void onResume() {
    	EgSDK.onActivityResume(QYMainActivity.mQYMainActivity);    	
    }

    @Override
    public void onPause() {
        EgSDK.onActivityPause(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onStop() {
        EgSDK.onActivityStop(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onRestart() {
        EgSDK.onActivityRestart(QYMainActivity.mQYMainActivity);
    }

    @Override
    public void onDestroy() {
        EgSDK.onActivityDestroy(QYMainActivity.mQYMainActivity);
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
    
    @Override
	public void DoInit() {
    	ToolActivity.Logger("DoInit");      
        // Silent until onCreate has run; after that, each call repeats the stored success flag to
        // the game.
        if(m_initFlag != 0){
        	try
            {
        		QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
        		ToolActivity.Logger("初始化成功");
            }
            catch(Exception e)
             {
            	 ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
            	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
             }
        }		
	}
    
    /**
     * The argument p is unused and the result arrives asynchronously. A failed login is only
     * logged, so the game gets no LoginCallback in that case.
     */
    public void Login(String p){
    	ToolActivity.Logger("执行Login登录");
    	EgSDK.invokeLogin(QYMainActivity.mQYMainActivity, new OnLoginListener() {
			@Override
			public void onLoginSuccess(Bundle bundle) {
			    try {
			        ToolActivity.Logger("登录成功");
			        final JSONObject params = new JSONObject();
				    // For example, key_user_id 42 and key_token abc produce a payload with uid 42
				    // and token abc.
				    String userId = bundle.getString("key_user_id");
				    String token = bundle.getString("key_token");
				    params.put("uid", userId);
				    params.put("token", token);
				    ToolActivity.Logger("userId is "+userId);
				    QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, params.toString());
		        } catch (Exception e) {
		            ToolActivity.Logger(String.format("登录发生错误：%s", e.toString()));
		        	QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
		        }	
			}
			
	        @Override
	        public void onLoginFailed(String errorMsg) {
	        	ToolActivity.Logger("登录失败：errorMsg=" + errorMsg);
	        }
		});
    }
    
    public void Pay(String jsonString){
    	ToolActivity.Logger("支付Pay");
    	try
        {
    		final JSONObject jsonObj = new JSONObject(jsonString);
		    final PayInfo payInfo = new PayInfo(); 
		    String uuid = UUID.randomUUID().toString();
		    // Amount is divided by 100 using int division, so 600 becomes a price of 6.
		    payInfo.setPrice(jsonObj.getInt("Amount")/100);
		    payInfo.setPriceUnit(0);
		    // The order id is the current millisecond count followed directly by a random UUID
		    // string, so two payments in the same millisecond are still unlikely to collide.
		    payInfo.setOrderId(System.currentTimeMillis() + uuid);
		    // Every listed key must exist; otherwise getString or getInt throws, and the catch
		    // reports an Error before invokePay is reached.
		    payInfo.setServerId(jsonObj.getString("SID"));
		    payInfo.setServerName(jsonObj.getString("ServerName"));
		    payInfo.setRoleId(jsonObj.getString("ActorID"));
		    payInfo.setRoleName(jsonObj.getString("ActorName"));
		    payInfo.setRoleLevel(jsonObj.getString("ActorLevel"));
		    payInfo.setExt1(jsonObj.getString("CustomParam"));

		    EgSDK.invokePay(QYMainActivity.mQYMainActivity, payInfo, new OnPayListener() {
				// Success is only logged with the SDK's order id. No Pay result is sent through
				// DoCallBack, and failure and cancel are ignored.
				@Override
				public void onPaySuccess(Bundle bundle) {
					ToolActivity.Logger(bundle.getString("key_order_id"));
					ToolActivity.Logger("请求支付成功");
				}
				
				@Override
				public void onPayFailed(String errorMsg) {

				}
				
				@Override
				public void onPayCancel() {
					
				}
			});
        }
        catch(Exception e)
         {
        	 ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
        	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
         }
    }

    /**
     * Builds the current role from p and passes it to invokeExit, so logging out opens the SDK
     * exit flow; onSdkExit does nothing.
     */
    public void Logout(String p){
    	ToolActivity.Logger("登出");
    	try
        {
    	    RoleInfo info = new RoleInfo();
    	    JSONObject jsonObj = new JSONObject(p);
    	    info.setRoleId(jsonObj.getString("ActorID"));
    	    info.setRoleName(jsonObj.getString("ActorName"));
    	    info.setRoleLevel(jsonObj.getString("ActorLevel"));
    	    info.setServerId(jsonObj.getString("SID"));
    	    info.setServerName(jsonObj.getString("ServerName"));
    	    ToolActivity.Logger("上报角色退出信息");
    	    EgSDK.invokeExit(QYMainActivity.mQYMainActivity, info, new OnExitListener() {
				
				@Override
				public void onSdkExit() {

				    
				}
			});
        }
        catch(Exception e)
         {
        	 ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
        	 QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
         }
    }
    
	public String UploadUserData(String jsonString){
		try {
		    ToolActivity.Logger("上报角色信息");
		    // DataType selects the report: 3 sends the role to onEnterGame, 4 sends it to
		    // onRoleInfoChange, and any other value builds both objects but reports nothing. Both
		    // objects carry the same fields. The method always returns null.
		    RoleInfo enterGameInfo = new RoleInfo();
		    JSONObject jsonObj = new JSONObject(jsonString);
		    enterGameInfo.setType(jsonObj.getInt("DataType"));
		    enterGameInfo.setRoleId(jsonObj.getString("ActorID"));
		    enterGameInfo.setRoleName(jsonObj.getString("ActorName"));
		    enterGameInfo.setRoleLevel(jsonObj.getString("ActorLevel"));
		    enterGameInfo.setServerId(jsonObj.getString("SID"));
		    enterGameInfo.setServerName(jsonObj.getString("ServerName"));
		    if(jsonObj.getInt("DataType") == 3){
		    	 EgSDK.onEnterGame(enterGameInfo);
		    }
		   
		    RoleInfo updateRoleInfo = new RoleInfo();
		    updateRoleInfo.setType(jsonObj.getInt("DataType"));
		    updateRoleInfo.setRoleId(jsonObj.getString("ActorID"));
		    updateRoleInfo.setRoleName(jsonObj.getString("ActorName"));
		    updateRoleInfo.setRoleLevel(jsonObj.getString("ActorLevel"));
		    updateRoleInfo.setServerId(jsonObj.getString("SID"));
		    updateRoleInfo.setServerName(jsonObj.getString("ServerName"));
		    if(jsonObj.getInt("DataType") == 4){
		    	EgSDK.onRoleInfoChange(updateRoleInfo);
		    }
		    
		    ToolActivity.Logger("上报角色改变信息");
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
    	EgSDK.onActivityBackPressed(QYMainActivity.mQYMainActivity);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true on both its down and up events. The exit flow opens only on
        // ACTION_DOWN, so one press opens it once. Other keys return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            ToolActivity.Logger("判断触摸UP事件才会进行返回事件处理");
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                //退出游戏
                RoleInfo info = new RoleInfo();
                EgSDK.invokeExit(QYMainActivity.mQYMainActivity, info, new OnExitListener() {

                    @Override
                    public void onSdkExit() {

                    }
                });
            }
            return true;
        }	
    	return false;
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
    	EgSDK.onActivityResult(QYMainActivity.mQYMainActivity, requestCode, resultCode, data);
	}
    
    @Override
	public String ExecCmd(String cmd,String p) {
		return null;
	}

    @Override
	public void onNewIntent(Intent intent) {
    	EgSDK.onActivityNewIntent(QYMainActivity.mQYMainActivity, intent);
	}
    
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		
	}
}
