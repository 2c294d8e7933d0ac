/*
 * Defines the SQLite table that holds dex install records: two TEXT columns, treecode and content,
 * registered in the inherited map by the constructor, plus a fixed nullColumnHack column. The
 * create, drop and table-name methods are final, so every subclass uses this same table.
 */
package zct.hsgd.component.libadapter.winmultidex;

import java.util.Iterator;
import java.util.Map;

import zct.hsgd.winbase.db.DBDecorator;
import zct.hsgd.winbase.db.DBHelperBase;

public class DexInstallBaseRecord extends DBDecorator {
    protected static final String TAG = DexInstallBaseRecord.class.getSimpleName();

    protected static final String VERSION = "treecode";
    protected static final String CONTENT = "content";

    public DexInstallBaseRecord(DBHelperBase base) {
        super(base);
        map.put(VERSION, "TEXT");
        map.put(CONTENT, "TEXT");
    }

    @Override
    public final String getCreatesql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        sql.append(getTableName());
        sql.append(" (");
        // Each map entry becomes a column followed by a comma, and the fixed nullColumnHack column
        // closes the list, giving CREATE TABLE DexInstallBaseRecord (treecode TEXT,content
        // TEXT,nullColumnHack TEXT) with the first two columns in the map's order.
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (it.hasNext()) {
            entry = it.next();
            sql.append(entry.getKey());
            sql.append(" ");
            sql.append(entry.getValue());
            sql.append(",");
        }
        sql.append("nullColumnHack").append(" ").append("TEXT").append(")");
        return sql.toString();
    }

    @Override
    public final String getDropsql() {
        return "DROP TABLE IF EXISTS " + getTableName() + ";";
    }

    @Override
    public final String getTableName() {
        // TAG is the base class's simple name, so DexInstallRecord also uses the table
        // DexInstallBaseRecord.
        return TAG;
    }
}
