/*
 * Bridges the game's login, payment, role-report, event-tracking and exit requests to AkSDK,
 * reporting back through QYMainActivity.DoCallBack. onCreate registers one result callback and
 * then initialises the SDK. That callback records the init outcome in iniStatus and forwards every
 * SDK result to the game as "ResultCallback". DoInit reads iniStatus later, so a DoInit that
 * arrives before the init result reports failure with status 0. Back presses the SDK does not take
 * open a confirmation dialog, and confirming it ends the process.
 */
package com.pridevio.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;

import cc.dkmproxy.framework.bean.AkPayParam;
import cc.dkmproxy.framework.bean.AkRoleParam;
import cc.dkmproxy.framework.callback.AkResultCallback;
import cc.dkmproxy.framework.util.PlatformConfig;
import cc.dkmproxy.openapi.AkSDK;

import org.json.JSONObject;

public class SDK_DuoKeMeng implements SDK_Interface {
  /**
   * Stays 0 until the SDK result callback reports init. It becomes 1 after code 1 (success) and 2
   * after code 2 (failure).
   */
  private int iniStatus = 0;

  /**
   * Calls the SDK's "vplayer" extended function with an empty parameter. It returns that same
   * empty string, because the callee cannot change a Java string.
   */
  public String VPlusClick(){
    String param = "";
    AkSDK.getInstance().ExtendedFunctions("vplayer", param);
    return param;
  }


  /**
   * Reads AK_GAME_PKG from the SDK platform config, using "" when absent, and sends it to the game
   * as "GetPKGCallback".
   */
  public void GetPKG() {
    String pkg = PlatformConfig.getInstance().getData("AK_GAME_PKG", "");
    ToolActivity.Logger("pkg:"+pkg);
    QYMainActivity.mQYMainActivity.DoCallBack("GetPKGCallback", true, pkg);
  }


  public SDK_DuoKeMeng() {
    ToolActivity.Logger("Create Instance SDK_DuoKeMeng");
  }

  public void SetUserListener() {
  }

  public void Login(String str_para) {
    AkSDK.getInstance().login();
  }

  public void DoInit() {
    // The success flag is true only when iniStatus is 1. The raw status goes in the payload: "0"
    // when init has not reported yet, "2" after a failure. The package report follows in either
    // case.
    QYMainActivity.mQYMainActivity.DoCallBack("DoInit", iniStatus == 1, iniStatus + "");
    GetPKG();
  }

  /**
   * Builds an AkPayParam from the order JSON. A missing key or wrong type throws, is reported as
   * "Error", and no payment starts.
   */
  public void Pay(String json) {
    try {
      JSONObject jsonObject = new JSONObject(json);
      // Amount is in hundredths, so 650 gives a price of 6.5. The description is Count followed by
      // the item name, so 10 and "Gold" give "10Gold". ItemID, SID and ActorID are read as numbers
      // and turned back into strings, so a non-numeric value throws. The bill number is the
      // current time in milliseconds.
      AkPayParam param = new AkPayParam();
      param.setUserid(jsonObject.getString("dkm_userid"));
      //
      // 订单号
      //
      param.setCpBill(System.currentTimeMillis() +"");
      //
      // 商品编号
      //
      param.setProductId(jsonObject.getInt("ItemID")+"");
      //
      // 商品名称
      //
      param.setProductName(jsonObject.getString("ItemName"));
      //
      // 商品描述
      //
      param.setProductDesc(jsonObject.getInt("Count") + jsonObject.getString("ItemName"));
      //
      // 区id
      //
      param.setServerId(jsonObject.getInt("SID")+"");
      //
      // 区名字
      //
      param.setServerName(jsonObject.getString("ServerName"));
      //
      // 角色id
      //
      param.setRoleId(jsonObject.getLong("ActorID")+"");
      //
      // 角色名字
      //
      param.setRoleName(jsonObject.getString("ActorName"));
      //
      // 角色等级
      //
      param.setRoleLevel(jsonObject.getInt("ActorLevel"));
      //
      // 价格
      //
      param.setPrice((float)(jsonObject.getDouble("Amount")/100.0));
      //
      // 透传字段
      //
      param.setExtension(jsonObject.getString("CustomParam"));
      //
      // 方法 --- 支付主体
      //
      AkSDK.getInstance().pay(param);
    } catch (Exception e) {
      ToolActivity.Logger(e.toString());
      QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
    }
  }

