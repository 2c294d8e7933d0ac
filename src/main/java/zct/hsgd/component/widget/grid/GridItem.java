/*
 * Shows a row of three tappable cells, each a LinearLayout holding a label TextView and a content
 * TextView, inflated from widget_grid_row. The first two cells also carry a progress bar, and the
 * row has two separator views (line2, line3). Every constructor runs initView, which binds the
 * child views and routes cell clicks to onClick. Text setters go through setContentToTextView,
 * which skips null or empty strings, so callers can update some cells and keep the rest. Taps
 * reach an optional HomeGridClickListener as positions 1 to 3.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import zct.hsgd.component.widget.R;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.IGridDataImpl;

public class GridItem extends LinearLayout implements View.OnClickListener {


    /**
     * Values passed to HomeGridClickListener.onItemClick; they are 1-based cell positions, not
     * view ids.
     */
    public static final int POSITION_ITEM_FIRST = 1;
    public static final int POSITION_ITEM_SECOND = 2;
    public static final int POSITION_ITEM_THIRD = 3;
    /**
     * Separators whose visibility showCenterLine copies from mLayout2 and mLayout3; mLine3 is also
     * switched by setGridLabel(int, String...).
     */
    private View mLine2;
    private View mLine3;
    /**
     * Only the first two cells have a progress bar; setGridProgress and setGridProgressDrawable
     * address them in this order.
     */
    private ProgressBar mProgressBar1;
    private ProgressBar mProgressBar2;
    private TextView mLabel1;
    private TextView mLabel2;
    private TextView mLabel3;
    private TextView mContent1;
    private TextView mContent2;
    private TextView mContent3;
    private LinearLayout mLayout1;
    private LinearLayout mLayout2;
    private LinearLayout mLayout3;
    /**
     * Null until setItemClickListener is called; while null, onClick drops clicks.
     */
    private HomeGridClickListener mClickListener;

    public void setItemClickListener(HomeGridClickListener listener) {
        this.mClickListener = listener;
    }

    public GridItem(Context context) {
        super(context);
        initView(context);
    }


    public GridItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GridItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GridItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates with this as root, so the row's views become children of this LinearLayout; each
     * cast requires the id in widget_grid_row to name a view of that type.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_grid_row,this);
        mLabel1 = (TextView) findViewById(R.id.lable_one);
        mLabel2 = (TextView) findViewById(R.id.lable_two);
        mLabel3 = (TextView) findViewById(R.id.lable_three);
        mContent1 = (TextView) findViewById(R.id.content_one);
        mContent2 = (TextView) findViewById(R.id.content_two);
        mContent3 = (TextView) findViewById(R.id.content_three);
        mLayout1 = (LinearLayout) findViewById(R.id.ll_item_one);
        mLayout2 = (LinearLayout) findViewById(R.id.ll_item_two);
        mLayout3 = (LinearLayout) findViewById(R.id.ll_item_three);
        mProgressBar1 = (ProgressBar) findViewById(R.id.progressbar_one);
        mProgressBar2 = (ProgressBar) findViewById(R.id.progressbar_two);
        mLine2 = findViewById(R.id.line2);
        mLine3 = findViewById(R.id.line3);
        // The three cell containers share this view as listener; onClick tells them apart by id.
        mLayout1.setOnClickListener(this);
        mLayout2.setOnClickListener(this);
        mLayout3.setOnClickListener(this);
    }

    /**
     * 设置Typeface字体
     * @param typeface face
     * @param texts texts
     */
    public static void setTypefaceToTextView(Typeface typeface, TextView... texts){
        // Static and tied to no instance, so it can style any TextViews; an empty argument list
        // does nothing.
        for (TextView text : texts){
            text.setTypeface(typeface);
        }
    }

    /**
     * 设置主页数据
     * @param data 数据
     */
    public void setViewData(IGridDataImpl data){
        // Null data changes nothing. Empty or null strings keep the existing text.
        if (data != null){
            setContentToTextView(mLabel1,data.getGrid1Label());
            setContentToTextView(mLabel2,data.getGrid2Label());
            setContentToTextView(mLabel3,data.getGrid3Label());
            setContentToTextView(mContent1,data.getGrid1Content());
            setContentToTextView(mContent2,data.getGrid2Content());
            setContentToTextView(mContent3,data.getGrid3Content());
        }

    }

    /**
     * Updates labels by position: element i goes to cell i+1, and elements past the third are
     * ignored. With exactly two labels it also hides cell three as INVISIBLE, which keeps its
     * space in the row, and only if it was VISIBLE, so a GONE cell stays GONE. Example:
     * setGridLabel("A", "") sets label one to A, keeps label two's text and hides cell three.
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
        if (label.length == 2 && mLayout3.getVisibility() == View.VISIBLE){
            mLayout3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Like setGridLabel(String...), but with exactly two labels it applies the caller's visibility
     * to both cell three and mLine3, e.g. View.GONE to collapse the space; any other count leaves
     * visibility alone.
     */
    public void setGridLabel(int visibility, String... label){
        if (label.length > 0) {
            setContentToTextView(mLabel1,label[0]);
        }
        if (label.length > 1) {
            setContentToTextView(mLabel2,label[1]);
        }
        if (label.length > 2) {
            setContentToTextView(mLabel3,label[2]);
        }
        if (label.length == 2){
            mLayout3.setVisibility(visibility);
            mLine3.setVisibility(visibility);
        }
    }

    /**
     * 修改主页内容
     * @param content 内容
     */
    public void setGridContent(String... content){
        // Positional like setGridLabel; null or empty entries keep the previous content, and this
        // overload never changes visibility.
        if (content.length > 0) {
            setContentToTextView(mContent1,content[0]);
        }
        if (content.length > 1){
            setContentToTextView(mContent2,content[1]);
        }
        if (content.length > 2){
            setContentToTextView(mContent3,content[2]);
        }
    }

    /**
     * Whenever fewer than three strings are given, including none, cell three takes the given
     * visibility; mLine3 is not touched here, so showCenterLine must be called afterwards to bring
     * the separator in line.
     */
    public void setGridContent(int visibility, String... content){
        if (content.length > 0) {
            setContentToTextView(mContent1,content[0]);
        }
        if (content.length > 1){
            setContentToTextView(mContent2,content[1]);
        }
        if (content.length > 2){
            setContentToTextView(mContent3,content[2]);
        }else {
            mLayout3.setVisibility(visibility);
        }
    }

    public void setGridContent(Integer... content){
        // Numbers become their decimal text by string concatenation, e.g. 12 shows as "12"; that
        // text is never empty, so every supplied element replaces the cell's content.
        if (content.length > 0) {
            setContentToTextView(mContent1,content[0]+"");
        }
        if (content.length > 1){
            setContentToTextView(mContent2,content[1]+"");
        }
        if (content.length > 2){
            setContentToTextView(mContent3,content[2]+"");
        }
    }

    /**
     * 设置主页进度条
     * @param progress ;数据
     */
    public void setGridProgress(int... progress){
        // Arguments go to the first and second bars in order and make each given bar VISIBLE; a
        // bar with no argument keeps its progress and visibility. Example: setGridProgress(40)
        // sets bar one to 40 and shows it, leaving bar two untouched.
        if (progress.length > 0){
            mProgressBar1.setProgress(progress[0]);
            mProgressBar1.setVisibility(VISIBLE);
        }
        if (progress.length > 1){
            mProgressBar2.setProgress(progress[1]);
            mProgressBar2.setVisibility(VISIBLE);
        }
    }

    public void setGridProgressDrawable(int drawable){
        // With a single int argument Java picks this fixed-arity overload over the varargs one, so
        // both bars get a drawable from the same resource id, each from its own getDrawable call,
        // resolved against the application context from WinBase.
        mProgressBar1.setProgressDrawable(ContextCompat.getDrawable(WinBase.getApplicationContext(),drawable));
        mProgressBar2.setProgressDrawable(ContextCompat.getDrawable(WinBase.getApplicationContext(),drawable));
    }

    public void setGridProgressDrawable(int... drawable){
        // Reached with zero or with two or more ids: the first goes to bar one, the second to bar
        // two, and later ids are ignored.
        if (drawable.length > 0){
            mProgressBar1.setProgressDrawable(ContextCompat.getDrawable(WinBase.getApplicationContext(),drawable[0]));
        }
        if (drawable.length > 1){
            mProgressBar2.setProgressDrawable(ContextCompat.getDrawable(WinBase.getApplicationContext(),drawable[1]));
        }
    }

    /**
     * 设置间隔
     *
     * @param margin 间隔数值
     */
    public void setItemMargin(int margin) {
        // Applies the same margin to all four sides of every cell.
        setLayoutMargin(mLayout1, margin);
        setLayoutMargin(mLayout2, margin);
        setLayoutMargin(mLayout3, margin);
    }

    public void setItemPadding(int left, int top, int right, int bottom){
        // Values are in pixels as View.setPadding takes them; setItemLayoutPadding has the same
        // effect.
        mLayout1.setPadding(left, top, right, bottom);
        mLayout2.setPadding(left, top, right, bottom);
        mLayout3.setPadding(left,top,right,bottom);
    }

    private void setLayoutMargin(LinearLayout layout, int margin) {
        // Margins can only be set when the params are LinearLayout.LayoutParams; otherwise they
        // stay as they are.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).setMargins(margin, margin, margin, margin);
        }
        // Called even after editing the params in place, because mutating the params object alone
        // does not request a new layout.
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
    }

    /**
     * 设置位置
     * @param gravity gravity
     */
    public void setItemGravity(int gravity){
        // Gravity places each cell's children inside that cell, not the cells inside the row.
        mLayout1.setGravity(gravity);
        mLayout2.setGravity(gravity);
        mLayout3.setGravity(gravity);
    }

    /**
     *  lable 颜色
     * @param color color
     */
    public void setLabelTextColor(@ColorInt int color){
        mLabel1.setTextColor(color);
        mLabel2.setTextColor(color);
        mLabel3.setTextColor(color);
    }

    public void setLabelTextStyleBold(){
        // Sets the fake-bold flag on each label's paint and keeps the current typeface, whereas
        // setLabelBoldStyle replaces the typeface with Typeface.DEFAULT_BOLD.
        mLabel1.getPaint().setFakeBoldText(true);
        mLabel2.getPaint().setFakeBoldText(true);
        mLabel3.getPaint().setFakeBoldText(true);
    }

    /**
     *  lable Typeface Style
     */
    public void setLabelUiTypeface(){
        // Builds a condensed sans-serif face by family name; it replaces any typeface set earlier,
        // such as the one from setLabelBoldStyle, so whichever of the two runs last wins.
        Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        mLabel1.setTypeface(typeface);
        mLabel2.setTypeface(typeface);
        mLabel3.setTypeface(typeface);
    }

    /**
     *  content 颜色
     * @param color color
     */
    public void setContentTextColor(@ColorInt int color){
        mContent1.setTextColor(color);
        mContent2.setTextColor(color);
        mContent3.setTextColor(color);
    }

    /**
     *  content 文字大小
     * @param sizeSp sizeSp
     */
    public void setContentTextSize(float sizeSp){
        // TextView.setTextSize(float) reads the value as sp, so it scales with the user's font
        // size setting.
        mContent1.setTextSize(sizeSp);
        mContent2.setTextSize(sizeSp);
        mContent3.setTextSize(sizeSp);
    }

    /**
     *  lable 文字大小
     * @param textSizeSp textSizeSp
     */
    public void setLabelTextSize(float textSizeSp){
        mLabel1.setTextSize(textSizeSp);
        mLabel2.setTextSize(textSizeSp);
        mLabel3.setTextSize(textSizeSp);
    }

    public void setLabelBoldStyle(){
        mLabel1.setTypeface(Typeface.DEFAULT_BOLD);
        mLabel2.setTypeface(Typeface.DEFAULT_BOLD);
        mLabel3.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 设置TextView内容，如果无数据则保持原内容不变
     * @param textView TextView
     * @param content 内容
     */
    private void setContentToTextView(TextView textView,String content){
        // TextUtils.isEmpty treats null and "" alike, so neither clears a view; this helper cannot
        // blank a cell's text.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
        }
    }

    public void setItemLayoutPadding(int left, int top, int right, int bottom){
        mLayout1.setPadding(left, top, right, bottom);
        mLayout2.setPadding(left, top, right, bottom);
        mLayout3.setPadding(left,top,right,bottom);
    }

    /**
     * Copies each cell's current visibility to the separator of the same number, so a hidden cell
     * three also hides mLine3; it does not follow later changes, so call it after any setter that
     * changes cell visibility.
     */
    public void showCenterLine(){
        mLine2.setVisibility(mLayout2.getVisibility());
        mLine3.setVisibility(mLayout3.getVisibility());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the three cell ids leave item at -1, which is never forwarded.
        int item = -1;
        if (id == R.id.ll_item_one){
            item = POSITION_ITEM_FIRST;
        }else if(id == R.id.ll_item_two){
            item = POSITION_ITEM_SECOND;
        }else if(id == R.id.ll_item_three){
            item = POSITION_ITEM_THIRD;
        }
        if (mClickListener != null && item != -1){
            mClickListener.onItemClick(item);
        }
    }

    /**
     * Callback for cell taps; position is one of the POSITION_ITEM_ constants.
     */
    public interface HomeGridClickListener{
        void onItemClick(int position);
    }
}
