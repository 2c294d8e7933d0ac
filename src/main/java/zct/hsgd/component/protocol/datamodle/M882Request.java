/*
 * Builds the 882 request body from longitude, latitude, mobile and customer id.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class M882Request {

	@JsonColumn
	public String longitude = "";
	
	@JsonColumn
	public String latitude = "";
	
	@JsonColumn
	public String mobile = "";
	
	@JsonColumn
	public String customerId = "";
	
	/**
	 * Copies the strings unchanged, so a null argument replaces the empty-string default with
	 * null.
	 */
	public static M882Request createByLocation(String lont, String lat, String mobile, String customerId){
		M882Request result = new M882Request();
		result.longitude = lont;
		result.latitude = lat;
		result.mobile = mobile;
		result.customerId = customerId;
		return result;
	}
}
