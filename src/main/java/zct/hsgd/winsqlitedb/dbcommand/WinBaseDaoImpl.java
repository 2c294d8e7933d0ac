/*
 * Base data-access class whose helpers each build a command object for a mapped class or instance,
 * run it, and unbox its result into a count, id or flag. The observable variants wrap those same
 * helpers in RxJava Observables that do the work only when subscribed. Raw SQL, initialisation and
 * transactions go straight through the reference-counted connection in DataBaseManager, pairing
 * each borrow with a release so the shared open count stays balanced.
 */
package zct.hsgd.winsqlitedb.dbcommand;

import android.annotation.TargetApi;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collection;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.ITransactionCallBack;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winbase.zctdb.UtilsSecret;
import zct.hsgd.winsqlitedb.Contants;
import zct.hsgd.winsqlitedb.DataBaseManager;
import zct.hsgd.winsqlitedb.dbcommand.delete.DeleteTableValueCommand;
import zct.hsgd.winsqlitedb.dbcommand.insert.BatchInsertCommand;
import zct.hsgd.winsqlitedb.dbcommand.insert.InsertToTableCommand;
import zct.hsgd.winsqlitedb.dbcommand.query.QueryTableCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.CreateTableCommand;
import zct.hsgd.winsqlitedb.dbcommand.table.DeleteTableCommand;
import zct.hsgd.winsqlitedb.dbcommand.update.UpdateTableValueCommand;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class WinBaseDaoImpl {

    /**
     * Borrowing and then releasing at once forces the helper to open the database, which creates
     * or upgrades it as needed. If no one else holds it, the count drops back to zero and the
     * connection closes again.
     */
    protected void init() {
        DataBaseManager.getInstance().getDataBase();
        DataBaseManager.getInstance().releaseDataBase();
    }

    /**
     * Table names come from the fully qualified class name with every dot replaced by an
     * underscore, so a class a.b.Item maps to table a_b_Item. A nested class keeps the '$' that
     * getName reports.
     */
    protected String getTableName(Class<?> clazz) {

        String strName = clazz.getName();
        return strName.replace('.', '_');
    }

    /**
     * The statement runs on the shared connection, which opens here if the count was zero and
     * closes again after the release.
     */
    protected void rawSql(String sql) throws SQLiteException {
        // The release runs even if execSQL throws, so the open count is restored.
        try {
            DataBaseManager.getInstance().getDataBase().execSQL(sql);
        } finally {
            DataBaseManager.getInstance().releaseDataBase();
        }
    }

    /**
     * Deletes the database file and its -journal companion in the app's database directory,
     * ignoring whether each delete succeeded. It then asks the manager to drop its helper
     * reference, and an IllegalStateException from that step is logged rather than thrown.
     */
    protected void deleteDataBase() {
        WinLog.t();
        WinBase.getApplication().getDatabasePath(Contants.DATABASE_NAME).delete();
        WinBase.getApplication().getDatabasePath(Contants.DATABASE_NAME + "-journal").delete();
        try {
            DataBaseManager.getInstance().releaseDB();

        } catch (java.lang.IllegalStateException e) {
            WinLog.e(e.getMessage());

        }
    }

    /**
     * Each command helper builds a fresh command per call and returns its execute result unboxed.
     * The command's own exceptions reach the caller unchanged.
     */
    protected boolean createTable(Class<?> clazz)
            throws DBException, SQLiteException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        return (new CreateTableCommand(clazz)).execute().booleanValue();
    }

    protected void deleteTable(Class<?> clazz)
            throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        (new DeleteTableCommand(clazz)).execute();
    }

    protected long insert(Object object)
            throws SQLiteException, DBException, IllegalAccessException, NoSuchFieldException, InstantiationException {
        return (new InsertToTableCommand(object, 0)).execute().longValue();
    }

    protected long batchInsert(Class clazz, Collection<Object> collection) throws SQLiteException, DBException,
            IllegalAccessException, NoSuchFieldException, InstantiationException {
        return (new BatchInsertCommand(clazz, collection)).execute();
    }

    /**
     * This overload lets the command work out the row from the instance itself, while the overload
     * below deletes the rows matched by selectBuilderHelper in the class's table.
     */
    protected int delete(Object object) throws DBException, NoSuchFieldException, InstantiationException, IllegalAccessException  {
        return (new DeleteTableValueCommand(object)).execute().intValue();
    }

    protected int delete(Class<?> clazz, SelectBuilderHelper selectBuilderHelper)
            throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return (new DeleteTableValueCommand(clazz, selectBuilderHelper)).execute().intValue();
    }

    protected int update(Class<?> cls, Object object, SelectBuilderHelper selectBuilderHelper)
            throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return (new UpdateTableValueCommand(cls, object, selectBuilderHelper)).execute().intValue();
    }

    /**
     * Mirrors the update overload above, but the command works out the target row from the
     * instance alone, without a separate selector.
     */
    protected int update(Object object)
            throws SQLiteException, IllegalAccessException, DBException, InstantiationException, NoSuchFieldException {
        return (new UpdateTableValueCommand(object)).execute().intValue();
    }

    protected <T> List<T> query(Class<T> cls, SelectBuilderHelper selectBuilderHelper) throws SQLiteException,
            IllegalAccessException, NoSuchFieldException, InstantiationException, DBException {
        return (new QueryTableCommand<>(cls, selectBuilderHelper)).execute();
    }

    /**
     * Observable.create is cold: insert runs only when something subscribes, once per
     * subscription, so subscribing twice inserts twice. The work runs on whichever scheduler the
     * subscriber chooses.
     */
    protected Observable<Long> observableInsert(final Object object) throws SQLiteException, DBException, IllegalAccessException, NoSuchFieldException, InstantiationException {
        // Emits one value and then completes; errors thrown inside subscribe reach onError.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                emitter.onNext(insert(object));
                emitter.onComplete();
            }
        });
    }

    /**
     * Same deferred pattern as observableInsert: the delete runs on subscribe, and its row count
     * is the single emitted value.
     */
    protected Observable<Integer> observableDelete(final Object object) throws SQLiteException, DBException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(delete(object));
                emitter.onComplete();
            }
        });
    }

    protected Observable<Integer> observableDelete(final Class<?> cls, final SelectBuilderHelper selectBuilderHelper) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(delete(cls, selectBuilderHelper));
                emitter.onComplete();
            }
        });
    }

    /**
     * The update runs only on subscription and emits the count returned by the synchronous update
     * overload.
     */
    protected Observable<Integer> observableUpdate(final Class<?> cls, final Object object, final SelectBuilderHelper selectBuilderHelper) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(update(cls,object,selectBuilderHelper));
                emitter.onComplete();
            }
        });
    }

    protected Observable<Integer> observableUpdate(final Object object) throws SQLiteException, IllegalAccessException, DBException, InstantiationException, NoSuchFieldException {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(update(object));
                emitter.onComplete();
            }
        });
    }

    /**
     * Logs the current thread at error level on every subscription, which shows the scheduler the
     * query runs on. It then emits the whole result list as one item.
     */
    protected <T> Observable<List<T>> observableQuery(final Class<T> cls, final SelectBuilderHelper selectBuilderHelper) throws SQLiteException, IllegalAccessException, NoSuchFieldException, InstantiationException, DBException {
        return Observable.create(new ObservableOnSubscribe<List<T>>() {
            @Override
            public void subscribe(ObservableEmitter<List<T>> emitter) throws Exception {
                WinLog.e(WinBaseDaoImpl.class.getSimpleName()+"------>>"+Thread.currentThread());
                emitter.onNext(query(cls, selectBuilderHelper));
                emitter.onComplete();
            }
        });
    }

    /**
     * Delegates to the manager, which borrows the connection, runs the callback inside one SQLite
     * transaction and releases it; a null callback does nothing.
     */
    protected void startTransaction(ITransactionCallBack transactionCallBack) {
        DataBaseManager.getInstance().startTransaction(transactionCallBack);
    }

    /**
     * Passes the string straight to UtilsSecret.encrypt and keeps no state of its own.
     */
    protected String encrypt(String str) {
        return UtilsSecret.encrypt(str);
    }

}
