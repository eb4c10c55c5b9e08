/*
 * Bridges the game's login, payment, role-report and exit requests to the CYJHPlatformCore SDK,
 * and reports results back through QYMainActivity.DoCallBack. onCreate must run first: it starts
 * SDK init with one listener whose callbacks deliver init, login, exit and logout results later,
 * while Login, Pay, Logout and UploadUserData only start requests. DoInit and the init callback
 * share the two init fields, so a DoInit request made before init finishes is answered when the
 * init callback arrives. UploadUserData caches the latest role map, and the back-key exit flow
 * hands that map to the SDK. Activity lifecycle calls are forwarded to the SDK unchanged.
 */
package com.pridevio.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.chenyousdk.listener.CYJHPlatFormCallBackListener;
import com.chenyousdk.msdk.CYJHPlatformCore;

import java.util.HashMap;

import org.json.JSONObject;

public class SDK_ChuangYue implements SDK_Interface {
  /**
   * Latest role map built by UploadUserData. It starts empty, so a back-key exit before any report
   * hands the SDK an empty map.
   */
  HashMap<String, String> infosNew = new HashMap<String, String>();


  /**
   * wxCode is not used. The login result arrives later in LoginCallback, not from this call.
   */
  public void Login(String wxCode) {
    ToolActivity.Logger("执行Login登录");
    CYJHPlatformCore.getInstance().login(QYMainActivity.mQYMainActivity);
  }
  /**
   * Set true only by a successful init callback. DoInit passes it to the game as the success flag.
   */
  public boolean m_isSDKInitSuccess = false;
  /**
   * Stays 0 until the first successful init callback, then becomes 1. While it is 0, DoInit sends
   * nothing and the init callback sends the "DoInit" report itself. Once it is 1, DoInit answers
   * directly.
   */
  public int m_initFlag = 0;

  public void DoInit() {
    ToolActivity.Logger("DoInit");

    // If init has not succeeded yet, nothing is sent here, and InitCallback sends the report when
    // code 0 arrives. After a failed init the flag stays 0, so no "DoInit" report is sent.
    if (m_initFlag != 0) {
      try {
        QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
        ToolActivity.Logger("初始化发生成功");
      } catch (Exception e) {
        ToolActivity.Logger(String.format("初始化发生错误：%s", e.toString()));
        QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
      }
    }
  }

  /**
   * Reads the order from a JSON string. A missing key or wrong type throws, is reported as an
   * "Error" callback, and no payment starts. The payment outcome is only logged, in payCallback.
   */
  public void Pay(String name) {
    try {
      ToolActivity.Logger("请求支付");
      JSONObject jsonObject = new JSONObject(name);

      HashMap<String, String> map = new HashMap<String, String>();
      // The order id is the current time in milliseconds, as a decimal string.
      map.put("gameOrder", System.currentTimeMillis() + "");
      map.put("serverId", jsonObject.getString("SID"));           //服务器id
      // Amount is integer-divided by 100, so 650 becomes "6" and the remainder is dropped.
      map.put("money", jsonObject.getInt("Amount") / 100 + "");                  //充值金额
      map.put("goodsId", jsonObject.getString("ItemID"));                //商品ID
      map.put("goodName", jsonObject.getString("ItemName"));              //商品名称
      // The description is the balance text followed directly by the item name, with no separator.
      map.put("goodDescribe", jsonObject.getString("balance") + jsonObject.getString("ItemName"));     //商品描述
      map.put("goodsNum", "1");                    //商品数量
      map.put("roleLevel", jsonObject.getString("ActorLevel"));             //玩家等级
      map.put("roleName", jsonObject.getString("ActorName"));                //玩家角色名称
      map.put("roleId", jsonObject.getString("ActorID"));                  //玩家 游戏ID
      map.put("serverName", jsonObject.getString("ServerName"));            //当前服务器名
      map.put("transmigration", "0");                  //转生或者创角模式
      map.put("partName", jsonObject.getString("partyName"));    //公会名
      map.put("pext", jsonObject.getString("CustomParam"));                //自定义字段
      map.put("notifyUrl", "");                      //充值成功回调地址
      map.put("gameNoin", "100");                             // 游戏币兑换比例
      map.put("vipLevel", jsonObject.getString("ActorVip"));

      CYJHPlatformCore.getInstance().pay(QYMainActivity.mQYMainActivity, map);
    } catch (Exception e) {
      ToolActivity.Logger(String.format("请求支付发生错误：%s", e.toString()));
      QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
    }
  }

