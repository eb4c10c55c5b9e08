// Stand-in for the LT channel SDK's payment data.
package com.ltyouxisdk.sdk.bean;

public class SDKPayParam {
	private String cp_order_id, amount, goods_id, goods_desc, ext;

	public void setCp_order_id(String cp_order_id) { this.cp_order_id = cp_order_id; }
	public void setAmount(String amount) { this.amount = amount; }
	public void setGoods_id(String goods_id) { this.goods_id = goods_id; }
	public void setGoods_desc(String goods_desc) { this.goods_desc = goods_desc; }
	public void setExt(String ext) { this.ext = ext; }

	public String getCp_order_id() { return cp_order_id; }
}
