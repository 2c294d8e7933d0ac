package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 培训中心日历中的一项; type为所在列表的ctype, 由Calendars在解析后写入.
 */
public class CalendarItem {
    private static final String ID = "id";
    private static final String TITLE = "title";
    private static final String DATE = "date";

    private String id;
    private String title;
    private String date;
    private String type;

    /**
     * When isYmd is set, the date is cut to its yyyy-MM-dd part, as CalendarAlert does. Absent
     * keys leave their fields null; a malformed string is only logged.
     */
    public CalendarItem(String jsonString, boolean isYmd) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has(ID)) {
                id = json.getString(ID);
            }
            if (json.has(TITLE)) {
                title = json.getString(TITLE);
            }
            if (json.has(DATE)) {
                date = json.getString(DATE);
                if (isYmd && date.length() > 10) {
                    date = date.substring(0, 10);
                }
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
