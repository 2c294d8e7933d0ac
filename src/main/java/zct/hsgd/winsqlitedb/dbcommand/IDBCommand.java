/*
 * A single database operation that runs when execute is called and returns a result of type T.
 */
package zct.hsgd.winsqlitedb.dbcommand;

import zct.hsgd.winbase.libadapter.windb.DBException;

public interface IDBCommand<T> {
	T execute() throws DBException, IllegalAccessException, NoSuchFieldException, InstantiationException;
}
