/*
 * Popup showing a title and a body text, inflated from a fixed layout. The constructor stores both
 * strings before inflating, because setPopContentView writes them into the views it binds. Width
 * -1 and height -2 are MATCH_PARENT and WRAP_CONTENT.
 */
package zct.hsgd.component.common;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zct.hsgd.component.R;
import zct.hsgd.winbase.WinBase;

public class PopPermissionTip extends PopupWindow {
    @BindView(R.id.tip_title)
    TextView mTipTitle;
    @BindView(R.id.tip_content)
    TextView mTipContent;
    private Context mContext;
    private String mTitle;
    private String mContent;

    public PopPermissionTip(String title, String content) {
        mTitle = title;
        mContent = content;
        mContext = WinBase.getApplicationContext();
        setPopContentView(R.layout.com_pop_permission_tip);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(-1);
        setHeight(-2);
    }

    private void setPopContentView(int contentViewID) {
        View view = View.inflate(mContext, contentViewID, null);
        // Binding must come before the setText calls below, since it is what assigns mTipTitle and
        // mTipContent.
        ButterKnife.bind(this, view);
        setContentView(view);
        mTipTitle.setText(mTitle);
        mTipContent.setText(mContent);
    }
}
