// Stand-in for the PGame channel SDK's privacy consent callback.
package com.pgame.sdkall.listener;

public interface PrivacyCallback {
	void disAgree();

	void Agree(int conut, String Agreement, String PrivacyPolicy);
}
