// Stand-in for the Bingo channel SDK's login callback.
package com.bingo.bingolibrary.callback;

import java.util.HashMap;

public interface ILoginCallback {
	void onSuccess(HashMap<String, Object> hashMap);

	void onFailed(String message);
}
