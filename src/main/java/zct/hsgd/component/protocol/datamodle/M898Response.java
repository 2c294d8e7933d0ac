/*
 * Maps a JSON object of user, location, description, lock and type strings, plus an optional
 * "pics" array, into fields, and writes them back out with toJson. The parsing constructor fills
 * every field through optString, so absent keys become empty strings, while the no-argument
 * constructor leaves them null. toJson uses putOpt, which drops null values, so keys are omitted
 * only in the second case. Each element of "pics" becomes an M898ResponseItem holding a pid and a
 * purl, and that nested class repeats the same read and write steps.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M898Response {
    
    /**
     * The S_* constants and PICS are the JSON keys shared by the constructor, toJson and the
     * nested item class.
     */
    private static final String S_ID = "pid";

    private static final String S_URL = "purl";

    private static final String S_BELONGS = "belongs";

    private static final String S_BELONGS_ID = "belongsid";

    private static final String S_LAT = "latitude";

    private static final String S_LNG = "longitude";

    private static final String S_DSC = "description";

    private static final String S_USER_ID = "userid";

    private static final String PICS = "pics";
    
    private static final String S_BSTYPE = "bstype";
    
    private static final String ISLOCKED = "islocked";

    private String mUserId;

    private String mBelongs;

    private String mBelongsId;

    private String mLat;

    private String mLng;

    private String mDescr;

    private String mBatype;

    /**
     * Stays null when the input has no "pics" array, so getItems can return null.
     */
    private List<M898ResponseItem> mItems;
    
    private String mIsLocked;

    private String mLicenseReviewStatus;

    private String mLicenseReviewStatusDesc;

    public M898Response(JSONObject jo) throws JSONException {
        mUserId = jo.optString(S_USER_ID);
        mBelongs = jo.optString(S_BELONGS);
        mBelongsId = jo.optString(S_BELONGS_ID);
        mLat = jo.optString(S_LAT);
        mLng = jo.optString(S_LNG);
        mDescr = jo.optString(S_DSC);
        mIsLocked = jo.optString(ISLOCKED);
        mBatype = jo.optString(S_BSTYPE);
        // These two keys are read here but toJson does not write them, so they are lost if the
        // object is parsed, written and parsed again.
        mLicenseReviewStatus = jo.optString("licenseReviewStatus");
        mLicenseReviewStatusDesc = jo.optString("licenseReviewStatusDesc");

        // optJSONArray returns null for a missing key or a value that is not an array, which
        // leaves mItems null rather than empty.
        JSONArray ja = jo.optJSONArray(PICS);
        if (null != ja) {
            mItems = new ArrayList<M898Response.M898ResponseItem>();

            for (int i = 0; i < ja.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, and that
                // aborts the whole constructor.
                mItems.add(new M898ResponseItem(ja.getJSONObject(i)));
            }
        }

    }

    public String getBatype() {
		return mBatype;
	}

	public void setBatype(String mBatype) {
		this.mBatype = mBatype;
	}

    /**
     * Leaves every field null, so toJson emits only the fields set afterwards through setters.
     */
    public M898Response() {

    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getBelongs() {
        return mBelongs;
    }

    public void setBelongs(String belongs) {
        mBelongs = belongs;
    }

    public String getBelongsId() {
        return mBelongsId;
    }

    public void setBelongsId(String belongsId) {
        this.mBelongsId = belongsId;
    }

    public String getLat() {
        return mLat;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLng() {
        return mLng;
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public String getDescr() {
        return mDescr;
    }

    public void setDescr(String descr) {
        mDescr = descr;
    }

    public List<M898ResponseItem> getItems() {
        return mItems;
    }

    public void setItems(List<M898ResponseItem> items) {
        mItems = items;
    }
    public String getmIsLocked() {
        return mIsLocked;
    }

    public String getLicenseReviewStatus() {
        return mLicenseReviewStatus;
    }

    public String getLicenseReviewStatusDesc() {
        return mLicenseReviewStatusDesc;
    }

    public JSONObject toJson() throws JSONException {

        JSONObject jo = new JSONObject();
        jo.putOpt(S_USER_ID, mUserId);
        jo.putOpt(S_BELONGS, mBelongs);
        jo.putOpt(S_BELONGS_ID, mBelongsId);
        jo.putOpt(S_LAT, mLat);
        jo.putOpt(S_LNG, mLng);
        jo.putOpt(S_DSC, mDescr);
        jo.putOpt(ISLOCKED, mIsLocked);
        jo.putOpt(S_BSTYPE, mBatype);

        // An empty list is treated like null, so parsing {"pics":[]} and then calling toJson
        // yields no "pics" key at all.
        if (null != mItems && !mItems.isEmpty()) {
            JSONArray ja = new JSONArray();

            for (M898ResponseItem mr : mItems) {
                ja.put(mr.toJson());
            }

            jo.put(PICS, ja);
        }

        return jo;
    }

    public static class M898ResponseItem {

        private String mPid;

        private String mPurl;

        /**
         * Missing pid or purl keys become empty strings, which toJson then writes as empty values.
         */
        public M898ResponseItem(JSONObject jo) {
            mPid = jo.optString(S_ID);
            mPurl = jo.optString(S_URL);
        }

        public String getPid() {
            return mPid;
        }

        public void setPid(String pid) {
            mPid = pid;
        }

        public String getPurl() {
            return mPurl;
        }

        public void setPurl(String purl) {
            mPurl = purl;
        }

        public JSONObject toJson() throws JSONException {

            JSONObject jo = new JSONObject();
            jo.putOpt(S_ID, mPid);
            jo.putOpt(S_URL, mPurl);

            return jo;
        }

    }

}
