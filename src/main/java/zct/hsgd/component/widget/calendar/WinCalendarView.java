/*
 * Shows a swipeable month calendar in which the user drags or taps arrows to move between months
 * and taps a day to select it. Three month pages sit side by side in mMainLayout, ordered
 * previous, current, next. The layout's negative left margin slides them: a margin of -mWidth
 * shows the middle page. Drags and MoveTask steps both change the margin through move(). When a
 * neighbour page is fully shown, move() recentres: it drops the far page, builds a new one for the
 * next month over, resets the margin and reports the new month's range to the listener.
 */
package zct.hsgd.component.widget.calendar;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import zct.hsgd.component.widget.R;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsWebViewLocale;
import zct.hsgd.winbase.winlog.WinLog;

public class WinCalendarView extends LinearLayout implements View.OnClickListener,
        GestureDetector.OnGestureListener, ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "WinCalendarView";

    private LinearLayout mLayoutWeekDay;

    private Context mContext;

    private View mPreMonthV;

    private View mNextMonthV;
    private GestureDetector mGestureDetector;
    /**
     * Width of one month page in pixels. It is zero until onGlobalLayout runs, and all margin
     * arithmetic is in multiples of it.
     */
    private int mWidth;
    // 一次滑动的距离
    private int mScrollStep = 60;

    /**
     * Holds exactly three WinCalendarMainView pages: index 0 is the previous month, 1 the current
     * month and 2 the next month. Every getChildAt(1) in this class relies on that order.
     */
    private LinearLayout mMainLayout;

    /**
     * The month shown in the middle page. The side pages are built from clones of it shifted by
     * one month, so it must be updated before addLeftView or addRightView.
     */
    private Calendar mCalendar;

    /**
     * 记载有体温或其他数据的日期
     */
    private Set<String> mLogDates;

    /**
     * 有疫苗的日期
     */
    private Set<String> mVaccineDates;

    /**
     * Today's date with a 1-based month, taken once in init. Every page receives it.
     */
    private Ymd mToday;

    /**
     * Null until the first day tap. After that it is applied to every page, including pages
     * created on later swipes.
     */
    private Ymd mSelectedYmd;

    private TextView mTitleView;

    private IOnMonthChangeListener mCalendarChangeListener;

    private IOnDayClickedListener mDayClickedListener;

    /**
     * 用于多线程同步
     */
    private final Object mObj = new Object();

    /**
     * Horizontal drag accumulated since the last onDown.
     */
    float x = 0;

    /**
     * 是否正在移动中
     */
    private boolean mIsScrolling = false;

    /**
     * 是否可以通过滑动来移动日历控件
     */
    private boolean mScrollable = true;

    private WinCalendarMainView.IWinCalendarDayTouchListener mDayToucheListener = new WinCalendarMainView.IWinCalendarDayTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 触摸落在某个日期上时，记录该日期控件
            mDayView = (WinCalendarDayView) v;
            touch(event);
            return mGestureDetector.onTouchEvent(event);
        }
    };

    /**
     * The day view under the current touch, or null when the touch began outside a day.
     * onSingleTapUp reads it and then clears it.
     */
    private WinCalendarDayView mDayView;

    /**
     * Optional enclosing scroll view. touch() stops it from intercepting events so horizontal
     * drags reach this view.
     */
    private ScrollView mScrollView;

    public WinCalendarView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public WinCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void setScrollView(ScrollView sv) {
        mScrollView = sv;
    }

    @Override
    public void onGlobalLayout() {
        // Runs once, after the first layout, when the real width is known. For example, a width of
        // 1080 gives a step of 108 and a margin of -1080, which shows the middle page.
        mWidth = getWidth();
        mScrollStep = mWidth / 10;
        // The listener is removed first, so later layout passes do not reset the margin in the
        // middle of a drag.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int cnt = mMainLayout.getChildCount();
        for (int i = 0; i < cnt; i++) {
            WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                    .getChildAt(i);
            // Pages built in init got width 0, so each is resized here.
            cmv.resetWidth(mWidth);
        }
        FrameLayout.LayoutParams ll2 = (FrameLayout.LayoutParams) mMainLayout
                .getLayoutParams();
        ll2.leftMargin = -mWidth;
        mMainLayout.setLayoutParams(ll2);
    }

    /**
     * Builds the page for the month before mCalendar and inserts it at index 0. move() calls it
     * after the middle page has become the new current month.
     */
    private void addLeftView() {
        Calendar c = UtilsDate.cloneCalendar(mCalendar);
        c.add(Calendar.MONTH, -1);
        WinCalendarMainView cmv2 = new WinCalendarMainView(mContext, c, mToday,
                mDayToucheListener);
        cmv2.setLogDates(mLogDates);
        cmv2.setVaccineDates(mVaccineDates);
        cmv2.resetWidth(mWidth);
        if (mSelectedYmd != null) {
            cmv2.lsetSelectedDay(mSelectedYmd);
        }
        mMainLayout.addView(cmv2, 0);
    }

    /**
     * Only init calls this. The selected day is not applied here because it is still null at that
     * point.
     */
    private void addCenterView() {
        Calendar c = UtilsDate.cloneCalendar(mCalendar);
        WinCalendarMainView cmv2 = new WinCalendarMainView(mContext, c, mToday,
                mDayToucheListener);
        cmv2.setLogDates(mLogDates);
        cmv2.setVaccineDates(mVaccineDates);
        cmv2.resetWidth(mWidth);
        mMainLayout.addView(cmv2, 1);
    }

    /**
     * Builds the page for the month after mCalendar and puts it at index 2, after the previous and
     * current pages.
     */
    private void addRightView() {
        Calendar c = UtilsDate.cloneCalendar(mCalendar);
        c.add(Calendar.MONTH, 1);
        WinCalendarMainView cmv2 = new WinCalendarMainView(mContext, c, mToday,
                mDayToucheListener);
        cmv2.setLogDates(mLogDates);
        cmv2.setVaccineDates(mVaccineDates);
        cmv2.resetWidth(mWidth);
        if (mSelectedYmd != null) {
            cmv2.lsetSelectedDay(mSelectedYmd);
        }
        mMainLayout.addView(cmv2, 2);
    }

    /**
     * The views must be built in this order. The title needs mTitleView and mCalendar, and the
     * three add methods need mMainLayout, mToday and the date sets to exist. The global layout
     * listener fills in the widths later.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.component_wgt_cldr_layout, this);
        mLayoutWeekDay = (LinearLayout) view.findViewById(R.id.layout_week_day);
        mGestureDetector = new GestureDetector(getContext(), this);
        mGestureDetector.setIsLongpressEnabled(false);
        mLogDates = new HashSet<String>(30);
        mVaccineDates = new HashSet<String>(5);
        mMainLayout = (LinearLayout) findViewById(R.id.win_calendar_main);
        mMainLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸未落在日期控件上
                mDayView = null;
                touch(event);
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mTitleView = (TextView) findViewById(R.id.win_calendar_title);
        mPreMonthV = findViewById(R.id.win_calendar_pre_month);
        mPreMonthV.setOnClickListener(this);
        mNextMonthV = findViewById(R.id.win_calendar_next_month);
        mNextMonthV.setOnClickListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mToday = new Ymd();
        mToday.year = mCalendar.get(Calendar.YEAR);
        mToday.month = mCalendar.get(Calendar.MONTH) + 1;
        mToday.day = mCalendar.get(Calendar.DAY_OF_MONTH);
        updTitle();
        addLeftView();
        addCenterView();
        addRightView();
    }

    /**
     * 设置控件的默认日期
     *
     * @param year  年份
     * @param month 月份
     * @param day   日期
     */
    public void setDefaultDay(int year, int month, int day) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
    }

    /**
     * 设置记载有温度的日期
     *
     * @param dates 日期
     */
    public void setLogDates(Collection<String> dates) {
        // The set is replaced in place and then handed to the middle page only. The side pages
        // keep whatever they were given when they were built.
        mLogDates.clear();
        mLogDates.addAll(dates);
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        cmv.setLogDates(mLogDates);
    }

    /**
     * A date already in mLogDates is skipped. Otherwise it is passed only to the middle page, and
     * mLogDates itself is not changed here.
     */
    public void addLogDate(String date) {
        if (mLogDates.contains(date)) {
            return;
        }
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        cmv.addLogDate(date);
    }

    public void setVaccineDates(Collection<String> dates) {
        mVaccineDates.clear();
        mVaccineDates.addAll(dates);
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        cmv.setVaccineDates(mVaccineDates);
    }

    /**
     * Formats the title as year/month when the locale check is English, and with the Chinese year
     * and month suffixes otherwise. The month is shifted from Calendar's 0-based value.
     */
    private void updTitle() {
        String title = "";
        if (UtilsWebViewLocale.isLocale_en()) {
            title = mCalendar.get(Calendar.YEAR) + "/"
                    + (mCalendar.get(Calendar.MONTH) + 1);
        } else {
            title = mCalendar.get(Calendar.YEAR) + "年"
                    + (mCalendar.get(Calendar.MONTH) + 1) + "月";
        }
        mTitleView.setText(title);
    }

    /**
     * 设置星期显示的视图是否可见
     *
     * @param visibility 可用参数：View.VISIBLE View.GONE等
     */
    public void setWeekDayVisibility(int visibility) {
        mLayoutWeekDay.setVisibility(visibility);
    }

    /**
     * 设置是否可以通过滑动来移动日历控件
     */
    public void setCalendarScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public void onClick(View v) {
        // Each arrow animates a full page width. With width 1000 and step 100, ten steps of 100
        // take the margin from -1000 to -2000, or up to 0 for the previous month.
        int id = v.getId();
        if (id == R.id.win_calendar_pre_month) {
            new MoveTask().execute(mWidth, -mScrollStep);
        } else if (id == R.id.win_calendar_next_month) {
            new MoveTask().execute(mWidth, mScrollStep);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown lets the gesture detector go on to report scrolls and taps
        // for this touch. The flag is reset so a plain tap does not trigger snapping on ACTION_UP.
        mIsScrolling = false;
        x = 0;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // When scrolling is disabled the event is consumed without moving anything, and
        // mIsScrolling stays false.
        if (!mScrollable) {
            return true;
        }
        mIsScrolling = true;
        // distanceX is the change since the last scroll event, so x adds up the drag since onDown,
        // and move() is given that change.
        x += distanceX;
        // distanceX is positive when the finger moves left. move() then lowers the margin toward
        // -2 * mWidth, which reveals the next month.
        move((int) distanceX);
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Only taps that started on a day view act. The selection is copied into all three pages
        // so it stays visible after a page change.
        if (mDayView != null) {
            if (mSelectedYmd == null) {
                mSelectedYmd = new Ymd();
            }
            mSelectedYmd.year = mDayView.getYear();
            mSelectedYmd.month = mDayView.getMonth();
            mSelectedYmd.day = mDayView.getDay();
            for (int i = 0; i < 3; i++) {
                WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                        .getChildAt(i);
                cmv.lsetSelectedDay(mSelectedYmd);
            }
            // Tapping a greyed day from a neighbouring month also animates one full page toward
            // that month.
            if (mDayView.isPreMonthDay()) {
                new MoveTask().execute(mWidth, -mScrollStep);
            } else if (mDayView.isNextMonthDay()) {
                new MoveTask().execute(mWidth, mScrollStep);
            }
            if (mDayClickedListener != null) {
                mDayClickedListener.onDayClicked(mDayView.getDateStr());
            }

            mDayView = null;
        }
        return false;
    }

    /**
     * The day is set to 1 before the year and month change, so the lenient Calendar does not roll
     * over. For example, on day 31 moving to a 28-day February would otherwise land in March. The
     * original day is then restored, capped at the new month's length: min(31, 28) gives 28.
     */
    private void setCalendarMonth(Calendar c) {
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, c.get(Calendar.YEAR));
        mCalendar.set(Calendar.MONTH, c.get(Calendar.MONTH));
        mCalendar.set(Calendar.DAY_OF_MONTH,
                Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * 移动日历控件
     *
     * @param distance 移动距离
     */
    private void move(int distance) {
        // The same lock is held by touch(), so a margin read on release and a margin change here
        // do not interleave.
        synchronized (mObj) {
            if (distance > 0) {
                FrameLayout.LayoutParams ll2 = (FrameLayout.LayoutParams) mMainLayout
                        .getLayoutParams();
                int leftMargin = ll2.leftMargin - distance;
                // The margin is clamped at -2 * mWidth, where the next-month page fills the view.
                // Overshooting would skip the exact equality check that triggers recentring.
                if ((Math.abs(leftMargin) >= 2 * mWidth)) {
                    leftMargin = -2 * mWidth;
                }
                ll2.leftMargin = leftMargin;
                mMainLayout.setLayoutParams(ll2);
                if (leftMargin == -2 * mWidth) {
                    WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                            .getChildAt(2);
                    Calendar c = cmv.getCalendar();
                    // The former next page becomes the current month. The oldest page is dropped
                    // and a fresh next page is added, which restores the previous, current, next
                    // order. The margin then goes back to -mWidth so the same page stays on
                    // screen.
                    setCalendarMonth(c);
                    updTitle();
                    mMainLayout.removeViewAt(0);
                    addRightView();
                    ll2.leftMargin = -mWidth;
                    mMainLayout.setLayoutParams(ll2);
                    if (mCalendarChangeListener != null) {
                        mCalendarChangeListener.onMonthChanged(
                                cmv.getStartDate(), cmv.getEndDate());
                    }
                }
            } else if (distance < 0) {
                FrameLayout.LayoutParams ll2 = (FrameLayout.LayoutParams) mMainLayout
                        .getLayoutParams();
                int leftMargin = ll2.leftMargin - distance;
                // A margin of 0 shows the previous-month page in full. Larger values are clamped
                // so the equality check below fires.
                if (leftMargin > 0) {
                    leftMargin = 0;
                }

                ll2.leftMargin = leftMargin;
                mMainLayout.setLayoutParams(ll2);
                if (leftMargin == 0) {
                    WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                            .getChildAt(0);
                    Calendar c = cmv.getCalendar();
                    setCalendarMonth(c);
                    updTitle();
                    // This mirrors the forward case: the page at index 0 becomes current, the
                    // next-month page is removed and a new previous page is inserted at index 0.
                    mMainLayout.removeViewAt(2);
                    addLeftView();
                    ll2.leftMargin = -mWidth;
                    mMainLayout.setLayoutParams(ll2);
                    if (mCalendarChangeListener != null) {
                        mCalendarChangeListener.onMonthChanged(
                                cmv.getStartDate(), cmv.getEndDate());
                    }
                }
            }
        }
    }

    /**
     * 包装在onTouch事件中的一些基本的处理
     */
    private void touch(MotionEvent event) {
        // 不允许前面的控件接收该事件，不允许拦截
        if (mScrollView != null) {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Only the release of a drag is handled here. Taps and presses without scrolling leave the
        // layout where it is.
        if (event.getAction() == MotionEvent.ACTION_UP && mIsScrolling) {
            synchronized (mObj) {
                FrameLayout.LayoutParams ll2 = (FrameLayout.LayoutParams) mMainLayout
                        .getLayoutParams();
                // The offset of the margin from centred. For example, with width 900 and margin
                // -1200, the offset is 300.
                int movement = Math.abs(Math.abs(ll2.leftMargin) - mWidth);
                int scrollStep;

                // An offset of at least a third of the width completes the page change, and only
                // the remaining distance is animated. With width 900 and margin -1200, 300 >= 300,
                // so 600 px are animated with a positive step to reach -1800. Smaller offsets
                // animate back toward -mWidth in the opposite direction.
                if (movement >= (mWidth / 3)) {
                    movement = mWidth - movement;
                    if (ll2.leftMargin > -mWidth) {
                        scrollStep = -mScrollStep;
                    } else {
                        scrollStep = mScrollStep;
                    }
                } else {
                    if (ll2.leftMargin < -mWidth) {
                        scrollStep = -mScrollStep;
                    } else {
                        scrollStep = mScrollStep;
                    }
                }
                new MoveTask().execute(movement, scrollStep);
            }
        }
    }

    /**
     * 获取当前显示的日历的起始日期(年-月-日)
     */
    public String getStartDate() {
        // The start and end dates come from the middle page, which is always the month shown.
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        return cmv.getStartDate();
    }

    /**
     * 获取当前显示的日历的终止日期(年-月-日)
     */
    public String getEndDate() {
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        return cmv.getEndDate();
    }

    /**
     * 获取当前显示的日历的月的起始日期(年-月-日)
     *
     * @return yyyyMMdd
     */
    public String getMonthStartDate() {
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        // The calendar is cloned so that setting the day does not change the page's own calendar.
        Calendar c = UtilsDate.cloneCalendar(cmv.getCalendar());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return UtilsDate.getyyyyMMdd(c.getTimeInMillis());
    }

    /**
     * 获取当前显示的日历的月的终止日期(年-月-日)
     *
     * @return yyyyMMdd
     */
    public String getMonthEndDate() {
        WinCalendarMainView cmv = (WinCalendarMainView) mMainLayout
                .getChildAt(1);
        Calendar c = UtilsDate.cloneCalendar(cmv.getCalendar());
        // Uses the real length of the shown month, so February in a leap year ends on day 29.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return UtilsDate.getyyyyMMdd(c.getTimeInMillis());
    }

    /**
     * 返回用户选中的日期
     */
    public String getSelectedDay() {
        // The value comes from the middle page only.
        return ((WinCalendarMainView) mMainLayout.getChildAt(1))
                .getSelectedDay();
    }

    /**
     * 设置月份改变时的回调函数
     *
     * @see IOnMonthChangeListener
     */
    public void setOnCalendarChangeListener(IOnMonthChangeListener listener) {
        mCalendarChangeListener = listener;
    }

    /**
     * 设置用户点击某个日期事件的回调
     *
     * @param listener
     */
    public void setOnDayClickedListener(IOnDayClickedListener listener) {
        mDayClickedListener = listener;
    }

    /**
     * 移动日历控件的异步任务
     */
    private class MoveTask extends AsyncTask<Integer, Integer, Void> {

        /**
         * Runs on a worker thread and sends one progress step per publishProgress. The steps are
         * applied by move() on the UI thread.
         */
        @Override
        protected Void doInBackground(Integer... params) {
            try {
                int movement = params[0];
                // params[0] is the distance in pixels and params[1] is the signed step. The step
                // must be nonzero because its absolute value is the divisor.
                int all = Math.abs(params[1]);
                int cnt;
                // The step count is rounded up. For example, 250 px with a step of 100 gives 3
                // steps, so the last step can go past the target by up to one step less a pixel.
                if (movement % all == 0) {
                    cnt = movement / all;
                } else {
                    cnt = movement / all + 1;
                }
                for (int i = 0; i < cnt; i++) {
                    publishProgress(params[1]);
                    // Pauses between steps so that each step's progress update is queued
                    // separately, giving a visible slide.
                    Thread.sleep(1);
                }
            } catch (InterruptedException e) {
                WinLog.e(e);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread, where changing layout params is allowed.
            move(values[0]);
            super.onProgressUpdate(values);
        }

    }

    /**
     * 日历显示月份改变时的回调
     *
     */
    public interface IOnMonthChangeListener {
        /**
         * @param startDate 起始日期
         * @param endDate   终止日期
         */
        void onMonthChanged(String startDate, String endDate);
    }

    /**
     * 一个简单的保存日期的内部类
     *
     */
    public static class Ymd {
        /**
         * The year, month and day fields are plain values. mToday fills month 1-based.
         */
        public int year;
        public int month;
        public int day;
    }

    /**
     * 用户选择某个日期的监听器
     *
     */
    public interface IOnDayClickedListener {
        /**
         * @param date 选中的日期
         */
        void onDayClicked(String date);
    }
}
