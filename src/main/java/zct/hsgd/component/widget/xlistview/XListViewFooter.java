/*
 * Builds a list footer from an inflated layout with three display states: a hint text for normal
 * and ready, and a progress indicator for loading. It also has helpers that resize the inner
 * content view through its layout params. Both constructors run initView, which stores the context
 * and child views that every other method reads. The normal and ready texts come from string
 * resources by default and can be replaced by resource id.
 */
package zct.hsgd.component.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import zct.hsgd.component.widget.R;

public class XListViewFooter extends LinearLayout {
    /**
     * Kept from construction so the text setters can resolve string resource ids later.
     */
    private Context mContext;

    /**
     * Inner content container whose layout params carry the bottom margin and height changed by
     * setBottomMargin, hide and show.
     */
    private View mContentView;
    private View mProgressBar;
    private TextView mHintView;

    /*foot view显示文案的软编码*/
    private String mFootReadyText;
    private String mFootNormalText;

    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //设置刷新或正常显示
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    /**
     * Hides both children first, so only one of hint or progress ends up visible. Any value other
     * than STATE_READY or STATE_LOADING takes the last branch, so an unknown state shows the
     * normal text.
     */
    public void setState(int state) {
        mHintView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.INVISIBLE);
        mHintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(mFootReadyText);
        } else if (state == STATE_LOADING) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(mFootNormalText);
        }
    }

    /**
     * Only stores the resolved string; the visible hint keeps its old text until setState runs
     * again.
     */
    public void setFootViewNormalText(int resId) {
        mFootNormalText = mContext.getString(resId);
    }

    public void setFootViewTextColor(int color) {
        mHintView.setTextColor(color);
    }

    public void setFootViewReadyText(int resId) {
        mFootReadyText = mContext.getString(resId);
    }

    /**
     * The cast requires the content view's params to be LinearLayout params, which depends on its
     * parent in the inflated layout.
     */
    public int getBottomMargin() {
        LayoutParams layoutParams = (LayoutParams) this.mContentView.getLayoutParams();
        return layoutParams.bottomMargin;
    }

    public void setBottomMargin(int bottonMargin) {
        // Negative margins are ignored and leave the current margin unchanged.
        if (bottonMargin < 0) {
            return;
        } else {
            LayoutParams layoutParams = (LayoutParams) this.mContentView.getLayoutParams();
            layoutParams.bottomMargin = bottonMargin;
            // Setting the params again makes the view request a new layout, so the new margin is
            // applied.
            this.mContentView.setLayoutParams(layoutParams);
            return;
        }
    }

    /**
     * Unlike setState, normal and loading use GONE, so the hidden child gives up its space instead
     * of keeping it as INVISIBLE would.
     */
    public void normal() {
        this.mHintView.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    public void loading() {
        this.mHintView.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Collapses the content to zero height without removing it; show restores it.
     */
    public void hide() {
        LayoutParams layoutParams = (LayoutParams) this.mContentView.getLayoutParams();
        layoutParams.height = 0;
        this.mContentView.setLayoutParams(layoutParams);
    }

    public void show() {
        LayoutParams layoutParams = (LayoutParams) this.mContentView.getLayoutParams();
        // -2 is WRAP_CONTENT, so the content returns to the height its children need.
        layoutParams.height = -2;
        this.mContentView.setLayoutParams(layoutParams);
    }

    private void initView(Context context) {
        mContext = context;
        mFootNormalText = this.mContext.getString(R.string.xlistview_footer_hint_normal);
        mFootReadyText = this.mContext.getString(R.string.xlistview_footer_hint_ready);
        // Inflated with no parent, so the root's layout params from the file are not applied; new
        // ones are set after adding it.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.component_wgt_chat_xlistview_footer_layout, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        mContentView = moreView.findViewById(R.id.xlistview_footer_content);
        mProgressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        mHintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }
}
