/*
 * Shows a row of four tappable cells from widget_grid_row_four, each a LinearLayout holding a
 * label and a content TextView, plus separator views line2 to line4. Every constructor runs
 * initView, which binds the child views and registers this view as click listener on the four
 * cells. Text setters go through setContentToTextView, which skips null or empty strings, so
 * callers can update some cells and keep the rest. Labels can be given as strings or as string
 * resource ids. Taps reach an optional HomeGridClickListener as positions 1 to 4; unlike GridItem,
 * this row has no progress bars.
 */
package zct.hsgd.component.widget.grid;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import zct.hsgd.component.widget.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.IGridDataFourImpl;

public class GridItemFour extends LinearLayout implements View.OnClickListener {


    /**
     * 1-based positions passed to onItemClick; they do not depend on the view ids.
     */
    public static final int POSITION_ITEM_FIRST = 1;
    public static final int POSITION_ITEM_SECOND = 2;
    public static final int POSITION_ITEM_THIRD = 3;
    public static final int POSITION_ITEM_FOUR = 4;
    private TextView mLabel1;
    private TextView mLabel2;
    private TextView mLabel3;
    private TextView mLabel4;
    private TextView mContent1;
    private TextView mContent2;
    private TextView mContent3;
    private TextView mContent4;
    private LinearLayout mLayout1;
    private LinearLayout mLayout2;
    private LinearLayout mLayout3;
    private LinearLayout mLayout4;
    private View mLine2;
    private View mLine3;
    private View mLine4;
    /**
     * Null until setItemClickListener is called; while null, onClick drops clicks.
     */
    private HomeGridClickListener mClickListener;

    public void setItemClickListener(HomeGridClickListener listener) {
        this.mClickListener = listener;
    }

    public GridItemFour(Context context) {
        super(context);
        initView(context);
    }


