/*
 * Builds a horizontal row of tab labels, one per BrandPermission, with an underline view pinned to
 * the bottom that slides under whichever label is selected. The constructor derives the paddings
 * from the screen height, and init must run before any other call because it creates the lists and
 * child views the rest of the class reads. A click on a label routes its index through
 * flingAnimation, which restyles the labels, resizes and animates the underline, and works out a
 * horizontal scroll offset. It then reports the tab's treeCode and that offset to the listener, so
 * setTabItemListener must be called before the selection first changes.
 */
package brilarex.zct.hsgd.wincrm.frame.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.winbase.utils.UtilsScreen;

public class BrandTabViewLayout extends RelativeLayout implements View.OnClickListener{

    private List<TextView> mTabTextViewList;
    /**
     * Rebuilt from the labels' measured widths on every flingAnimation call, and used to size and
     * position the underline.
     */
    private List<Integer> mTextViewWidth;
    private List<BrandPermission> mTabList;
    private ITabItemListener mListener;
    private int mTotalTabChannel;
    private int mBottomPadding;
    private int mTopPadding;
    private int mScreenHeight;
    private int mScreenWidth;
    /**
     * Index the underline currently sits under; it starts at 0 to match the first label being
     * drawn bold.
     */
    private int mCurrentPage = 0;
    private Context mContext;
    /**
     * 顶部填充权重(相对于屏幕高度)
     */
    private static final float PADDING_WEIGHT = 0.0078125f;
    /**
     * 底部线宽(相对于屏幕高度)
     */
    private static final float BLUE_LINE_WEIGHT = 0.0022488756f;

    public BrandTabViewLayout(Context context) {
        super(context);
        mContext = context;
        mScreenHeight = UtilsScreen.getScreenHeight(mContext);
        mScreenWidth= UtilsScreen.getScreenWidth(mContext);
        // For a screen 1280 px high, 1280 * 0.0078125 gives a top padding of 10 px.
        mTopPadding = Math.round(mScreenHeight * PADDING_WEIGHT);
        mBottomPadding = Math.round(mScreenHeight * PADDING_WEIGHT);
    }
    public void init(List<BrandPermission> titlelist){
        if (titlelist == null) {
            return ;
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        // The strip is 7% of the display height in integer math, so 1280 gives 8960 / 100 = 89 px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height*7/100);
        setLayoutParams(params);
        mTabList = new ArrayList<>();
        mTabList.addAll(titlelist);
        mTextViewWidth = new ArrayList<>();
        mTabTextViewList = new ArrayList<>();
        mTotalTabChannel = mTabList.size();
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mTabList.size(); i++) {
           // The loop index becomes the label's view id, which onClick later passes back as the
           // tab position.
           TextView textView = drawTextView(mTabList.get(i).permissionName, i);
           mTabTextViewList.add(textView);
           layout.addView(textView, layout.getChildCount());
        }

        layout.setBackgroundColor(getResources().getColor(R.color.C16));
        layout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        addView(layout,getChildCount());
        // The underline has to be added after the label row because flingAnimation finds it with
        // getChildAt(1).
        addView(drawBlueLine(mTabList.size()), getChildCount());
    }

