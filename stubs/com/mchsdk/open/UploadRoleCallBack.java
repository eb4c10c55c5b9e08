// Stand-in for the MCH channel SDK's role report callback.
package com.mchsdk.open;

public interface UploadRoleCallBack {
	void onUploadComplete(String resultCode);
}
