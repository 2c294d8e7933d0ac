/*
 * Names the data-source table and its two columns for the helper and operation classes.
 */
package zct.hsgd.winbase.datasrc.db;

import android.provider.BaseColumns;

public class TbDataSrc implements BaseColumns {
	public static final String TB_NAME = "CRM_DATA_SRC";

	public static final String SRC_NAME = "src_name";
	public static final String SRC_DATA = "src_data";
}
