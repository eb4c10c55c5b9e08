// Stand-in for the QiYao web SDK's event, posted on EventBus.
package com.qiyao.webviewsdklib.common;

public class EventParam {
	private final int type;
	private final Object args;

	public EventParam(int type, Object args) {
		this.type = type;
		this.args = args;
	}

	public int getType() { return type; }
	public Object getArgs() { return args; }
}
