// Stand-in for the EasyGame channel SDK's payment listener.
package com.easygame.union.api;

import android.os.Bundle;

public interface OnPayListener {
	void onPaySuccess(Bundle bundle);

	void onPayFailed(String errorMsg);

	void onPayCancel();
}
