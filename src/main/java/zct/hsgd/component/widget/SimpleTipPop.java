/*
 * Shows a text tip in a popup window as wide as the screen, dropped below an anchor view. The
 * constructor inflates the layout and builds the window once. setSimpleTip changes the text,
 * showAsDropDown displays it, and dismiss closes the window and clears it, after which isShowing
 * reports false.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import zct.hsgd.winbase.utils.UtilsScreen;

public class SimpleTipPop {
    private LayoutInflater mInflater;
    private PopupWindow mPopWindow;
    private Context mContext;
    private View mLayout;
    private TextView mTip;

    public SimpleTipPop(Context context) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        mLayout = mInflater.inflate(R.layout.component_item_simple_tip, null);
        mTip = (TextView) mLayout.findViewById(R.id.tv_tip);
        // Width is the full screen width from UtilsScreen, and height wraps the tip text.
        mPopWindow = new PopupWindow(mLayout, UtilsScreen.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with the focusable and outside-touchable flags lets a
        // touch outside the popup close it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);
    }

    public void setSimpleTip(String tip) {
        mTip.setText(tip);
    }

    public void showAsDropDown(View anchor) {
        mPopWindow.showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        mPopWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public boolean isShowing() {
        // dismiss sets mPopWindow to null, so a null window counts as not showing.
        if (mPopWindow == null) {
            return false;
        }
        return mPopWindow.isShowing();
    }

    public void dismiss() {
        mPopWindow.dismiss();
        mPopWindow = null;
    }
}
