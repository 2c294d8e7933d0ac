/*
 * Builds a month calendar: a header with previous and next buttons around a title, a row of
 * weekday names, and six rows of seven WinCalendarDayView cells. updCalendarDatys walks a Calendar
 * from the week holding the first of the shown month to the week holding its last day. It gives
 * each cell its date and flags from the log and vaccine date sets, today and the selection, and
 * hides rows past the end. The buttons, a horizontal swipe or a tap on a day outside the shown
 * month change the month and notify IOnMonthChangeListener. Cell taps also notify
 * IOnDayClickedListener. Row heights are set to a seventh of the width on the first window focus.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsScreen;

public class WinCalendarView extends LinearLayout implements View.OnClickListener {

    //资源ID
    private static final int PRE_BTN_RES = R.drawable.widget_img_ic_cldr_pre_small;
    private static final int NEXT_BTN_RES = R.drawable.widget_img_ic_cldr_next_small;
    private static final int TITLE_COLOR = Color.parseColor("#333333");
    private static final int WEEK_COLOR = Color.parseColor("#333333");
    private static final int DAY_ROWS = 6;


    /**
     * Holds the shown month; getEndCalendar and changeMonth read and move it, while
     * getStartCalendar builds its own date from mShowedYear and mShowedMonth.
     */
    private Calendar mCalendar;
    private String mStartDate;
    private String mEndDate;
    private LinearLayout mMainView;
    private int mHeaderHeight = 40;
    private int mRowHeight = 0;
    private int mTitleSize = 16;
    private int mWeekSize = 14;
    private int mWeekHeight = 30;
    private Context mContext;
    private LayoutParams mTvWeekParams;
    /**
     * Year and month (1-based) of the month on screen.
     */
    private int mShowedYear, mShowedMonth;
    /**
     * Selected date; all three are 0 when nothing is selected or the selection falls outside the
     * shown range.
     */
    private int mSelYear, mSelMonth, mSelDay;
    private TextView mTitleView;

    private float mXpos;
    private boolean mInited = false;

    private IOnMonthChangeListener mCalendarChangeListener;
    private IOnDayClickedListener mDayClickedListener;

    private int mFirstDayOfWeek = Calendar.MONDAY;

    /**
     * Today's date, captured once in init and not refreshed afterwards.
     */
    private int mCurrYear, mCurrMonth, mCurrDay;

    /**
     * Dates in the zero-padded year-month-day form produced by getDateStr; a cell is flagged when
     * its formatted date is in a set.
     */
    private Set<String> mLogDates;
    private Set<String> mVaccineDates;

    public WinCalendarView(Context context) {
        super(context, null);
        init(context);
    }

    public WinCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Shared by the title and the weekday labels: width 0 with weight 1 splits the row evenly.
        mTvWeekParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

        setOrientation(LinearLayout.VERTICAL);
        mCalendar = Calendar.getInstance(Locale.getDefault());
        mCalendar.setFirstDayOfWeek(mFirstDayOfWeek);
        mShowedYear = mCalendar.get(Calendar.YEAR);
        mCurrYear = mShowedYear;
        // Calendar months are 0-based, so 1 is added here and subtracted again wherever a month is
        // written back.
        mShowedMonth = mCalendar.get(Calendar.MONTH) + 1;
        mCurrMonth = mShowedMonth;
        mCurrDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mLogDates = new HashSet<>(30);
        mVaccineDates = new HashSet<>(5);
        // Converts the dp defaults to pixels before any view is built, since the header and
        // weekday rows use these sizes.
        mHeaderHeight = UtilsScreen.dip2px(mContext, mHeaderHeight);
        mWeekHeight = UtilsScreen.dip2px(mContext, mWeekHeight);
        initAllView();
        updTitle();
        // Rows still have height 0 at this point; onWindowFocusChanged sizes them later.
        updCalendarDatys();
    }

    /**
     * Sets state and the title only and does not redraw the grid; call updCalendarDatys or wait
     * for a later refresh to see it.
     */
    public void setDefaultDay(int showYear, int showMonth, int selectDay) {
        mShowedYear = showYear;
        mSelYear = showYear;
        mShowedMonth = showMonth;
        mSelMonth = showMonth;
        mSelDay = selectDay;
        // Moving mCalendar as well keeps getEndCalendar and changeMonth on the same month as the
        // title.
        mCalendar.set(Calendar.YEAR, showYear);
        mCalendar.set(Calendar.MONTH, showMonth - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, selectDay);
        updTitle();
    }

    public void lsetOnCalendarChangeListener(IOnMonthChangeListener lsn) {
        this.mCalendarChangeListener = lsn;
    }

    public void lsetOnDayClickedListener(IOnDayClickedListener lsn) {
        this.mDayClickedListener = lsn;
    }

    private boolean mNeedClick = true;

    public void setNeedClick(boolean need) {
        this.mNeedClick = need;
    }

    /**
     * The new set replaces the old one and the grid is redrawn at once; datas must not be null,
     * since addAll on null throws.
     */
    public void setLogDates(Set<String> datas) {
        mLogDates.clear();
        mLogDates.addAll(datas);
        updCalendarDatys();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !mInited) {
            mInited = true;
            // A row is as tall as one cell is wide: for a 700 px content width each row gets 100
            // px, which gives roughly square cells.
            mRowHeight = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / 7;
            for (int i = 0; i < DAY_ROWS; i++) {
                LinearLayout v1 = (LinearLayout) mMainView.getChildAt(i);
                LayoutParams lp = (LayoutParams) v1.getLayoutParams();
                lp.height = mRowHeight;
                v1.setLayoutParams(lp);
            }
            // Shows the vaccine dates set before this first focus.
            updCalendarDatys();
        }
    }

    public void setVaccineDates(Set<String> vaccinedates) {
        this.mVaccineDates.clear();
        this.mVaccineDates.addAll(vaccinedates);
        // Before the first focus the grid is not redrawn here; the focus handler does it.
        if (mInited) {
            updCalendarDatys();
        }
    }

    private void initAllView() {
        // 标头
        initHeaderView();
        // 星期
        initWeekView();
        // 主View
        mMainView = createLayout(LinearLayout.VERTICAL, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mMainView, getChildCount());

        // One LayoutParams instance with 4 px margins is shared by all 42 cells, each taking an
        // equal share of its row.
        LayoutParams testLp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        testLp.setMargins(4, 4, 4, 4);

        for (int i = 1; i <= DAY_ROWS; i++) {
            // mRowHeight is still 0 here, so rows start collapsed until the first window focus.
            LinearLayout subView = createLayout(LinearLayout.HORIZONTAL, LayoutParams.MATCH_PARENT, mRowHeight);
            mMainView.addView(subView, mMainView.getChildCount());

            // 加载日View
            for (int j = 1; j <= 7; j++) {
                subView.addView(getDayItem(), testLp);
            }
        }
    }

    private void initHeaderView() {
        LinearLayout headerView = createLayout(LinearLayout.HORIZONTAL, LayoutParams.MATCH_PARENT, mHeaderHeight);
        headerView.addView(createLandRBtn(PRE_BTN_RES, R.id.calendar_pre_btn), 0);
        // 显示日期
        mTitleView = new TextView(mContext);
        mTitleView.setLayoutParams(mTvWeekParams);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(TITLE_COLOR);
        mTitleView.setTextSize(mTitleSize);
        headerView.addView(mTitleView, 1);
        headerView.addView(createLandRBtn(NEXT_BTN_RES, R.id.calendar_next_btn), 2);

        addView(headerView, getChildCount());

    }

    private ImageView createLandRBtn(int resId, int viewId) {
        // Integer division happens before the multiplication: a header of 80 px gives 80 / 3 = 26,
        // times 2 = 52 px square buttons.
        LayoutParams lp = new LayoutParams(mHeaderHeight / 3 * 2, mHeaderHeight / 3 * 2);
        ImageView mBtnView = new ImageView(mContext);
        mBtnView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBtnView.setImageResource(resId);
        mBtnView.setLayoutParams(lp);
        // The id is what onClick checks to tell the previous and next buttons apart from day
        // cells.
        mBtnView.setId(viewId);
        mBtnView.setOnClickListener(this);
        return mBtnView;
    }

    //更新月份
    private void updTitle() {

        mTitleView.setText(mContext.getString(R.string.calendar_title, mShowedYear, mShowedMonth));
    }

    private void initWeekView() {
        // Labels are shown in array order, so that order has to match the Monday-first grid.
        String[] arrays = mContext.getResources().getStringArray(R.array.week_name);

        LinearLayout weekView = createLayout(LinearLayout.HORIZONTAL, LayoutParams.MATCH_PARENT, mWeekHeight);

        for (String week : arrays) {
            weekView.addView(getWeekItem(week), mTvWeekParams);
        }
        addView(weekView, getChildCount());
    }

    private TextView getWeekItem(String text) {
        TextView item = new TextView(mContext);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setTextColor(WEEK_COLOR);
        item.setTextSize(mWeekSize);
        return item;
    }

    private WinCalendarDayView getDayItem() {
        WinCalendarDayView item = new WinCalendarDayView(mContext);
        // The grid itself handles every cell click, reading the date from the clicked cell.
        item.setOnClickListener(this);
        return item;
    }

    public void updCalendarDatys() {
        // loop index variable
        int year, month, day, week, i, j;
        //判断是否执行了break
        boolean breakOut = false;
        // calendar view
        LinearLayout currView;
        // week view
        WinCalendarDayView currDay;

        // Each pass starts from a fresh start Calendar, so repeated calls give the same result; it
        // also refreshes mStartDate and mEndDate.
        Calendar calendar = getStartCalendar();
        Calendar endCalendar = getEndCalendar();
        int endYear = endCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        boolean hasSelected = false;
        WinCalendarDayView.DayFlag[] dayFlags;

        // update day date
        // 每行
        for (i = 0; i < DAY_ROWS; i++) {
            currView = (LinearLayout) mMainView.getChildAt(i);
            currView.setVisibility(View.VISIBLE);
            //每列
            for (j = 0; j < 7; j++) {
                currDay = (WinCalendarDayView) currView.getChildAt(j);
                // getDate
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
                week = calendar.get(Calendar.DAY_OF_WEEK);
                // set date
                currDay.setDate(year, month, day);
                //set flag
                dayFlags = getDayFlags(currDay, year, month, day, week);
                currDay.lsetFlag(dayFlags);
                // need break flag
                breakOut = true;
                // Records whether the selected date lies inside the drawn range.
                if (year == mSelYear && month == mSelMonth && day == mSelDay) {
                    hasSelected = true;
                }
                //到达结束日期，跳出循环
                if (year == endYear && month == endMonth && day == endDay) {
                    break;
                }
                // next day
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                breakOut = false;
            }
            //隐藏其余不需要的行
            if (breakOut) {
                i++;
                for (; i < DAY_ROWS; i++) {
                    currView = (LinearLayout) mMainView.getChildAt(i);
                    currView.setVisibility(View.GONE);
                }
                break;
            }
        }

        // A selection outside the drawn range is dropped, so getSelectedDay then returns null.
        if (!hasSelected) {
            mSelDay = 0;
            mSelMonth = 0;
            mSelYear = 0;
        }
    }

    public WinCalendarDayView.DayFlag[] getDayFlags(WinCalendarDayView day, int year, int month, int date, int dayOfWeek) {
        String format = getDateStr(year, month, date);
        List<WinCalendarDayView.DayFlag> dayFlags = new ArrayList<>();
        if (mLogDates.contains(format)) {
            dayFlags.add(WinCalendarDayView.DayFlag.LOG);
        }
        if (mVaccineDates.contains(format)) {
            dayFlags.add(WinCalendarDayView.DayFlag.VACCINE);
        }
        if (year == mCurrYear && month == mCurrMonth && date == mCurrDay) {
            dayFlags.add(WinCalendarDayView.DayFlag.TODAY);
        }
        if (year == mSelYear && month == mSelMonth && date == mSelDay) {
            dayFlags.add(WinCalendarDayView.DayFlag.SELECTED);
        }
        // Calendar numbers Sunday as 1 and Saturday as 7.
        if (dayOfWeek == 1 || dayOfWeek == 7) {
            dayFlags.add(WinCalendarDayView.DayFlag.WEEKEND);
        }
        // Compares year and month together, so days of the previous or next year are flagged
        // correctly.
        int shownMonths = mShowedYear * 12 + mShowedMonth;
        int dayMonths = year * 12 + month;
        if (dayMonths > shownMonths) {
            dayFlags.add(WinCalendarDayView.DayFlag.NEXTMONTH);
        } else if (dayMonths < shownMonths) {
            dayFlags.add(WinCalendarDayView.DayFlag.PREMONTH);
        }

        return dayFlags.toArray(new WinCalendarDayView.DayFlag[dayFlags.size()]);
    }

    /**
     * 获取起始时间: 这个月的第一天向前推移到一周的开头
     *
     * @return Calendar
     */
    private Calendar getStartCalendar() {
        Calendar calendar = (Calendar) mCalendar.clone();
        // Clearing resets the time fields, so the start is midnight of the first day of the shown
        // month.
        calendar.clear();
        calendar.set(Calendar.YEAR, mShowedYear);
        calendar.set(Calendar.MONTH, mShowedMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.setFirstDayOfWeek(mFirstDayOfWeek);
        // DAY_OF_WEEK counts Sunday as 1, so with Monday (2) as the first day a Wednesday first
        // day (4) steps back 2 days. A Sunday first day gives -1, which is turned into 6 so the
        // grid starts on the previous Monday.
        int detal = calendar.get(Calendar.DAY_OF_WEEK) - mFirstDayOfWeek;
        detal = detal < 0 ? 6 : detal;
        calendar.add(Calendar.DAY_OF_MONTH, -detal);
        // Stored as a side effect for getStartDate and the month-change callback.
        mStartDate = UtilsDate.getyyyyMMdd(calendar.getTimeInMillis());
        return calendar;
    }

    /**
     * 获取结束时间: 这个月的最后一天向后推移到一周的末尾
     *
     * @return Calendar
     */
    private Calendar getEndCalendar() {
        Calendar calendar = (Calendar) mCalendar.clone();
        // Uses the month held in mCalendar, which setDefaultDay and changeMonth keep in step with
        // the shown month.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, lastDay);
        calendar.setFirstDayOfWeek(mFirstDayOfWeek);
        int deta = 0;
        // Steps forward to the next Sunday, the last column when weeks start on Monday: a Thursday
        // last day adds 3 days, a Sunday adds none.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                deta = 6;
                break;
            case Calendar.TUESDAY:
                deta = 5;
                break;
            case Calendar.WEDNESDAY:
                deta = 4;
                break;
            case Calendar.THURSDAY:
                deta = 3;
                break;
            case Calendar.FRIDAY:
                deta = 2;
                break;
            case Calendar.SATURDAY:
                deta = 1;
                break;
            case Calendar.SUNDAY:
                deta = 0;
                break;
        }
        calendar.add(Calendar.DAY_OF_MONTH, deta);
        mEndDate = UtilsDate.getyyyyMMdd(calendar.getTimeInMillis());
        return calendar;
    }

    private LinearLayout createLayout(int orientation, int w, int h) {
        LinearLayout subView = new LinearLayout(mContext);
        subView.setLayoutParams(new LayoutParams(w, h));
        subView.setOrientation(orientation);
        subView.setGravity(Gravity.CENTER_VERTICAL);
        return subView;
    }

    /**
     * 获取起始时间
     */
    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    /**
     * 按偏移量切换月份
     *
     * @param delValue int
     */
    private void changeMonth(int delValue) {
        // Calendar.add clamps the day of month where needed, so moving from January 31 by one
        // lands on the last day of February.
        mCalendar.add(Calendar.MONTH, delValue);
        mShowedMonth = mCalendar.get(Calendar.MONTH) + 1;
        mShowedYear = mCalendar.get(Calendar.YEAR);
        updTitle();
        // The grid is redrawn before the listener is called, so the start and end dates passed on
        // belong to the new month.
        updCalendarDatys();
        //回调监听
        if (mCalendarChangeListener != null) {
            mCalendarChangeListener.onMonthChanged(mStartDate, mEndDate);
            // The month is not zero-padded here, so March 2017 is reported as "2017-3".
            mCalendarChangeListener.onMonthChanged(mShowedYear + "-" + mShowedMonth);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.calendar_pre_btn) {
            changeMonth(-1);
        } else if (id == R.id.calendar_next_btn) {
            changeMonth(1);
        } else {
            // Turns off only cell taps; the previous and next buttons keep working.
            if (!mNeedClick) {
                return;
            }
            if (v instanceof WinCalendarDayView) {
                WinCalendarDayView day = (WinCalendarDayView) v;
                // Read before changing month, because redrawing gives this same cell view a new
                // date.
                String date = day.getDateStr();
                mSelYear = day.getYear();
                mSelMonth = day.getMonth();
                mSelDay = day.getDay();
                // A tapped day outside the shown month moves one month toward it, and that redraw
                // then marks it as selected; a day inside the shown month only redraws.
                if (mSelYear == mShowedYear) {
                    if (mSelMonth < mShowedMonth) {
                        changeMonth(-1);
                    } else if (mSelMonth > mShowedMonth) {
                        changeMonth(1);
                    } else {
                        updCalendarDatys();
                    }
                } else if (mSelYear < mShowedYear) {
                    changeMonth(-1);
                } else {
                    changeMonth(1);
                }
                // Called after the redraw, with the date of the cell as it was when tapped.
                if (mDayClickedListener != null) {
                    mDayClickedListener.onDayClicked(date);
                }
            }
        }

    }

    public interface IOnMonthChangeListener {
        void onMonthChanged(String startDate, String endDate);

        void onMonthChanged(String month);

    }

    public interface IOnDayClickedListener {
        void onDayClicked(String day);
    }

    private String getDateStr(int year, int month, int date) {
        // Same zero-padded format as WinCalendarDayView.getDateStr, so the date sets and cell
        // dates match.
        return year + "-" + (month >= 10 ? month : ("0" + month)) + "-" + (date >= 10 ? date : ("0" + date));
    }

    /**
     * 获得选中的日期
     *
     * @return 2016-10-10 或空
     */
    public String getSelectedDay() {
        // Any zero part means no selection, for example after updCalendarDatys drops a selection
        // outside the drawn range.
        if (mSelYear > 0 && mSelMonth > 0 && mSelDay > 0) {
            return getDateStr(mSelYear, mSelMonth, mSelDay);
        }
        return null;
    }

    /**
     * A horizontal movement of 40 px or more between down and up changes the month: right shows
     * the previous month, left the next. Such a swipe is intercepted, so no cell click fires.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Remembers where the first pointer went down, so the release can be measured against
            // it.
            mXpos = event.getX(0);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float xPos = event.getX(0);
            // The 40 threshold is in raw pixels, so the swipe distance needed varies with screen
            // density.
            if (Math.abs(xPos - mXpos) >= 40) {
                if (xPos > mXpos) {
                    changeMonth(-1);
                } else {
                    changeMonth(1);
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
