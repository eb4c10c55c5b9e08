// Stand-in for the SQ channel SDK's real-name check listener.
package com.sqsdk.sdk.inter;

public interface SqRealNameInfoCallbackListener {
	void needAntiIndulge(String notice, int age);

	void needRealNameAndAntiIndulge(String notice);

	void normalGame(String notice);
}
