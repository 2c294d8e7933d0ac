/*
 * Fills the id, url and info of one app-manager item from JSON that arrives either as text or as
 * an already parsed object. The text form parses the string and delegates to the object form, and
 * both forms log failures instead of throwing. Keys that are absent leave their fields unchanged.
 */
package zct.hsgd.winbase.parser.model;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class AppMgrItemModel {
    private static final String SVERSION = "version";
    private static final String SID = "id";
    private static final String SURL = "url";
    private static final String SINFO = "info";
    private static final String STHUMB = "thumb";
    public String mId;
    public String mUrl;
    private String mInfo;


    public void instance(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The object overload does all the key reading; G388AppsMgrModel calls it directly for
            // each array element.
            instance(jsonObject);
        } catch (Exception e) {
            WinLog.e(e);
        }

    }

    public void instance(JSONObject jsonObject) {
        // A null object returns without touching any field.
        if (jsonObject == null) {
            return;
        }
        try {
            // The version value and the thumb key are only checked or read; neither one changes a
            // field of this model.
            if (jsonObject.has(SVERSION)) {
                jsonObject.getString(SVERSION);
            }

            if (jsonObject.has(SID)) {
                mId = jsonObject.getString(SID);
            }

            if (jsonObject.has(SURL)) {
                mUrl = jsonObject.getString(SURL);
            }

            if (jsonObject.has(SINFO)) {
                mInfo = jsonObject.getString(SINFO);
            }

            if (jsonObject.has(STHUMB)) {

            }

        } catch (JSONException e) {
            WinLog.e(e);
        }
    }
}
