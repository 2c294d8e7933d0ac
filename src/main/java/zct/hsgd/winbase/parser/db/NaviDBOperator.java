/*
 * Stores and reads navigation settings keyed by an address string, one row per address in the
 * navigation table. A single instance, made on the first getInstance call, opens the writable
 * database once, and every method works on that handle. saveNavi turns JSON text into a NaviModel
 * and writes its fields as a row, updating when readNavi finds the key and inserting otherwise.
 * readNavi goes the other way, copying a row's columns into JSON and building a NaviModel from it.
 */
package zct.hsgd.winbase.parser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import zct.hsgd.winbase.parser.model.NaviModel;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 导航地址表的操作，主页数据库的保存，读取操作
 */
public class NaviDBOperator {
	private SQLiteDatabase mDb = null;
	
	private static NaviDBOperator sNaviDBOperator;
	
	/**
	 * Must match the highest step in NaviDBOpenHelper.onUpgrade, which ends at version 14.
	 */
	private static final int DB_VERSION = 14;
	
	private NaviDBOperator(Context context){
		NaviDBOpenHelper openHelper = 
				new NaviDBOpenHelper(context, DB_VERSION);
				
		mDb = openHelper.getWritableDatabase();
	}
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; the context from the
	 * first call is the one used, and later contexts are ignored.
	 */
	public static synchronized NaviDBOperator getInstance(Context context){
		if(sNaviDBOperator == null){
			sNaviDBOperator = new NaviDBOperator(context);
		}
		return sNaviDBOperator;
	}
	
	/**
	 * Changes only MESSAGE in rows whose URL equals naviAddr; when no such row exists, nothing is
	 * written.
	 */
	public void saveWsUrl(String naviAddr, String wsaddr){//保存websocket地址
		ContentValues values = new ContentValues();
		values.put(NaviDBColumns.MESSAGE, wsaddr);
		
		String whereClause = NaviDBColumns.URL + "=?";
		String[] args = {naviAddr};
		
		mDb.update(NaviDBColumns.TABLE_NAME_NAVI, 
				values, whereClause, args);
	}
	
	public List<String> getAllNaviAddrs(){		
		// With no rows the immutable empty list is returned, so callers must not add to it.
		List<String> ret = Collections.emptyList();
		Cursor cursor = mDb.query(NaviDBColumns.TABLE_NAME_NAVI, 
				NaviDBColumns.NAVI_TABLE_ALL_COLUMNS, 
				null, null, null, null, null);
		if(cursor != null){
			if(cursor.getCount() > 0){
				ret = new ArrayList<String>();
				cursor.moveToFirst();
				
				while(!cursor.isAfterLast()){
					ret.add(cursor.getString(cursor.getColumnIndex(NaviDBColumns.URL)));
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		
		return ret;
	}
	
	public void saveNavi(String key, String jsonContent){
		try{
			NaviModel model = new NaviModel();
			model.instance(jsonContent);
			
			ContentValues values = new ContentValues();			
			values.put(NaviDBColumns.URL, key);
			values.put(NaviDBColumns.PLATFORM, model.mPlatform);
			values.put(NaviDBColumns.VERSION, model.mVer);
			values.put(NaviDBColumns.LOGIN, model.mLogin);
			values.put(NaviDBColumns.MESSAGE, model.mMessage);
			values.put(NaviDBColumns.H5ADDRESS, model.mH5Address);
			values.put(NaviDBColumns.QUERY, model.mQuery);
			values.put(NaviDBColumns.UPLOAD, model.mUpload);
			values.put(NaviDBColumns.LONG_TIME_OUT, model.mLongTimeout);
			values.put(NaviDBColumns.SHORT_TIME_OUT, model.mShortTimeout);
			values.put(NaviDBColumns.ENCODE, model.mEncode);
			values.put(NaviDBColumns.SALT, model.mSalt);
			values.put(NaviDBColumns.SYNC, model.mSync);
			values.put(NaviDBColumns.SMSR, model.mSmsr);			
			values.put(NaviDBColumns.ADDRESS1, model.maddress1);
			values.put(NaviDBColumns.ADDRESS2, model.maddress2);
			values.put(NaviDBColumns.ADDRESS3, model.maddress3);
			values.put(NaviDBColumns.ADDRESS4, model.maddress4);
			values.put(NaviDBColumns.ADDRESS5, model.maddress5);
			values.put(NaviDBColumns.ADDRESS6, model.maddress6);
			values.put(NaviDBColumns.ADDRESS7, model.maddress7);
			values.put(NaviDBColumns.ADDRESS8, model.maddress8);
			values.put(NaviDBColumns.ADDRESS9, model.maddress9);		
			values.put(NaviDBColumns.LOGINTYPE, model.mLoginType);
			values.put(NaviDBColumns.SUBURLS, model.mSubUrls);
			values.put(NaviDBColumns.DISTFAC, model.mDistFac);
			values.put(NaviDBColumns.DVER, model.mDver);
			values.put(NaviDBColumns.NSMSR, model.mNsmsr);
			values.put(NaviDBColumns.SQUARE, model.mSquare);
			values.put(NaviDBColumns.ACTADDRESS, model.mActAddress);
			values.put(NaviDBColumns.SEARCHADDRESS, model.mSearchAddress);	
			values.put(NaviDBColumns.SERVICEADDRESS, model.mServiceAddress);
			values.put(NaviDBColumns.WEBADDRESS, model.mWebAddress);
			
			//存在就更新，不存在即插入
			if(readNavi(key) != null){
				String whereClause = NaviDBColumns.URL + "=?";
				String[] args = { key };
				
				mDb.update(NaviDBColumns.TABLE_NAME_NAVI, values, whereClause, 
						args);
			}else{
				mDb.insertWithOnConflict(
						NaviDBColumns.TABLE_NAME_NAVI, 
						null, 
						values,
						SQLiteDatabase.CONFLICT_REPLACE);				
			}
		}catch(Exception e){
			// Any exception while building the model or writing is logged and swallowed, so the
			// caller gets no sign of failure.
			WinLog.e("failed to set the model" + e.getMessage());
		}
	}

	public NaviModel readNavi(String key){
		NaviModel ret = null;
		String selection = null;
		String[] selectionArgs = null;
		// A null key leaves the query unfiltered, so the first row of the whole table is read.
		if(key != null){
			selectionArgs = new String[] {key};
			selection = NaviDBColumns.URL + "=?";
		}
		Cursor c = mDb.query(NaviDBColumns.TABLE_NAME_NAVI,
                NaviDBColumns.NAVI_TABLE_ALL_COLUMNS, selection, 
                selectionArgs, null, null, null);
		
		if(c != null){
			if((c.getCount()) > 0){					
				// Only the first matching row is used, even if several share the URL.
				c.moveToFirst();				
				try{
					JSONObject jsobj = new JSONObject();						
					for(String field:NaviDBColumns.NAVI_TABLE_ALL_COLUMNS){	
						// Column names become the JSON keys and every value is read as a string,
						// INTEGER columns included; a NULL column puts null, which org.json treats
						// as removing the key.
						jsobj.put(field, c.getString(c.getColumnIndex(field)));					
					}
					NaviModel item = new NaviModel();
					item.instance(jsobj.toString());
					ret = item;
				}catch(Exception e){
					WinLog.e(e);
				}
			}
			c.close();
		}
		
		return ret;
	}
	
	public void delete(String selection, String[] selectionArgs){
		// A null selection deletes every row in the table.
		mDb.delete(NaviDBColumns.TABLE_NAME_NAVI, selection, selectionArgs);
	}
}
