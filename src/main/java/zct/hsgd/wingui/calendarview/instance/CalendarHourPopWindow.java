/*
 * Shows a full-width popup over the activity's decor view where the user picks a date on one tab
 * and an hour on another, then reports the choice when OK is tapped. The pager adapter pushes each
 * pick through an IContentListener into the year, month, day and hour fields and the tab titles,
 * and it also resizes the pager. The OK button passes those fields to the ICalendarHourCallback.
 * The constructor builds and shows the window at once, so setCallback comes afterwards and only
 * has to happen before OK is tapped.
 */
package zct.hsgd.wingui.calendarview.instance;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import zct.hsgd.wingui.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CalendarHourPopWindow extends PopupWindow {
    private Activity mActivity;
    private View mView;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Selection state starts as the current date and hour and is overwritten by the listener
     * below; the month is 1-based.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mHourInt;
    private ICalendarHourCallback mCallback;
    private boolean mfirstselect = false;

    public CalendarHourPopWindow(Activity activity) {
        mActivity = activity;
        setProperty();
        show(mActivity.getWindow().getDecorView());
    }

    public void setCallback(ICalendarHourCallback callback) {
        this.mCallback = callback;
    }

    private void setProperty() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so add 1: January becomes 1.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);

        mView = View.inflate(mActivity, R.layout.gui_pop_layout_calendar_hour, null);
        mView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.component_popup_fade_ins));
        LinearLayout mainLayout = mView.findViewById(R.id.id_calendarhour_layout);
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.component_push_bottom_in_photo);
        mainLayout.startAnimation(animation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the popup react to outside touches and the back key, which
        // setOutsideTouchable depends on.
        setBackgroundDrawable(new BitmapDrawable());

        mView.findViewById(R.id.id_calendarhour_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check is needed because setCallback may never be called; the window
                // still closes.
                if (mCallback != null) {
                    mCallback.onOk(mYear, mMonth, mDay, mHour);
                }
                dismiss();
            }
        });

        mTabLayout = mView.findViewById(R.id.tab_layout);
        mViewPager = mView.findViewById(R.id.view_pager);

        MyPagerAdapter adapter;
        IContentListener listener = new IContentListener() {
            @Override
            public void onDate(int year, int month, int day) {
                mYear = year;
                mMonth = month;
                mDay = day;
                // Replaces the date tab's title with the picked year, month and day.
                mTabLayout.getTitleView(0).setText(year + "年" + month + "月" + day + "日");
            }

            @Override
            public void onHour(int hour) {
                mHour = hour;
                String str = hour + "时";
                // Zero-pads single-digit hours so 7 shows as "07时", the same form as the picker's
                // "00" to "23" labels.
                if(hour < 10) {
                    str = "0" + str;
                }
                mTabLayout.getTitleView(1).setText(str);
            }

            @Override
            public void onHeight(int height) {
                // Makes the pager as tall as the date page once that page has been measured, so
                // the hour page gets the same height. The cast requires the pager's parent to be a
                // LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
                layoutParams.height = height;
                mViewPager.setLayoutParams(layoutParams);
            }
        };
        adapter = new MyPagerAdapter(mActivity, listener);

        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setCurrentTab(0);

        // Tapping the dimmed area closes the popup without calling the callback.
        mView.findViewById(R.id.id_calendarhour_darklayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void show(View parent) {
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(mView);
        setClippingEnabled(false);

        // Showing is skipped while the activity is finishing, because attaching a window to it can
        // fail.
        if (!mActivity.isFinishing()) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            update();
        }
    }
}
