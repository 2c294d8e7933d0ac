/*
 * Holds a response with a type, a record total and a list of Item379 entries, filled through
 * JsonColumn annotations; success is not annotated and starts false.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;

public class Result379 implements Serializable{

	private static final long serialVersionUID = 1L;

	public boolean success = false;

	@JsonColumn
	public String type;
	
	/**
	 * The annotation's value is "totalRecrd", spelled differently from the field name.
	 */
	@JsonColumn(opt = true, value = "totalRecrd")
	public int totalRecord = 0;
	@JsonColumn
	public ArrayList<Item379> items = new ArrayList<Item379>();
}
