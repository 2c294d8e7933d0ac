/*
 * Loads one statistics implementation by class name through reflection during static setup and
 * exposes it as a shared IWinStat. It also defines two event-name constants and two plain data
 * holders. Event carries one tracked event, and CrashTime pairs a log path with a crash time.
 */
package zct.hsgd.winbase.libadapter.winstat;

import java.lang.reflect.InvocationTargetException;

import zct.hsgd.winbase.winlog.WinLog;

public class WinStatHelper {

    private static final String CLS_NAME = "zct.hsgd.winstat.WinStatImpl";

    private static IWinStat iWinStat;

    public static final String LOAD_URL_EVENT_ID = "LOAD_WEB_URL_EVENT";

    public static final String LOAD_WEB_CLICK_EVENT = "LOAD_WEB_CLICK_EVENT";
    static {
        try {
            iWinStat = (IWinStat) Class.forName(CLS_NAME).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            WinLog.e(e);
        } catch (NoSuchMethodException e) {
            WinLog.e(e);
        } catch (IllegalAccessException e) {
            WinLog.e(e);
        } catch (InstantiationException e) {
            WinLog.e(e);
        } catch (InvocationTargetException e) {
            WinLog.e(e);
        }
    }

    /**
     * Returns null when the static setup failed for any of the five caught reasons; the same
     * instance is returned on every other call.
     */
    public static IWinStat getInstance() {
        return iWinStat;
    }

    /**
     * Mutable record of public fields describing one event, passed to IWinStat's addClickEvent,
     * addViewEvent and addClientViewEvent. Its start and end times and its type are primitives and
     * default to 0.
     */
    public static class Event {
        public String mDescription;
        public String mLocDes;
        public String mLat;
        public String mLot;
        public long mEventStartTime;
        public long mEventEndTime;
        public String mUserId;
        public String mObjId;
        public String mTc;
        public int mEventType;
        public String mPtc;
        public String mExtras;
    }

    /**
     * Value that IWinStat.getCrashTime returns, holding a path together with a crash event time.
     */
    public static class CrashTime {
        public String path;
        public long crashEventTime;
    }
}
