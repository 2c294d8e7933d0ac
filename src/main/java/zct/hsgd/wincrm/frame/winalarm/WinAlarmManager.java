/*
 * Keeps daily reminder times in shared preferences as one JSON array and schedules a single
 * repeating AlarmManager broadcast to WinAlarmReceiver for the next upcoming reminder. Each change
 * (adding, removing, switching on or off) reads the whole list, rewrites it, then reschedules
 * through startAlarm or stopAlarm. getAllAlarm returns the items sorted by time of day, which lets
 * startAlarm take the first one later than now. Every schedule uses request code 0 with the same
 * intent, so a new schedule replaces the previous one.
 */
package zct.hsgd.wincrm.frame.winalarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * a management to manage alarm.
 */

public class WinAlarmManager {
    /**
     * Created on first use by getInstance and then reused for the life of the process.
     */
    private static WinAlarmManager mInstance;
    private Context mContext;

    private static final String SP_NAME = "setting_config";
    private static final String KEY_ALARMDATA = "alarmdata";
    public static final String KEY_ALARM_ID = "alarm_id";
    public static final String KEY_CLASS_PUSH_MSG = "KEY_CLASS_PUSH_MSG";

    public static final String VALUE_TRUE = "1";
    public static final String VALUE_FALSE = "0";

    /**
     * Only the hour and minute of a parse result are used; parseDate moves them onto the current
     * date.
     */
    private SimpleDateFormat mFmt = new SimpleDateFormat("HH:mm");

    private WinAlarmManager() {
        mContext = WinBase.getApplicationContext();
    }

    public static WinAlarmManager getInstance() {
        if (mInstance == null) {
            mInstance = new WinAlarmManager();
        }
        return mInstance;
    }

    /**
     * Returns without scheduling unless a user with a non-empty id is present and the on/off flag
     * is on. Example: reminders 08:00 and 20:00; at 12:00 the loop picks today's 20:00; at 21:00
     * neither is later than now, so the earliest, 08:00, is moved to tomorrow.
     */
    public void startAlarm() {
        IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(mContext).getUserInfo();
        if (winUserInfo == null || TextUtils.isEmpty(winUserInfo.getId()) || !getAlarmState()) {
            return;
        }
        List<RemaidItem> alarms = getAllAlarm();
        if (alarms.isEmpty()) {
            return;
        }

        //选出下次过哦的闹钟
        Date now = new Date();
        Date d = null;
        RemaidItem item = null;
        for (RemaidItem alarm : alarms) {
            d = parseDate(alarm.remindTime);
            if (d != null && now.before(d)) {
                item = alarm;
                break;
            }
        }

        if (item == null) {
            item = alarms.get(0);
            d = parseDate(item.remindTime);
            if (d == null) {
                return;
            }
            // Adds 86,400,000 ms, one day, to the earliest reminder when every reminder today has
            // already passed.
            d.setTime(d.getTime() + 24 * 60 * 60 * 1000);
        }

        sendAlarm(d, item);
    }

    private void sendAlarm(Date date, RemaidItem item) {

        Intent intent = new Intent(mContext, WinAlarmReceiver.class);
        // FLAG_UPDATE_CURRENT below puts this id into the existing PendingIntent, so the receiver
        // reads the id of the latest schedule.
        intent.putExtra(KEY_ALARM_ID, item.id);

        PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        long firstTime = date.getTime();
        // After the first trigger the broadcast repeats every 15,000 ms until it is cancelled or
        // replaced by another schedule.
        int seconds = 15;

        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, firstTime, seconds * 1000, sender);

