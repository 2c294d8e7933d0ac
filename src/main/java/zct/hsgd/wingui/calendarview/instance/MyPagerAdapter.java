/*
 * Builds a two-page pager for picking a date and an hour: page 0 inflates a calendar, and every
 * other position inflates an hour selector. Choices go out through the IContentListener passed to
 * the constructor: onDate gets year, month and day, and onHour gets an hour from 0 to 23. The hour
 * comes from either a ScrollPickerView or an HourWheelView, depending on mUseScrollPicker. Page 0
 * also reports its measured height once through onHeight. Page titles come from the current clock
 * time, not from the user's selection.
 */
package zct.hsgd.wingui.calendarview.instance;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.wingui.R;
import zct.hsgd.wingui.calendarview.Calendar;
import zct.hsgd.wingui.calendarview.CalendarView;
import zct.hsgd.wingui.winscrollpicker.adapter.ScrollPickerAdapter;
import zct.hsgd.wingui.winscrollpicker.view.ScrollPickerView;
import zct.hsgd.wingui.winwheel.newwheel.NumericWheelAdapter;
import zct.hsgd.wingui.winwheel.newwheel.listener.OnItemSelectedListener;
import zct.hsgd.wingui.winwheel.newwheel.view.HourWheelView;
import zct.hsgd.wingui.winwheel.newwheel.view.WheelView;

class MyPagerAdapter extends PagerAdapter {
    private Activity mActivity;
    private IContentListener mIContentListener;
    private LinearLayout mDateLayout;
    private LinearLayout mHourLayout;
    private CalendarView mCalendarView;
    private HourWheelView mWheelView;
    private ScrollPickerView mScrollPickerView;
    /**
     * Decides which of the two hour widgets instantiateItem shows and fills; the other widget is
     * set to GONE.
     */
    private boolean mUseScrollPicker = true;
    /**
     * Stays 0 until a layout pass gives the date layout a positive height.
     */
    private int mDateLayoutHeight = 0;

    public MyPagerAdapter(Activity activity, IContentListener listener) {
        this.mActivity = activity;
        this.mIContentListener = listener;
    }

    @Override
    public int getCount() {
        // The count is fixed, so positions are only 0 (date page) and 1 (hour page).
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and rebuild every page on
        // notifyDataSetChanged. The view fields are then reassigned to the newly inflated views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (position == 0) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.gui_pop_layout_calendardate, null);
            mDateLayout = view.findViewById(R.id.id_calendarhour_date_layout);
            // A global layout callback can run before the view is measured and report a height of
            // 0. The listener stays attached until it sees a positive height, then removes itself,
            // so onHeight fires once per inflation.
            mDateLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mDateLayoutHeight = mDateLayout.getHeight();
                    if (mDateLayoutHeight > 0) {
                        mDateLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mIContentListener.onHeight(mDateLayoutHeight);
                    }
                }
            });

            mCalendarView = view.findViewById(R.id.calendarView);
            mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    mIContentListener.onDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            });
        } else {
            view = LayoutInflater.from(mActivity).inflate(R.layout.gui_pop_layout_calendarhour, null);
            mHourLayout = view.findViewById(R.id.id_calendarhour_hour_layout);
            mWheelView = view.findViewById(R.id.id_calendarhour_hour_selector);
            mScrollPickerView = view.findViewById(R.id.id_calendarhour_hour_selector2);

            // Captured once, when the page is built. Because the list and the wheel both start at
            // 0, this hour is also the index to select; for example, 14 selects the entry "14".
            int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
            if(mUseScrollPicker) {
                mScrollPickerView.setVisibility(View.VISIBLE);
                mWheelView.setVisibility(View.GONE);

                mScrollPickerView.setLayoutManager(new LinearLayoutManager(mActivity));
                List<String> dataList = new ArrayList<>();
                String str;
                // Builds 24 two-digit labels, so 7 becomes "07" and 12 stays "12". Each list index
                // equals the hour it shows.
                for(int i = 0; i < 24; i++) {
                    str = i + "";
                    if(i < 10) {
                        str = "0" + str;
                    }
                    dataList.add(str);
                }

                // The selected row sits at offset 2 among the 5 visible rows. Both tapping the
                // selected item and scrolling report an hour.
                ScrollPickerAdapter adapter = new ScrollPickerAdapter.ScrollPickerAdapterBuilder(mActivity)
                        .setDataList(dataList)
                        .selectedItemOffset(2)
                        .visibleItemNumber(5)
                        .setDivideLineColor("#EEEEEE")
                        .setItemViewProvider(null)
                        .setOnClickListener(new ScrollPickerAdapter.OnClickListener() {
                            @Override
                            public void onSelectedItemClicked(View view) {
                                // The tag is cast to String and parsed, so "07" becomes the
                                // integer 7.
                                String str = (String) view.getTag();
                                mIContentListener.onHour(Integer.valueOf(str));
                            }
                        })
                        .setOnScrolledListener(new ScrollPickerAdapter.OnScrollListener() {
                            @Override
                            public void onScrolled(View currentItemView) {
                                // The same parse runs on every scroll callback, so the listener
                                // can receive the same hour several times.
                                String str = (String) currentItemView.getTag();
                                mIContentListener.onHour(Integer.valueOf(str));
                            }
                        })
                        .build();
                mScrollPickerView.setAdapter(adapter);
                mScrollPickerView.setCenterText("时");
                mScrollPickerView.setInitPosition(hour);
            } else {
                mScrollPickerView.setVisibility(View.GONE);
                mWheelView.setVisibility(View.VISIBLE);
                // The adapter runs from 0 to 23, so the wheel index equals the hour.
                // setCurrentItem(hour) and onItemSelected(index) both depend on this.
                mWheelView.setAdapter(new NumericWheelAdapter(0, 23));
                mWheelView.setCurrentItem(hour);
                mWheelView.setItemsVisibleCount(5);
                mWheelView.setLineSpacingMultiplier(2);
                mWheelView.setTextSize(18);
                mWheelView.setDividerType(WheelView.DividerType.NONE);
                mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        mIContentListener.onHour(index);
                    }
                });
                mWheelView.setHourStr("时");
            }
        }

        // The inflated view doubles as the page key; isViewFromObject matches it by identity.
        container.addView(view);
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is recomputed from the current time on each call. It does not reflect the
        // chosen date or hour.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar.MONTH counts from 0, so March comes back as 2 and the 1 added here
        // gives 3.
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);

        String str = "";
        if (position == 0) {
            str = year + "年" + month + "月" + day + "日";
        } else {
            str = hour + "时";
        }
        return str;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view from the container. The view fields keep pointing at it until the
        // page is instantiated again.
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(View container, int position, Object object) {
    }
}
