/*
 * Makes the protected database operations of WinBaseDaoImpl public through the IWinDB interface.
 * Each override calls the matching superclass method with the same arguments and returns its
 * result unchanged. All connection counting, SQL commands and reactive wrapping happen in the
 * superclass and the command classes it builds. The Keep annotation tells code shrinkers to keep
 * this class and its name.
 */
package zct.hsgd.winsqlitedb;

import android.database.sqlite.SQLiteException;

import androidx.annotation.Keep;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import zct.hsgd.winbase.libadapter.windb.DBException;
import zct.hsgd.winbase.libadapter.windb.ITransactionCallBack;
import zct.hsgd.winbase.libadapter.windb.IWinDB;
import zct.hsgd.winbase.libadapter.windb.SelectBuilderHelper;
import zct.hsgd.winsqlitedb.dbcommand.WinBaseDaoImpl;

@Keep
public class WinDaoImpl extends WinBaseDaoImpl implements IWinDB {

    /**
     * The superclass uses the class's fully qualified name with every dot replaced by an
     * underscore, so a.b.C maps to table a_b_C.
     */
    @Override
    public String getTableName(Class<?> clazz) {
        return super.getTableName(clazz);
    }

    /**
     * Runs the statement on the shared database and then releases it.
     */
    @Override
    public void rawSql(String sql) throws SQLiteException {
        super.rawSql(sql);
    }

    /**
     * Opens the database once and releases it straight away, so the open helper does its setup
     * now.
     */
    @Override
    public void init() {
        super.init();
    }

    /**
     * Deletes the database file and its journal file, then clears the manager's fields.
     */
    @Override
    public void deleteDataBase() {
        super.deleteDataBase();
    }

    /**
     * Returns the Boolean result of a CreateTableCommand for the class.
     */
    @Override
    public boolean createTable(Class<?> clazz) throws DBException, SQLiteException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        return super.createTable(clazz);
    }

    @Override
    public void deleteTable(Class<?> clazz) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        super.deleteTable(clazz);
    }

    /**
     * Returns the long that InsertToTableCommand produces for this object.
     */
    @Override
    public long insert(Object object) throws SQLiteException, DBException, IllegalAccessException, NoSuchFieldException, InstantiationException {
        return super.insert(object);
    }

    /**
     * Passes the element class and the whole collection to one BatchInsertCommand and returns its
     * long result.
     */
    @Override
    public long batchInsert(Class clazz, Collection collection) throws SQLiteException, DBException, IllegalAccessException, NoSuchFieldException, InstantiationException {
        return super.batchInsert(clazz, collection);
    }

    /**
     * The single-object delete and the class-plus-selector delete build DeleteTableValueCommand
     * with different constructors.
     */
    @Override
    public int delete(Object object) throws DBException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        return super.delete(object);
    }

    @Override
    public int delete(Class<?> clazz, SelectBuilderHelper sht) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return super.delete(clazz, sht);
    }

    /**
     * Updates rows of the class that match the selector, using the values in the given object.
     */
    @Override
    public int update(Class<?> clazz, Object object, SelectBuilderHelper sht) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return super.update(clazz, object, sht);
    }

    @Override
    public int update(Object object) throws SQLiteException, IllegalAccessException, DBException, InstantiationException, NoSuchFieldException {
        return super.update(object);
    }

    /**
     * Returns the list that a QueryTableCommand builds for the class and selector.
     */
    @Override
    public <T> List<T> query(Class<T> clazz, SelectBuilderHelper sht) throws SQLiteException, IllegalAccessException, NoSuchFieldException, InstantiationException, DBException {
        return super.query(clazz, sht);
    }

    /**
     * The observable variants do no work until they are subscribed to; each subscription runs the
     * operation again and emits its single result.
     */
    @Override
    public Observable<Long> observableInsert(Object object) throws SQLiteException, DBException, IllegalAccessException, NoSuchFieldException, InstantiationException {
        return super.observableInsert(object);
    }

    @Override
    public Observable<Integer> observableDelete(Object object) throws SQLiteException, DBException, NoSuchFieldException, InstantiationException, IllegalAccessException {
        return super.observableDelete(object);
    }

    @Override
    public Observable<Integer> observableDelete(Class<?> cls, SelectBuilderHelper sht) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return super.observableDelete(cls, sht);
    }

    @Override
    public Observable<Integer> observableUpdate(Class<?> cls, Object object, SelectBuilderHelper sht) throws SQLiteException, IllegalAccessException, InstantiationException, DBException, NoSuchFieldException {
        return super.observableUpdate(cls, object, sht);
    }

    @Override
    public Observable<Integer> observableUpdate(Object object) throws SQLiteException, IllegalAccessException, DBException, InstantiationException, NoSuchFieldException {
        return super.observableUpdate(object);
    }

    @Override
    public <T> Observable<List<T>> observableQuery(Class<T> clazz, SelectBuilderHelper sht) throws SQLiteException, IllegalAccessException, NoSuchFieldException, InstantiationException, DBException {
        return super.observableQuery(clazz, sht);
    }

    /**
     * The whole callback runs inside one transaction on the manager's shared database.
     */
    @Override
    public void startTransaction(ITransactionCallBack transactionCallBack) {
        super.startTransaction(transactionCallBack);
    }


    /**
     * Passes the string to UtilsSecret.encrypt and returns its output.
     */
    @Override
    public String encrypt(String str) {
        return super.encrypt(str);
    }
}
