// Stand-in for the EasyGame channel SDK's login listener.
package com.easygame.union.api;

import android.os.Bundle;

public interface OnLoginListener {
	void onLoginSuccess(Bundle bundle);

	void onLoginFailed(String errorMsg);
}
