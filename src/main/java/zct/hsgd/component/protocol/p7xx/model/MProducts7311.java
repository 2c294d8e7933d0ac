/*
 * Holds one product entry with an id, an image URL and a count. Missing keys become "" or 0,
 * because optString and optInt never throw even though the constructor declares JSONException.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONException;
import org.json.JSONObject;

public class MProducts7311 {
	private String prodId;
	private String imageUrl;
	private int number;
	
	public MProducts7311(){};
	public MProducts7311(JSONObject jsonObject) throws JSONException {
		prodId = jsonObject.optString("prodId");
		imageUrl = jsonObject.optString("imageUrl");
		number = jsonObject.optInt("number");
	}
	public String getProductId() {
		return prodId;
	}
	public void setProductId(String prodId) {
		this.prodId = prodId;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	
}
