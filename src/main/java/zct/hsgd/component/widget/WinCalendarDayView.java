/*
 * Draws one day cell of a month grid: the day number is centred on top of a strip of two image
 * slots. The background, text colour and icons are restyled from a set of DayFlag values. Callers
 * store the date with setDate and then pass flags to lsetFlag, which replaces the whole set and
 * redraws at once. draw reads the stored date to decide whether a vaccine day lies in the future,
 * so setDate must come first. getDateStr formats the stored date so the grid can match it against
 * its date sets and report it.
 */
package zct.hsgd.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import zct.hsgd.winbase.utils.UtilsDate;

/**
 * The only constructor takes just a Context, so the view is built in code and not inflated from
 * XML; the annotation silences the lint warning about that.
 */
@SuppressLint("ViewConstructor")
public class WinCalendarDayView extends RelativeLayout {


    //资源id
    private static final int CURR_DAY_BG = R.drawable.widget_shape_bg_cldr_today;
    private static final int LOG_SELECTED_BG = R.drawable.widget_shape_bg_cldr_log_sct;
    private static final int VIA_SELECTED_BG = R.drawable.widget_shape_bg_cldr_vacc_sct;

    private static final int HAS_LOG_ONLY_ICO = R.drawable.widget_shape_bg_ic_cldr_only_has_log;
    private static final int HAS_VACCINE_ONLY_ICO = R.drawable.widget_shape_bg_ic_cldr_only_has_vacc;
    private static final int HAS_VACCINE_FUTURE_ICO = R.drawable.widget_img_ic_cldr_has_vacc_future;


    //颜色

    private static final int DAY_SELECTED_COLOR = Color.WHITE;
    private static final int DAY_COLOR = Color.parseColor("#999999");
    private static final int OUT_MONTH_DAY_COLOR = Color.parseColor("#BBBBBB");
    /**
     * Static but assigned in every constructor from resources, so all cells share the value read
     * by the most recently created one.
     */
    private static int WEEK_DAY_COLOR;

    /**
     * Pixel size of each icon slot, used only by createView's layout.
     */
    private static final int ICO_W_H = 7;

    private static final int FUTURE_VACCINE_DAY_COLOR = Color.parseColor("#ff0000");

    public static enum DayFlag {
        //有记录 有疫苗 今天 被选中 上月 下月 周末
        LOG, VACCINE, TODAY, SELECTED, PREMONTH, NEXTMONTH, WEEKEND
    }

    private int mTheYear = 0;
    private int mTheMonth = 0;
    private int mTheDay = 0;

    /**
     * Replaced as a whole on each lsetFlag call; read by draw and containsFlag.
     */
    private Set<DayFlag> mFlags = new HashSet<>();

    private TextView mTextView;
    private LinearLayout mImgContainer;
    private ImageView mImgView0, mImgView1;

    /**
     * Passed to setTextSize, which reads it as scaled pixels.
     */
    private int mDaySize = 14;

    public WinCalendarDayView(Context context) {
        super(context);
        WEEK_DAY_COLOR = context.getResources().getColor(R.color.C107);
        createView1();
    }

    /**
     * Layout that puts the icon strip below the text, with each icon a fixed ICO_W_H square.
     */
    private void createView() {
        //显示日期的容器
        mTextView = new TextView(getContext());
        // Gives the text view an id so that the BELOW rule on the icon container can refer to it.
        mTextView.setId(Integer.MAX_VALUE);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(mDaySize);
        RelativeLayout.LayoutParams textViewLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTextView.setLayoutParams(textViewLp);
        addView(mTextView);
        //显示图标
        RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        imgLp.addRule(RelativeLayout.BELOW, mTextView.getId());
        imgLp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        mImgContainer = new LinearLayout(getContext());
        mImgContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mImgContainer, imgLp);
        RelativeLayout.LayoutParams lp1;

