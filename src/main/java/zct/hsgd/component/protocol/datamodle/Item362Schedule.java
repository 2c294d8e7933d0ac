/*
 * Holds one journey entry (name, time, content) parsed from a JSON string, with plain getters and
 * setters.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class Item362Schedule {

    private static final String JOURNEY_NAME = "journeyName";
    private static final String JOURNEY_TIME = "journeyTime";
    private static final String JOURNEY_CONTENT = "journeyContent";
    private static final String TAG = "Item362Schedule";
    private String mName;
    private String mTime;
    private String mContent;

    /**
     * Leaves all three fields null for the setters to fill.
     */
    public Item362Schedule() {

    }

    /**
     * journeyName, journeyTime and journeyContent are each copied only when present, so an absent
     * key leaves that field null. A string that is not a JSON object is logged, and the result has
     * all three fields null.
     */
    public Item362Schedule(String object) {
        try {
            JSONObject jsonobject = new JSONObject(object);
            if (jsonobject.has(JOURNEY_NAME)) {
                mName = jsonobject.getString(JOURNEY_NAME);
            }
            if (jsonobject.has(JOURNEY_TIME)) {
                mTime = jsonobject.getString(JOURNEY_TIME);
            }
            if (jsonobject.has(JOURNEY_CONTENT)) {
                mContent = jsonobject.getString(JOURNEY_CONTENT);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String getmContent() {
        return mContent;
    }

    public void setmContent(String mContent) {
        this.mContent = mContent;
    }
}