  /**
   * The logout result is delivered later in LoginOutCallback. Only an exception thrown during this
   * call is reported here, as "Error".
   */
  public void Logout(String name) {
    ToolActivity.Logger("登出");
    try {
      CYJHPlatformCore.getInstance().loginOut(QYMainActivity.mQYMainActivity);
    } catch (Exception e) {
      ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
      QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
    }
  }

  /**
   * Parses role data, caches it for the exit flow, and reports one game scene chosen by DataType.
   * Always returns null. Parse failures are reported as an "Error" callback instead.
   */
  public String UploadUserData(String name){
    try {
      ToolActivity.Logger("上报角色信息");
      int updateInfoType = 0;
      JSONObject jsonObject = new JSONObject(name);

      HashMap<String, String> infos = new HashMap<String, String>();
      infos.put("serverId", jsonObject.getString("SID"));           //当前服务器的id
      infos.put("serverName", jsonObject.getString("ServerName"));           //当前服务器名
      infos.put("roleId", jsonObject.getString("ActorID"));                  //角色id
      infos.put("roleName", jsonObject.getString("ActorName"));                //角色名
      infos.put("roleLevel", jsonObject.getString("ActorLevel"));             //角色等级
      infos.put("transmigration", "0");                  //转生或者创角模式
      infos.put("roleCTime",String.valueOf(jsonObject.getInt("RoleCreateTime"))); //创建角色时间
      infos.put("roleLevelMTime", String.valueOf(jsonObject.getInt("RoleChangeTime"))); //角色等级变化时间
      infos.put("vip", jsonObject.getString("vip"));
      infos.put("partName", jsonObject.getString("GuildName"));    //公会名

      // The map is cached before DataType is read, so a report with a missing or unknown DataType
      // still updates what the exit flow sends. If an earlier key is missing, the previous map is
      // kept.
      infosNew = infos;

      updateInfoType = jsonObject.getInt("DataType");
      ToolActivity.Logger("上报场景状态：" + updateInfoType);
      // DataType 1 to 3 are pre-game scenes sent through sendInfoAboutGame. DataType 4 is an
      // in-game level update sent through sendInfoInGame with an extra argument of 1. Any other
      // value sends nothing.
      switch (updateInfoType)
      {
        case 1:
          CYJHPlatformCore.getInstance().sendInfoAboutGame("loginServer", infos);
          ToolActivity.Logger("上报角色信息CYJHGameInfo.SCENE_LOGIN_SERVER");
          break;
        case 2:
          CYJHPlatformCore.getInstance().sendInfoAboutGame("createRoleInfo", infos);
          ToolActivity.Logger("上报角色信息CYJHGameInfo.SCENE_CREATE_ROLEINFO");
          break;
        case 3:
          CYJHPlatformCore.getInstance().sendInfoAboutGame("enterGameView", infos);
          ToolActivity.Logger("上报角色信息CYJHGameInfo.SCENE_ENTER_GAMEVIEW");
          break;
        case 4:
          CYJHPlatformCore.getInstance().sendInfoInGame("postRoleLevel", infos, 1);
          ToolActivity.Logger("上报角色信息CYJHGameInfo.SCENE_POST_INFO_IN_GAME");
          break;
      }

    } catch (Exception e) {
      QYMainActivity.mQYMainActivity.DoCallBack("Error", false, e.toString());
      ToolActivity.Logger(String.format("UploadUserData ERROR：%s", e.toString()));
    }
    return null;
  }

