/*
 * Provides a lazily created singleton SQLite helper for application.db, version 1, built on
 * WinBase's application context. DBHelperBase calls createTable, initTable and deleteTable, and
 * each gets its SQL or setup from a new DexInstallRecord.
 */
package zct.hsgd.component.libadapter.winmultidex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.db.DBHelperBase;

public class DexInstallDBHelper extends DBHelperBase {

    private static final String NAME = "application.db";// NON-NLS
    private static final int DB_VERSION = 1;

    private static DexInstallDBHelper mInstance;

    /**
     * synchronized so that first calls from the main thread and the install thread share one
     * instance.
     */
    public synchronized static DexInstallDBHelper getInstance() {
        if (mInstance == null) {
            mInstance = new DexInstallDBHelper(WinBase.getApplication());
        }
        return mInstance;
    }

    @Override
    protected void createTable(SQLiteDatabase database) {
        database.execSQL(new DexInstallRecord().getCreatesql());
    }



    @Override
    protected void initTable(SQLiteDatabase database) {
        new DexInstallRecord().init(database);
    }

    @Override
    protected void deleteTable(SQLiteDatabase database) {
        database.execSQL(new DexInstallRecord().getDropsql());
    }

    private DexInstallDBHelper(Context context) {
        super(context, NAME, null, DB_VERSION);
    }
}
