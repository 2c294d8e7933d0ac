/*
 * Groups customers by a date, either this year's birthday or the return visit time, keeping only
 * dates from today onward with the latest first. It also holds a singleton with a list of weakly
 * held listeners. splitMembrOrbyTime collects the distinct date strings and passes them to
 * filterLists, which filters and sorts them. For each returned date it then gathers the matching
 * customers into a SparseArray keyed by KEY_TIME and KEY_CUSTOMERLISTS. getInstance creates the
 * singleton lazily under the class lock.
 */
package zct.hsgd.component.protocol.datamodle;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.winlog.WinLog;

public class MemberBiz {

    /**
     * Keys of each group SparseArray: KEY_TIME maps to the date string and KEY_CUSTOMERLISTS to an
     * ArrayList of Customer.
     */
    public static final int KEY_TIME = 6440;
    public static final int KEY_CUSTOMERLISTS = 6456;
    private static MemberBiz sMemberBiz = null;
    private static Context sCt = null;
    private static final String TAG = "MemberBiz";
    /**
     * Weak references let a listener be garbage-collected without a call to removeListener;
     * entries whose referent is gone are not pruned from the list.
     */
    private List<WeakReference<ResultListener>> mWeakListenerList;

    interface ResultListener {
        void onResults(int id, Object data);
    }

    private MemberBiz() {
        mWeakListenerList = new ArrayList<WeakReference<ResultListener>>();
    }

    public static synchronized MemberBiz getInstance() {
        if (sMemberBiz == null) {
            sMemberBiz = new MemberBiz();
            sCt = WinBase.getApplicationContext();
        }
        return sMemberBiz;
    }

    /**
     * Checks identity against the live referents, so adding the same listener twice stores only
     * one entry.
     */
    public void addListener(ResultListener listener) {
        if (!containsResultListener(listener)) {
            mWeakListenerList.add(new WeakReference<MemberBiz.ResultListener>(listener));
        }
    }

    /**
     * The loop does not stop at the first match, so if duplicates existed, the last matching entry
     * is the one removed.
     */
    public void removeListener(ResultListener listener) {
        WeakReference<ResultListener> delObjecct = null;
        for (int i = 0; i < mWeakListenerList.size(); i++) {
            if (mWeakListenerList.get(i).get() == listener) {
                delObjecct = mWeakListenerList.get(i);
            }
        }

        if (delObjecct != null) {
            mWeakListenerList.remove(delObjecct);
        }
    }

    private boolean containsResultListener(ResultListener listener) {
        for (int i = 0; i < mWeakListenerList.size(); i++) {
            if (mWeakListenerList.get(i).get() == listener) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<SparseArray<Object>> splitMembrOrbyTime(List<Customer> listCustomers,
                                                             boolean isBirthday) {

        ArrayList<SparseArray<Object>> ret = new ArrayList<SparseArray<Object>>();
        List<String> list = new ArrayList<String>();
        if (isBirthday) {
            // Only the first four characters of the current time are used, joined to characters 4
            // to 10 of the stored birthday; a birthday shorter than ten characters throws
            // StringIndexOutOfBoundsException.
            String curYearString = UtilsDate.getNow();

            for (Customer customer : listCustomers) {
                if (!TextUtils.isEmpty(customer.getBirthday())) {
                    String thisYear = curYearString.substring(0, 4) + customer.getBirthday().substring(4, 10); // 本年度生日
                    // This changes the caller's Customer objects, and the second pass reads the
                    // value back to match customers to groups.
                    customer.setThisYearBirthday(thisYear);
                    if (!list.contains(thisYear)) {
                        list.add(thisYear);
                    }
                }
            }
        } else {
            for (Customer customer : listCustomers) {
                if (customer.getReturn_visit() != null && !TextUtils.isEmpty(customer.getReturn_visit().getTime())) {
                    String time = customer.getReturn_visit().getTime();

                    if (!list.contains(time)) {
                        list.add(time);

                    }
                }
            }
        }
        // Passing false asks for descending order with past dates dropped; a null result from a
        // failed parse gives an empty list.
        List<String> strings = filterLists(list, false);

        if (strings != null) {
            for (String s : strings) {
                ArrayList<Customer> members = new ArrayList<Customer>();
                if (isBirthday) {
                    for (Customer customer : listCustomers) {
                        // filterLists returns strings rebuilt from parsed times, so a customer
                        // joins a group only if its own string equals that rebuilt form, ignoring
                        // case.
                        if (customer.getThisYearBirthday() != null && customer.getThisYearBirthday().equalsIgnoreCase(s)) {
                            members.add(customer);
                        }
                    }
                } else {
                    for (Customer customer : listCustomers) {
                        if (customer.getReturn_visit() != null && customer.getReturn_visit().getTime() != null && customer.getReturn_visit().getTime().equalsIgnoreCase(s)) {
                            members.add(customer);
                        }
                    }
                }

                SparseArray<Object> result = new SparseArray<Object>();
                result.put(KEY_TIME, s);
                result.put(KEY_CUSTOMERLISTS, members);
                ret.add(result);
            }
        }

        return ret;
    }

    /**
     * date error: return null;
     *
     * @param lists
     * @param isAgo true sorts ascending, false descending
     * @return
     */
    private List<String> filterLists(List<String> lists, boolean isAgo) {
        return filterLists(lists, isAgo, false);
    }

    /**
     * @param lists
     * @param isAgo true sorts ascending, false descending
     * @param isContainCurdate true keeps every date, false keeps only today and later
     * @return
     */
    List<String> filterLists(List<String> lists, boolean isAgo, boolean isContainCurdate) {
        List<String> ret = new ArrayList<String>();

        try {
            List<String> sublists = new ArrayList<String>();

            if (isContainCurdate) {

                for (String time : lists) {
                    sublists.add(time);
                }
            } else {
                for (String time : lists) {
                    long preDay = UtilsDate.getLongFromyyyyMMdd(time);
                    // 24 * 3600 * 1000 is 86,400,000 ms, one day, so a date stays in the list
                    // until a full day after its parsed instant has passed.
                    if (preDay + 24 * 3600 * 1000 >= System.currentTimeMillis()) {
                        sublists.add(time);
                    }
                }
            }

            long[] longs = new long[sublists.size()];
            for (int i = 0; i < sublists.size(); i++) {
                longs[i] = UtilsDate.getLongFromyyyyMMdd(sublists.get(i));
            }

            int len = longs.length;
            // Exchange sort into ascending order using n(n-1)/2 comparisons, for example 10 for
            // five dates.
            for (int i = 0; i < len - 1; i++) {
                for (int j = i + 1; j < len; j++) {
                    if (longs[i] > longs[j]) {
                        long temp = longs[i];
                        longs[i] = longs[j];
                        longs[j] = temp;
                    }

                }
            }

            if (isAgo) {
                // Ascending
                for (int i = 0; i < len; i++) {
                    ret.add(UtilsDate.getyyyyMMdd(longs[i]));
                }
            } else {
                // Descending
                for (int i = len - 1; i >= 0; i--) {
                    ret.add(UtilsDate.getyyyyMMdd(longs[i]));
                }
            }

        } catch (Exception e) {
            ret = null;
            WinLog.e(e);
        }

        return ret;
    }

    public void reqWp380FromSer(int userId, String username, String cellPhone, String email, String birth) {

    }
}