   /**
    * Registers the single listener through which the SDK reports init, login, pay, exit and logout
    * results. The other SDK calls in this class depend on this init having been started.
    */
   public void onCreate(Bundle savedInstanceState) {
    CYJHPlatformCore.getInstance().init(QYMainActivity.mQYMainActivity, "", new CYJHPlatFormCallBackListener() {
      public void InitCallback(int code,Bundle bundle) {
        // As in the other callbacks of this listener, code 0 means success.
        if (code == 0) {
          ToolActivity.Logger("初始化成功");
          m_isSDKInitSuccess = true;
          // Sends the deferred "DoInit" report only while the flag is still 0. After it becomes 1,
          // DoInit reports on its own.
          if (m_initFlag == 0) {
            QYMainActivity.mQYMainActivity.DoCallBack("DoInit", m_isSDKInitSuccess, "");
          }
          m_initFlag = 1;
        } else {
          ToolActivity.Logger("初始化失败");
        }
      }

      public void LoginCallback(int code,Bundle bundle) {
        ToolActivity.Logger("code:" + code);

        if (code == 0) {
          try {
            JSONObject jsonObject = new JSONObject();
            // Copies four SDK bundle entries into the JSON the game receives, in the form
            // {"ext":…,"uid":…,"channelid":…,"token":…}. A missing entry gives null from
            // Bundle.getString, and JSONObject.put with null leaves that key out. A null bundle
            // throws and is reported as a false LoginCallback.
            jsonObject.put("ext", bundle.getString("ChenYouPlatformExt"));
            jsonObject.put("uid", bundle.getString("ChenYouPlatformUid"));
            jsonObject.put("channelid", bundle.getString("ChenYouYouChannel"));
            jsonObject.put("token", bundle.getString("ChenYouPlatformSession"));

            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", true, jsonObject.toString());
          } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("LoginCallback", false, e.toString());
            ToolActivity.Logger(String.format("登出发生错误：%s", e.toString()));
          }
        }
        else {
          // A failed login is only logged. The game gets no LoginCallback in this case.
          ToolActivity.Logger("登陆失败");
        }
      }

      // Payment results are only logged and are not forwarded to the game.
      public void payCallback(int code, Bundle bundle) {
        if (code == 0)
          ToolActivity.Logger("支付成功");
        else
          ToolActivity.Logger("支付失败");
      }

      public void ExitCallback(int code, Bundle bundle)
      {
        if (code == 0) {
          ToolActivity.Logger("退出成功");
          // A successful SDK exit finishes the main activity.
          QYMainActivity.mQYMainActivity.finish();
        } else {
          ToolActivity.Logger("退出失败");
        }
      }

      public void LoginOutCallback(int code, Bundle bundle)
      {
        if (code == 0) {
          ToolActivity.Logger("注销成功");
          try {
            ToolActivity.Logger("注销成功DoCallBack");
            // The payload is "{}" on both paths. If the first DoCallBack throws, a second call
            // reports false.
            QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", true, "{}"); } catch (Exception e) {
            QYMainActivity.mQYMainActivity.DoCallBack("LogoutCallBack", false, "{}");
          }
        } else {
          ToolActivity.Logger("注销失败");
        }
      }

      public void ChangeAccountCallback(int code, Bundle bundle)
      {
      }
    });
  }
   /**
    * Forwards to the SDK singleton. Each hook from here through onRequestPermissionsResult does
    * the same for its own activity event.
    */
   public void onResume() {
    CYJHPlatformCore.getInstance().onResume();
  }
   public void onPause() {
    CYJHPlatformCore.getInstance().onPause();
  }
   public void onStop() {
    CYJHPlatformCore.getInstance().onStop();
  }
   public void onStart() {
    CYJHPlatformCore.getInstance().onStart();
  }
   public void onRestart() {
    CYJHPlatformCore.getInstance().onRestart();
  }
   public void onDestroy() {
    CYJHPlatformCore.getInstance().onDestroy();
  }
   public void onNewIntent(Intent intent) {
    CYJHPlatformCore.getInstance().onNewIntent(intent);
  }
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
    CYJHPlatformCore.getInstance().onActivityResult(requestCode, resultCode, data);
  }
   public void onConfigurationChanged(Configuration newConfig) {
    CYJHPlatformCore.getInstance().onConfigurationChanged(newConfig);
  }
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    CYJHPlatformCore.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
   public void SetUserListener() {
  }
   public void onBackPressed() {
  }
  public void onSaveInstanceState(Bundle savedInstanceState) {
  }
  public void onRestoreInstanceState(Bundle savedInstanceState) {
  }

  /**
   * Returns the cached map itself, not a copy.
   */
  private HashMap<String, String> sendinfo() {
    return infosNew;
  }

  /**
   * Returns true only for the first back-key event, after asking the SDK to run its exit flow with
   * the cached role map. A successful exit then finishes the activity in ExitCallback.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean flg = false;
    // The repeat count check stops a held key from opening the exit flow again.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      ToolActivity.Logger("退出游戏");
      CYJHPlatformCore.getInstance().exitGame(sendinfo(), QYMainActivity.mQYMainActivity);
      flg = true;
    }
    return flg;
  }

  public void onWindowFocusChanged(boolean flg)
  {
    CYJHPlatformCore.getInstance().onWindowFocusChanged(flg);
  }

  /**
   * Accepts no commands and returns null for every name.
   */
  @Override
  public String ExecCmd(String name, String value) {
    return null;
  }

}
