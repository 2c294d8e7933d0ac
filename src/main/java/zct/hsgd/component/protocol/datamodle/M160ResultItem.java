/*
 * Entry with change time and status, plus title, point description and picture URL columns flagged
 * opt. All values are held as strings.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M160ResultItem extends JsonModel {
	private static final long serialVersionUID = 1L;

	@JsonColumn
	public String changetime;

	@JsonColumn
	public String status;

	@JsonColumn(opt = true)
	public String title;

	@JsonColumn(opt = true)
	public String pointdesc;

	@JsonColumn(opt = true)
	public String picurl;

}
