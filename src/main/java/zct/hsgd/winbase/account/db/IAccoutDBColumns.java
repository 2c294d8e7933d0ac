/*
 * Defines the account table name, its column names and the projection the operator queries with.
 * Extending BaseColumns supplies the _ID key that onCreate makes the autoincrement primary key.
 */
package zct.hsgd.winbase.account.db;

import android.provider.BaseColumns;

interface IAccoutDBColumns extends BaseColumns {

	public static final String TABLE_NAME_ACCOUNT = "account_table";
	
	public static final String URL = "url";
	public static final String NAME = "name";
	public static final String TOKEN = "token";
	public static final String EXPIRES = "expires";
	public static final String BAID = "baid";
	public static final String CONTACT_ID = "contact_id";
	public static final String ATAG = "atag";
	public static final String CITYCODE = "citycode";

	/**
	 * Lists every column in the order onCreate declares them.
	 */
	public static final String[] ACCOUNT_TABLE_ALL_COLUMNS = new String[] {
			BaseColumns._ID,
			URL,
			NAME,
			TOKEN,
			EXPIRES,
			BAID,
			CONTACT_ID,
			ATAG,
			CITYCODE
	};
	
}
