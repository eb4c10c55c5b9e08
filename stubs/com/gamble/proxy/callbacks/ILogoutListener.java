// Stand-in for the Gamble channel SDK's logout listener.
package com.gamble.proxy.callbacks;

public interface ILogoutListener {
	void onLogout(Boolean switchAccount);
}
