// Stand-in for the TanVan channel SDK's init settings.
package com.tanvansdk;

public class TanVanSDKParams {
	final int openPayType;
	final TanVanCallback callback;

	public TanVanSDKParams(int openPayType, TanVanCallback callback) {
		this.openPayType = openPayType;
		this.callback = callback;
	}
}
