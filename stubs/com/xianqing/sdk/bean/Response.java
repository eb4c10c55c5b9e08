// Stand-in for the XianQing channel SDK's result: 1 success, 0 failure, -1 cancelled.
package com.xianqing.sdk.bean;

public class Response {
	private final int code;

	public Response(int code) {
		this.code = code;
	}

	public int getCode() { return code; }
}
