/*
 * One POI from a search, with id, name, type, address, coordinates as strings and up to six phone
 * numbers. It also holds a distance that only code sets.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M385PoiItem implements Serializable {
	private static final long serialVersionUID = 2408043943596964240L;
	@JsonColumn
	public String poiId;
	@JsonColumn
	public String name;
	@JsonColumn
	public String poiType;
	@JsonColumn
	public String poiTypeName;
	@JsonColumn
	public String address;
	@JsonColumn
	public String latitude;
	@JsonColumn
	public String longitude;
	@JsonColumn
	public String telephone;
	/**
	 * The five extra phone numbers are optional; the main telephone is not.
	 */
	@JsonColumn(opt=true)
	public String telephone1;
	@JsonColumn(opt=true)
	public String telephone2;
	@JsonColumn(opt=true)
	public String telephone3;
	@JsonColumn(opt=true)
	public String telephone4;
	@JsonColumn(opt=true)
	public String telephone5;
	/**
	 * Has no JsonColumn mark; it starts at 0 and changes only through setDistance.
	 */
	private int distance;

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

}
