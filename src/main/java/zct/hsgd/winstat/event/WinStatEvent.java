/*
 * Describes a view, click or similar event tagged with the user id and the last stored location.
 * The value constructor reads latitude, longitude and city from the "bd_location" shared
 * preferences and the user id from a shared value. The cursor constructor restores these from a
 * stored row, along with description, groups, extras and end time. Callers then fill the remaining
 * fields through setters.
 */
package zct.hsgd.winstat.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.shared.WinBaseShared;

public class WinStatEvent extends WinStatBaseEvent {

    private String userId;
    private String Lot;
    private String Lat;
    private String description;//页面名称,按钮描述
    private String tc;//分组
    private String ptc;//父分组
    private String extras;// 扩展字段,存放页面所进行的一些操作
    private long eventEndTime;
    private String locDes;


    public WinStatEvent(String objId, int type) {
        super(objId, type);
        // Missing keys yield null. An event created before any location is saved carries null
        // latitude, longitude and city.
        SharedPreferences sp = WinBase.getApplicationContext().getSharedPreferences("bd_location", Context.MODE_PRIVATE);
        Lat = sp.getString("bd_lat", null);
        Lot = sp.getString("bd_lon", null);
        locDes = sp.getString("bd_city", null);
        // Read at construction, so each new event carries whatever user id is stored at that
        // moment.
        userId = WinBaseShared.getShared(WinBase.getApplicationContext(), "key_xxx_xx");
    }


    public WinStatEvent(int eventType) {
        // Delegates with an empty object id, so location and user id are still loaded.
        this("", eventType);
    }

    public WinStatEvent(Cursor cursor) {
        super(cursor);
        // The crash and error events fix their type to a constant. Here the type comes from the
        // row itself, since one class covers several event types.
        setEventType(cursor.getInt(cursor.getColumnIndex("stat_event_type")));
        setDescription(cursor.getString(cursor.getColumnIndex("stat_obj_desp")));
        setTc(cursor.getString(cursor.getColumnIndex("stat_obj_tc")));
        setPtc(cursor.getString(cursor.getColumnIndex("stat_obj_ptc")));
        setDescription(cursor.getString(cursor.getColumnIndex("stat_obj_desp")));
        // Only a row or setEventEndTime supplies the end time. A value-built event keeps 0 until
        // it is set.
        setEventEndTime(cursor.getLong(cursor.getColumnIndex("stat_event_end_time")));
        setExtras(cursor.getString(cursor.getColumnIndex("stat_obj_extra")));
        setLat(cursor.getString(cursor.getColumnIndex("stat_event_loc_lat")));
        setLot(cursor.getString(cursor.getColumnIndex("stat_event_loc_lot")));
        setLocDes(cursor.getString(cursor.getColumnIndex("stat_event_loc_des")));
        setUserId(cursor.getString(cursor.getColumnIndex("stat_event_user_id")));
    }


    public long getEventEndTime() {
        return eventEndTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }


    /**
     * 设置点击事件的描述，比如按钮的名称，页面退出时所在页面的名称
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 获取点击事件的描述，比如按钮的名称，页面退出时所在页面的名称
     */
    public String getDescription() {
        return this.description;
    }

    public void setTc(String tc) {
        this.tc = tc;
    }

    public String getTc() {
        return this.tc;
    }

    public void setPtc(String ptc) {
        this.ptc = ptc;
    }

    public String getPtc() {
        return this.ptc;
    }

    /**
     * 设置额外字段，该字段用于存放一些与之相关的扩展信息
     */
    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return this.extras;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public String getLot() {
        return Lot;
    }

    public void setLot(String lot) {
        this.Lot = lot;
    }

    public String getLocDes() {
        return locDes;
    }

    public void setLocDes(String locDes) {
        this.locDes = locDes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
