/*
 * Reads and writes one SQLite area table through the AreaDataBase helper. Each row holds a region
 * code, a name and p, the parent's region code. Rows with an empty p are the top level, and a
 * child points to its parent through p. getsInstance returns one shared object per process,
 * addArea bulk-loads rows in a transaction, and the query, update and delete methods choose their
 * SQL from which arguments are empty. getUpdate reports the largest stored update value.
 */
package zct.hsgd.winlocatearea.areadatadb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class AreaDBOperation {
	/**
	 * Column names used when writing; reads look columns up through AreaDataDBColumns instead.
	 */
	private static final String REGIONCODE = "regionCode";
	private static final String NAME = "name";
	private static final String P = "p";
	private AreaDataBase mDataBase;
	private static AreaDBOperation sInstance;
	
	public AreaDBOperation(Context context){
		mDataBase = new AreaDataBase(context);
	}
	
	/**
	 * Built lazily from the application context, so the shared instance does not keep a
	 * shorter-lived context alive.
	 */
	public static AreaDBOperation getsInstance(Context context) {
		if (sInstance == null){
			sInstance = new AreaDBOperation(context.getApplicationContext());
		}
		return sInstance;
	}
	
	public String getUpdate(){
		List<AreaDataEntity> areaDataEntityList = new ArrayList<AreaDataEntity>();
		SQLiteDatabase db = mDataBase.getReadableDatabase();
		// Rows come back newest first by the update column, so only the first row matters for the
		// result.
		String sql = "select " + AreaDataDBColumns.TbAreaData.DATA_UPDATE + " from " + AreaDataDBColumns.TbAreaData.TB_NAME +" order by " +AreaDataDBColumns.TbAreaData.DATA_UPDATE +" desc";
		Cursor cursor = db.rawQuery(sql,null);
		while (cursor.moveToNext()) {
			AreaDataEntity areaDataEntity = new AreaDataEntity();
			//获取索引
			areaDataEntity.mUpdate = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_UPDATE));
			areaDataEntityList.add(areaDataEntity);
		}
		UtilsClose.close(cursor);
		// An empty table gives "" rather than null.
		return areaDataEntityList.isEmpty() ? "" : areaDataEntityList.get(0).mUpdate;
	}
	
	public int addArea(List<AreaDataEntity> areas){
		if (areas == null || areas.isEmpty())
			return 0;
		int i = 0;
		SQLiteDatabase db = mDataBase.getWritableDatabase();
		try {
			db.beginTransaction();
			// One ContentValues is reused: every loop overwrites the same three keys before each
			// replace, so no value from the previous row leaks through.
			ContentValues values = new ContentValues();
			for (AreaDataEntity areaDataEntity : areas) {
				values.put(REGIONCODE , areaDataEntity.mRegionCode);
				values.put(NAME , areaDataEntity.mName);
				values.put(P , areaDataEntity.mP);
				// replace inserts the row, or replaces an existing one if the insert conflicts
				// with a unique constraint.
				db.replace(AreaDataDBColumns.TbAreaData.TB_NAME, null, values);
				i++;
			}
			db.setTransactionSuccessful();
			// Returns the number of rows written. If an exception occurs, setTransactionSuccessful
			// is skipped, so endTransaction rolls everything back, yet the count reached before
			// the failure is still returned.
			return i;
		} catch (Exception e) {
			WinLog.e(e);
		}finally{
			if(db!=null){
				db.endTransaction();
				// The database is closed after every bulk load.
				db.close();
			}
		}
		return i;
	}
	
	public List<AreaDataEntity> queryAreaById(String regionCodeP,String regionCodeC){
		List<AreaDataEntity> areaDataEntityList = new ArrayList<AreaDataEntity>();
		String sql = "";
		String[] args = null;
		// The checks run in order and later ones overwrite sql, so a non-empty regionCodeC always
		// wins. Both empty selects the top-level rows; only regionCodeP lists that parent's
		// children; regionCodeC fetches that exact row. For example, ("A", "") returns every row
		// whose p is "A".
		if(TextUtils.isEmpty(regionCodeP) & TextUtils.isEmpty(regionCodeC)){
			sql = "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + P + " = ''";
		}
		if(!TextUtils.isEmpty(regionCodeP) & TextUtils.isEmpty(regionCodeC)){
			sql = "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + P +" = ?" ;
			args = new String[]{regionCodeP};
		}
		if(!TextUtils.isEmpty(regionCodeC)){
			sql = "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + REGIONCODE + " = ?";
			args = new String[]{regionCodeC};
		}
		SQLiteDatabase db = mDataBase.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql,args);
		while (cursor.moveToNext()) {
			AreaDataEntity areaDataEntity = new AreaDataEntity();
			//获取索引
			areaDataEntity.mRegionCode = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
			areaDataEntity.mName = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
			areaDataEntity.mP = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
			areaDataEntityList.add(areaDataEntity);
		}
		UtilsClose.close(cursor);
		return areaDataEntityList;
	}
	
	/**
	 * am1 is a fragment of the parent's name and am2 a fragment of the row's own name; each is
	 * wrapped in % for a substring LIKE match. Exactly one of the four branches runs.
	 */
	public List<AreaDataEntity> queryAreaByName(String am1,String am2){
		List<AreaDataEntity> areaDataEntityList = new ArrayList<AreaDataEntity>();
		
		SQLiteDatabase db = mDataBase.getReadableDatabase();
		if(TextUtils.isEmpty(am1) && TextUtils.isEmpty(am2)){
			// Both names empty: rows whose p is empty, the same top-level set queryAreaById
			// returns.
			String sql1 = "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + P +" = \"\"";
			Cursor cursor1 = db.rawQuery(sql1,null);
			while (cursor1.moveToNext()) {
				AreaDataEntity areaDataEntity = new AreaDataEntity();
				//获取索引
				areaDataEntity.mRegionCode = cursor1.getString(cursor1.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
				areaDataEntity.mName = cursor1.getString(cursor1.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
				areaDataEntity.mP = cursor1.getString(cursor1.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
				areaDataEntityList.add(areaDataEntity);
			}
			UtilsClose.close(cursor1);
		}
		if(!TextUtils.isEmpty(am1) && TextUtils.isEmpty(am2)){
			// The scalar subquery finds the region code of a row whose name contains am1. If
			// several rows match, SQLite uses only the first, so the children of only one parent
			// are returned.
			String sql2 = "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + P + " = (" + "select " + REGIONCODE + " from " + AreaDataDBColumns.TbAreaData.TB_NAME +
					" where " + NAME + " like ?)";
			Cursor cursor2 = db.rawQuery(sql2,new String[]{"%" + am1 + "%"});
			while (cursor2.moveToNext()) {
				AreaDataEntity areaDataEntity = new AreaDataEntity();
				//获取索引
				areaDataEntity.mRegionCode = cursor2.getString(cursor2.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
				areaDataEntity.mName = cursor2.getString(cursor2.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
				areaDataEntity.mP = cursor2.getString(cursor2.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
				areaDataEntityList.add(areaDataEntity);
			}
			UtilsClose.close(cursor2);
		}
		if(TextUtils.isEmpty(am1) && !TextUtils.isEmpty(am2)){
			// Only am2 given: a name match across every level.
			String sql3 = "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + NAME + " like ?";
			Cursor cursor3 = db.rawQuery(sql3,new String[]{"%" + am2 + "%"});
			while (cursor3.moveToNext()) {
				AreaDataEntity areaDataEntity = new AreaDataEntity();
				//获取索引
				areaDataEntity.mRegionCode = cursor3.getString(cursor3.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
				areaDataEntity.mName = cursor3.getString(cursor3.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
				areaDataEntity.mP = cursor3.getString(cursor3.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
				areaDataEntityList.add(areaDataEntity);
			}
			UtilsClose.close(cursor3);
		}
		if(!TextUtils.isEmpty(am1) && !TextUtils.isEmpty(am2)){
			// Both given: children of the am1 parent, narrowed to names that also contain am2.
			String sql4 = "select * from (" + "select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + P + " = ("+ "select " + REGIONCODE + " from " + AreaDataDBColumns.TbAreaData.TB_NAME +
					" where " + NAME + " like ?)) where " + NAME + " like ?";
			Cursor cursor4 = db.rawQuery(sql4,new String[]{"%" + am1 + "%", "%" + am2 + "%"});
			while (cursor4.moveToNext()) {
				AreaDataEntity areaDataEntity = new AreaDataEntity();
				//获取索引
				areaDataEntity.mRegionCode = cursor4.getString(cursor4.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
				areaDataEntity.mName = cursor4.getString(cursor4.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
				areaDataEntity.mP = cursor4.getString(cursor4.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
				areaDataEntityList.add(areaDataEntity);
			}
			UtilsClose.close(cursor4);
		}
		
		return areaDataEntityList;
	}
	
	/**
	 * Updates only a row that already exists: the query checks for the region code first. The
	 * method returns 1 if the row existed and 0 otherwise; it never inserts.
	 */
	public int updateArea(AreaDataEntity areaDataEntity){
		SQLiteDatabase db = mDataBase.getReadableDatabase();
		ContentValues contentValues=new ContentValues();
		int i = 0;
		//要更改的字段名和指定字段
		contentValues.put(REGIONCODE, areaDataEntity.getmRegionCode());
		contentValues.put(NAME, areaDataEntity.getmName());
		contentValues.put(P, areaDataEntity.getmP());
		Cursor cursor = db.query(AreaDataDBColumns.TbAreaData.TB_NAME, null, REGIONCODE + "=?", new String[]{areaDataEntity.getmRegionCode()}, null, null, null);
		if(cursor!=null && cursor.getCount()>0){
			//更新
			db.update(AreaDataDBColumns.TbAreaData.TB_NAME, contentValues, REGIONCODE + "=?", new String[]{String.valueOf(areaDataEntity.getmRegionCode())});
			i = 1;
		}
		UtilsClose.close(cursor);
		return i;
	}
	
	/**
	 * Returns the number of rows counted or deleted, and the branch is chosen by which codes are
	 * empty.
	 */
	public int deleteArea(String regionCodeP,String regionCodeC){
		SQLiteDatabase db = mDataBase.getReadableDatabase();
		int i = 0;
		Cursor cursor = null;
		List<AreaDataEntity> areaDataEntityList = new ArrayList<AreaDataEntity>();
		// Both empty: counts every row and deletes nothing.
		if(TextUtils.isEmpty(regionCodeP) && TextUtils.isEmpty(regionCodeC)){
			cursor = db.rawQuery("select * from " + AreaDataDBColumns.TbAreaData.TB_NAME,null);
			i = cursor.getCount();
		}
		if(!TextUtils.isEmpty(regionCodeP) && TextUtils.isEmpty(regionCodeC)){
			// Only regionCodeP: deletes every row whose code starts with its first two characters,
			// e.g. "110000" matches "11%", which covers the parent itself and everything under it.
			// regionCodeP must have at least two characters.
			cursor = db.rawQuery("select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + REGIONCODE + " like ?",new String[]{regionCodeP.substring(0, 2) + "%"});
			while (cursor.moveToNext()) {
				AreaDataEntity areaDataEntity = new AreaDataEntity();
				//获取索引
				areaDataEntity.mRegionCode = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
				areaDataEntity.mName = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
				areaDataEntity.mP = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
				areaDataEntityList.add(areaDataEntity);
			}
			// Matching rows are collected first and deleted one by one afterwards, so the deletes
			// happen after the cursor has been read.
			i = areaDataEntityList.size();
			for (AreaDataEntity areaDataEntity : areaDataEntityList) {
				db.delete(AreaDataDBColumns.TbAreaData.TB_NAME, REGIONCODE +"=?" , new String[]{areaDataEntity.mRegionCode});
			}
		}
		if(TextUtils.isEmpty(regionCodeP) && !TextUtils.isEmpty(regionCodeC)){
			// Only regionCodeC: same as above with a four-character prefix, e.g. "110100" matches
			// "1101%". regionCodeC must have at least four characters.
			cursor = db.rawQuery("select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + REGIONCODE + " like ?",new String[]{regionCodeC.substring(0, 4) + "%"});
			while (cursor.moveToNext()) {
				AreaDataEntity areaDataEntity = new AreaDataEntity();
				//获取索引
				areaDataEntity.mRegionCode = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_REGIONCODE));
				areaDataEntity.mName = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_NAME));
				areaDataEntity.mP = cursor.getString(cursor.getColumnIndex(AreaDataDBColumns.TbAreaData.DATA_P));
				areaDataEntityList.add(areaDataEntity);
			}
			i = areaDataEntityList.size();
			for (AreaDataEntity areaDataEntity : areaDataEntityList) {
				db.delete(AreaDataDBColumns.TbAreaData.TB_NAME, REGIONCODE +"=?" , new String[]{areaDataEntity.mRegionCode});
			}
		}
		if(!TextUtils.isEmpty(regionCodeP) && !TextUtils.isEmpty(regionCodeC)){
			// Both given: the count comes from the aid/pid lookup, while the delete removes the
			// single row whose region code equals regionCodeC.
			cursor = db.rawQuery("select * from " + AreaDataDBColumns.TbAreaData.TB_NAME + " where " + "aid" + " = ? and " + "pid" + " = ?",new String[]{regionCodeC, regionCodeP});
			i = cursor.getCount();
			db.delete(AreaDataDBColumns.TbAreaData.TB_NAME, REGIONCODE + "=?", new String[]{regionCodeC});
		}
		// cursor is assigned in every branch, so this closes whichever query ran.
		UtilsClose.close(cursor);
		return i ;
	}
}
