/*
 * POI search result: a type, a total count and one page of POI items.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

public class M385PoiResult implements Serializable {
	private static final long serialVersionUID = -2702776677412473731L;
	public boolean success = false;
	@JsonColumn
	public String type;
	/**
	 * Bound to the JSON key "totalRecrd" as written, not the field name; it is an int that is 0
	 * until filled.
	 */
	@JsonColumn(value = "totalRecrd")
	public int totalRecord;
	/**
	 * Starts as an empty list with capacity 20 instead of null.
	 */
	@JsonColumn
	public List<M385PoiItem> records = new ArrayList<M385PoiItem>(20);

}
