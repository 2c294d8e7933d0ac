/*
 * A compound view showing a title above a horizontal row of voter avatars. Every constructor path
 * inflates the same layout once and looks up the title text view and the horizontal layout. After
 * construction, callers set the text through setTitleText and supply the avatar rows through
 * setHlayAdapter.
 */
package zct.hsgd.wincrm.frame.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import zct.hsgd.component.widget.HorizontalLayout;
import zct.hsgd.wincrm.R;

/**标题  点赞用户头像 显示的自定义视图
 */
public class PraiseHorizontalView extends FrameLayout{
    
    private Context mCt;
    private HorizontalLayout mHlayt;
    private View mRootView;
    private TextView mTv;
    
    public PraiseHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public PraiseHorizontalView(Context context, AttributeSet attrs) {
        // Delegates with a default style of 0, so init runs only once on this path.
        this(context,attrs,0);
    }

    public PraiseHorizontalView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化
     * @param ct
     */
    private void init(Context ct) {
        mCt = ct;
        // Passing the parent with attachToRoot false applies the layout params from the XML root,
        // and addView then attaches the inflated view.
        mRootView = LayoutInflater.from(ct).inflate(R.layout.crm_wgt_mmbr_goddess_parise_horizontal, this, false);
        addView(mRootView);
        mHlayt = (HorizontalLayout) findViewById(R.id.parise_hly);
        mTv = (TextView) findViewById(R.id.pb_tv);
    }
    
    public void setTitleText(String text){
        mTv.setText(text);
    }
    
    public void setHlayAdapter(BaseAdapter adapter){
        // The adapter's views fill the horizontal row, and the default user avatar drawable
        // resource is passed along with them.
        mHlayt.setAdapterForArticle(adapter, R.drawable.component_img_mmbr_avatar_user);
    }
}
