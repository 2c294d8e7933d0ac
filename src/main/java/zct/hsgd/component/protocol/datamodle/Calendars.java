/*
 * Parses one page of calendar items: ctype, total and page are kept as strings, and each element
 * of items becomes a CalendarItem built from the element's JSON text and the isYmd flag, then
 * tagged with the page's ctype.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**培训中心按日期，月份获取列表数据类
 */
public class Calendars {
    private static final String CTYPE = "ctype";
    private static final String TOTAL = "total";
    private static final String PAGE = "page";
    private static final String ITEMS = "items";

    private String mCtype;
    private String mTotal;
    private String mPage;
    private ArrayList<CalendarItem> mCalendars;   

    public Calendars() {
        
    }
    public Calendars(String jsonString, boolean isYmd) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has(CTYPE)) {
                mCtype = json.getString(CTYPE);
            }
            if (json.has(TOTAL)) {
                mTotal = json.getString(TOTAL);
            }
            if (json.has(PAGE)) {
                mPage = json.getString(PAGE);
            }
            if (json.has(ITEMS)) {
                JSONArray itemAar = json.getJSONArray(ITEMS);
                // Stays null when the items key is absent, so getCalendarItems can return null.
                mCalendars = new ArrayList<CalendarItem>();
                for (int i = 0; i < itemAar.length(); i++) {
                    CalendarItem item = new CalendarItem(itemAar.get(i).toString(), isYmd);
                    // ctype is read before the loop, so every item gets it wherever the key sits
                    // in the JSON; without a ctype key each item gets null.
                    item.setType(mCtype);
                    mCalendars.add(item);
                }
            }
        } catch (JSONException e) {
           WinLog.e(e);
        }   
    }
    /**
     * Returns the internal list itself, so changes by the caller show up here.
     */
    public List<CalendarItem> getCalendarItems() {
        return mCalendars;
    }
    public String getCType() {
        return mCtype;
    }
    public String getTotals() {
        return mTotal;
    }
    public String getPage() {
        return mPage;
    }
    
}
