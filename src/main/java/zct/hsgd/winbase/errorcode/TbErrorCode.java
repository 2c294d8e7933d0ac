/*
 * Names the error-code description table and its columns. BaseColumns adds the standard _ID and
 * _COUNT names.
 */
package zct.hsgd.winbase.errorcode;

import android.provider.BaseColumns;

public class TbErrorCode implements BaseColumns {

	public static final String TB_NAME = "CRM_ERROR_CODE_DESC";
	public static final String ERROR_CODE = "error_code";
    public static final String ERROR_LANG = "error_lang";
	public static final String ERROR_DESC = "error_desc";
}
