/*
 * Paged result model on JsonModel: total pages and count, the current page as text, and
 * M157ResultItem entries. Unlike the other fields, success has no JsonColumn annotation.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M157Result extends JsonModel {
	private static final long serialVersionUID = 1L;

	public boolean success = false;
	@JsonColumn(opt = true)
	public int totalpage = 0;
	@JsonColumn(opt = true)
	public int totalcount = 0;
	@JsonColumn
	public String curpage;
	@JsonColumn(opt = true)
	public ArrayList<M157ResultItem> items;
}