        lp1 = new RelativeLayout.LayoutParams(ICO_W_H, ICO_W_H);
        mImgView0 = new ImageView(getContext());
        mImgView0.setAdjustViewBounds(true);
        mImgView0.setLayoutParams(lp1);
        mImgContainer.addView(mImgView0, 0);
        mImgView1 = new ImageView(getContext());
        mImgView1.setAdjustViewBounds(true);
        mImgView1.setLayoutParams(lp1);
        mImgContainer.addView(mImgView1, 1);
    }

    /**
     * Layout used by the constructor: the icon container fills the whole cell and its two images
     * split it, so icons act as left and right halves of the background. Both images share one
     * LayoutParams instance.
     */
    private void createView1() {
        //显示日期的容器
        RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mImgContainer = new LinearLayout(getContext());
        mImgContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mImgContainer, imgLp);
        LinearLayout.LayoutParams lp1;

        // Width 0 with weight 1 gives each of the two images half of the container's width.
        lp1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        mImgView0 = new ImageView(getContext());
        mImgView0.setAdjustViewBounds(true);
        mImgView0.setLayoutParams(lp1);
        mImgContainer.addView(mImgView0, 0);

        mImgView1 = new ImageView(getContext());
        mImgView1.setAdjustViewBounds(true);
        mImgView1.setLayoutParams(lp1);
        mImgContainer.addView(mImgView1, 1);

        // Added after the icon container, so the number is drawn on top of the images.
        mTextView = new TextView(getContext());
        mTextView.setId(Integer.MAX_VALUE);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(mDaySize);
        RelativeLayout.LayoutParams textViewLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTextView.setLayoutParams(textViewLp);
        addView(mTextView);
    }

    /**
     * 设置日期
     */
    public void setDate(int year, int month, int day) {
        mTheYear = year;
        mTheMonth = month;
        mTheDay = day;
        // Only the day number is shown; year and month are kept for draw's future-date check and
        // for getDateStr.
        mTextView.setText(Integer.toString(mTheDay));
    }

    /**
     * A null array clears every flag, and duplicates collapse in the set. The redraw happens
     * immediately, so the date must already be set.
     */
    public void lsetFlag(DayFlag... flags) {
        this.mFlags.clear();
        if (flags != null) {
            for (DayFlag f : flags) {
                mFlags.add(f);
            }
        }
        draw();
    }

    /**
     * get year
     */
    public int getYear() {
        return mTheYear;
    }

    public int getMonth() {
        return mTheMonth;
    }

    public int getDay() {
        return mTheDay;
    }

    public boolean containsFlag(DayFlag flag) {
        return this.mFlags.contains(flag);
    }

    /**
     * 切换界面样式
     */
    private void draw() {
        // A selected cell overrides everything else: its background comes from LOG, then VACCINE,
        // then falls back to the LOG style. The text turns white and the icons are hidden.
        if (mFlags.contains(DayFlag.SELECTED)) {
            if (mFlags.contains(DayFlag.LOG)) {
                setBackgroundResource(LOG_SELECTED_BG);
            } else if (mFlags.contains(DayFlag.VACCINE)) {
                setBackgroundResource(VIA_SELECTED_BG);
            } else {
                setBackgroundResource(LOG_SELECTED_BG);
            }
            mTextView.setTextColor(DAY_SELECTED_COLOR);
            mImgContainer.setVisibility(View.GONE);
        } else {
            setBackgroundColor(Color.TRANSPARENT);

            // Text colour priority: out-of-month beats weekend, which beats the default. A future
            // vaccine day below later overrides this with red.
            if (mFlags.contains(DayFlag.PREMONTH) || mFlags.contains(DayFlag.NEXTMONTH)) {
                mTextView.setTextColor(OUT_MONTH_DAY_COLOR);
            } else if (mFlags.contains(DayFlag.WEEKEND)) {
                mTextView.setTextColor(WEEK_DAY_COLOR);
            } else {
                mTextView.setTextColor(DAY_COLOR);
            }
            // Both flags show two icons; a single flag fills only the first slot, and setIco hides
            // the second.
            if (mFlags.contains(DayFlag.LOG) && mFlags.contains(DayFlag.VACCINE)) {
                setIco(HAS_LOG_ONLY_ICO, HAS_VACCINE_ONLY_ICO);
            } else if (mFlags.contains(DayFlag.LOG)) {
                setIco(HAS_LOG_ONLY_ICO, -1);
            } else if (mFlags.contains(DayFlag.VACCINE)) {
                // Uses the date stored by setDate, so a cell flagged before its date is set is
                // judged against a stale or zero date.
                if (UtilsDate.isAfterToday(mTheYear, mTheMonth, mTheDay)) {
                    setIco(HAS_VACCINE_FUTURE_ICO, -1);
                    mTextView.setTextColor(FUTURE_VACCINE_DAY_COLOR);
                } else {
                    setIco(HAS_VACCINE_ONLY_ICO, -1);
                }
            } else {
                mImgContainer.setVisibility(View.GONE);
            }
            //判断是不是今天，是今天的话最高优先级
            if (mFlags.contains(DayFlag.TODAY)) {
                setBackgroundResource(CURR_DAY_BG);
            }

        }
    }

    /**
     * An id1 of -1 hides the second slot. The container is made visible again because an earlier
     * draw may have hidden it.
     */
    private void setIco(int id0, int id1) {
        if (id1 == -1) {
            mImgView1.setVisibility(View.GONE);
        } else {
            mImgView1.setImageResource(id1);
            mImgView1.setVisibility(View.VISIBLE);
        }
        mImgView0.setImageResource(id0);
        mImgContainer.setVisibility(View.VISIBLE);
    }

    public String getDateStr() {
        // Zero-pads month and day: year 2016, month 3, day 7 gives "2016-03-07". This matches the
        // grid's own date format, so lookups in its date sets succeed.
        return mTheYear + "-" + (mTheMonth >= 10 ? mTheMonth : ("0" + mTheMonth)) + "-" + (mTheDay >= 10 ? mTheDay : ("0" + mTheDay));
    }
}
