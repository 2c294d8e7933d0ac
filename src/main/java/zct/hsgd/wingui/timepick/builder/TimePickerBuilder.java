package zct.hsgd.wingui.timepick.builder;

import android.content.Context;

import androidx.annotation.LayoutRes;

import java.util.Calendar;

import zct.hsgd.wingui.timepick.listener.CustomListener;
import zct.hsgd.wingui.timepick.listener.OnTimeSelectListener;
import zct.hsgd.wingui.timepick.view.TimePickerView;

/**
 * Collects the options of a year/month/day picker and builds the TimePickerView.
 */
public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mTimeSelectListener;
    private boolean mOutSideCancelable = true;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private Calendar mDate;
    private int mItemVisibleCount = 7;
    private int mLayoutRes;
    private CustomListener mCustomListener;
    private float mLineSpacingMultiplier = 1.6f;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mTimeSelectListener = listener;
    }

    /**
     * Whether a touch outside the picker closes it.
     */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mOutSideCancelable = cancelable;
        return this;
    }

    /**
     * First and last selectable day; either may be null for no bound.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    /**
     * The day shown when the picker opens (today when not set).
     */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        mItemVisibleCount = count;
        return this;
    }

    /**
     * A layout of the caller's own for the picker; customListener gets the inflated view to bind
     * its buttons. The wheels go into its ViewGroup with id timepicker, or below its content when
     * it has none.
     */
    public TimePickerBuilder setLayoutRes(@LayoutRes int res, CustomListener customListener) {
        mLayoutRes = res;
        mCustomListener = customListener;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mLineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mTimeSelectListener, mOutSideCancelable, mStartDate,
                mEndDate, mDate, mItemVisibleCount, mLayoutRes, mCustomListener, mLineSpacingMultiplier);
    }
}
