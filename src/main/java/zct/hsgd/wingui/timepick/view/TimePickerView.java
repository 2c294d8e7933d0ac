package zct.hsgd.wingui.timepick.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.timepick.listener.CustomListener;
import zct.hsgd.wingui.timepick.listener.OnTimeSelectListener;
import zct.hsgd.wingui.winwheel.newwheel.NumericWheelAdapter;
import zct.hsgd.wingui.winwheel.newwheel.listener.OnItemSelectedListener;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelView;

/**
 * Bottom dialog with year, month and day wheels kept inside the allowed range: changing the year
 * or month narrows the months and days offered. returnData hands the date on the wheels to the
 * OnTimeSelectListener.
 */
public class TimePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Context mContext;
    private final OnTimeSelectListener mTimeSelectListener;
    private final Calendar mStartDate;
    private final Calendar mEndDate;
    private final Calendar mSelected = Calendar.getInstance();
    private final Dialog mDialog;
    private View mContentView;

    private WheelView mYearWheel;
    private WheelView mMonthWheel;
    private WheelView mDayWheel;

    /**
     * Years, months (1-12) and days currently offered by the three wheels.
     */
    private int mFirstYear;
    private int mFirstMonth;
    private int mFirstDay;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean outSideCancelable,
                          Calendar startDate, Calendar endDate, Calendar date, int itemVisibleCount,
                          int layoutRes, CustomListener customListener, float lineSpacingMultiplier) {
        mContext = context;
        mTimeSelectListener = listener;
        mStartDate = startDate != null ? (Calendar) startDate.clone() : boundary(DEFAULT_START_YEAR, 0, 1);
        mEndDate = endDate != null ? (Calendar) endDate.clone() : boundary(DEFAULT_END_YEAR, 11, 31);
        if (date != null) {
            mSelected.setTimeInMillis(date.getTimeInMillis());
        }

        mDialog = new Dialog(context, R.style.win_dialog_style);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);

        buildContent(layoutRes, customListener, itemVisibleCount, lineSpacingMultiplier);
        mDialog.setContentView(mContentView);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        refreshWheels();
    }

    private static Calendar boundary(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    private void buildContent(int layoutRes, CustomListener customListener, int itemVisibleCount,
                              float lineSpacingMultiplier) {
        ViewGroup wheelContainer;
        if (layoutRes != 0) {
            FrameLayout holder = new FrameLayout(mContext);
            mContentView = LayoutInflater.from(mContext).inflate(layoutRes, holder, false);
            View timePicker = mContentView.findViewById(R.id.timepicker);
            if (timePicker instanceof ViewGroup) {
                wheelContainer = (ViewGroup) timePicker;
            } else {
                LinearLayout column = new LinearLayout(mContext);
                column.setOrientation(LinearLayout.VERTICAL);
                column.setBackgroundColor(Color.WHITE);
                column.addView(mContentView);
                mContentView = column;
                wheelContainer = new LinearLayout(mContext);
                column.addView(wheelContainer, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            wheelContainer = buildDefaultContent();
        }
        if (wheelContainer instanceof LinearLayout) {
            ((LinearLayout) wheelContainer).setOrientation(LinearLayout.HORIZONTAL);
        }

        List<WheelView> wheels = new ArrayList<>();
        for (int i = 0; i < wheelContainer.getChildCount(); i++) {
            if (wheelContainer.getChildAt(i) instanceof WheelView) {
                wheels.add((WheelView) wheelContainer.getChildAt(i));
            }
        }
        while (wheels.size() < 3) {
            WheelView wheel = new WheelView(mContext);
            wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels.add(wheel);
        }
        mYearWheel = wheels.get(0);
        mMonthWheel = wheels.get(1);
        mDayWheel = wheels.get(2);
        String[] labels = {
                mContext.getString(R.string.pickerview_year),
                mContext.getString(R.string.pickerview_month),
                mContext.getString(R.string.pickerview_day)};
        WheelView[] all = {mYearWheel, mMonthWheel, mDayWheel};
        for (int i = 0; i < all.length; i++) {
            all[i].setCyclic(false);
            all[i].setItemsVisibleCount(itemVisibleCount);
            all[i].setLineSpacingMultiplier(lineSpacingMultiplier);
            all[i].setLabel(labels[i]);
            all[i].isCenterLabel(true);
        }

        OnItemSelectedListener onChange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                readWheels();
                refreshWheels();
            }
        };
        mYearWheel.setOnItemSelectedListener(onChange);
        mMonthWheel.setOnItemSelectedListener(onChange);
        mDayWheel.setOnItemSelectedListener(onChange);

        if (customListener != null) {
            customListener.customLayout(mContentView);
        }
    }

    /**
     * Cancel / confirm bar above the wheel row, used when no layout of the caller's is given.
     */
    private ViewGroup buildDefaultContent() {
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(mContext);
        cancel.setText(R.string.gui_dlg_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(mContext);
        submit.setText(R.string.gui_dlg_ok);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        View space = new View(mContext);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        column.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        column.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContentView = column;
        return wheels;
    }

    private static int ymd(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Takes the date shown on the wheels into mSelected, keeping the day valid for the month.
     */
    private void readWheels() {
        int year = mFirstYear + mYearWheel.getCurrentItem();
        int month = mFirstMonth + mMonthWheel.getCurrentItem();
        int day = mFirstDay + mDayWheel.getCurrentItem();
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month - 1, 1);
        day = Math.min(day, probe.getActualMaximum(Calendar.DAY_OF_MONTH));
        mSelected.set(year, month - 1, day);
    }

    /**
     * Clamps mSelected into the range, then offers on each wheel the values allowed for the
     * selected year and month and shows the selection.
     */
    private void refreshWheels() {
        if (ymd(mSelected) < ymd(mStartDate)) {
            mSelected.setTimeInMillis(mStartDate.getTimeInMillis());
        } else if (ymd(mSelected) > ymd(mEndDate)) {
            mSelected.setTimeInMillis(mEndDate.getTimeInMillis());
        }
        int year = mSelected.get(Calendar.YEAR);
        int month = mSelected.get(Calendar.MONTH) + 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        int startYear = mStartDate.get(Calendar.YEAR);
        int endYear = mEndDate.get(Calendar.YEAR);

        mFirstYear = startYear;
        mYearWheel.setAdapter(new NumericWheelAdapter(startYear, endYear));
        mYearWheel.setCurrentItem(year - startYear);

        int firstMonth = year == startYear ? mStartDate.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == endYear ? mEndDate.get(Calendar.MONTH) + 1 : 12;
        mFirstMonth = firstMonth;
        mMonthWheel.setAdapter(new NumericWheelAdapter(firstMonth, lastMonth));
        mMonthWheel.setCurrentItem(month - firstMonth);

        boolean startMonth = year == startYear && month == mStartDate.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endYear && month == mEndDate.get(Calendar.MONTH) + 1;
        int firstDay = startMonth ? mStartDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = endMonth ? mEndDate.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
        mFirstDay = firstDay;
        mDayWheel.setAdapter(new NumericWheelAdapter(firstDay, lastDay));
        mDayWheel.setCurrentItem(day - firstDay);
    }

    /**
     * Shows the given day on the wheels (clamped into the range).
     */
    public void setDate(Calendar date) {
        if (date != null) {
            mSelected.setTimeInMillis(date.getTimeInMillis());
        }
        refreshWheels();
    }

    /**
     * Passes the date on the wheels (at midnight) to the OnTimeSelectListener.
     */
    public void returnData() {
        readWheels();
        if (mTimeSelectListener != null) {
            Calendar result = Calendar.getInstance();
            result.clear();
            result.set(mSelected.get(Calendar.YEAR), mSelected.get(Calendar.MONTH),
                    mSelected.get(Calendar.DAY_OF_MONTH));
            Date date = result.getTime();
            mTimeSelectListener.onTimeSelect(date, mContentView);
        }
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
