/*
 * Defines the SQLite table that stores a tree code as TEXT with its content as BLOB, and builds
 * the create and drop statements from the column map filled in by the constructor.
 */
package zct.hsgd.component.resmgr.db;

import java.util.Map;

import zct.hsgd.winbase.db.DBDecorator;
import zct.hsgd.winbase.db.DBHelperBase;

public class TreeCodeBaseRecord extends DBDecorator {

    protected static final String TAG = "TreeCodeBaseRecord";

    static final String TREECODE = "treecode";
    protected static final String CONTENT = "content";

    public TreeCodeBaseRecord(DBHelperBase dbHelperBase) {
        super(dbHelperBase);
        map.put(TREECODE, "TEXT");
        map.put(CONTENT, "BLOB");
    }

    @Override
    public final String getCreatesql() {
        StringBuilder el_create_table = new StringBuilder();
        el_create_table.append("CREATE TABLE ").append(TAG).append(" (");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            el_create_table.append(entry.getKey()).append(" ").append(entry.getValue()).append(",");
        }
        // A trailing nullColumnHack TEXT column closes the list, so every mapped column can end
        // with a comma; for example two columns give "CREATE TABLE TreeCodeBaseRecord (treecode
        // TEXT,content BLOB,nullColumnHack TEXT)", in the map's iteration order.
        el_create_table.append("nullColumnHack").append(" ").append("TEXT").append(")");

        return el_create_table.toString();
    }

    @Override
    public final String getDropsql() {
        return "DROP TABLE IF EXISTS " + TAG + ";";
    }

    @Override
    public final String getTableName() {
        return TAG;
    }
}
