/*
 * Declares the table names and column names shared by the info and action tables, plus the full
 * column projections that reads depend on. The open helper builds its CREATE and ALTER statements
 * from these strings, and the operator maps rows with them. Renaming a column means changing both
 * places and the databases already on devices.
 */
package zct.hsgd.winbase.db;

import android.provider.BaseColumns;

public interface BaseDBColumns extends BaseColumns {

	public static final String INFO_TABLE_NAME = "InfoTable";
	public static final String ACTION_TABLE_NAME = "ActionTable";

	// Other colunms
	public static final String TYPE = "type";
	public static final String VERSION = "version";
	public static final String ERROR = "error";
	public static final String CTLEN = "ctlen";
	public static final String CONTENT = "content";
	public static final String FLLEN = "fllen";
	public static final String FILE = "file";
	public static final String UPLOAD = "upload";
	public static final String TIMESTAMP = "timestamp";
	public static final String HASHCODE = "hashcode";// as key to identity the record

	/**
	 * Readers look columns up by name, so the order here does not matter, but every listed column
	 * must exist in the table.
	 */
	public static final String[] INFO_TABLE_ALL_COLUMNS = { _ID, TYPE, VERSION,
			ERROR, CTLEN, CONTENT, FLLEN, FILE, UPLOAD, TIMESTAMP, HASHCODE };

	public static final String ACTIONID = "actionId";
	public static final String DELAY = "delay";
	public static final String EXTRAS = "extras";
	public static final String EXE = "exe";
	public static final String PERIOD = "period";
	public static final String MSG = "msg";
	public static final String PAGE = "page";
	public static final String PAGETYPE = "pagetype";
	public static final String PRIORITY = "priority";
	public static final String ACTION_DATE = "actionDate";
	public static final String EXPIRY_DATE = "expiry_date";
	/**
	 * The value is spelled "relpace_txt", and upgradeToVersion6 adds a column with exactly that
	 * spelling. Changing it would no longer match the column in existing databases.
	 */
	public static final String REPLACE_TXT = "relpace_txt";

	/**
	 * The constant is named START_TIME, but the column is start_date, which upgradeToVersion10
	 * adds.
	 */
	public static final String START_TIME = "start_date";

	/**
	 * getActionItemModels queries with this list, so a new action column must be added here or it
	 * will never be read.
	 */
	public static final String[] ACTION_TABLE_ALL_COLUMNS = { _ID, TYPE,
			ACTIONID, DELAY, EXTRAS, EXE, PERIOD, MSG, PAGE, PAGETYPE,
			REPLACE_TXT, PRIORITY, ACTION_DATE, EXPIRY_DATE, TIMESTAMP,
			HASHCODE, START_TIME };

}
