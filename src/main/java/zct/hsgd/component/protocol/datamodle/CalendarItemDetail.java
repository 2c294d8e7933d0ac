/*
 * Holds the detail of one calendar item; the JSON constructor copies owner and detail and stores
 * the id key as text in calendarSId.
 */
package zct.hsgd.component.protocol.datamodle;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**培训 详情数据类
 */
public class CalendarItemDetail{
    
    private static final String ID = "id";
    private static final String OWNER = "owner";
    private static final String DETAIL = "detail";
    
    /**
     * Not read from JSON; stays 0 until setId is called.
     */
    private int id;
    private String calendarSId;
    private String owner;
    private String detail;

    public CalendarItemDetail() {
        super();
    }
    
    public CalendarItemDetail(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            if (json.has(ID)) {
                calendarSId = json.getString(ID);
            }
            if (json.has(OWNER)) {
                owner = json.getString(OWNER);
            }
            if (json.has(DETAIL)) {
                detail = json.getString(DETAIL);
            }
        } catch (JSONException e) {
           // A parse error is only logged; keys read before it keep their values, later ones stay
           // null.
           WinLog.e(e);
        }   
    }
    
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getCalendarSId() {
        return calendarSId;
    }
    public void setCalendarSId(String calendarSId) {
        this.calendarSId = calendarSId;
    }
    public String getOwner() {
        return owner;
    }
    public void setOwner(String owner) {
        this.owner = owner;
    }
    public String getDetail() {
        return detail;
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }

}
