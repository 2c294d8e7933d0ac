/*
 * Builds its whole UI in code: a title row, a row of week-day labels, and a MonthView that paints
 * a 7 by 6 grid. The only changing state is the shown month (mShownYear, mShownMonth) and the
 * selected day. showMonth updates the title and repaints. MonthView asks dayAtCell for each cell's
 * date both when drawing and when resolving a tap, and a tap goes through onDayClicked. mToday is
 * fixed at construction, so the highlight stays on the same day if the view lives past midnight.
 */
package zct.hsgd.wingui.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Month calendar: a title row with the month and buttons for the previous and next month, the
 * week-day names, and a six-week grid starting on Sunday. Tapping a day selects it (a day of the
 * neighbouring month also turns the page); the selection starts on today. Days outside the range
 * 1971-01-01 .. 2055-12-31 are reported as out of range instead.
 */
public class CalendarView extends LinearLayout {

    /**
     * showMonth uses these bounds for paging and inRange uses them for taps; both compare only the
     * year.
     */
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    /**
     * Starts on Sunday to match column 0 of the grid, which dayAtCell fills starting from Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_TEXT = Color.parseColor("#FF333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#FFCCCCCC");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#FFFF6A00");
    private static final int COLOR_SELECTED_TEXT = Color.WHITE;
    private static final int COLOR_TODAY = Color.parseColor("#FFFF6A00");

    private final TextView mTitle;
    private final MonthView mMonthView;
    private int mShownYear;
    private int mShownMonth;
    /**
     * Starts as mToday and is never null afterwards, because onDayClicked only assigns days that
     * were tapped.
     */
    private Calendar mSelected;
    private final Calendar mToday;
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        // java.util.Calendar months start at 0, so 1 is added to fit this view's months 1 to 12.
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = mToday;
        mShownYear = mToday.getYear();
        mShownMonth = mToday.getMonth();

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = makeText(context, "<", 18);
        mTitle = makeText(context, "", 16);
        TextView next = makeText(context, ">", 18);
        int pad = dp(12);
        prev.setPadding(pad, pad / 2, pad, pad / 2);
        next.setPadding(pad, pad / 2, pad, pad / 2);
        titleRow.addView(prev);
        // Zero width with weight 1 lets the title fill the space between the two buttons.
        titleRow.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        titleRow.addView(next);
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month 0 here, or 13 in the next listener, is carried into the neighbouring year
                // by showMonth.
                showMonth(mShownYear, mShownMonth - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(mShownYear, mShownMonth + 1);
            }
        });

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            weekRow.addView(makeText(context, name, 13), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mMonthView = new MonthView(context);
        // The grid height is fixed at six 40dp rows, whatever the width.
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40) * 6));
        showMonth(mShownYear, mShownMonth);
    }

    private TextView makeText(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(COLOR_TEXT);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 12dp at density 2.625 is 31.5,
        // plus 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Sets the listener and tells it the current selection right away (isClick false).
     */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
        if (mListener != null && mSelected != null) {
            mListener.onCalendarSelect(mSelected, false);
        }
    }

    private void showMonth(int year, int month) {
        // Handles a step of one month only: 0 becomes December of the previous year and 13 becomes
        // January of the next year.
        if (month < 1) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        // Paging past the year bounds leaves the view unchanged, so the buttons do nothing at the
        // first and last month of the range.
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        mShownYear = year;
        mShownMonth = month;
        mTitle.setText(year + "年" + month + "月");
        // Only MonthView needs a repaint here; the title TextView redraws itself after setText.
        mMonthView.invalidate();
    }

    private static boolean inRange(Calendar day) {
        // Month and day are not checked, so any date within the year bounds passes.
        return day.getYear() >= MIN_YEAR && day.getYear() <= MAX_YEAR;
    }

    /**
     * Day shown in grid cell index (0..41) of the shown month.
     */
    private Calendar dayAtCell(int index) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear drops the current time and time-zone offsets from the fields, so only the year,
        // month and day set next count.
        c.clear();
        c.set(mShownYear, mShownMonth - 1, 1);
        // Number of cells before day 1: DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so a month
        // that starts on Wednesday (4) gets 3 leading cells from the previous month.
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        // A negative or overflowing offset rolls into the neighbouring month: with 3 leading
        // cells, cell 0 lands 3 days before the 1st, which is the 29th when the previous month has
        // 31 days.
        c.add(java.util.Calendar.DAY_OF_MONTH, index - leading);
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private void onDayClicked(Calendar day) {
        // An out-of-range tap changes neither the selection nor the shown month.
        if (!inRange(day)) {
            if (mListener != null) {
                mListener.onCalendarOutOfRange(day);
            }
            return;
        }
        mSelected = day;
        // A grey day from a neighbouring month pages the grid to that month, and showMonth
        // repaints, so no separate invalidate is needed.
        if (day.getYear() != mShownYear || day.getMonth() != mShownMonth) {
            showMonth(day.getYear(), day.getMonth());
        } else {
            mMonthView.invalidate();
        }
        if (mListener != null) {
            // Fires even when the tapped day was already selected.
            mListener.onCalendarSelect(day, true);
        }
    }

    public interface OnCalendarSelectListener {

        /**
         * A day outside the supported range was tapped.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * calendar is the selected day; isClick is true when the user tapped it.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private class MonthView extends View {

        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthView(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                    getResources().getDisplayMetrics()));
            mBgPaint.setColor(COLOR_SELECTED_BG);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Cell size comes from the view's current size, and the grid always has 6 rows, even
            // for months that fit in 5 weeks.
            float cellW = getWidth() / 7f;
            float cellH = getHeight() / 6f;
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            for (int i = 0; i < 42; i++) {
                Calendar day = dayAtCell(i);
                float cx = (i % 7) * cellW + cellW / 2f;
                float cy = (i / 7) * cellH + cellH / 2f;
                // The 42 cells cover only the shown month and its two neighbours, so comparing
                // month numbers alone tells them apart.
                boolean currentMonth = day.getMonth() == mShownMonth;
                boolean selected = day.equals(mSelected);
                // The checks run in order of priority: the selection circle comes before the grey
                // of other months, which comes before today's colour.
                if (selected) {
                    canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mBgPaint);
                    mTextPaint.setColor(COLOR_SELECTED_TEXT);
                } else if (!currentMonth) {
                    mTextPaint.setColor(COLOR_OTHER_MONTH);
                } else if (day.equals(mToday)) {
                    mTextPaint.setColor(COLOR_TODAY);
                } else {
                    mTextPaint.setColor(COLOR_TEXT);
                }
                // Moves the baseline by half of ascent plus descent so the digits are centred on
                // cy: ascent -30 and descent 8 move it down by 11.
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Taps are resolved on ACTION_UP only; returning true for every event, ACTION_DOWN
            // included, keeps the rest of the gesture coming to this view.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
                // The column is x divided by the cell width: x 250 in a view 700px wide gives a
                // cell width of 100, so column 2.
                int col = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / (getHeight() / 6f));
                // Drops releases outside the grid, which give a column or row below 0 or past the
                // last one.
                if (col >= 0 && col < 7 && row >= 0 && row < 6) {
                    onDayClicked(dayAtCell(row * 7 + col));
                }
            }
            return true;
        }
    }
}
