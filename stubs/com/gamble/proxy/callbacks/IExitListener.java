// Stand-in for the Gamble channel SDK's exit listener.
package com.gamble.proxy.callbacks;

public interface IExitListener {
	void onExit();
}
