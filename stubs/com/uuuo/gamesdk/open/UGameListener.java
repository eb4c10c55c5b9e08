// Stand-in for the Uuuo channel SDK's listener: 4096 success, 4098 failure, 4099 signed out.
package com.uuuo.gamesdk.open;

public interface UGameListener<T> {
	void callback(int code, String message, T t);
}
