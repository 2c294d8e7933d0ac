/*
 * Keeps the CRM_ERROR_CODE error-code table in a local database and looks up descriptions from it.
 * initErrorCode works on a background thread. If no zh_CN source record exists, it creates one and
 * seeds the codes from a bundled asset. Then checkErrorCode requests the table for the device
 * language through WinProtocol399, and the Callback stores the reply. Asset data and server data
 * both go through parseAndSave, which records the source's "updated" value only after codes are
 * saved. getErrorCodeDesc reads descriptions back from the database.
 */
package zct.hsgd.winbase.errorcode;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.datasrc.db.DataSrcDBOperation;
import zct.hsgd.winbase.datasrc.entity.DataSrcEntity;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.datemodel.ErrorInfoConstants;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class DataSrcManager {

    private Context mContext;
    private DataSrcDBOperation mDataSrcDbOperation;
    private static DataSrcManager instance;

    private static final String FILE_ERROR_CODE_DESC = "datasrc/CRM_ERROR_CODE_DESC";

    /**
     * Lazy singleton. Synchronization makes concurrent first calls share one instance, and the
     * constructor needs WinBase's application context to be available already.
     */
    public static synchronized DataSrcManager getInstance(){
        if(null == instance){
            instance = new DataSrcManager();
        }
        return instance;
    }

    private DataSrcManager(){
        init(WinBase.getApplicationContext());
    }

    private void init(Context context){
        // Stores the application context, not the given one, so the long-lived singleton holds no
        // shorter-lived context.
        mContext = context.getApplicationContext();
        mDataSrcDbOperation = DataSrcDBOperation.getInstance(context);
    }

    public void initErrorCode() {
        new Thread(){
            @Override
            public void run() {
                try {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                String lang = "zh_CN";
                DataSrcEntity src = mDataSrcDbOperation.getDataSrc("CRM_ERROR_CODE",
                        lang);
                // The source record is saved before the asset is read, so seeding runs once per
                // database and a failed asset load is not retried on later calls.
                if(null == src) {
                    src = DataSrcEntity.creatErrorCodeSrc(lang);
                    mDataSrcDbOperation.saveDataSrc(src, lang);
                    loadLocalErrorCode();
                }
                // Runs whether or not seeding happened, so every call ends with a server request
                // on this thread.
                checkErrorCode();
            }
        }.start();
    }

    private void loadLocalErrorCode(){
        AssetManager am = mContext.getAssets();
        InputStream is = null;
        try {
            is = am.open(FILE_ERROR_CODE_DESC);
            String result = inputStream2String(is);
            JSONObject json = new JSONObject(result);
            parseAndSave(json, "zh_CN");
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(is);
        }
    }

    /**
     * Reads the whole stream in 4096-byte chunks and decodes it as UTF-8. A null stream or a read
     * error gives an empty string, which the JSONObject constructor in loadLocalErrorCode then
     * rejects into its catch.
     */
    private static String inputStream2String(InputStream is) {
        if(null == is){
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int len;
        byte[] buf = new byte[4096];
        String result = "";
        try {
            while ((len = is.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            buf = baos.toByteArray();
            result = new String(buf, "UTF-8");
        } catch (Exception e) {
            WinLog.e(e);
        }
        return result;
    }

    private void checkErrorCode(){
        // The device language may differ from the zh_CN used for seeding, so a separate source
        // record is created for it when missing.
        String lang = DataSrcEntity.getLocaleLanguage();
        DataSrcEntity src = mDataSrcDbOperation.getDataSrc("CRM_ERROR_CODE", lang);
        if(null == src) {
            src = DataSrcEntity.creatErrorCodeSrc(lang);
            mDataSrcDbOperation.saveDataSrc(src, lang);
        } else {
            WinLog.t();
        }
        WinProtocol399 protocol = new WinProtocol399(mContext, src);
        Callback callback = new Callback(lang);
        protocol.setCallback(callback);
        protocol.sendRequest(false);
    }

    /**
     * Remembers the language the request was made for, so the reply is stored under that language
     * even if the locale changes meanwhile.
     */
    class Callback implements IOnResultCallback{

    	String lang;
		public Callback(String lang) {
			this.lang = lang;
		}
        
    	@Override
		public void onProtocolResult(int requestId, Response msg, String tag) {
            // An mError of 0 means success; any other value is only logged, and stored data stays
            // as it was.
            if(msg.mError == 0){
                try {
                    parseAndSave(new JSONObject(msg.mContent), lang);
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            } else {
                WinLog.t(ErrorInfoConstants.getErrMsg(msg.mError));
            }
		}
    	
    }

    /**
     * Ignores payloads whose "datasrc" is not CRM_ERROR_CODE. The timestamp is updated only after
     * a non-empty list saves successfully, so an empty or failed reply keeps the old "updated"
     * value.
     */
    private void parseAndSave(JSONObject jsonObj, String lang){
        String key = jsonObj.optString("datasrc", null);
        boolean isSuccess = false;
        if("CRM_ERROR_CODE".equals(key)){
            List<ErrorCodeEntity> lstErrorCode = parseErrorCode(jsonObj, lang);
            if(lstErrorCode != null && !lstErrorCode.isEmpty()){
                isSuccess = mDataSrcDbOperation.saveErrorCodes(lstErrorCode);
            }
        }

        if(isSuccess){
            String date = jsonObj.optString("updated");
            DataSrcEntity src = mDataSrcDbOperation.getDataSrc(key, lang);
            if(!TextUtils.isEmpty(date) && null != src){
                src.setUpdated(date);
                mDataSrcDbOperation.saveDataSrc(src, lang);
            }
        }
    }

    /**
     * Public overload that tags entries with the current device language.
     */
    public List<ErrorCodeEntity> parseErrorCode(JSONObject jsonObj){
        return parseErrorCode(jsonObj, DataSrcEntity.getLocaleLanguage());
    }
    /**
     * A missing "list" array yields an empty list; a bad element
     * stops parsing and keeps the entries read so far.
     */
    private List<ErrorCodeEntity> parseErrorCode(JSONObject jsonObj, String lang){
        JSONArray jsonArray = jsonObj.optJSONArray("list");
        List<ErrorCodeEntity> lstErrorCode = new ArrayList<ErrorCodeEntity>();
        ErrorCodeEntity entity;
        try {
            for( int i = 0; null != jsonArray && i < jsonArray.length() ; i ++ ){
                entity = ErrorCodeEntity.creatByJson(jsonArray.getJSONObject(i),lang);
                lstErrorCode.add( entity );
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        return lstErrorCode;
    }

    /**
     * Tries the device language first, then a lookup without language. It returns null when
     * neither lookup finds the code, or after distory has run.
     */
    public String getErrorCodeDesc(int error){
        String desc = null;
        ErrorCodeEntity entity;
        if(null != mDataSrcDbOperation){
            String lang = DataSrcEntity.getLocaleLanguage();
            entity = mDataSrcDbOperation.getErrorCode(error, lang);
            if( entity == null ){
                WinLog.t( "no error code desc about "+ error +" in "+lang);
                entity = mDataSrcDbOperation.getErrorCode(error);
            }
            if(entity == null){
                WinLog.t( "no error code desc about "+ error );
                return desc;
            }
            desc = entity.mErrorDesc;
        }
        return desc;
    }

    public void distory(){
        // getErrorCodeDesc checks this field for null, while the other methods use it without a
        // check.
        mDataSrcDbOperation = null;
    }
}
