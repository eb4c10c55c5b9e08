// Stand-in for the Quick channel SDK's account part: a guest account signed in at each login.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;

import standin.StandIn;

public class User {
	private static final String TAG = "User";
	private static final User INSTANCE = new User();

	public static User getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		StandIn.log(TAG, "login");
		final UserInfo user = new UserInfo();
		user.setUID(StandIn.newUid());
		user.setToken(StandIn.newToken());
		user.setUserName("guest" + user.getUID());
		final LoginNotifier notifier = QuickSDK.getInstance().loginNotifier;
		StandIn.post(() -> notifier.onSuccess(user));
	}

	public void logout(Activity activity) {
		StandIn.log(TAG, "logout");
		final LogoutNotifier notifier = QuickSDK.getInstance().logoutNotifier;
		StandIn.post(notifier::onSuccess);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		StandIn.log(TAG, "setGameRoleInfo", StandIn.fields(role), isCreate);
	}
}
