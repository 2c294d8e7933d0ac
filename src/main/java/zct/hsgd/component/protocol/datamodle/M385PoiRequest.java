/*
 * Builds a POI search request through static factories that differ in which fields they fill:
 * location, city, or the isAll flag, each optionally with a page. All fields are strings, and any
 * field left unset keeps its default of "", range "200" or page "1".
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class M385PoiRequest {
	public static final String TYPE_HOSPITAL = "hospital";
	public static final String TYPE_EPIDEMICSTATION = "epidemicstation";
	public static final String TYPE_BEAUTYDATE = "beautydate";
	public static final String TYPE_SUPERMARKET = "supermarket";
	@JsonColumn
	public String longitude = "";
	@JsonColumn
	public String latitude = "";
	@JsonColumn
	public String cityCode = "";
	@JsonColumn
	public String poiType = "";
	@JsonColumn
	public String range = "200";
	@JsonColumn
	public String page = "1";
	@JsonColumn
	public String isAll = "";
	/**
	 * The parameters come latitude first, but the fields are filled longitude first.
	 * String.valueOf turns latitude 31.2 into "31.2", and both values are printed to standard
	 * output.
	 */
	public static M385PoiRequest createByLocation(String poiType,double latitude,double longitude) {
		M385PoiRequest req = new M385PoiRequest();
		req.longitude = String.valueOf(longitude);
		req.latitude = String.valueOf(latitude);
		req.poiType = poiType;

		System.out.println(req.longitude);
		System.out.println(req.latitude);

		return req;
	}
	/**
	 * Same as the three-argument form, except that page is also set, so page 3 becomes "3".
	 */
	public static M385PoiRequest createByLocation(String poiType,int page,double latitude,double longitude) {
		M385PoiRequest req = new M385PoiRequest();
		req.longitude = String.valueOf(longitude);
		req.latitude = String.valueOf(latitude);
		req.poiType = poiType;
		req.page = String.valueOf(page);

		System.out.println(req.longitude);
		System.out.println(req.latitude);

		return req;
	}

	/**
	 * Sets only city and type; latitude and longitude stay "".
	 */
	public static M385PoiRequest createByCity(String cityCode,
			String poiType) {
		M385PoiRequest req = new M385PoiRequest();
		req.cityCode = cityCode;
		req.poiType = poiType;
		return req;
	}
	/**
	 * Passes isAll through as given; the location and city fields stay "".
	 */
	public static M385PoiRequest createByAll(String isAll,String poiType){
		M385PoiRequest req = new M385PoiRequest();
		req.isAll = isAll;
		req.poiType = poiType;
		return req;
	}
	/**
	 * City form that also sets a page number, converted to text.
	 */
	public static M385PoiRequest createByCity(String cityCode,
									   String poiType,int page) {
		M385PoiRequest req = new M385PoiRequest();
		req.page = String.valueOf(page);
		req.cityCode = cityCode;
		req.poiType = poiType;
		return req;
	}

}