    public GridItemFour(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GridItemFour(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GridItemFour(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        // Inflates into this LinearLayout as root; each cast requires the id in
        // widget_grid_row_four to name a view of that type, and the layout reuses the id names of
        // the three-cell row plus the fourth ids.
        LayoutInflater.from(context).inflate(R.layout.widget_grid_row_four,this);
        mLabel1 = (TextView) findViewById(R.id.lable_one);
        mLabel2 = (TextView) findViewById(R.id.lable_two);
        mLabel3 = (TextView) findViewById(R.id.lable_three);
        mLabel4 = (TextView) findViewById(R.id.lable_four);
        mContent1 = (TextView) findViewById(R.id.content_one);
        mContent2 = (TextView) findViewById(R.id.content_two);
        mContent3 = (TextView) findViewById(R.id.content_three);
        mContent4 = (TextView) findViewById(R.id.content_four);
        mLayout1 = (LinearLayout) findViewById(R.id.ll_item_one);
        mLayout2 = (LinearLayout) findViewById(R.id.ll_item_two);
        mLayout3 = (LinearLayout) findViewById(R.id.ll_item_three);
        mLayout4 = (LinearLayout) findViewById(R.id.ll_item_four);
        mLine2 = findViewById(R.id.line2);
        mLine3 = findViewById(R.id.line3);
        mLine4 = findViewById(R.id.line4);
        // All four containers share this listener; onClick tells them apart by id.
        mLayout1.setOnClickListener(this);
        mLayout2.setOnClickListener(this);
        mLayout3.setOnClickListener(this);
        mLayout4.setOnClickListener(this);
    }

    /**
     * 设置Typeface字体
     * @param typeface face
     * @param texts texts
     */
    public static void setTypefaceToTextView(Typeface typeface, TextView... texts){
        // Static, so it can style any TextViews; an empty argument list does nothing.
        for (TextView text : texts){
            text.setTypeface(typeface);
        }
    }

    /**
     * 设置主页数据
     * @param data 数据
     */
    public void setViewData(IGridDataFourImpl data){
        // Null data changes nothing. Empty or null strings keep the existing text.
        if (data != null){
            setContentToTextView(mLabel1,data.getGrid1Label());
            setContentToTextView(mLabel2,data.getGrid2Label());
            setContentToTextView(mLabel3,data.getGrid3Label());
            setContentToTextView(mLabel4,data.getGrid4Label());
            setContentToTextView(mContent1,data.getGrid1Content());
            setContentToTextView(mContent2,data.getGrid2Content());
            setContentToTextView(mContent3,data.getGrid3Content());
            setContentToTextView(mContent4,data.getGrid4Content());

        }

    }

    /**
     * Element i goes to cell i+1; elements past the fourth are ignored, and null or empty ones
     * keep the previous label. Example: setGridLabel(null, "B") changes only label two.
     */
    public void setGridLabel(String... label){
        if (label.length > 0) {
            setContentToTextView(mLabel1,label[0]);
        }
        if (label.length > 1) {
            setContentToTextView(mLabel2,label[1]);
        }
        if (label.length > 2) {
            setContentToTextView(mLabel3,label[2]);
        }
        if (label.length > 3) {
            setContentToTextView(mLabel4,label[3]);
        }
    }

    /**
     * Takes string resource ids and only acts when at least four are given; with fewer, every
     * label stays unchanged, and entries past the fourth are not read. A 0 entry skips that cell,
     * so setGridLabel(0, id, 0, 0) changes only label two.
     */
    public void setGridLabel(int... label){
        if (label.length >= 4) {
            if (label[0] != 0){
                // Strings are resolved through the application context from WinBase rather than
                // this view's context.
                setContentToTextView(mLabel1,WinBase.getApplicationContext().getString(label[0]));
            }
            if (label[1] != 0){
                setContentToTextView(mLabel2,WinBase.getApplicationContext().getString(label[1]));
            }
            if (label[2] != 0){
                setContentToTextView(mLabel3,WinBase.getApplicationContext().getString(label[2]));
            }
            if (label[3] != 0){
                setContentToTextView(mLabel4,WinBase.getApplicationContext().getString(label[3]));
            }
        }

    }

    public void setGridLabel(int visibility, String... label){
        // Labels are applied by position, up to four, in the same way as setGridLabel(String...).
        if (label.length > 0) {
            setContentToTextView(mLabel1,label[0]);
        }
        if (label.length > 1) {
            setContentToTextView(mLabel2,label[1]);
        }
        if (label.length > 2) {
            setContentToTextView(mLabel3,label[2]);
        }
        if (label.length > 3) {
            setContentToTextView(mLabel4,label[3]);
        }
    }

    /**
     * 修改主页内容
     * @param content 内容
     */
    public void setGridContent(String... content){
        // Positional like setGridLabel; up to four strings are used, and null or empty ones keep
        // the old content.
        if (content.length > 0) {
            setContentToTextView(mContent1,content[0]);
        }
        if (content.length > 1){
            setContentToTextView(mContent2,content[1]);
        }
        if (content.length > 2){
            setContentToTextView(mContent3,content[2]);
        }
        if (content.length > 3){
            setContentToTextView(mContent4,content[3]);
        }
    }

    public void setGridContent(int visibility, String... content){
        if (content.length > 0) {
            setContentToTextView(mContent1,content[0]);
        }
        if (content.length > 1){
            setContentToTextView(mContent2,content[1]);
        }
        if (content.length > 2){
            setContentToTextView(mContent3,content[2]);
        }
        if (content.length > 3){
            setContentToTextView(mContent4,content[3]);
        }
    }

    public void setGridContent(Integer... content){
        // Numbers become their decimal text through concatenation, e.g. 7 shows as "7"; that text
        // is never empty, so each supplied element replaces the content.
        if (content.length > 0) {
            setContentToTextView(mContent1,content[0]+"");
        }
        if (content.length > 1){
            setContentToTextView(mContent2,content[1]+"");
        }
        if (content.length > 2){
            setContentToTextView(mContent3,content[2]+"");
        }
        if (content.length > 3){
            setContentToTextView(mContent4,content[3]+"");
        }
    }

    /**
     * 设置间隔
     *
     * @param margin 间隔数值
     */
    public void setItemMargin(int margin) {
        // Same margin on all four sides of every cell.
        setLayoutMargin(mLayout1, margin);
        setLayoutMargin(mLayout2, margin);
        setLayoutMargin(mLayout3, margin);
        setLayoutMargin(mLayout4, margin);
    }

    public void setItemPadding(int left, int top, int right, int bottom){
        // Pixels, as View.setPadding expects; setItemLayoutPadding does the same.
        mLayout1.setPadding(left, top, right, bottom);
        mLayout2.setPadding(left, top, right, bottom);
        mLayout3.setPadding(left,top,right,bottom);
        mLayout4.setPadding(left,top,right,bottom);
    }

    private void setLayoutMargin(LinearLayout layout, int margin) {
        // Margins apply only when the params are LinearLayout.LayoutParams; otherwise they stay as
        // they are.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).setMargins(margin, margin, margin, margin);
        }
        // Called either way, because editing the params object in place does not request a new
        // layout.
        layout.setLayoutParams(params);
    }

    /**
     * 设置背景
     * @param res res
     */
    public void setItemBackground(int res){
        mLayout1.setBackgroundResource(res);
        mLayout2.setBackgroundResource(res);
        mLayout3.setBackgroundResource(res);
        mLayout4.setBackgroundResource(res);
    }

    /**
     * 设置位置
     * @param gravity gravity
     */
    public void setItemGravity(int gravity){
        // Positions the children within each cell, not the cells within the row.
        mLayout1.setGravity(gravity);
        mLayout2.setGravity(gravity);
        mLayout3.setGravity(gravity);
        mLayout4.setGravity(gravity);
    }

    /**
     *  lable 颜色
     * @param color color
     */
    public void setLabelTextColor(@ColorInt int color){
        mLabel1.setTextColor(color);
        mLabel2.setTextColor(color);
        mLabel3.setTextColor(color);
        mLabel4.setTextColor(color);
    }

    public void setLabelTextStyleBold(){
        // Sets fake bold on each label's paint and keeps the current typeface; setLabelBoldStyle
        // instead replaces the typeface with Typeface.DEFAULT_BOLD.
        mLabel1.getPaint().setFakeBoldText(true);
        mLabel2.getPaint().setFakeBoldText(true);
        mLabel3.getPaint().setFakeBoldText(true);
        mLabel4.getPaint().setFakeBoldText(true);
    }

    /**
     *  content 颜色
     * @param color color
     */
    public void setContentTextColor(@ColorInt int color){
        mContent1.setTextColor(color);
        mContent2.setTextColor(color);
        mContent3.setTextColor(color);
        mContent4.setTextColor(color);
    }

    /**
     *  content 文字大小
     * @param sizeSp sizeSp
     */
    public void setContentTextSize(float sizeSp){
        // TextView.setTextSize(float) reads the value as sp.
        mContent1.setTextSize(sizeSp);
        mContent2.setTextSize(sizeSp);
        mContent3.setTextSize(sizeSp);
        mContent4.setTextSize(sizeSp);
    }

    /**
     *  lable 文字大小
     * @param textSizeSp textSizeSp
     */
    public void setLabelTextSize(float textSizeSp){
        mLabel1.setTextSize(textSizeSp);
        mLabel2.setTextSize(textSizeSp);
        mLabel3.setTextSize(textSizeSp);
        mLabel4.setTextSize(textSizeSp);
    }

    public void setLabelBoldStyle(){
        mLabel1.setTypeface(Typeface.DEFAULT_BOLD);
        mLabel2.setTypeface(Typeface.DEFAULT_BOLD);
        mLabel3.setTypeface(Typeface.DEFAULT_BOLD);
        mLabel4.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 设置TextView内容，如果无数据则保持原内容不变
     * @param textView TextView
     * @param content 内容
     */
    private void setContentToTextView(TextView textView,String content){
        // TextUtils.isEmpty is true for both null and "", so neither can clear a label or content
        // through this helper.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
    }

    public void setItemLayoutPadding(int left, int top, int right, int bottom){
        mLayout1.setPadding(left, top, right, bottom);
        mLayout2.setPadding(left, top, right, bottom);
        mLayout3.setPadding(left,top,right,bottom);
        mLayout4.setPadding(left,top,right,bottom);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Unknown ids leave item at -1, and then nothing is sent.
        int item = -1;
        if (id == R.id.ll_item_one){
            item = POSITION_ITEM_FIRST;
        }else if(id == R.id.ll_item_two){
            item = POSITION_ITEM_SECOND;
        }else if(id == R.id.ll_item_three){
            item = POSITION_ITEM_THIRD;
        }else if(id == R.id.ll_item_four){
            item = POSITION_ITEM_FOUR;
        }
        if (mClickListener != null && item != -1){
            mClickListener.onItemClick(item);
        }
    }

    /**
     * A separate type from GridItem.HomeGridClickListener, so one implementation serves both rows
     * only if it implements both interfaces.
     */
    public interface HomeGridClickListener{
        void onItemClick(int position);
    }
}
