/*
 * Holds the glucose submit response: a required type, an optional uuid, and an unannotated success
 * flag that starts false and is set outside the JSON mapping.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

/**
 * 血糖问卷提交
 */
public class M492GlucoseSubmitResult extends JsonModel {

	private static final long serialVersionUID = 0x1L;
	
	@JsonColumn(opt=true)
	public String uuid;
	@JsonColumn
	public String type;
	
	public boolean success = false;
	
	public M492GlucoseSubmitResult(){}

}
