/*
 * Sends an "addpics" upload request under protocol id 898 and collects the result. The upload data
 * comes from either loose constructor arguments or an M898UploadRequest; addArgs writes the JSON
 * arguments from whichever source was given, and getPostFile supplies the raw file bytes. When a
 * reply arrives with error code 0, onResult builds an M898Response from the stored fields plus the
 * items parsed from the reply's "pics" array. getM898Response returns null until such a reply has
 * been handled.
 */
package zct.hsgd.component.protocol.p8xx;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.M898Response;
import zct.hsgd.component.protocol.p8xx.model.M898UploadRequest;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsLocHistory;

public class WinProtocol898Upload extends WinProtocol898 {

    /**
     * File content returned unchanged by getPostFile, set by every constructor.
     */
    private byte[] mFileByte;
    private String mFilename;
    private String mBelongs;
    private String mBelongsid;
    private String mDscr;
    /**
     * Coordinates are kept as Double.toString text, so 31.5 is stored as "31.5".
     */
    private String mLat;
    private String mLng;
    private M898Response mM898Resp;
    private String mBsType;

    /**
     * When non-null, addArgs reads every argument from this object and ignores the loose fields.
     */
    private M898UploadRequest mUploadRequest898;

    private static final String S_LAT = "latitude";
    private static final String S_LNG = "longitude";
    private static final String S_BELONGS = "belongs";
    private static final String S_BELONGS_ID = "belongsid";
    private static final String S_NEW_LAT = "lat";
    private static final String S_NEW_LON = "lon";
    private static final String S_LAT_ADDRESS = "latAddress";
    private static final String S_LON_ADDRESS = "lonAddress";
    private static final String S_DSC = "description";
    private static final String S_UPLOAD_FILE = "uploadFile";
    private static final String S_BSTYPE = "bstype";
    private static final String S_ID_CARD_IMG_TYPE = "imgType";
    private static final String JSON_PICS = "pics";
    private static final String PIC_EXT = "picExt";

    /**
     * mBsType is left null here, so addArgs sends bstype as an empty string.
     */
    public WinProtocol898Upload(Context context, String userId, byte[] fileByte, String filename,
                                String belongs, String belongsid, String dscr, double lat, double lng) {
        super(context, userId, "addpics");
        PID = 898;
        this.mFileByte = fileByte;
        this.mFilename = filename;
        this.mBelongs = belongs;
        this.mBelongsid = belongsid;
        this.mDscr = dscr;
        this.mLat = Double.toString(lat);
        this.mLng = Double.toString(lng);
    }

    /**
     * mBelongs is left null here, so addArgs sends belongs as an empty string.
     */
    public WinProtocol898Upload(Context context, String userId, byte[] fileByte, String filename,
                                String belongsid, String dscr, double lat, double lng, String bsType) {
        super(context, userId, "addpics");
        PID = 898;
        this.mFileByte = fileByte;
        this.mFilename = filename;
        this.mBelongsid = belongsid;
        this.mDscr = dscr;
        this.mBsType = bsType;
        this.mLat = Double.toString(lat);
        this.mLng = Double.toString(lng);
    }


    public WinProtocol898Upload(Context context, String userId, byte[] fileByte, String filename,
                                String belongs, String belongsid, String dscr, double lat, double lng, String bsType, boolean isBusinessLicenses) {
        super(context, userId, "addpics");
        PID = 898;
        this.mFileByte = fileByte;
        this.mFilename = filename;
        this.mBelongs = belongs;
        this.mBelongsid = belongsid;
        this.mDscr = dscr;
        mOpCode = "addpics";
        this.isBusinessLicenses = isBusinessLicenses;
        this.mBsType = bsType;
        this.mLat = Double.toString(lat);
        this.mLng = Double.toString(lng);
    }

    /**
     * The user id comes from the request, and only the file bytes are copied out; addArgs reads
     * everything else from the request when it builds the JSON.
     */
    public WinProtocol898Upload(Context context, M898UploadRequest request) {
        super(context, request.getUserId(), "addpics");
        PID = 898;
        this.mUploadRequest898 = request;
        this.mFileByte = mUploadRequest898.getFileByte();
    }

