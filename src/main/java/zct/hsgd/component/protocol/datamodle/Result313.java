/*
 * Result fields filled through JsonColumn annotations, plus a success flag that carries no
 * annotation.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class Result313 {

	@JsonColumn
	public String contract_id;

	@JsonColumn
	public String rest_count;

	@JsonColumn
	public String type;

	@JsonColumn
	public String involve_count;

	public boolean success;
}
