/*
 * Holds one process-wide DataSrcDBHelper built from the application context, created lazily and
 * thread-safely by holder-class initialization on the first getInstance call.
 */
package zct.hsgd.winbase.datasrc.db;

import zct.hsgd.winbase.WinBase;

public class DataSrcDBHelperManager {

	private DataSrcDBHelper mHelper;

	private DataSrcDBHelperManager() {
		mHelper = new DataSrcDBHelper(WinBase.getApplicationContext());
	}

	private static class SingleClass {
		private static DataSrcDBHelperManager manager = new DataSrcDBHelperManager();
	}

	public static DataSrcDBHelperManager getInstance() {
		return SingleClass.manager;
	}

	public DataSrcDBHelper getHelper() {
		return mHelper;
	}
}