  /**
   * Starts the SDK logout. Nothing is reported to the game from here.
   */
  public void Logout(String str_para) {
    AkSDK.getInstance().logout();
  }

  /**
   * Returns "" after sending, or the exception text if parsing fails. The scene comes from the
   * "_id" key, and an unknown value sends nothing but still returns "".
   */
  public String UploadUserData(String str_para) {
    try {
      JSONObject jsonObject = new JSONObject(str_para);
      String dataType = jsonObject.getString("_id");
      // ActorID is read as a long, and SID and RoleCreateTime are read as ints, before each is
      // stored as a string.
      AkRoleParam param = new AkRoleParam();
      //
      // 角色id
      //
      param.setRoleId(jsonObject.getLong("ActorID")+"");
      //
      // 角色名称
      //
      param.setRoleName(jsonObject.getString("ActorName"));
      //
      // 角色等级
      //
      param.setRoleLevel(jsonObject.getInt("ActorLevel"));
      //
      // 服务器id
      //
      param.setServerId(jsonObject.getInt("SID")+"");
      //
      // 服务器名称
      //
      param.setServerName(jsonObject.getString("ServerName"));
      //
      // 角色创建时间
      //
      param.setRoleCreateTime(jsonObject.getInt("RoleCreateTime")+"");
      //
      // 统计类
      //
      switch (dataType) {
        //进入游戏
        case "enterServer":
          AkSDK.getInstance().enterGame(param);  //进入游戏
          break;
          //创建角色
        case "createRole":
          AkSDK.getInstance().createRole(param); //创建角色
          break;
          //升级
        case "levelUp":
          AkSDK.getInstance().roleUpLevel(param); //角色等级提升
          break;
      }

    } catch (Exception e) {
      return e.toString();
    }
    return "";
  }

  /**
   * Routes string commands from the game. "eventCount" returns "", "VPlusClick" returns its own
   * result, and unknown names do nothing and return "".
   */
  public String ExecCmd(String cmdName, String str_para) {
    switch (cmdName) {
      case "eventCount":
        eventCount(str_para);
        break;
      case "VPlusClick":
        return VPlusClick();
    }
    return "";
  }

  /**
   * Sets the single result listener. onCreate calls this before init, so iniStatus can be set from
   * the init result.
   */
  private void InitDKM() {
    AkSDK.getInstance().setResultCallback(new AkResultCallback() {
      @Override
      public void onResult(int code, JSONObject data) {
        // A null data object is sent as the text "{}".
        String str = (data != null) ? data.toString() : "{}";
        ToolActivity.Logger("setResultCallback code:" + code + "  json:" + str);
        try {
          if (code == 1) {
            //初始化成功
            iniStatus = 1;
          }
          else if (code == 2) {
            //初始化失败
            iniStatus = 2;
          }

          // Every code is forwarded, including the init codes 1 and 2. content holds the data as a
          // JSON string, not a nested object, e.g. {"code":1,"content":"{}"}.
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("code",code);
          jsonObject.put("content",str);

          QYMainActivity.mQYMainActivity.DoCallBack("ResultCallback", true, jsonObject.toString());
        } catch (Exception e) {
          ToolActivity.Logger(e.toString());
          QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
        }
      }
    });
  }

  /**
   * The order is fixed: set the callback, then init, then pass the saved state to the SDK's
   * onCreate.
   */
  public void onCreate(Bundle savedInstanceState) {
    InitDKM();
    AkSDK.getInstance().init(QYMainActivity.mActivity);
    AkSDK.getInstance().onCreate(savedInstanceState);
  }

