/*
 * Constants naming the area table and its four columns, used by AreaDataBase to create it and by
 * AreaDBOperation to read cursor columns.
 */
package zct.hsgd.winlocatearea.areadatadb;

import zct.hsgd.winbase.db.BaseDBColumns;

public class AreaDataDBColumns {
	public static class TbAreaData implements BaseDBColumns {
		public static final String TB_NAME = "CRM_AREA_CODE";
	    /**地区代码**/
	    public static final String DATA_REGIONCODE = "regionCode";  
	    /**地区名称**/
	    public static final String DATA_NAME = "name";
	    /**上集代码**/
	    public static final String DATA_P = "p";
	    /**时间**/
	    public static final String DATA_UPDATE = "updatetime";
	}
}
