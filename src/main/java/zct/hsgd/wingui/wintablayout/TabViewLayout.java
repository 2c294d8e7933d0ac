/*
 * Builds a fixed-height tab strip with one equal-width, single-line TextView per string in a
 * string-array resource, laid out in a horizontal LinearLayout, plus an underline view pinned to
 * the bottom. A click on a tab reads the tab's index back from its view id and passes it to
 * flingAnimation. flingAnimation bolds that tab, slides the underline from the slot of
 * mCurrentPage to the new slot, stores the new index and notifies the listener. The methods rely
 * on the strip and underline having been added in a fixed order.
 */
package zct.hsgd.wingui.wintablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wingui.R;

public class TabViewLayout extends RelativeLayout implements View.OnClickListener {
    private List<String> mTabList;// tab内容
    private Context mContext;
    private int mCurrentPage = 0;
    private List<TextView> mTabTextViewList;
    private int mTotalTabChannel;
    private ITabItemListener mListener;

    private static final float PADDING_WEIGHT = 0.01171875F;
    private static final float BLUE_LINE_WEIGHT = 0.0022488756F;
    private int mScreenHeight;
    private int mScreenWidth;
    private int mTopPadding;
    private int mBottomPadding;

    public TabViewLayout(Context context, int titleArrayId) {
        super(context);
        mContext = context;
        mScreenHeight = UtilsScreen.getScreenHeight(mContext);
        mScreenWidth = UtilsScreen.getScreenWidth(mContext);
        // Vertical padding scales with screen height, e.g. a 2000 px tall screen gives
        // Math.round(23.4375) = 23 px.
        mTopPadding = Math.round(mScreenHeight * PADDING_WEIGHT);
        mBottomPadding = Math.round(mScreenHeight * PADDING_WEIGHT);
        init(titleArrayId);
    }

    private void init(int titleArrayId) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenHeight = display.getHeight();
        // Strip height is 11/203 of the display height in integer arithmetic, e.g. 2030 px gives
        // 110 px; multiplying before dividing keeps truncation to the last step.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * 11 / 203);
        setLayoutParams(layoutParams);
        mTabList = new ArrayList<>();
        String[] termsArrays = getResources().getStringArray(titleArrayId);
        Collections.addAll(mTabList, termsArrays);

        mTabTextViewList = new ArrayList<>();
        // Fixed at construction; the underline offsets in flingAnimation divide the screen width
        // by this count.
        mTotalTabChannel = mTabList.size();
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int j = 0; j < mTabList.size(); j++) {
            TextView textView = drawTextView(mTabList.get(j), j);
            mTabTextViewList.add(textView);
            linearLayout.addView(textView, linearLayout.getChildCount());
        }
        linearLayout.setBackgroundColor(getResources().getColor(R.color.C16));

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        // The strip goes first so it sits at index 0 and the underline at index 1; reordering
        // these calls would make getChildAt(1) in flingAnimation return the wrong view.
        this.addView(linearLayout, getChildCount());
        this.addView(drawBlueLine(mTabList.size()), getChildCount());
    }


    private TextView drawTextView(String name, int position) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 splits the row evenly among all tabs, which matches the underline
        // width of screen width divided by tab count.
        layoutParams.weight = 1f;
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.T14));
        // Only the first tab starts bold, matching mCurrentPage's initial value of 0; every tab
        // gets the same color whether selected or not.
        if (position == 0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getResources().getColor(R.color.C901));
        } else {
            textView.setTextColor(getResources().getColor(R.color.C901));
        }
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        // The view id is the tab index (0..n-1); onClick and flingAnimation both depend on it to
        // identify the tab.
        textView.setId(position);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(this);
        return textView;
    }

    /**
     * 绘制导航栏蓝色下划线
     */
    private TextView drawBlueLine(int navigateSize) {
        int screenWidth = mScreenWidth;
        // Each slot is screen width over tab count, e.g. 1080 px with 4 tabs gives 270 px.
        int bottomLineWidth = Math.round(screenWidth / (navigateSize * 1f));// 蓝色下划线宽度
        int bottomLineHeight = Math.round(mScreenHeight * BLUE_LINE_WEIGHT * 2);// 蓝色下划线高度

        TextView blueLine = new TextView(mContext);
        // The underline is laid out in slot 0 at the left edge and keeps that layout position;
        // only animations move it.
        android.widget.RelativeLayout.LayoutParams bottomParams = new android.widget.RelativeLayout.LayoutParams(bottomLineWidth, UtilsScreen.dp2px(mContext, 2));
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomParams.setMargins(0, 0, 0, UtilsScreen.dp2px(mContext, 5));
        blueLine.setBackgroundResource(R.drawable.gui_bg_commn_line);
        blueLine.setLayoutParams(bottomParams);
        return blueLine;
    }

    @Override
    public void onClick(View v) {
        int clickChannel = v.getId();//获取点击频道的id
        flingAnimation(clickChannel);
    }

    /**
     * Public so callers can select a tab in code; it behaves the same as a click, including the
     * listener callback.
     */
    public void flingAnimation(int position) {
        for (TextView textView : mTabTextViewList) {
            if (position == textView.getId()) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.C901));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(getResources().getColor(R.color.C901));
            }

        }
        View blueLineView = getChildAt(1);//获取蓝色下划线

        // Both offsets are measured from the underline's unmoved slot-0 position, e.g. 1080 px
        // width, 4 tabs, moving from tab 1 to tab 3 translates from 270 to 810 px.
        Animation animation = new TranslateAnimation(((float) mCurrentPage * mScreenWidth / mTotalTabChannel), ((float) position * mScreenWidth / mTotalTabChannel), 0, 0);
        // Without fill-after the underline would snap back to slot 0 when the 300 ms animation
        // ends, since its layout position never changes.
        animation.setFillAfter(true);
        animation.setDuration(300);
        blueLineView.startAnimation(animation);//点击后对下面的蓝色下划线做滑动动画
        // Updated only after the animation is built, so the next move starts from this slot.
        mCurrentPage = position;
        // No listener is notified until setTabItemListener has been called.
        if (mListener != null) {
            mListener.clickTab(position);
        }
    }

    public int getCount() {
        return mTabList.size();
    }

    public void setTabItemListener(ITabItemListener listener) {
        mListener = listener;
    }

    public interface ITabItemListener {
        void clickTab(int position);
    }
}