    /**
     * 画出Tabhost上得TextView
     */
    private TextView drawTextView(String name, int i) {
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.T14));
        // Both branches use the same color, so only the bold typeface marks the first tab as
        // selected at start.
        if (i == 0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(getResources().getColor(R.color.C901));
        } else {
            textView.setTextColor(getResources().getColor(R.color.C901));
        }
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setPadding(UtilsScreen.dp2px(mContext,16),mTopPadding,UtilsScreen.dp2px(mContext, 10),0);
        textView.setId(i);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(this);
        return textView;
    }
    /**
     * 画出Tabhost下得蓝色线
     */
    private TextView drawBlueLine(int line) {
        // For a 1280 px screen, 1280 * 0.0022488756 * 2 is about 5.76, which rounds to a 6 px
        // line.
        int thickness = Math.round(mScreenHeight * BLUE_LINE_WEIGHT*2);
        TextView textView = new TextView(mContext);
        // The width starts as wrap content; flingAnimation replaces it with the selected label's
        // measured width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, thickness);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView.setBackgroundResource(R.drawable.brand_bg_line);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(UtilsScreen.dp2px(mContext,16),0,UtilsScreen.dp2px(mContext, 10),0);
        return textView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        flingAnimation(id);
    }

    /**
     * 滑动动画
     * @param position 滑动的位置
     */
    public void flingAnimation(int position) {
        View blueLine = this.getChildAt(1);
        mTextViewWidth.clear();
        for (TextView tabView : mTabTextViewList) {
            if(position == tabView.getId()){
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabView.setTextColor(getResources().getColor(R.color.C901));
            }else {
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextColor(getResources().getColor(R.color.C901));
            }
            // Measured widths are only meaningful after a layout pass, so before that the
            // underline gets width 0 and no shift.
            mTextViewWidth.add(tabView.getMeasuredWidth());
        }

        int thickness = Math.round(mScreenHeight * BLUE_LINE_WEIGHT*2);
        // position must be a valid label index, or this lookup throws.
        int nextWidth = mTextViewWidth.get(position);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(nextWidth, thickness);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        layoutParams.setMargins(UtilsScreen.dp2px(mContext,3),0,0,0);
        blueLine.setLayoutParams(layoutParams);
        // Re-selecting the current tab only restyles the labels and resizes the line, with no
        // animation and no callback.
        if(mCurrentPage != position){
            int beforeWidths = 0;
            int nextWidths = 0;
            // The start and end of the slide are the summed widths of the labels before each
            // index, so with widths 100, 120, 90, moving from 0 to 2 slides from 0 to 220 px.
            for (int i = 0; i < mCurrentPage; i++) {
                beforeWidths = mTextViewWidth.get(i) + beforeWidths;
            }
            for (int i = 0; i < position; i++) {
                nextWidths = mTextViewWidth.get(i) + nextWidths;
            }
            Animation traslate = new TranslateAnimation(beforeWidths,nextWidths,0f,0f);
            // The layout margin never changes, so fill-after is what keeps the line at its end
            // point, and the next slide starts from the width sum for mCurrentPage.
            traslate.setFillAfter(true);
            traslate.setDuration(300);
            blueLine.startAnimation(traslate);
            mCurrentPage = position;
            TextView selectedTab = mTabTextViewList.get(position);
            int offset = 0;
            int[]location = new int[]{0,0};
            selectedTab.getLocationOnScreen(location);
            int x = location[0];
            // If the label runs past the right edge, the offset is how far to scroll so it and its
            // right neighbour both fit; for a 1080 px screen, x 1000, width 120 and neighbour 100,
            // the offset is 120 + 100 - 80 = 140.
            if (location[0] + selectedTab.getMeasuredWidth() > mScreenWidth){
               if (position + 1 < mTabTextViewList.size()){
                   TextView neighborTab = mTabTextViewList.get(position + 1);
                   offset = selectedTab.getMeasuredWidth() + neighborTab.getMeasuredWidth() - (mScreenWidth - x);
               } else {
                   offset = selectedTab.getMeasuredWidth() - (mScreenWidth - x);
               }
           } else if (location[0] < 0){
               if (position < 1){
                   offset = location[0];
               } else {
                   TextView neighborTab = mTabTextViewList.get(position - 1);
                   offset = location[0] - neighborTab.getMeasuredWidth();
               }
           }
            // treeCode must parse as an int, otherwise Integer.parseInt throws
            // NumberFormatException.
            mListener.clickTab(Integer.parseInt(mTabList.get(position).treeCode),offset);
        }
    }

    public int getCount() {
        // Only valid after init has run with a non-null list, since mTabList is null until then.
        return mTabList.size();
    }

    /**
     * 回调点击的index
     *
     */
    public interface ITabItemListener {

        /**
         * 回调onclick的对应的方法
         *
         * @param index 点击的index
         * @param offset
         */
        public void clickTab(int index,int offset);
    }
    /**
     * 设置监听类
     *
     */
    public void setTabItemListener(ITabItemListener listener) {
        this.mListener = listener;
    }
}
