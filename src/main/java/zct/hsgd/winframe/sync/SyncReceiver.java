/*
 * Schedules and runs the periodic sync. setSyncAlarm computes the next time from the navigation
 * period, stores it under next_sync and sets an RTC_WAKEUP alarm. When that broadcast arrives,
 * onReceive starts a sync on a background thread. Each sync requests navigation info with oper -1
 * through a ParserManager that SyncHandler listens to, and SyncHandler's handling of that response
 * calls setSyncAlarm again, which closes the loop.
 */
package zct.hsgd.winframe.sync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.winlog.WinLog;

public class SyncReceiver extends BroadcastReceiver {

    private final static String NEXT_SYNC = "next_sync";

    public static final int SYNC_TYPE = 0;
    public static final int NW_TYPE = 1;


    /**
     * The same action, request code 0 and FLAG_UPDATE_CURRENT give a matching PendingIntent on
     * every call, so cancel removes any earlier alarm and only one sync alarm stays pending.
     */
    @SuppressWarnings("deprecation")
    private static void setNextSyncAlarm(Context context, long triger) {
        // Cancel old alarm
        Intent intent = new Intent("brilarex.zct.hsgd.action.ACTION_SYNC");
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        try {
            am.set(AlarmManager.RTC_WAKEUP, triger, pendingIntent);
        } catch (NullPointerException e) {
            WinLog.e(e);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        WinLog.t("received action: " + action);
        WinLog.tl();

        // onReceive runs on the main thread, so the sync work moves to a new thread and onReceive
        // returns right after starting it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // the lowest priority
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                WinLog.tl();
                // Only the ACTION_SYNC broadcast triggers a sync here, always as SYNC_TYPE, so the
                // network-change branch of startSync is not reached from this receiver.
                if ("brilarex.zct.hsgd.action.ACTION_SYNC".equals(action)) {
                    startSync(context, SYNC_TYPE);
                }
            }
        });
        thread.start();
    }

    /**
     * Start sync.
     */
    public static void startSync() {
        WinLog.tl();
        // Unlike the private overload, this sends the navigation request without checking for an
        // account or for navigation addresses.
        ParserManager parserManager = new ParserManager();
        parserManager.addListener(SyncHandler.getHandler());
        WinLog.tl();
        // get the navi infos
        parserManager.getInfo(-1,
                WinProperty.getInstance().getParameter("NAVI_ADDRESS"),
                null, false);
    }

    /**
     * Start the sync process
     * <p/>
     * if type = 1, the sync is triggered by nw change.
     */
    private void startSync(Context context, int type) {
        ParserManager parserManager = new ParserManager();
        parserManager.addListener(SyncHandler.getHandler());

        AccountHelper helper = AccountHelper.getInstance(WinBase.getApplicationContext());
        NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
        // A sync needs an existing account. If no query URL is stored, at least one navigation
        // address must also be known.
        boolean isstart = helper.hasAccountExist(null);
        if (naviHelper.getQueryUrl() == null) {
            if (UtilsCollections.isEmpty(naviHelper.getAllNaviAddrs())) {
                isstart = false;
            }
        }
        // For a network-triggered sync: if more than 500 ms have passed since the stored next-sync
        // time, the sync goes ahead and a line is logged to the file. Otherwise the alarm is set
        // again for that stored time and this sync is skipped. Example: a stored time of 10,000
        // and a current time of 9,000 give -1,000, so the alarm is set again.
        if (type == NW_TYPE) {
            String nextTime = WinBaseShared.getShared(WinBase.getApplicationContext(), NEXT_SYNC);
            if (nextTime != null) {
                try {
                    long next_time = Long.parseLong(nextTime);
                    if (System.currentTimeMillis() - next_time > 500) {
                        UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ": network change and trigger a sync" + "\r\n",
                                UtilsDir.getDefaultPath(),
                                UtilsDir.getLogFileName(),
                                true);
                    } else {
                        setNextSyncAlarm(WinBase.getApplicationContext(), next_time);
                        UtilsFile.writeToSDCardAsc(UtilsDate.getyyyyMMddHHmmss(System.currentTimeMillis()) + ": network change and re-schedual a sync at " + UtilsDate.getyyyyMMddHHmmss(next_time) + "\r\n",
                                UtilsDir.getDefaultPath(),
                                UtilsDir.getLogFileName(),
                                true);
                        isstart = false;
                    }
                } catch (NumberFormatException e) {
                    // An unparsable stored time leaves isstart as it was, so the sync can still
                    // proceed.
                    WinLog.e(e);
                }
            }
        }
        if (isstart) {
            // get the navi infos
            parserManager.getInfo(-1, WinProperty.getInstance().getParameter("NAVI_ADDRESS"), null, false);
        }
    }

    /**
     * Re-schedule the sync alarm.
     */
    public static void setSyncAlarm() {
        // get the next sync time
        long time = NaviHelper.getInstance(WinBase.getApplicationContext()).getDisPeriod() * 1000L + System.currentTimeMillis();
        // getDisPeriod is treated as seconds, so a period of 3600 puts the alarm one hour ahead.
        WinLog.t("next sync time is:" + UtilsDate.getyyyyMMddHHmmss(time));
        // set the alarm
        setNextSyncAlarm(WinBase.getApplicationContext(), time);
        // The time is stored so that a network-triggered sync can compare the current time against
        // it.
        WinBaseShared.setShared(WinBase.getApplicationContext(), NEXT_SYNC, String.valueOf(time));

    }
}
