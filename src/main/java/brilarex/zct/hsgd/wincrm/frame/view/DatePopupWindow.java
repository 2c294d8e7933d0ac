/*
 * Shows a full-screen popup with wheels for picking a start year and month and an end year and
 * month, plus three disabled one-item wheels that show the fixed "至" and "-" separators. The
 * constructor inflates the layout and restores the four wheel indexes from the given map. It then
 * builds the year list (current year down to FIRST_YEAR) and the 12 month lists, and registers
 * listeners. Those listeners move the opposite wheel when the start would pass the end. Confirm
 * writes the indexes and "yyyy-MM" strings back into the map and hands it to mListener, so
 * setListener must be called before any click.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import brilarex.zct.hsgd.wincrm.frame.widget.OnWheelChangedListener;
import brilarex.zct.hsgd.wincrm.frame.widget.WheelView;
import brilarex.zct.hsgd.wincrm.frame.widget.adapters.AbstractWheelTextAdapter;

public class DatePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;

    private View mContextView;

    /**
     * 起始日期是第几个
     */
    private int mNowStartYearId = 0;
    /**
     * 结束时间第几个
     */
    private int mNowEndYearId = 0;


    /**
     * Month indexes point into the month lists, so index 0 is "01" and index 11 is "12".
     */
    private int mNowStartMonthId = 0;
    private int mNowEndMonthId = 0;


    /**
     * Text currently shown on each wheel; the change listeners parse these with Integer.parseInt
     * to compare dates, and onClick joins them into the reported time strings.
     */
    private String mStartYearStr;
    private String mStartMonthStr;
    private String mEndYearStr;
    private String mEndMonthStr;
    /**
     * Replaced by the constructor argument; onClick writes its results into this same map object,
     * so the caller's map is updated in place.
     */
    private HashMap<String, String> mSelectMap = new HashMap<>();


    private WheelView mStartYearWV;  //开始时间年份
    private WheelView mStartMonthWV; //开始时间月份
    private WheelView mEndYearWV; //结束时间年份
    private WheelView mEndMonthWV; //结束时间月份
    private WheelView mToWV; //固定的“至”
    private WheelView mLine1MV; //固定的“-”
    private WheelView mLine2MV; //固定的“-”

    /**
     * Year lists run newest first, so index 0 is the current year and a larger index is an earlier
     * year; this is why the listeners compare parsed text rather than indexes.
     */
    private ArrayList<String> mStartYearList = new ArrayList<>();
    private ArrayList<String> mStartMonthList = new ArrayList<>();
    private ArrayList<String> mEndYearList = new ArrayList<>();
    private ArrayList<String> mEndMonthList = new ArrayList<>();

    private CalendarTextAdapter mStartYearAdapter;
    private CalendarTextAdapter mStartMonthAdapter;
    private CalendarTextAdapter mEndYearAdapter;
    private CalendarTextAdapter mEndMonthAdapter;

    /** 取消按钮 */
    private TextView mCancleTV;
    /** 确定按钮 */
    private TextView mConfirmTV;
    /** 透明的View */
    private LinearLayout mDarkView;
    /**
     * 初始化的年份
     */
    private static final int FIRST_YEAR = 2019;
    /**
     * Selected item text size versus every other item, also passed to the wheel adapter base
     * class.
     */
    private static final int MAX_TEXT_SIZE = 19;
    private static final int MIN_TEXT_SIZE = 17;

    /**
     * With a null map every index stays 0, which selects the current year and "01". With a map,
     * all four keys must hold numeric text, or parseInt throws. The indexes must also fall inside
     * the lists, or the reset methods throw on get.
     */
    public DatePopupWindow(Activity context, HashMap<String, String> selectMap) {
        this.mActivity = context;
        setProperty();
        setContentView(mContextView);
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mCancleTV = (TextView) mContextView.findViewById(R.id.tv_cancle);
        mConfirmTV = (TextView) mContextView.findViewById(R.id.tv_confirm);
        mStartYearWV = (WheelView) mContextView.findViewById(R.id.wv_start_year);
        mStartMonthWV = (WheelView) mContextView.findViewById(R.id.wv_start_month);
        mToWV = (WheelView) mContextView.findViewById(R.id.wv_to);
        mEndYearWV = (WheelView) mContextView.findViewById(R.id.wv_end_year);
        mEndMonthWV = (WheelView) mContextView.findViewById(R.id.wv_end_month);
        mLine1MV = (WheelView) mContextView.findViewById(R.id.wv_line1);
        mLine2MV = (WheelView) mContextView.findViewById(R.id.wv_line2);
        mDarkView = (LinearLayout) mContextView.findViewById(R.id.layout_ware_dark);


        mCancleTV.setOnClickListener(this);
        mConfirmTV.setOnClickListener(this);
        mDarkView.setOnClickListener(this);

        this.mSelectMap = selectMap;
        if (mSelectMap != null) {
            mNowStartYearId = Integer.parseInt(mSelectMap.get("startYearId"));
            mNowStartMonthId = Integer.parseInt(mSelectMap.get("startMonthId"));
            mNowEndYearId = Integer.parseInt(mSelectMap.get("endYearId"));
            mNowEndMonthId = Integer.parseInt(mSelectMap.get("endMonthId"));
        }
        // Must run after the indexes are read, because the adapters and reset methods take their
        // initial position from them.
        initData();
    }


    /**
     * Inflates the layout and starts its fade and slide-up animations. The window fills the screen
     * so the dark layer catches taps outside the content; the background drawable together with
     * outside-touchable lets the popup react to touches outside it.
     */
    private void setProperty() {
        mContextView = View.inflate(mActivity, R.layout.brand_pop_date, null);

        Animation ra = AnimationUtils.loadAnimation(mActivity,
            R.anim.component_popup_fade_ins); // 使用了渐变动画
        mContextView.startAnimation(ra);

        LinearLayout msgContainer = (LinearLayout) mContextView.findViewById(R.id.ll_msg);
        Animation animation = AnimationUtils.loadAnimation(mActivity,
            R.anim.component_push_bottom_in_photo);
        msgContainer.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        setFocusable(true);
        this.setOutsideTouchable(true);


    }

    /**
     * Years and months are built first, so that every selected-text field is set before any
     * listener can parse it.
     */
    private void initData() {
        initYear();
        initMonth();

        ArrayList<String> toStrs = new ArrayList<>();
        toStrs.add(mActivity.getResources().getString(R.string.date_to));
        CalendarTextAdapter toAdapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year, toStrs,
            0);
        mToWV.setViewAdapter(toAdapter);
        mToWV.setEnabled(false);

        ArrayList<String> line1Strs = new ArrayList<>();
        line1Strs.add("-");
        CalendarTextAdapter line1Adapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year,
            line1Strs,
            0);
        mLine1MV.setViewAdapter(line1Adapter);
        mLine1MV.setEnabled(false);

        // Reuses line1Strs; the adapter keeps the list reference, so both dash wheels read the
        // same one-element list.
        CalendarTextAdapter line2Adapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year,
            line1Strs,
            0);
        mLine2MV.setViewAdapter(line2Adapter);
        mLine2MV.setEnabled(false);
        initListener();
    }


    /**
     * Each listener records the new index and text, restyles its wheel, then keeps start not after
     * end by copying an index across. This works because start and end lists hold identical
     * entries in the same order.
     */
    private void initListener() {
        mStartYearWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                //当前正在选择的开始时间是第几个
                mNowStartYearId = wheel.getCurrentItem();
                //当前正在选择的开始时间是几
                mStartYearStr = mStartYearAdapter.getItemText(mNowStartYearId).toString();

                setTextViewStyle(mStartYearStr, mStartYearAdapter);

                //开始时间是2017，那么结束时间就要大于等于开始时间
                int startYear = Integer.parseInt(mStartYearStr);
                int endYear = Integer.parseInt(mEndYearStr);

                int startMonth = Integer.parseInt(mStartMonthStr);
                int endMonth = Integer.parseInt(mEndMonthStr);
                // Example: start moves to 2021 while end is 2020, so end takes the start's index
                // and shows 2021. Months are compared only when the years are equal.
                if (startYear > endYear) {
                    mNowEndYearId = mNowStartYearId;
                    //重新设置结束时间
                    resetEndYearView();
                } else if (startYear == endYear) {
                    if (startMonth > endMonth) {
                        mNowEndMonthId = mNowStartMonthId;
                        resetEndMonthView();
                    }
                }
            }
        });
        // A month change can only cross the end date when both years are equal.
        mStartMonthWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                //当前正在选择的开始时间是第几个
                mNowStartMonthId = wheel.getCurrentItem();
                //当前正在选择的开始时间是几
                mStartMonthStr = mStartMonthAdapter.getItemText(mNowStartMonthId).toString();

                setTextViewStyle(mStartMonthStr, mStartMonthAdapter);


                int startYear = Integer.parseInt(mStartYearStr);
                int endYear = Integer.parseInt(mEndYearStr);

                int startMonth = Integer.parseInt(mStartMonthStr);
                int endMonth = Integer.parseInt(mEndMonthStr);

                if (startYear == endYear) {
                    if (startMonth > endMonth) {
                        mNowEndMonthId = mNowStartMonthId;
                        resetEndMonthView();
                    }
                }
            }
        });

        // Mirror of the start-year rule: an end year earlier than the start drags the start year
        // back to it.
        mEndYearWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mNowEndYearId = wheel.getCurrentItem();
                mEndYearStr = mEndYearAdapter.getItemText(wheel.getCurrentItem()).toString();
                //设置结束时间的样式
                setTextViewStyle(mEndYearStr, mEndYearAdapter);
                //开始时间是2017，那么结束时间就要大于等于开始时间
                int startYear = Integer.parseInt(mStartYearStr);
                int endYear = Integer.parseInt(mEndYearStr);
                int startMonth = Integer.parseInt(mStartMonthStr);
                int endMonth = Integer.parseInt(mEndMonthStr);
                if (endYear < startYear) {
                    mNowStartYearId = mNowEndYearId;
                    resetStartYearView();
                } else if (startYear == endYear) {
                    if (endMonth < startMonth) {
                        mNowStartMonthId = mNowEndMonthId;
                        resetStartMonthView();
                    }
                }
            }
        });


        // Mirror of the start-month rule, applied only within the same year.
        mEndMonthWV.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                mNowEndMonthId = wheel.getCurrentItem();
                mEndMonthStr = mEndMonthAdapter.getItemText(mNowEndMonthId).toString();
                setTextViewStyle(mEndMonthStr, mEndMonthAdapter);
                int startYear = Integer.parseInt(mStartYearStr);
                int endYear = Integer.parseInt(mEndYearStr);
                int startMonth = Integer.parseInt(mStartMonthStr);
                int endMonth = Integer.parseInt(mEndMonthStr);
                if (startYear == endYear) {
                    if (endMonth < startMonth) {
                        mNowStartMonthId = mNowEndMonthId;
                        resetStartMonthView();
                    }
                }
            }
        });
    }

    /**
     * Example: clock year 2024 gives 2024 - 2019 = 5, so the loop runs i = 0..5 and adds "2024"
     * through "2019", six entries. A clock year before FIRST_YEAR leaves the lists empty, and the
     * following get(0) throws IndexOutOfBoundsException.
     */
    private void initYear() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mStartYearList.clear();
        for (int i = 0; i <= currentYear - FIRST_YEAR; i++) {
            mStartYearList.add(String.valueOf(currentYear - i));
            mEndYearList.add(String.valueOf(currentYear - i));
        }
        mStartYearAdapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year_right,
            mStartYearList, mNowStartYearId);
        mStartYearWV.setViewAdapter(mStartYearAdapter);
        resetStartYearView();

        mEndYearAdapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year, mEndYearList,
            mNowEndYearId);
        mEndYearWV.setViewAdapter(mEndYearAdapter);
        resetEndYearView();
    }


    private void initMonth() {
        /* 当前月份  */
        int currentMonthId = Calendar.getInstance().get(Calendar.MONTH);

        // Zero-pads to two digits (i = 8 gives "09", i = 9 gives "10"). This makes the text match
        // the wheel item text in setTextViewStyle and read as "yyyy-MM" in onClick, while parseInt
        // still yields 1..12.
        for (int i = 0; i < 12; i++) {
            if (i + 1 < 10) {
                mStartMonthList.add("0" + (i + 1));
                mEndMonthList.add("0" + (i + 1));
            } else {
                mStartMonthList.add((i + 1) + "");
                mEndMonthList.add((i + 1) + "");
            }
        }
        mStartMonthAdapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year,
            mStartMonthList,
            mNowStartMonthId);
        mStartMonthWV.setViewAdapter(mStartMonthAdapter);
        resetStartMonthView();

        mEndMonthAdapter = new CalendarTextAdapter(mActivity, R.layout.brand_item_birth_year_left,
            mEndMonthList, mNowEndMonthId);
        mEndMonthWV.setViewAdapter(mEndMonthAdapter);
        resetEndMonthView();
    }


    /**
     *  重置开始年view
     *
     */
    private void resetStartYearView() {
        //重新设置开始时间
        mStartYearWV.setCurrentItem(mNowStartYearId);
        // Reads the text from the backing list at the stored index, so the index must lie within
        // the list.
        mStartYearStr = "" + mStartYearList.get(mNowStartYearId);
        //重置开始时间的选中样式
        setTextViewStyle(mStartYearStr, mStartYearAdapter);
    }


    /**
     * 重置结束年view
     *
     */
    private void resetEndYearView() {
        //重新设置结束时间
        mEndYearWV.setCurrentItem(mNowEndYearId);
        // Same as the start-year reset but for the end wheel; the listeners call it after copying
        // the start index across.
        mEndYearStr = "" + mEndYearList.get(mNowEndYearId);
        //重置结束时间的选中样式
        setTextViewStyle(mEndYearStr, mEndYearAdapter);
    }


    /**
     * 重置开始月view
     *
     */
    private void resetStartMonthView() {
        //重新设置开始时间view
        mStartMonthWV.setCurrentItem(mNowStartMonthId);
        // The month lists hold the padded text, so this string matches the item views exactly.
        mStartMonthStr = mStartMonthList.get(mNowStartMonthId);
        //重置开始时间的选中样式
        setTextViewStyle(mStartMonthStr, mStartMonthAdapter);
    }


    /**
     * 重置结束月view
     *
     */
    private void resetEndMonthView() {
        //重新设置结束时间
        mEndMonthWV.setCurrentItem(mNowEndMonthId);
        // Sets the end month text that onClick later joins into "endTime".
        mEndMonthStr = mEndMonthList.get(mNowEndMonthId);
        //重置结束时间的选中样式
        setTextViewStyle(mEndMonthStr, mEndMonthAdapter);
    }

    /**
     * 设置文字的大小
     */
    public void setTextViewStyle(String currentText, CalendarTextAdapter adapter) {
        // Highlighting is by text comparison over the views the adapter returns, so any item view
        // whose text equals currentText gets the large colored style and all others the small one.
        // Each wheel has its own adapter, so equal month text on the other wheel is not affected.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentTextTmp;
        for (int i = 0; i < size; i++) {
            TextView textView = (TextView) arrayList.get(i);
            currentTextTmp = textView.getText().toString();
            if (currentText.equals(currentTextTmp)) {
                textView.setTextSize(MAX_TEXT_SIZE);
                textView.setTextColor(mActivity.getResources().getColor(R.color.C901));
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                textView.setTextColor(mActivity.getResources().getColor(R.color.C12));
            }
        }
    }




    /**
     * Wheel adapter over a list of strings. It keeps the given list reference, so item count and
     * text always reflect that list.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, int itemResourceId, ArrayList<String> list,
            int currentItem) {
            // R.id.tempValue is the text view inside each item layout that receives the item text.
            super(context, itemResourceId, R.id.tempValue, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            this.list = list;
        }

        /**
         * Only delegates to the base adapter.
         */
        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Appending "" turns the list entry into a String; a null entry would show as "null".
            return list.get(index) + "";
        }
    }


    /**
     * Cancel and taps on the dark layer both report onCancel before closing. Confirm stores the
     * four indexes as text plus the dates. Example: in 2024, start index 1 and month index 2 give
     * "2023-03".
     */
    @Override
    public void onClick(View v) {
        if (v == mCancleTV || v == mDarkView) {
            mListener.onCancel();
            dismiss();
        } else if (v == mConfirmTV) {
            // Creates a map when none was passed in, so the callback always receives a non-null
            // map.
            if (mSelectMap == null) {
                mSelectMap = new HashMap<>();
            }
            mSelectMap.put("startYearId", "" + mNowStartYearId);
            mSelectMap.put("startMonthId", "" + mNowStartMonthId);
            mSelectMap.put("endYearId", "" + mNowEndYearId);
            mSelectMap.put("endMonthId", "" + mNowEndMonthId);

            //日期
            mSelectMap.put("startTime", mStartYearStr + "-" + mStartMonthStr);
            mSelectMap.put("endTime", mEndYearStr + "-" + mEndMonthStr);
            mListener.onDataCallBack(mSelectMap);
            dismiss();
        }
    }


    /**
     * Receives the filled selection map on confirm, or onCancel on dismissal by cancel button or
     * dark layer.
     */
    public interface IOnGetDataListener {
        void onDataCallBack(HashMap<String, String> selectMap);

        void onCancel();
    }

    private IOnGetDataListener mListener;

    /**
     * Must be set before the popup is clicked, since onClick calls mListener without a null check.
     */
    public void setListener(IOnGetDataListener listener) {
        mListener = listener;
    }

}
