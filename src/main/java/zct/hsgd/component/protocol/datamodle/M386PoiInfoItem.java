/*
 * An id and name pair, bound to the keys itemId and itemName, and Serializable so it can be passed
 * whole.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

import zct.hsgd.winbase.json.JsonColumn;

public class M386PoiInfoItem implements Serializable {
	private static final long serialVersionUID = -1563805121196878522L;
	@JsonColumn(value = "itemId")
	public String id;
	@JsonColumn(value = "itemName")
	public String name;

}
