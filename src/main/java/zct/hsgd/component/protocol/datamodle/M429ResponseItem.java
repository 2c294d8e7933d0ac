/*
 * Holds one item of the 429 response. itemid is the only annotated field not flagged opt, and
 * score carries no annotation, so the JSON mapping does not fill it.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M429ResponseItem implements Serializable{
	private static final long serialVersionUID = 1L;

	@JsonColumn(opt=true)
	public String actid;
	@JsonColumn
	public String itemid;
	public 	  String score;
	@JsonColumn(opt=true)
	public String userid;
	@JsonColumn(opt=true)
	public String totalPoint;
	@JsonColumn(opt=true)
	public String addPoint;
	@JsonColumn(opt=true)
	public String status;
	@JsonColumn(opt=true)
	public String deadlinetime;
}
