package zct.hsgd.winbase.sql;

import android.content.Context;

/***
 * 可持久化的字符串键值表：数据库 dbName 中的一张键值表 tableName（见 {@link KvDb}、{@link Table}）。
 */
public class SerialMap extends StrPutGet {

    /** db instance*/
    private KvDb mDb;
    /** table*/
    private Table mTable;

    /** open this map use db name and table name*/
    public SerialMap(Context context, String dbName, String tableName) {
        mDb = new KvDb(context, dbName);
        mTable = mDb.tab(tableName);
    }

    /**
     * 关闭数据库，之后不能再读写。
     */
    public void close() {
        mDb.close();
    }

    /** 写入，同一个 key 覆盖旧值；value 为 null 时删除该 key */
    @Override
    public void put(String key, String value) {
        mTable.put(key, value);
    }

    /** 读取，key 不存在时返回 defValue */
    @Override
    public String get(String key, String defValue) {
        return mTable.get(key, defValue);
    }

    /** 删除 key */
    public void remove(String key) {
        mTable.remove(key);
    }

    /** 清空这张表 */
    public void clear() {
        mTable.clear();
    }
}
