/*
 * Keeps one process-wide handle to the writable account database and reads and writes account rows
 * keyed by the name column. The first getInstance call opens the file, which may create or migrate
 * the table; later calls return the same object and ignore their Context. saveAccount calls
 * getAccount to choose between updating the row with that name and inserting a new one. The two
 * getters copy one cursor row into a WinAccount.
 */
package zct.hsgd.winbase.account.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import zct.hsgd.winbase.account.WinAccount;

public class AccountDBOperator {
	private SQLiteDatabase mDb = null;
	private static AccountDBOperator sAccountDBOperator;
	
	private AccountDBOperator(Context context) {
		mDb = new AccountDBOpenHelper(context, AccountDBOpenHelper.DB_VERSION).getWritableDatabase();
	}

	public synchronized static AccountDBOperator getInstance(Context context){
		if(sAccountDBOperator == null){
			sAccountDBOperator = new AccountDBOperator(context);
		}
		return sAccountDBOperator;
	}
	
	
	/**
	 * When a row with this name exists, it is updated and the count of affected rows is returned;
	 * otherwise insert returns the new row id, or -1 on failure. A null or empty token is left out
	 * of the values, so an update keeps the stored token and an insert leaves that column NULL.
	 */
	public long saveAccount(String url, String name, String token, long expires, String baid, String contactID, String acutoLoginToken, String cityCodes) {
		ContentValues values = new ContentValues();
		values.put(IAccoutDBColumns.URL, url);
		values.put(IAccoutDBColumns.NAME, name);
		long result;
		if (!TextUtils.isEmpty(token)) {
			values.put(IAccoutDBColumns.TOKEN, token);
		}
		values.put(IAccoutDBColumns.EXPIRES, expires);
		values.put(IAccoutDBColumns.BAID, baid);
		values.put(IAccoutDBColumns.CONTACT_ID, contactID);
		values.put(IAccoutDBColumns.ATAG, acutoLoginToken);
		values.put(IAccoutDBColumns.CITYCODE, cityCodes);
		if(getAccount(name)!=null){
			result = mDb.update(IAccoutDBColumns.TABLE_NAME_ACCOUNT, values, IAccoutDBColumns.NAME + "=?", new String[]{name});
		}else{
			result = mDb.insert(IAccoutDBColumns.TABLE_NAME_ACCOUNT, null, values);
		}
		return result;
	}
	
	/**
	 * 删除账号数据
	 * @param name
	 */
	public void delAccount(String name){
		mDb.delete(IAccoutDBColumns.TABLE_NAME_ACCOUNT, IAccoutDBColumns.NAME + "=?", new String[]{name});
	}
	
	/**
	 * 根据名称返回账号信息
	 * @param name
	 * @return
	 */
	public WinAccount getAccount(String name) {
		// With a null name, both selection and args stay null, so the query matches every row and
		// the first row returned is used.
		String selection = null;
		String[] args = null;
		if (name != null) {
			args = new String[1];
			args[0] = name;
			selection = IAccoutDBColumns.NAME + "=?";
		}
		Cursor cursor = mDb.query(IAccoutDBColumns.TABLE_NAME_ACCOUNT, IAccoutDBColumns.ACCOUNT_TABLE_ALL_COLUMNS, selection, args, null, null, null);
		WinAccount account = null;
		if(cursor != null){
			try {
				// Only the first matching row is read, and the _ID and URL columns are fetched but
				// not copied into the account.
				if(cursor.moveToFirst()){
					account = new WinAccount();
					account.mName = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.NAME));
					account.mToken = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.TOKEN));
					account.mExpires = cursor.getLong(cursor.getColumnIndex(IAccoutDBColumns.EXPIRES));
					account.mBaId = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.BAID));
					account.mContactId = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.CONTACT_ID));
					account.mTag = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.ATAG));
					account.mCityCodes = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.CITYCODE));
				}
			}finally{
				cursor.close();
			}
		}	
		
		return account;
	}
	
	public WinAccount getLastAccount() {
		
		Cursor cursor = mDb.query(IAccoutDBColumns.TABLE_NAME_ACCOUNT, IAccoutDBColumns.ACCOUNT_TABLE_ALL_COLUMNS, null, null, null, null, null);
		WinAccount account = null;
		if(cursor != null){
			try {
				// No order clause is given, so the row taken is whichever one the query returns
				// last.
				if(cursor.moveToLast()){
					account = new WinAccount();
					account.mName = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.NAME));
					account.mToken = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.TOKEN));
					account.mExpires = cursor.getLong(cursor.getColumnIndex(IAccoutDBColumns.EXPIRES));
					account.mBaId = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.BAID));
					account.mContactId = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.CONTACT_ID));
					account.mTag = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.ATAG));
					account.mCityCodes = cursor.getString(cursor.getColumnIndex(IAccoutDBColumns.CITYCODE));
				}
			}finally{
				cursor.close();
			}
		}else {
			return null;
		}	
		
		return account;
	}
}
