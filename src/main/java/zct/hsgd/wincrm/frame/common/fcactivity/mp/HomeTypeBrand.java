/*
 * Home row that draws brand entries as a grid of five columns inside the row's LinearLayout.
 * startViewCreator builds one horizontal row per five items, inflates an icon-and-name cell for
 * each item and places it in row index / 5. It then binds names and images by index. Each cell is
 * tagged with its Data399Item and uses the base click handler, so tapping a brand goes through the
 * debounced tree-code jump.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeBrand extends HomeTypeBase {

    private List<ImageView> mImageViewList;
    private List<TextView> mTextViewList;
    private ViewGroup.MarginLayoutParams mLp;
    private LinearLayout mLayoutByBrand;
    /**
     * Columns per row and the weight sum of each row; each cell has weight 1, so five cells split
     * the width evenly.
     */
    private static final int TAB_COLUMN_NUM = 5;

    /**
     * 构造方法
     *
     * @param activity   上下文
     * @param treecode   当前treecode
     * @param ptc        当前ptc
     * @param parentView 当前view
     */
    public HomeTypeBrand(WinStatBaseActivity activity, String treecode, String ptc, View parentView) {
        // creator runs inside super() and sets mLayoutByBrand, which has no initializer and so
        // keeps that value for use below.
        super(activity, treecode, ptc, parentView);
        // This single LayoutParams object is reused for every cell.
        mLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        int marginTop = UtilsScreen.dp2px(mActivity, 12);
        mLayoutByBrand.setPadding(0, marginTop, 0, 0);
    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void setSuggestOrderCnt(int count) {

    }

    @Override
    public void startViewCreator(List<Data399Item> dataList) {
        if (!UtilsCollections.isEmpty(dataList)) {
            showBrandCategoryItem(dataList);
        }
    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }


    private void showBrandCategoryItem(List<Data399Item> items) {
        // Removes the old rows and empties or creates the icon and name lists, so each call
        // rebuilds the grid from scratch.
        mLayoutByBrand.removeAllViews();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        } else {
            mImageViewList.clear();
        }
        if (mTextViewList == null) {
            mTextViewList = new ArrayList<>();
        } else {
            mTextViewList.clear();
        }

        for (int i = 0; i < items.size(); i++) {
            // A row is added at every multiple of five: 12 items give rows at 0, 5 and 10, which
            // is three rows.
            if (i % TAB_COLUMN_NUM == 0) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                int margin = UtilsScreen.dp2px(mActivity, 12);
                linearLayout.setPadding(0, 0, 0, margin);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(lp);
                linearLayout.setWeightSum(TAB_COLUMN_NUM);
                mLayoutByBrand.addView(linearLayout);
            }
        }

        for (int j = 0; j < items.size(); j++) {
            View viewItem = View.inflate(mContext, R.layout.crm_item_brand_class, null);
            viewItem.setLayoutParams(mLp);
            viewItem.setTag(items.get(j));
            viewItem.setOnClickListener(this);
            ImageView icon = viewItem.findViewById(R.id.brand_tab_icon);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            int bestWidth = 46;
            int defaultWidth = 375;
            // The icon side scales 46 dp on a 375 dp wide screen to this screen using integer
            // math: 360 dp gives 360 * 46 / 375 = 44 dp.
            int tempWidth = UtilsScreen.getScreenWidthDp(mActivity) * bestWidth / defaultWidth;
            layoutParams.width = UtilsScreen.dp2px(mActivity, tempWidth);
            layoutParams.height = UtilsScreen.dp2px(mActivity, tempWidth);
            icon.setLayoutParams(layoutParams);
            mImageViewList.add(icon);
            TextView name = viewItem.findViewById(R.id.brand_tab_name);
            mTextViewList.add(name);
            // Cell j goes to row j / 5, so item 7 goes to row 1; the null check skips cells whose
            // row is missing.
            int row = j / TAB_COLUMN_NUM;
            if (mLayoutByBrand.getChildAt(row) != null) {
                ((LinearLayout) mLayoutByBrand.getChildAt(row)).addView(viewItem);
            }
        }
        // The lists were filled in item order above, so index i matches items.get(i).
        for (int i = 0; i < items.size(); i++) {
            Data399Item brand = items.get(i);
            ImageView icon = mImageViewList.get(i);
            TextView name = mTextViewList.get(i);
            name.setText(brand.title);
            // 设置品牌名字的颜色
            name.setTextColor(Color.GRAY);
            mImageManager.cancelDisplayTask(icon);
            mImageManager.displayImage(brand.url, icon);
        }
    }

    @Override
    public void creator(View view) {
        // Only the first call takes the root view and sets its background.
        if (mLayoutByBrand == null) {
            mLayoutByBrand = (LinearLayout) view;
            mLayoutByBrand.setBackgroundResource(R.drawable.comn_shape_corner_round_white);
        }
    }

    @Override
    public void destory() {
        // Lists are cleared and dropped only when non-empty; empty ones stay allocated, and
        // showBrandCategoryItem recreates any list that is null.
        if (!UtilsCollections.isEmpty(mImageViewList)) {
            mImageViewList.clear();
            mImageViewList = null;
        }
        if (!UtilsCollections.isEmpty(mTextViewList)) {
            mTextViewList.clear();
            mTextViewList = null;
        }
    }
}
