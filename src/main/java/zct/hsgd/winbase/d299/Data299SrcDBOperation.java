/*
 * Local database access for the 299 locale settings, held as one row in table Tb299Src.TB_NAME.
 * saveDataSrc writes the whole row. The static getters each read one column from the first row,
 * falling back to "" (or false) on absence or error. The database helper lives in a static field
 * that is set only by the constructor. The constructor runs when getInstance is first called, so
 * every static getter returns its empty default until then.
 */
package zct.hsgd.winbase.d299;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.db.DataSrcDBHelper;
import zct.hsgd.winbase.datasrc.db.DataSrcDBHelperManager;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Description: 存储与大数据源相关的DB数据操作封装类,该类主要作用就是保存大数据源信息，并且提供查询语句
 *
 */
public class Data299SrcDBOperation {
    /**
     * Static, yet assigned in the private constructor. It stays null until the holder class below
     * is initialised by the first getInstance call.
     */
    private static DataSrcDBHelper mHelper;
    private static final String TAG = "Data299SrcDBOperation";

    /**
     * Holder idiom: the JVM initialises this nested class lazily and only once, on first access
     * from getInstance. That creates the single instance without explicit locking.
     */
    static class DataSrcDBOperation {
        static Data299SrcDBOperation mData299SrcDBOperation  = new Data299SrcDBOperation(WinBase.getApplicationContext());
    }

    public static Data299SrcDBOperation getInstance() {
        return DataSrcDBOperation.mData299SrcDBOperation;
    }

    private Data299SrcDBOperation(Context context) {
        mHelper = DataSrcDBHelperManager.getInstance().getHelper();
    }


    /**
     * 保存大数据源信息
     * @param item
     * @return
     */
    public boolean saveDataSrc(Data299Entity item){
        // Every write uses _ID 1, so replace overwrites the earlier row instead of adding one, and
        // the table keeps one settings row. Null entity fields are stored as null. A null item
        // throws inside the try, so it is logged, the transaction rolls back and false is
        // returned.
        boolean result = false;
        if(mHelper != null){
            final SQLiteDatabase db = mHelper.getWritableDatabase();
            try{
                db.beginTransaction();
                final ContentValues values = new ContentValues();
                // 数字  1 是指定的永远是同一个数字，只存一条
                values.put(Tb299Src._ID, 1);
                values.put(Tb299Src.COUNTRY, item.country);
                values.put(Tb299Src.CREDIT_REGEXP, item.creditRegexp);
                values.put(Tb299Src.CURRENCY_SYMBOL, item.currencySymbol);
                values.put(Tb299Src.CURRENCY_UNIT, item.currencyUnit);
                values.put(Tb299Src.DATEFMT, item.dateFmt);
                values.put(Tb299Src.DATEFMTTIME, item.dateFmtTime);
                values.put(Tb299Src.LANGUAGE, item.language);
                values.put(Tb299Src.MOBILE_REGEXP, item.mobileRegexp);
                values.put(Tb299Src.MOBILE_LENGTH, item.mobileLength);
                values.put(Tb299Src.ISSURPORT, item.surportFirstMiddleLastName);
                db.replace(Tb299Src.TB_NAME, null, values);
                // endTransaction commits only if this was reached. If any step before it throws,
                // the write is rolled back.
                db.setTransactionSuccessful();
                result = true;
            }catch (Exception e){
                WinLog.e(e);
            } finally {
                if(db != null){
                    db.endTransaction();
                }
            }
        }
        return result;
    }

    /***
     * 获取DataSrc对应字段的值
     * @param column
     * @return
     */
    public static String getDataSrc(String column){
        // Generic reader for any column name. It returns "" when the helper is unset, the table is
        // empty or the query throws, for example on an unknown column. A stored SQL NULL comes
        // back as null, not "".
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{column},null,null,null,null,null);
            if(cursor != null){
                // The loop with break reads only the first row, which matches the single row
                // saveDataSrc keeps.
                while(cursor.moveToNext()){
                    result = cursor.getString(cursor.getColumnIndex (column));
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    //查询国籍
    public static String getCountrySrc() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.COUNTRY},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.country = cursor.getString(cursor.getColumnIndex (Tb299Src.COUNTRY));
                    result = info.country;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    //查询货币符号   "RMB"
    public static String getCurrencySymbol() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.CURRENCY_SYMBOL},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.currencySymbol = cursor.getString(cursor.getColumnIndex (Tb299Src.CURRENCY_SYMBOL));
                    result = info.currencySymbol;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }


    //查询货币单位 "￥"
    public static String getCurrencyUnit() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.CURRENCY_UNIT},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.currencyUnit = cursor.getString(cursor.getColumnIndex (Tb299Src.CURRENCY_UNIT));
                    result = info.currencyUnit;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    //查询日期格式 如：YYYY/MM/DD，MM/DD/YYYY
    public static String getDateFmt() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.DATEFMT},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.dateFmt = cursor.getString(cursor.getColumnIndex (Tb299Src.DATEFMT));
                    result = info.dateFmt;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    //查询时间格式  如：hh:mm
    public static String getDateFmtTime() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.DATEFMTTIME},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.dateFmtTime = cursor.getString(cursor.getColumnIndex (Tb299Src.DATEFMTTIME));
                    result = info.dateFmtTime;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    //查询默认语言    如：en-US
    public static String getDefaultLanguage() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.LANGUAGE},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.language = cursor.getString(cursor.getColumnIndex (Tb299Src.LANGUAGE));
                    result = info.language;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    //查询手机号校验规则
    public static String getMobileRegexp() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.MOBILE_REGEXP},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.mobileRegexp = cursor.getString(cursor.getColumnIndex (Tb299Src.MOBILE_REGEXP));
                    result = info.mobileRegexp;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    /**
     * 查询信用卡校验规则
     * @return
     */
    public static String getCreditRegexp() {
        if(mHelper == null){return "";}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.CREDIT_REGEXP},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.creditRegexp = cursor.getString(cursor.getColumnIndex (Tb299Src.CREDIT_REGEXP));
                    result = info.creditRegexp;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        return result;
    }

    /**
     * 查询是否支持英文姓名和中间名必填
     * @return true if support
     */
    public static boolean getIsSupport() {
        if(mHelper == null){return false;}
        String result = "";
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try{
            db = mHelper.getReadableDatabase();
            cursor = db.query(Tb299Src.TB_NAME,new String[]{Tb299Src.ISSURPORT},null,null,null,null,null);
            if(cursor != null){
                while(cursor.moveToNext()){
                    Data299Entity info = new Data299Entity();
                    info.surportFirstMiddleLastName = cursor.getString(cursor.getColumnIndex (Tb299Src.ISSURPORT));
                    result = info.surportFirstMiddleLastName;
                    break; // 只取第一条
                }
            }
        } catch (Exception e){
            WinLog.e(e);
        } finally {
            UtilsClose.close(cursor);
        }
        // Both null and "" end up false here.
        if(TextUtils.isEmpty(result)){
            return false;
        }
        //如果没有查到数据，则为null,默认false
        return ("true").equals(result);
    }

}
