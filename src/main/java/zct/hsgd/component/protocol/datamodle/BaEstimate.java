/*
 * Review entry with five text fields, filled from a JSON object whose keys are the public NAME,
 * LEVEL, TIME, CONTENT and STAR constants.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class BaEstimate {

    private static final String TAG = "BaEstimate";
    public static final String NAME = "name";
    public static final String LEVEL = "level";
    public static final String TIME = "time";
    public static final String CONTENT = "content";
    public static final String STAR = "star";
    
    public String name;
    public String level;
    public String time;
    public String content;
    public String star;


    public BaEstimate() {
    }

    /**
     * Copies each key that is present and not null; on invalid JSON the error is logged and the
     * fields set before the failure stay set, with the rest left null.
     */
    public BaEstimate(String jsonObj) {
        try {
            JSONObject obj = new JSONObject(jsonObj);
            if (!obj.isNull(NAME)) {
                setName(obj.getString(NAME));
            }
            if (!obj.isNull(LEVEL)) {
                setLevel(obj.getString(LEVEL));
            }
            if (!obj.isNull(TIME)) {
                setTime(obj.getString(TIME));
            }
            if (!obj.isNull(CONTENT)) {
                setContent(obj.getString(CONTENT));
            }
            if (!obj.isNull(STAR)) {
                setStar(obj.getString(STAR));
            }
            
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parses the stored text on every call, so "4" gives 4; a null, blank or non-integer value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getStar() {
        return Integer.parseInt(star);
    }

    public void setStar(String star) {
        this.star = star;
    }
}
