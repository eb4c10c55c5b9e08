// Stand-in for the HuoUnion channel SDK's signed-in account.
package com.huosdk.huounion.sdk.domain.pojo;

public class UserToken {
	public String cp_mem_id, cp_user_token;
}
