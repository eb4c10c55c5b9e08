// Stand-in for the MCH channel SDK's exit result: -2 when the player confirms the exit.
package com.mchsdk.open;

public class GPExitResult {
	public int mResultCode;
}
