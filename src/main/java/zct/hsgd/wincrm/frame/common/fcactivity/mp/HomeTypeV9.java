/*
 * Lays out the given item list as a grid of square icons, four per row, inside the LinearLayout
 * passed to creator. Each startViewCreator call clears the layout and the view list, builds
 * horizontal rows, adds one tagged ImageView per item, and then asks mImageManager to load each
 * item's url into its view. Clicks on every icon go to this object, and the carousel and broadcast
 * hooks do nothing here.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

/**
 * 常用工具 为一个界面
 */
public class HomeTypeV9 extends HomeTypeBase {
    /**
     * Used as the row's weight sum, as the divisor of the screen width for the icon size, and as
     * the number of icons per row.
     */
    private static final int TAB_COLUMN_NUM = 4;
    private LinearLayout mLayout;
    private List<ImageView> mImageViewList;

    public HomeTypeV9(WinStatBaseActivity activity, String title, String subtitle, View itemView) {
        super(activity, title, subtitle, itemView);

    }

    @Override
    public void creator(View view) {
        // Only the first view passed in is kept, and it must be a LinearLayout.
        if (mLayout == null)
            mLayout = (LinearLayout) view;
    }

    @Override
    public void startViewCreator(List<Data399Item> iconList) {
        // A null or empty list leaves the current grid unchanged.
        if (UtilsCollections.isEmpty(iconList)) {
            return;
        }
        mLayout.removeAllViews();
        if (mImageViewList == null)
            mImageViewList = new ArrayList<>();
        else
            mImageViewList.clear();

        for (int j = 0; j < iconList.size(); j++) {
            // Starts a new row at each multiple of four. For example, six icons make rows 0 and 1,
            // and icons 4 and 5 land in row 1.
            if (j % TAB_COLUMN_NUM == 0) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(lp);
                linearLayout.setWeightSum(TAB_COLUMN_NUM);
                mLayout.addView(linearLayout);
            }
            ImageView imageView = new ImageView(mContext);
            // Each icon is a square with side mScreenWidth / 4 using integer division. For
            // example, a width of 1080 gives 270.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(mScreenWidth / TAB_COLUMN_NUM, mScreenWidth / TAB_COLUMN_NUM));
            mImageViewList.add(imageView);
            imageView.setTag(iconList.get(j));
            imageView.setOnClickListener(this);
            // The row for icon j is j / 4, which matches the order in which the rows were just
            // added.
            int index = j / TAB_COLUMN_NUM;
            if (null != mLayout.getChildAt(index)) {
                ((ViewGroup) (mLayout.getChildAt(index))).addView(imageView);
            }
        }
        //图片加载
        for (int i = 0; i < iconList.size(); i++) {
            Data399Item item = iconList.get(i);
            ImageView imageView = mImageViewList.get(i);
            // Cancels any display task still pending on the view before starting the new url.
            mImageManager.cancelDisplayTask(imageView);
            mImageManager.displayImage(item.url, imageView);
        }
    }

    @Override
    public void setHomeItem(HomeItem homeItem) {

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
    public void setSuggestOrderCnt(int cnt) {

    }

    @Override
    public void destory() {
        // After the list is dropped, the next startViewCreator creates a fresh one because of its
        // null check.
        if (!UtilsCollections.isEmpty(mImageViewList)) {
            mImageViewList.clear();
            mImageViewList = null;
        }
    }
}
