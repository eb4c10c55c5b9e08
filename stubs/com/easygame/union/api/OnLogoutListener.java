// Stand-in for the EasyGame channel SDK's logout listener.
package com.easygame.union.api;

import android.os.Bundle;

public interface OnLogoutListener {
	void onLogout(Bundle bundle);
}
