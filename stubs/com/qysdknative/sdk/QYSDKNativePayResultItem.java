// Stand-in for the QY native channel SDK's payment result.
package com.qysdknative.sdk;

public class QYSDKNativePayResultItem {
	final String cpOrderId, fee;

	QYSDKNativePayResultItem(String cpOrderId, String fee) {
		this.cpOrderId = cpOrderId;
		this.fee = fee;
	}
}
