/*
 * Holds one page of results read from JSON: paging fields kept as strings plus the item list, each
 * field annotated JsonColumn with opt set to true.
 */
package zct.hsgd.winbase.datasrc.entity;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;

public class Data399Entity {
	@JsonColumn(opt = true)
	public String curpage;
	@JsonColumn(opt = true)
	public String datasrc;
	@JsonColumn(opt = true)
	public ArrayList<Data399Item> list;
	@JsonColumn(opt = true)
	public String total;
	@JsonColumn(opt = true)
	public String type;
	@JsonColumn(opt = true)
	public String updated;
}
