/*
 * Holds a calendar reminder; the JSON constructor fills only alertDate from the date key and
 * alertDes from the memo key, leaving ids, title and exe at their defaults for callers to set
 * through the setters.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class CalendarAlert {
    public static final String DATE = "date";
    public static final String MEMO = "memo";
    
    /**
     * None of these six fields come from JSON; they start at 0 or null.
     */
    private int id;
    private int calendarId;
    private long remindId;
    private long eventId;
    private int exe;
    private String title;
    private String alertDes;
    private String alertDate;
    
    public CalendarAlert() {
        super();
    }
    
    public CalendarAlert(String jsonString, boolean isYmd) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has(DATE)) {
                alertDate = json.getString(DATE);
                // With isYmd true a value of 19 characters is cut to its first 10, while one of 10
                // or fewer is kept whole; with isYmd false the text is stored unchanged.
                if (isYmd) {
                    // keep only the yyyy-MM-dd part
                    if (alertDate.length() > 10) {
                        alertDate = alertDate.substring(0, 10);
                    }
                }
                
            }
            if (json.has(MEMO)) {
                alertDes = json.getString(MEMO);
            }
        } catch (JSONException e) {
           // A parse error is only logged; any field already read keeps its value.
           WinLog.e(e);
        }   
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(int calendarId) {
        this.calendarId = calendarId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlertDes() {
        return alertDes;
    }

    public void setAlertDes(String alertDes) {
        this.alertDes = alertDes;
    }

    public String getAlertDate() {
        return alertDate;
    }

    public void setAlertDate(String alertDate) {
        this.alertDate = alertDate;
    }

    public long getRemindId() {
        return remindId;
    }

    public void setRemindId(long remindId) {
        this.remindId = remindId;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public int getExe() {
        return exe;
    }

    public void setExe(int exe) {
        this.exe = exe;
    }
}
