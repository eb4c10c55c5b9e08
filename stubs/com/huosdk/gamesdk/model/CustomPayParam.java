// Stand-in for the HuoSdk channel SDK's payment data.
package com.huosdk.gamesdk.model;

public class CustomPayParam {
	private int product_price;
	private String cp_order_id, product_id, product_name, product_desc, ext;
	private RoleInfo role;

	public void setProduct_price(int product_price) { this.product_price = product_price; }
	public int getProduct_price() { return product_price; }
	public void setCp_order_id(String cp_order_id) { this.cp_order_id = cp_order_id; }
	public void setProduct_id(String product_id) { this.product_id = product_id; }
	public void setProduct_name(String product_name) { this.product_name = product_name; }
	public void setProduct_desc(String product_desc) { this.product_desc = product_desc; }
	public void setExt(String ext) { this.ext = ext; }
	public void setRole(RoleInfo role) { this.role = role; }
}
