/*
 * Names the columns of one SQLite table of navigation address records. It gathers them, with the
 * _id column from BaseColumns, into one array that the table's creation and its queries share.
 */
package zct.hsgd.winbase.parser.db;

import android.provider.BaseColumns;

public interface NaviDBColumns extends BaseColumns {
	
	String TABLE_NAME_NAVI = "navi_table";
	String URL = "url";
	String PLATFORM = "platform";
	String VERSION = "ver";
	String LOGIN = "login";
	String MESSAGE = "message";
	String QUERY = "query";
	String UPLOAD = "upload";
	String LONG_TIME_OUT = "longtimeout";
	String SHORT_TIME_OUT = "shorttimeout";
	String ENCODE = "encode";
	String SALT = "salt";
	String SYNC = "sync";
	String SMSR = "smsr";
	String LOGINTYPE = "logintype";
	String SUBURLS = "suburls";
	String DISTFAC = "distfac";
	String DVER = "dver";	
	String NSMSR = "nsmsr";
	String SQUARE = "navSquare";
	String ACTADDRESS = "actAddress";
	String H5ADDRESS	= "h5Address";
	String SEARCHADDRESS = "searchAddress";
	String ADDRESS1 = "address1";
	String ADDRESS2 = "address2";
	String ADDRESS3 = "address3";
	String ADDRESS4 = "address4";
	String ADDRESS5 = "address5";
	String ADDRESS6 = "address6";
	String ADDRESS7 = "address7";
	String ADDRESS8 = "address8";
	String ADDRESS9 = "address9";
	String SERVICEADDRESS = "serviceAddress";
	String WEBADDRESS = "webAddress";
	
	
	/**
	 * Lists every column in the same order as the CREATE TABLE statement, _ID included. Readers
	 * use it both as the query projection and as the list of keys when a row is copied into JSON,
	 * so a new column must be added here as well as to the schema.
	 */
	String[] NAVI_TABLE_ALL_COLUMNS = new String[] {
			_ID,
			URL,
			PLATFORM,
			VERSION,
			LOGIN,
			MESSAGE,
			H5ADDRESS,
			QUERY,
			UPLOAD,
			LONG_TIME_OUT,
			SHORT_TIME_OUT,
			ENCODE,
			SALT,
			SYNC,
			SMSR,			
			LOGINTYPE,
			SUBURLS,
			DISTFAC,
			DVER,		
			NSMSR,
			SQUARE,
			ACTADDRESS,
			SEARCHADDRESS,
			ADDRESS1,
			ADDRESS2,
			ADDRESS3,
			ADDRESS4,
			ADDRESS5,
			ADDRESS6,
			ADDRESS7,
			ADDRESS8,
			ADDRESS9,
			SERVICEADDRESS,
			WEBADDRESS};

}