  /**
   * Forwards to the AkSDK singleton. Each hook from here through onConfigurationChanged does the
   * same for its own event.
   */
  public void onResume() {
    AkSDK.getInstance().onResume();
  }

  public void onPause() {
    AkSDK.getInstance().onPause();
  }

  public void onStop() {
    AkSDK.getInstance().onStop();
  }

  public void onStart() {
    AkSDK.getInstance().onStart();
  }

  public void onRestart() {
    AkSDK.getInstance().onRestart();
  }

  public void onDestroy() {
    AkSDK.getInstance().onDestroy();
  }

  public void onNewIntent(Intent intent) {
    AkSDK.getInstance().onNewIntent(intent);
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    AkSDK.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  public void onConfigurationChanged(Configuration newConfig) {
    AkSDK.getInstance().onConfigurationChanged(newConfig);
  }

  /**
   * Forwards the outgoing state bundle to the SDK.
   */
  public void onSaveInstanceState(Bundle outState) {
    AkSDK.getInstance().onSaveInstanceState(outState);
  }

  public void onRestoreInstanceState(Bundle saveInstanceState) {
  }

  public void onBackPressed() {
    ToolActivity.Logger("onBackPressed");
    // When the SDK returns false, the game shows its own exit confirmation. Cancel only dismisses
    // the dialog, and confirm calls exitGame.
    if (!AkSDK.getInstance().onBackPressed()) {
      AlertDialog.Builder buider = new AlertDialog.Builder(QYMainActivity.mContext);
      buider.setTitle("退出游戏")
              .setMessage("您确定要退出游戏么?")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  exitGame();
                }
              })
              .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }).show();
    }
  }

  /**
   * Ends the game completely: it finishes the activity, kills this process by its own pid, then
   * calls System.exit.
   */
  private void exitGame() {
    QYMainActivity.mActivity.finish();
    Process.killProcess(Process.myPid());
    System.exit(0);
  }

  /**
   * For the back key, asks the SDK first and reports its answer as "ExitCallBack" with payload
   * "{}". It then shows the same confirmation dialog as onBackPressed if the SDK returned false.
   * Always returns false, including for the back key.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    ToolActivity.Logger("onKeyDown:"+keyCode);
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      boolean flag = AkSDK.getInstance().onBackPressed();
      QYMainActivity.mQYMainActivity.DoCallBack("ExitCallBack", flag, "{}");
      if(!flag) {
        AlertDialog.Builder buider = new AlertDialog.Builder(QYMainActivity.mContext);
        buider.setTitle("退出游戏")
                .setMessage("您确定要退出游戏么?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    exitGame();
                  }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }).show();
      }
    }
    return false;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
  }

  /**
   * Fires one SDK tracking call named by the JSON "name" key. Unknown names are ignored, and bad
   * or incomplete JSON is reported as "Error".
   */
  public void eventCount(String json){
    try {
      JSONObject jsonObject = new JSONObject(json);
      String eventName = jsonObject.getString("name");
      switch(eventName)
      {
        //点击开始游戏按钮后的埋点
        case "ClickEnterGameButton":
          AkSDK.getInstance().ClickEnterGameButton();
          break;
        //完成解压资源后的埋点
        case "UnzipResFinish":
          AkSDK.getInstance().UnzipResFinish();
          break;
        //完成检测更新后的埋点
        case "CheckUpdateFinish":
          AkSDK.getInstance().CheckUpdateFinish();
          break;
        //开始检测更新的埋点
        case "CheckUpdateStart":
          AkSDK.getInstance().CheckUpdateStart();
          break;
        //开始选服的埋点
        case "GameServerSelect":
          AkSDK.getInstance().GameServerSelect();
          break;
        //开始解压资源的埋点
        case "UnzipResStart":
          AkSDK.getInstance().UnzipResStart();
          break;
      }
    }catch (Exception e){
      ToolActivity.Logger(e.toString());
      QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
    }
  }
}
