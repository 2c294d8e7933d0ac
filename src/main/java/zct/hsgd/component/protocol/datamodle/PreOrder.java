/*
 * Wraps a pre-order item with its point-of-interest result and schedule, and converts the order's
 * separate date and time strings to and from epoch milliseconds. getPoiName and updatePoiInfo cope
 * with a null order, and updatePoiInfo creates one when needed. getOrderDateTime, isFinished and
 * isCancel read order directly, so it must be set before they are called.
 */
package zct.hsgd.component.protocol.datamodle;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import zct.hsgd.winbase.winlog.WinLog;

public class PreOrder implements Serializable {
    private static final String TAG = PreOrder.class.getSimpleName();
    private static final long serialVersionUID = 7004887488155351179L;
    public M380PreOrderItem order;
    public M386PoiInfoResult poiInfo;
    public BaSchedule mBaSchedule;
    public boolean isCreate = false;

    public String getPoiName() {
        if (null == order) {
            return null;
        }
        String name = order.poiName;
        if (null == name) {
            return name;
        }

        // strip a trailing status suffix from the name
        if (name.endsWith(" 进行中") || name.endsWith("已取消") || name.endsWith("已完成")) {
            // Each suffix here is three characters long. " 进行中" has a leading space, so cutting
            // three characters leaves a trailing space, which trim removes; "Shop 进行中" becomes
            // "Shop". A name ending in "已完成" simply loses those three characters.
            name = name.substring(0, name.length() - 3);
            name = name.trim();
        }
        return name;
    }

    /**
     * A result with success false changes nothing. A new order takes its poiId from the result,
     * but an existing order keeps its own poiId while its address, name and telephone are
     * overwritten.
     */
    public void updatePoiInfo(M386PoiInfoResult poiInfoResult) {
        if (poiInfoResult.success) {
            if (null == order) {
                order = new M380PreOrderItem();
                order.poiId = poiInfoResult.id;
            }
            poiInfo = poiInfoResult;
            order.poiAddress = poiInfoResult.address;
            order.poiName = poiInfoResult.name;
            order.poiTelephone = poiInfoResult.telephone;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public long getOrderDateTime() {
        if (TextUtils.isEmpty(order.date) || TextUtils.isEmpty(order.time)) {
            return 0;
        }
        long dt = 0;
        try {
            // The date and time are joined with a space and parsed in the device's default time
            // zone. A parse failure is logged and returns 0, the same value as a missing date or
            // time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = format.parse(order.date + " " + order.time);
            dt = date.getTime();
        } catch (Exception e) {
            WinLog.e(e);
        }
        return dt;
    }

    @SuppressLint("SimpleDateFormat")
    public void setOrderDateTime(long dt) {
        try {
            Date date = new Date(dt);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            order.date = sdf.format(date);
            sdf = new SimpleDateFormat("HH:mm");
            order.time = sdf.format(date);
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    public boolean isFinished() { // Whether finished
        return order.isStatusFinish();
    }

    public boolean isCancel() { // Whether cancel
        return order.isStatusCancel();
    }
}
