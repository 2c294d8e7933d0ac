/*
 * Builds a grid of image tiles from a list of Data399Item entries inside one container, with
 * mTabColNum tiles in each row. The first pass walks the list and opens a new horizontal row
 * whenever the index is a multiple of the column count. That row takes its padding and background
 * from its first item, and one clickable cell per item is inflated into the row at index i /
 * mTabColNum. Each cell's ImageView is stored in mImageViewList in list order, so the second pass
 * can pair image i with item i and load its url. Every startViewCreator call with a non-empty list
 * rebuilds the grid from scratch.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 类导航
 */

public class HomeTypeGridBase extends HomeTypeBase {

    /**
     * Container passed to creator; showBrandCategoryItem empties it and adds one row for each
     * group of mTabColNum items.
     */
    private LinearLayout mLayoutByBrand; //品牌瓣
    /**
     * Cell ImageViews in the same order as the item list; the load loop indexes it by item
     * position.
     */
    private List<ImageView> mImageViewList;
    private int mTabColNum = 2; //每行列数
    private static final float PADDING_VALUE = 0;  //左右间隔0
    private ViewGroup.MarginLayoutParams mLp;

    public HomeTypeGridBase(WinStatBaseActivity activity, String factoryCode, String tname, View view, int col) {
        super(activity, factoryCode, tname, view);
        mTabColNum = col;
        // Every cell shares these params: width 0 with weight 1. Each row's weight sum equals the
        // column count, so each cell gets an equal 1/mTabColNum share of its row.
        mLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    @Override
    public void creator(View view) {
        // Must run before startViewCreator, and the view must be a LinearLayout or the cast
        // throws.
        mLayoutByBrand = (LinearLayout) view;
    }

    @Override
    public void startViewCreator(List<Data399Item> layerlist) {
        if (!UtilsCollections.isEmpty(layerlist)) {
            showBrandCategoryItem(layerlist);
        }
    }

    @Override
    public void destory() {
        // Only a non-empty list is cleared and nulled. showBrandCategoryItem recreates a null list
        // and clears an existing one, so a rebuild after destory still works.
        if (!UtilsCollections.isEmpty(mImageViewList)) {
            mImageViewList.clear();
            mImageViewList = null;
        }
    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void setSuggestOrderCnt(int lineCount) {

    }

    private void showBrandCategoryItem(List<Data399Item> layerList) {
        // Drops the rows of any earlier build so that repeated calls don't stack grids.
        mLayoutByBrand.removeAllViews();
        if (mImageViewList == null) {
            mImageViewList = new ArrayList<>();
        } else {
            mImageViewList.clear();
        }
        LinearLayout linearLayout;
        View gridItemView;
        int lineLeftAndRightPadding = 0;
        String padding = "";
        for (int i = 0; i < layerList.size(); i++) {
            // Start of a row. With 2 columns, items 0, 2 and 4 each open a new row and set its
            // styling.
            if (i % mTabColNum == 0) {
                final Data399Item classItem = layerList.get(i);
                padding = classItem.marginValue;
                linearLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                if (!TextUtils.isEmpty(padding)) {
                    try {
                        // marginValue is a percent of screen width applied to each side: on a 1080
                        // px screen, "5" gives 1080 * 5 / 100 = 54 px. An unparsable value goes to
                        // the catch, which gives 0 px because PADDING_VALUE is 0.
                        lineLeftAndRightPadding = (int) (UtilsScreen.getScreenWidth(mContext) * Float.parseFloat(padding) / 100);//屏幕宽度百分比转成px
                        WinLog.t();
                    } catch (Exception e) {
                        lineLeftAndRightPadding = (int) (UtilsScreen.getScreenWidth(mContext) * PADDING_VALUE);//屏幕宽度百分比转成px
                    }
                } else {
                    lineLeftAndRightPadding = (int) (UtilsScreen.getScreenWidth(mContext) * PADDING_VALUE); // 乘间隔像素
                }
                linearLayout.setPadding(lineLeftAndRightPadding, 0, lineLeftAndRightPadding, 0);
                linearLayout.setLayoutParams(linearLayoutParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setWeightSum(mTabColNum);

                String bgColor = classItem.bgColor;
                if (!TextUtils.isEmpty(bgColor)) {
                    try {
                        // Color.parseColor throws on an unknown format; the error is logged and
                        // the row is left without a background.
                        linearLayout.setBackgroundColor(Color.parseColor(bgColor));
                    } catch (Exception e) {
                        WinLog.e(e);
                    }
                    WinLog.t(lineLeftAndRightPadding + " " + bgColor);

                }
                // Rows are added in order, so row k sits at child index k, which the lookup by i /
                // mTabColNum below relies on.
                mLayoutByBrand.addView(linearLayout);
            } else {
                // 非行首的item不计左右间隔
                lineLeftAndRightPadding = 0;
            }

            gridItemView = View.inflate(mContext, R.layout.crm_item_gride_class, null);
            // One listener serves every cell, so the tag is what tells the clicked cells apart.
            gridItemView.setTag(layerList.get(i));
            gridItemView.setOnClickListener(this);
            gridItemView.setLayoutParams(mLp);
            if (mTabColNum == 2) {  // 两列时item之间留间隔
                if (i % mTabColNum != 0) {
                    // Raw pixels: the left cell gets 10 px on its right and the right cell 10 px
                    // on its left, leaving a 20 px gap between them.
                    gridItemView.setPadding(10, 0, 0, 0);
                } else {
                    gridItemView.setPadding(0, 0, 10, 0);
                }
            }

            ImageView item_imag_bg = (ImageView) gridItemView.findViewById(R.id.grideTypeIV);

            ViewGroup.LayoutParams lp1 = item_imag_bg.getLayoutParams();
            // The row's left and right padding in pixels, taken off the width available to the
            // cells.
            int tempPadding = lineLeftAndRightPadding * 2;
            // For a row's first cell with 54 px row padding, a 1080 px mScreenWidth and 2 columns:
            // (1080 - 108) / 2 = 486, less 25 gives 461 px. Later cells in the row compute with
            // padding 0, giving 540 - 25 = 515 px.
            lp1.width = (mScreenWidth - tempPadding) / mTabColNum;
            if (mTabColNum == 2) {  // 两列时减去间隔
                lp1.width -= 25;
            }
            item_imag_bg.setLayoutParams(lp1);

            mImageViewList.add(item_imag_bg);
            // Row index of item i: item 3 with 2 columns goes to row 1. The null check skips the
            // cell if no such row exists.
            if (mLayoutByBrand.getChildAt(i / mTabColNum) != null) {
                ((ViewGroup) mLayoutByBrand.getChildAt(i / mTabColNum)).addView(gridItemView);
            }
        }

        for (int i = 0; i < layerList.size(); i++) {
            String url = layerList.get(i).url;
            // Same index as the item, because the first pass added exactly one ImageView per item.
            final ImageView imageView = mImageViewList.get(i);
            //先取消之前的请求
            mImageManager.cancelDisplayTask(imageView);
            // loadImage with a listener does not bind the view, so the bitmap is placed by hand in
            // onLoadingComplete.
            mImageManager.loadImage(url, new IImageLoadingListener() {
                @Override
                public void onLoadingStarted(String arg0, View arg1) {

                }

                @Override
                public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

                }

                @Override
                public void onLoadingComplete(String arg0, View arg1, final Bitmap bitmap) {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    // Derives the height from the fixed width and the bitmap's aspect ratio: a 461
                    // px tile with a 600x300 bitmap gets 461 * 300 / 600 = 230 px.
                    if (lp.width > 0) {
                        lp.height = (lp.width * bitmap.getHeight() / bitmap.getWidth());
                    }
                    // The bitmap is set through runOnUiThread so the view is only touched on the
                    // UI thread, whichever thread the callback arrives on.
                    mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });

                }

                @Override
                public void onLoadingCancelled(String arg0, View arg1) {

                }
            });


        }


    }


}
