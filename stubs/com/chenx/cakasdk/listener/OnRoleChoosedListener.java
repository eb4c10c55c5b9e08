// Stand-in for the CaKa channel SDK's server choice listener.
package com.chenx.cakasdk.listener;

public interface OnRoleChoosedListener {
	void roleChooseSuccess(String response);

	void roleChooseFailed(String response);
}
