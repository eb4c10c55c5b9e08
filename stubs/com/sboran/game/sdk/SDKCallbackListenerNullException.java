// Stand-in for the SboRan channel SDK's error for a missing listener.
package com.sboran.game.sdk;

public class SDKCallbackListenerNullException extends RuntimeException {
	public SDKCallbackListenerNullException(String message) {
		super(message);
	}
}
