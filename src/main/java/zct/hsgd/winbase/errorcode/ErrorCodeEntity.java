/*
 * Holds one error-code entry, built from a JSON element and moved to and from rows of TbErrorCode.
 */
package zct.hsgd.winbase.errorcode;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

public class ErrorCodeEntity {
	
	private static final String KEY_ID        = "errorcode";
	private static final String KEY_VALUE     = "errordesc";
	public static final String KEY_MPOS_SIGN = "sign";
	public static final String KEY_MPOS_CALLBACK = "callback";
	private static final String KEY_PROD_BARCODE = "PROD_BARCODE";

    private static final String LANG = "lang";
	
	private int    mErrorCode;
	public String  mErrorDesc;
    public String  mProdBarCode;
	public String  mCallback;
    private String mLang;
	public String  mSign;
	
	/**
	 * Missing keys give 0 or empty strings. The language comes from the element's own lang key,
	 * else from the argument. For example, {"errorcode":5} with "en" yields code 5 in en.
	 */
	public static ErrorCodeEntity creatByJson(JSONObject jsonObj, String lang){
		ErrorCodeEntity entity = new ErrorCodeEntity();
		entity.mErrorCode = jsonObj.optInt(KEY_ID);
		entity.mErrorDesc = jsonObj.optString(KEY_VALUE);
        entity.mProdBarCode = jsonObj.optString(KEY_PROD_BARCODE);
		entity.mCallback = jsonObj.optString(KEY_MPOS_CALLBACK);
		entity.mSign = jsonObj.optString(KEY_MPOS_SIGN);
        entity.mLang = jsonObj.optString(LANG, lang);
		return entity;
	}

	/**
	 * Only code, language and description are written; the barcode, callback and sign are not
	 * stored in the table.
	 */
	public ContentValues converterToContentValues() {
		ContentValues contentValues = new ContentValues();
		contentValues.put(TbErrorCode.ERROR_CODE, mErrorCode);
        contentValues.put(TbErrorCode.ERROR_LANG, mLang);
		contentValues.put(TbErrorCode.ERROR_DESC, mErrorDesc);

		return contentValues;
	}

	/**
	 * Reads the same three columns back, so the barcode, callback and sign are left unset after a
	 * load.
	 */
	public void cursorToEntity(Cursor cursor) {
		mErrorCode = cursor.getInt(cursor.getColumnIndex(TbErrorCode.ERROR_CODE));
		mErrorDesc = cursor.getString(cursor.getColumnIndex(TbErrorCode.ERROR_DESC));
        mLang = cursor.getString(cursor.getColumnIndex(TbErrorCode.ERROR_LANG));
	}
}
