// Stand-in for the Joy channel SDK's listener.
package com.joygames.mixsdk.listener;

import com.joygames.mixsdk.verify.JoyToken;

public interface IJoySDKListener {
	void onResult(int resultCode, String msg);

	void onLogout();

	void onAuthResult(JoyToken joyToken);

	void onSwitchAccount(String userJson);
}
