/*
 * Hands out one shared writable SQLite connection, opened through a single helper, and tracks how
 * many callers hold it. Callers pair every getDataBase with releaseDataBase. The first borrow
 * opens the connection and the last release closes it. startTransaction wraps a callback in that
 * same borrow-and-release cycle.
 */
package zct.hsgd.winsqlitedb;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

import zct.hsgd.winbase.libadapter.windb.ITransactionCallBack;

public class DataBaseManager {
    private static DataBaseManager instance;
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private static SQLiteOpenHelper mDatabaseHelper;
    private SQLiteDatabase mDatabase;

    private DataBaseManager(SQLiteOpenHelper helper) {
        mDatabaseHelper = helper;
    }

    public static DataBaseManager getInstance() {
        return StaticClass.manager;
    }

    public String getName(){
        if(mDatabaseHelper!=null){
            return mDatabaseHelper.getDatabaseName();
        }else{
            return "";
        }

    }

    /**
     * The counter counts current borrowers. With two callers it goes from 0 to 1, which opens the
     * connection through getWritableDatabase, then from 1 to 2, which reuses mDatabase. Releases
     * take it from 2 to 1 with the connection still open, then from 1 to 0, where it closes.
     */
    public synchronized SQLiteDatabase getDataBase() {
        if(mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = mDatabaseHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Each call must match one earlier getDataBase call, so the count reaches zero only when the
     * last holder is done.
     */
    public synchronized void releaseDataBase() {
        if(mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            mDatabase.close();

        }
    }

    public void releaseDB() {
        if (instance != null) {
            instance=null;
            mDatabaseHelper=null;
        }

    }

    public void startTransaction(ITransactionCallBack transactionCallBack) {
        // A null callback returns before any connection is borrowed, so the open count is
        // untouched.
        if (transactionCallBack == null) {
            return;
        }
          SQLiteDatabase dataBase = getDataBase();

          try {
          // Locking on the manager serializes transactions with each other and with getDataBase
          // and releaseDataBase, which use the same monitor.
          synchronized (this) {
                dataBase.beginTransaction();
                // If the callback throws, the transaction is ended without being marked
                // successful and the reference is still released.
                try {
                transactionCallBack.transaction();

              dataBase.setTransactionSuccessful();
                } finally {
                dataBase.endTransaction();
                }
          }
          } finally {
        releaseDataBase();
          }

    }

    // Lazily created singleton holder
    private static class StaticClass {
        private static DataBaseManager  manager = new DataBaseManager(new WinDbOpenHelper());
    }

}
