/*
 * Holds a reply with a type, an id annotated with the name qId, and created text; success starts
 * false.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class Result442 {
	@JsonColumn(opt = true)
	public String type;
	@JsonColumn(opt = true, value = "qId")
	public String id;
	@JsonColumn(opt = true)
	public String created;
	public boolean success = false;
}
