// Stand-in for the ChenYou channel SDK's callback listener.
package com.chenyousdk.listener;

import android.os.Bundle;

public interface CYJHPlatFormCallBackListener {
	void InitCallback(int code, Bundle bundle);

	void LoginCallback(int code, Bundle bundle);

	void payCallback(int code, Bundle bundle);

	void ExitCallback(int code, Bundle bundle);

	void LoginOutCallback(int code, Bundle bundle);

	void ChangeAccountCallback(int code, Bundle bundle);
}
