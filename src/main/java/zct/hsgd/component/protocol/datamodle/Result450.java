/*
 * Holds status, type and contract_id marked with JsonColumn, plus an unannotated success flag.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;

public class Result450 {

	@JsonColumn
	public String status;
	
	@JsonColumn
	public String type;
	
	@JsonColumn
	public String contract_id;
	
	public boolean success;

}
