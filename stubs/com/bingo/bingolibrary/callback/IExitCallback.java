// Stand-in for the Bingo channel SDK's exit callback.
package com.bingo.bingolibrary.callback;

public interface IExitCallback {
	void onExit();

	void onCancel();
}
