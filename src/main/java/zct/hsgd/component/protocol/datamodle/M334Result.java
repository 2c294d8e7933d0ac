/*
 * Parses one JSON object text into the same set of app fields that M332Result.GameItem reads, but
 * as a top-level result. The constructor does all the parsing; afterwards the getters and setters
 * only read or replace fields. Each string field holds its key's value when the key is present and
 * null otherwise, and previewpics becomes an array of strings or stays null. toString renders
 * every field as "name = value" lines.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M334Result {
	
	private static final String APPID = "appid";
    private static final String ORDER = "order";
    private static final String TITLE = "title";
    private static final String ICON = "icon";
    private static final String DESC = "desc";
    private static final String DEVELOPER = "developer";
    private static final String RANK = "rank";
    private static final String OFFICIAL_STORE = "official_store";
    private static final String OFFICIAL_STORE_IDENTIFIER = "official_store_identifier";
    private static final String DOWNLOAD_NUM = "download_num";
    private static final String APP_URL = "app_url";
    private static final String BOX_APP_URL = "box_app_url";
    private static final String PACKAGE_NAME = "package_name";
    private static final String LATESTVERSION = "latestversion";
    private static final String SIZE = "size";
    private static final String COMPATIBILITY = "compatibility";
    private static final String PREVIEWPICS = "previewpics";
	
	/**
	 * Fields stay null for absent keys, and for every key after a failing one, since all reads
	 * share one try.
	 */
	private String mAppid;
	private String mOrder;
	private String mTitle;
	private String mIcon;
	private String mDesc;
	private String mDeveloper;
	private String mRank;
	private String mOfficial_store;
	private String mOfficial_store_identifier;
	private String mDownload_num;
	private String mApp_url;
	private String mBox_app_url;
	private String mPackage_name;
	private String mLatestversion;
	private String mSize;
	private String mCompatibility;
	/**
	 * Null both when the key is missing and when its array is empty. A non-empty array yields one
	 * string per element, in order.
	 */
	private String[] mPreviewpics;
	
	/**
	 * data must be the text of a JSON object. Text that is not one makes the JSONObject
	 * constructor throw JSONException, which is handed to WinLog.e and leaves every field null.
	 * Keys are read in declaration order, so a previewpics value that is not an array throws only
	 * after all string fields are set.
	 */
	public M334Result(String data){
		
		try {
			JSONObject jsonObject = new JSONObject(data);
			
			if (jsonObject.has(APPID)) {
				mAppid = jsonObject.getString(APPID);
			}
			
			if (jsonObject.has(ORDER)) {
			    mOrder = jsonObject.getString(ORDER);
			}
			
			if (jsonObject.has(TITLE)) {
			    mTitle = jsonObject.getString(TITLE);
	        }
			
			if (jsonObject.has(ICON)) {
			    mIcon = jsonObject.getString(ICON);
			}
			
			if (jsonObject.has(DESC)) {
			    mDesc = jsonObject.getString(DESC);
			}
			
			if (jsonObject.has(DEVELOPER)) {
			    mDeveloper = jsonObject.getString(DEVELOPER);
			}
			
			if (jsonObject.has(RANK)) {
			    mRank = jsonObject.getString(RANK);
			}
			
			if (jsonObject.has(OFFICIAL_STORE)) {
			    mOfficial_store = jsonObject.getString(OFFICIAL_STORE);
			}
			
			if (jsonObject.has(OFFICIAL_STORE_IDENTIFIER)) {
			    mOfficial_store_identifier = jsonObject.getString(OFFICIAL_STORE_IDENTIFIER);
			}
			
			if (jsonObject.has(DOWNLOAD_NUM)) {
			    mDownload_num = jsonObject.getString(DOWNLOAD_NUM);
			}
			
			if (jsonObject.has(APP_URL)) {
			    mApp_url = jsonObject.getString(APP_URL);
			}
			
			if (jsonObject.has(BOX_APP_URL)) {
			    mBox_app_url = jsonObject.getString(BOX_APP_URL);
			}
			
			if (jsonObject.has(PACKAGE_NAME)) {
			    mPackage_name = jsonObject.getString(PACKAGE_NAME);
			}
			
			if (jsonObject.has(LATESTVERSION)) {
			    mLatestversion = jsonObject.getString(LATESTVERSION);
			}
			
			if (jsonObject.has(SIZE)) {
			    mSize = jsonObject.getString(SIZE);
			}
			
			if (jsonObject.has(COMPATIBILITY)) {
			    mCompatibility = jsonObject.getString(COMPATIBILITY);
			}
			
			if (jsonObject.has(PREVIEWPICS)) {
                 
			     // getJSONArray throws JSONException when the value is not an array, which ends
			     // parsing here and leaves mPreviewpics null.
			     JSONArray jsonArray = jsonObject.getJSONArray(PREVIEWPICS);
				 if (jsonArray.length() > 0) {
					mPreviewpics = new String[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						mPreviewpics[i] = jsonArray.getString(i);
					}
				 }
			} 
			
		} catch (JSONException e) {
			// The exception is not rethrown. Callers receive a partly filled or empty object and
			// must check its fields for null.
			WinLog.e(e);
		}
		
	}

	public String getmAppid() {
		return mAppid;
	}

	public void setmAppid(String mAppid) {
		this.mAppid = mAppid;
	}

	public String getmOrder() {
		return mOrder;
	}

	public void setmOrder(String mOrder) {
		this.mOrder = mOrder;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public String getmIcon() {
		return mIcon;
	}

	public void setmIcon(String mIcon) {
		this.mIcon = mIcon;
	}

	public String getmDesc() {
		return mDesc;
	}

	public void setmDesc(String mDesc) {
		this.mDesc = mDesc;
	}

	public String getmDeveloper() {
		return mDeveloper;
	}

	public void setmDeveloper(String mDeveloper) {
		this.mDeveloper = mDeveloper;
	}

	public String getmRank() {
		return mRank;
	}

	public void setmRank(String mRank) {
		this.mRank = mRank;
	}

	public String getmOfficial_store() {
		return mOfficial_store;
	}

	public void setmOfficial_store(String mOfficial_store) {
		this.mOfficial_store = mOfficial_store;
	}

	public String getmOfficial_store_identifier() {
		return mOfficial_store_identifier;
	}

	public void setmOfficial_store_identifier(String mOfficial_store_identifier) {
		this.mOfficial_store_identifier = mOfficial_store_identifier;
	}

	public String getmDownload_num() {
		return mDownload_num;
	}

	public void setmDownload_num(String mDownload_num) {
		this.mDownload_num = mDownload_num;
	}

	public String getmApp_url() {
		return mApp_url;
	}

	public void setmApp_url(String mApp_url) {
		this.mApp_url = mApp_url;
	}

	public String getmBox_app_url() {
		return mBox_app_url;
	}

	public void setmBox_app_url(String mBox_app_url) {
		this.mBox_app_url = mBox_app_url;
	}

	public String getmPackage_name() {
		return mPackage_name;
	}

	public void setmPackage_name(String mPackage_name) {
		this.mPackage_name = mPackage_name;
	}

	public String getmLatestversion() {
		return mLatestversion;
	}

	public void setmLatestversion(String mLatestversion) {
		this.mLatestversion = mLatestversion;
	}

	public String getmSize() {
		return mSize;
	}

	public void setmSize(String mSize) {
		this.mSize = mSize;
	}

	public String getmCompatibility() {
		return mCompatibility;
	}

	public void setmCompatibility(String mCompatibility) {
		this.mCompatibility = mCompatibility;
	}

	/**
	 * Returns the stored array itself, so writes to its slots change this object.
	 */
	public String[] getmPreviewpics() {
		return mPreviewpics;
	}

	public void setmPreviewpics(String[] mPreviewpics) {
		this.mPreviewpics = mPreviewpics;
	}
	

	@Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("appid = " + getmAppid() + "\n");
        sb.append("order = " + getmOrder() + "\n");
        sb.append("title = " + getmTitle() + "\n");
        sb.append("Icon = " + getmIcon() + "\n");
        sb.append("desc = " + getmDesc() + "\n");
        sb.append("developer = " + getmDeveloper() + "\n");
        sb.append("rank = " + getmRank() + "\n");
        sb.append("official_store = " + getmOfficial_store() + "\n");
        sb.append("official_store_identifier = " + getmOfficial_store_identifier() + "\n");
        sb.append("download_num = " + getmDownload_num() + "\n");
        sb.append("app_url = " + getmApp_url() + "\n");
        sb.append("box_app_url = " + getmBox_app_url() + "\n");
        sb.append("package_name = " + getmPackage_name() + "\n");
        sb.append("latestversion = " + getmLatestversion() + "\n");
        sb.append("size = " + getmSize() + "\n");
        sb.append("compatibility = " + getmCompatibility() + "\n");
        if(getmPreviewpics() != null && getmPreviewpics().length > 0){
            for(int i = 0; i < getmPreviewpics().length; i++){
                sb.append("previewpics" + i + " = " + getmPreviewpics()[i] + "\n");
            }
        }
        return sb.toString();
    }
}
