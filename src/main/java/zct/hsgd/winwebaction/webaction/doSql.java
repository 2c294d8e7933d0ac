/*
 * Runs a fixed SQLite operation on a database file named by the web page. "getInterfaceInfo" index
 * 0 is the file name and index 2 is a flag; index 1 is not read. Flag "1" creates the table
 * stu_table and reports success or failure as a string resource. Any other flag selects matching
 * rows and returns their names as a JSON array. resolveDatabaseFile keeps the file inside the
 * app's databases directory.
 */
package zct.hsgd.winwebaction.webaction;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winwebaction.R;

/**
 * 执行sql
 */
public class doSql extends BaseWebAction {

    /**
     * Built once, when the class is loaded, from the application's package name.
     */
    private static final String DATABASE_DIR = "/data/data/" + WinBase.getApplication().getPackageName() + "/databases/";

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.getJSONArray("getInterfaceInfo");
        boolean success = false;
        JSONObject ret = new JSONObject();
        JSONArray arry = new JSONArray();
        String dbName = params.getString(0);
        String flag = params.getString(2);
        // The file is created if it does not exist. A rejected name or an open failure throws
        // here, before the try block, so no callback is sent.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                resolveDatabaseFile(dbName), null);
        Cursor cursor = null;
        try {
            if (flag.equals("1")) {
                String sql = " create table stu_table" // 创建表stu_table
                        + "(_id integer primary key autoincrement," // 设置_id为主键
                        + "sname text," // 学生姓名
                        + "snumber text)"; // 学生编号
                db.execSQL(sql);
            } else {
                // Selects the rows whose sname equals a fixed literal. The query parameters are
                // unused.
                cursor = db.rawQuery(" select * from stu_table" + " where sname = 'xiaoming'", null); // 执行sql
                while (cursor.moveToNext()) {
                    ret = new JSONObject();
                    // Column 1 is sname, by the column order in the create statement.
                    ret.put("name", cursor.getString(1));
                    arry.put(ret);
                }
            }
            // This is reached only when no exception occurred. On failure the query path still
            // returns whatever rows were collected, so "[]" when nothing was read.
            success = true;
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            // Both are closed before the result is sent back.
            UtilsClose.close(cursor);
            UtilsClose.close(db);
        }
        if (flag.equals("1")) {
            if (success) {
                function.onCallBack(mActivity.getString(R.string.sql_success));
            } else {
                function.onCallBack(mActivity.getString(R.string.sql_fail));
            }
        } else {
            function.onCallBack(arry.toString());
        }
        return true;
    }

    private static File resolveDatabaseFile(String dbName) throws IOException {
        File base = new File(DATABASE_DIR).getCanonicalFile();
        File file = new File(base, dbName).getCanonicalFile();
        // The separator is added to the base path so that a sibling directory whose name starts
        // with "databases" does not pass. For example, "a.db" resolves inside the directory, while
        // "../x" resolves to its parent and is rejected.
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IllegalArgumentException("Invalid database name: " + dbName);
        }
        return file;
    }

    /**
     * Only the jsbridge path is handled here. The Cordova entry always reports false.
     */
    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        return false;
    }
}