    /**
     * The same coordinates go under both "lat"/"lon" and "latitude"/"longitude". Null strings
     * become empty strings, but the upload file name is put as is; with org.json, putting a null
     * value removes the key.
     */
    @Override
    protected void addArgs(JSONObject obj) throws JSONException {
        if (mUploadRequest898 != null) {
            obj.put(S_NEW_LAT, mUploadRequest898.getLat());
            obj.put(S_NEW_LON, mUploadRequest898.getLon());

            obj.put(S_LAT, mUploadRequest898.getLat());
            obj.put(S_LNG, mUploadRequest898.getLon());

            obj.put(S_LAT_ADDRESS, mUploadRequest898.getAddressLat() == null ? "" : mUploadRequest898.getAddressLat());
            obj.put(S_LON_ADDRESS, mUploadRequest898.getAddressLon() == null ? "" : mUploadRequest898.getAddressLon());

            obj.put(S_BELONGS, mUploadRequest898.getBelongs() == null ? "" : mUploadRequest898.getBelongs());
            obj.put(S_BELONGS_ID, mUploadRequest898.getBelongsid() == null ? "" : mUploadRequest898.getBelongsid());

            obj.put(S_DSC, mUploadRequest898.getDscr() == null ? "" : mUploadRequest898.getDscr());
            obj.put(S_UPLOAD_FILE, mUploadRequest898.getFilename());
            obj.put(S_BSTYPE, mUploadRequest898.getBsType() == null ? "" : mUploadRequest898.getBsType());
            obj.put(S_ID_CARD_IMG_TYPE, mUploadRequest898.getImgType() == null ? "" : mUploadRequest898.getImgType());
            // picExt is added only when non-empty, with each double quote preceded by a backslash.
            if (!TextUtils.isEmpty(mUploadRequest898.getPicExt())) {
                obj.put(PIC_EXT, mUploadRequest898.getPicExt().replace("\"", "\\\""));
            }
            // The address coordinates are recorded in location history under "898u", not the
            // lat/lon values sent above.
            UtilsLocHistory.save("898u", mUploadRequest898.getAddressLat(), mUploadRequest898.getAddressLon());
        } else {
            obj.put(S_NEW_LAT, mLat == null ? "" : mLat);
            obj.put(S_NEW_LON, mLng == null ? "" : mLng);

            obj.put(S_LAT, mLat == null ? "" : mLat);
            obj.put(S_LNG, mLng == null ? "" : mLng);

            obj.put(S_BELONGS, mBelongs == null ? "" : mBelongs);
            obj.put(S_BELONGS_ID, mBelongsid == null ? "" : mBelongsid);

            obj.put(S_DSC, mDscr == null ? "" : mDscr);
            obj.put(S_UPLOAD_FILE, mFilename);
            obj.put(S_BSTYPE, mBsType == null ? "" : mBsType);
            // In this branch the history gets the same lat/lng strings that were sent.
            UtilsLocHistory.save("898u", mLat, mLng);
        }
    }

    @Override
    public void onResult(int pid, Response resp, String body) {
        // A nonzero error code leaves mM898Resp untouched, so it stays null if no earlier reply
        // succeeded.
        if (resp.mError == 0) {
            mM898Resp = new M898Response();
            mM898Resp.setUserId(mUserId);
            mM898Resp.setBelongs(mBelongs);
            mM898Resp.setBelongsId(mBelongsid);
            mM898Resp.setDescr(mDscr);
            mM898Resp.setLat(mLat);
            mM898Resp.setLng(mLng);
            mM898Resp.setDescr(mBsType);

            // Items come from the reply body; the other fields come from the values stored on this
            // instance.
            mM898Resp.setItems(jsonToItem(resp));
        }
    }

    /**
     * Returns a list, never null: an empty list when "pics" is missing or empty, and the items
     * parsed so far when a JSONException stops parsing.
     */
    private List<M898Response.M898ResponseItem> jsonToItem(Response resp) {
        List<M898Response.M898ResponseItem> lists = new ArrayList<M898Response.M898ResponseItem>();
        try {
            JSONObject root = new JSONObject(resp.mContent);
            JSONArray picsArr = root.optJSONArray(JSON_PICS);
            if (picsArr != null && picsArr.length() > 0) {
                for (int i = 0; i < picsArr.length(); i++) {
                    // getJSONObject throws if an element is not an object, which ends the loop and
                    // keeps the earlier items.
                    JSONObject sub = picsArr.getJSONObject(i);
                    M898Response.M898ResponseItem item = new M898Response.M898ResponseItem(sub);
                    lists.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lists;
    }

    /**
     * Holds the result built by the last successful onResult call.
     */
    public M898Response getM898Response() {
        return mM898Resp;
    }

    /**
     * The binary payload sent with the request; it can be null if a constructor was given null
     * bytes.
     */
    @Override
    public byte[] getPostFile() {
        return mFileByte;
    }
}
