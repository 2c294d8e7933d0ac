/*
 * Paged result of M160ResultItem entries with total pages, total count and current page. Unlike
 * M157Result, no column is flagged opt.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M160Result extends JsonModel {
	private static final long serialVersionUID = 1L;

	public boolean success = false;

	@JsonColumn
	public int totalpage;

	@JsonColumn
	public int totalcount;

	@JsonColumn
	public String curpage;
	@JsonColumn
	public ArrayList<M160ResultItem> items;
}