        WinLog.t("next alarm is ", date.toString());

    }

    public void stopAlarm() {
        // Intent matching ignores extras, so this intent with request code 0 matches the
        // PendingIntent built in sendAlarm, and cancel removes that alarm.
        Intent intent = new Intent(mContext, WinAlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

    /**
     * get a alarm item by id.
     *
     * @param id item.
     * @return item
     */
    public RemaidItem getAlarmById(String id) {
        // A null or empty id returns null at once; otherwise the stored list is parsed again and
        // scanned in order.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        List<RemaidItem> items = getAllAlarm();
        for (RemaidItem item : items) {
            if (id.equals(item.id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * get all alarm item
     *
     * @return all alarm
     */
    public List<RemaidItem> getAllAlarm() {
        // Each call builds a new list from storage, so changes to it are kept only after
        // saveAllAlarm.
        List<RemaidItem> items = new ArrayList<>();
        String data = getSettingValue();
        try {
            // An empty or corrupt stored value makes the parse fail, which is logged, and an empty
            // list is returned. An entry that is not an object is skipped, so the rest are kept.
            JSONArray jArray = new JSONArray(data);
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject jsonObject = jArray.optJSONObject(i);
                if (jsonObject != null) {
                    items.add(new RemaidItem(jsonObject));
                }

            }
        } catch (Exception ex) {
            WinLog.e(ex);
        }
        //用时间排序
        Collections.sort(items, new Comparator<RemaidItem>() {
            @Override
            public int compare(RemaidItem lhs, RemaidItem rhs) {
                Date d1 = null, d2 = null;
                try {
                    // parseDate returns null on bad input instead of throwing, so such items
                    // are sorted last below.
                    d1 = parseDate(lhs.remindTime);
                    d2 = parseDate(rhs.remindTime);
                } catch (Exception ex) {
                    WinLog.e();
                    return 0;
                }
                // Unparsable times sort after valid ones: "07:30", "bad", "06:00" become "06:00",
                // "07:30", "bad".
                if (d1 == null || d2 == null) {
                    return d1 == null ? (d2 == null ? 0 : 1) : -1;
                }
                return d1.compareTo(d2);
            }
        });

        return items;

    }

    /**
     * save all alarm items
     *
     * @param items all items.
     */
    public void saveAllAlarm(List<RemaidItem> items) {
        // Overwrites the whole stored value with the items in the order given; the order is sorted
        // again on the next read.
        JSONArray jsonArray = new JSONArray();
        for (RemaidItem item : items) {
            jsonArray.put(item.toJson());
        }
        saveSettingValue(jsonArray.toString());
    }

    /**
     * add a alarm item
     *
     * @param item one item to add
     */
    public void addAlarmItem(RemaidItem item) {
        // Equality is by id only, so this drops any stored item with the same id and the new one
        // takes its place, then the alarm is rescheduled.
        List<RemaidItem> items = getAllAlarm();
        //根据ID remove
        items.remove(item);
        items.add(item);
        saveAllAlarm(items);

        startAlarm();
    }

    /**
     * remove a item of alarm items.
     *
     * @param item one item to remove
     */
    public void removeAlarmItem(RemaidItem item) {
        List<RemaidItem> items = getAllAlarm();
        // An item whose id is not stored returns here with no write and no rescheduling.
        int i = items.indexOf(item);
        if (i < 0) {
            return;
        }

        items.remove(item);
        saveAllAlarm(items);
        // Removing the last reminder cancels the alarm instead of scheduling one.
        if (items.isEmpty()) {
            stopAlarm();
        } else {
            startAlarm();
        }
    }

    /**
     * save setting values.
     */
    protected void saveSettingValue(String val) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following getSettingValue sees the new value.
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ALARMDATA, val).apply();
    }

    protected String getSettingValue() {
        // The empty default cannot be parsed as a JSON array, so getAllAlarm returns an empty list
        // before anything is saved.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_ALARMDATA, "");
    }

    /**
     * Returns null for null or unparsable input. Example: "21:05" gives today at 21:05:00.000 in
     * local time.
     */
    public Date parseDate(String datestr) {
        Date date = null;
        try {
            date = mFmt.parse(datestr);
            // start of the current day plus the parsed time of day
            // The hour and minute of the parsed local time are set on the local current date.
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            date = today.getTime();

        } catch (Exception ex) {
            WinLog.e(ex);
            return null;
        }

        return date;
    }

    public boolean getAlarmState() {
        // Defaults to on when the flag has never been written.
        String ret = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_CLASS_PUSH_MSG, VALUE_TRUE);
        return VALUE_TRUE.equals(ret);
    }

    /**
     * Stores the flag first, because startAlarm reads it back and returns early while it is off.
     */
    public void setAlarmState(boolean isOpen) {
        mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CLASS_PUSH_MSG, isOpen ? VALUE_TRUE : VALUE_FALSE).apply();
        if (isOpen) {
            startAlarm();
        } else {
            stopAlarm();
        }
    }


    /**
     * Identity comes only from id; time and repeats play no part in equals or hashCode.
     */
    public static class RemaidItem {
        public String id;
        public String remindTime;//时间HH:MM
        public String[] remindRepeat;

        // remindRepeat 里是 0-6 表示星期，0 是周日 6是周六
        public RemaidItem(String time, String[] repeats) {
            //通过时间生成一个ID
            this.id = (System.currentTimeMillis() + "");
            // An id from the current millisecond means two items made in the same millisecond are
            // equal.
            this.remindTime = time;
            this.remindRepeat = repeats;
        }

        public RemaidItem(JSONObject jObject) {
            // optString gives an empty string for a missing key, so such items get an empty id or
            // a time that parseDate rejects.
            this.id = jObject.optString("id");
            this.remindTime = jObject.optString("remind_time");
            JSONArray repeats = jObject.optJSONArray("remind_repeat");
            // A stored item without a "remind_repeat" array gives null here and has no repeats.
            remindRepeat = new String[repeats == null ? 0 : repeats.length()];
            for (int i = 0; i < remindRepeat.length; i++) {
                remindRepeat[i] = repeats.optString(i);
            }
        }

        /**
         * Uses the same keys the JSON constructor reads, so a saved item loads back with the same
         * id, time and repeats.
         */
        public JSONObject toJson() {
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("id", id);
                jObject.put("remind_time", remindTime);
                JSONArray jArray = new JSONArray();
                for (int i = 0; i < remindRepeat.length; i++) {
                    jArray.put(remindRepeat[i]);
                }
                jObject.put("remind_repeat", jArray);
            } catch (Exception ex) {
                WinLog.e(ex);
            }
            return jObject;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RemaidItem that = (RemaidItem) o;

            // Assumes id is non-null, which both constructors ensure as long as the system clock
            // or optString supplies it.
            return id.equals(that.id);

        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }


    }


}
