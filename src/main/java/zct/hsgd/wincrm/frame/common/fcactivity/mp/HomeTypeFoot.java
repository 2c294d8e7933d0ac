/*
 * Footer row that shows a centered "no more" text at the end of the home list. creator takes the
 * row view as a full-width LinearLayout with a background color. startViewCreator adds the text
 * view once and ignores the data list.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeFoot extends HomeTypeBase {
    private LinearLayout.LayoutParams mParams;
    private LinearLayout mLayout;

    /**
     * 构造方法
     *
     * @param activity   上下文
     * @param treecode   当前treecode
     * @param ptc        当前ptc
     * @param parentView 当前view
     */
    public HomeTypeFoot(WinStatBaseActivity activity, String treecode, String ptc, View parentView) {
        super(activity, treecode, ptc, parentView);
    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void creator(View view) {
        // The null check keeps the first view; mLayout has no initializer, so the value set during
        // super() is kept.
        if (mLayout == null) {
            mLayout = (LinearLayout) view;
            mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayout.setBackgroundResource(R.color.C105);
            mLayout.setLayoutParams(mParams);
        }
    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void destory() {

    }

    @Override
    public void setSuggestOrderCnt(int count) {

    }

    @Override
    public void startViewCreator(List<Data399Item> dataList) {
        // Adding the text only when the layout is empty keeps repeated binds from stacking text
        // views.
        if (mLayout.getChildCount() == 0) {
            TextView textView = new TextView(mActivity);
            textView.setText(R.string.no_more);
            textView.setTextColor(mActivity.getResources().getColor(R.color.C12));
            textView.setGravity(Gravity.CENTER);
            // getDimension returns pixels, hence the pixel unit; the padding of 15 is also in
            // pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.text_size_m));
            textView.setPadding(0, 15, 0, 15);
            mLayout.addView(textView);
        }
    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }
}
