// Stand-in for the MCH channel SDK's exit observer.
package com.mchsdk.open;

public interface IGPExitObsv {
	void onExitFinish(GPExitResult result);
}
