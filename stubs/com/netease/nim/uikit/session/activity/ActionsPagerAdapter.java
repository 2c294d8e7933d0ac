// Stand-in for the NetEase IM UIKit ActionsPagerAdapter: the pages of the input panel's "+" actions.
package com.netease.nim.uikit.session.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.List;

/**
 * Eight actions a page, in two rows of four; a tap runs the action.
 */
public class ActionsPagerAdapter extends PagerAdapter {

    private static final int ITEM_COUNT_PER_PAGE = 8;
    private static final int COLUMNS = 4;

    private final Context mContext;
    private final List<BaseAction> mActions;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        mContext = viewPager.getContext();
        mActions = actions;
    }

    @Override
    public int getCount() {
        return (mActions.size() + ITEM_COUNT_PER_PAGE - 1) / ITEM_COUNT_PER_PAGE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridLayout grid = new GridLayout(mContext);
        grid.setColumnCount(COLUMNS);
        int start = position * ITEM_COUNT_PER_PAGE;
        int end = Math.min(start + ITEM_COUNT_PER_PAGE, mActions.size());
        for (int i = start; i < end; i++) {
            final BaseAction action = mActions.get(i);
            TextView item = new TextView(mContext);
            item.setGravity(Gravity.CENTER);
            item.setText(action.getTitleId());
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            grid.addView(item, params);
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
