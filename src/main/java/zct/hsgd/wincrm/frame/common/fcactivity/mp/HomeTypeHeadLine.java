/*
 * Shows a one-line rotating headline strip: a TextSwitcher displays each item's remark in turn,
 * advancing every TIP_SWITCH_DELAY milliseconds, with the item's image loaded as a small icon
 * drawn left of the text. creator inflates the layout and makes the Handler, so it must run before
 * startViewCreator. startViewCreator either starts the rotation or hides the strip when the list
 * is empty. The rotation step mTipCarouselRunn reschedules itself through setTipCarousel, and
 * startCarousel and stopCarousel resume and pause it. Each shown TextView is tagged with its item,
 * and the image listener uses that tag to drop icons that no longer match the shown headline.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeHeadLine extends HomeTypeBase {

    private LinearLayout mTipLayout; //标题滚动
    private TextSwitcher mTipSwitcher;  //需要滚动
    private List<Data399Item> mHeadLines;
    /**
     * Milliseconds between headlines, used as the postDelayed delay in setTipCarousel.
     */
    private static final long TIP_SWITCH_DELAY = 5000;  //设置滚动图标间隔时间
    /**
     * Index of the shown headline; the rotation step advances it and wraps it to 0 past the last
     * item.
     */
    private int mTipIndex = 0;
    /**
     * Created in creator on the calling thread's looper; the null checks cover calls made before
     * creator.
     */
    private Handler mHandler;

    public HomeTypeHeadLine(WinStatBaseActivity activity, String factoryCode, String tname, View view) {
        super(activity, factoryCode, tname, view);
    }

    /**
     * 显示通知信息滚动
     */
    private void showTextCarousel(List<Data399Item> headLines) {
        if (UtilsCollections.isEmpty(headLines)) {
            return;
        }
        mHeadLines = headLines;
        // A ViewSwitcher holds at most two children, so views from an earlier call are removed
        // before setFactory adds a new pair.
        if (mTipSwitcher.getChildCount() > 0) {
            //防止重复调用时复用之前的view
            mTipSwitcher.removeAllViews();
        }
        mTipSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView tv = new TextView(mActivity);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });
        // mTipIndex is kept between calls, so a repeat call resumes at the last shown item; if a
        // shorter new list puts it out of range, it restarts at 0.
        if (mTipIndex >= mHeadLines.size()) {
            mTipIndex = 0;
        }
        mTipSwitcher.setText(mHeadLines.get(mTipIndex).remark);
        // setText fills and shows the next child, so getCurrentView here is the TextView just
        // filled; its tag is what the icon listener compares against.
        mTipSwitcher.getCurrentView().setTag(headLines.get(mTipIndex)); //当前View 赋值
        mTipSwitcher.getCurrentView().setOnClickListener(this);
        // The icon is requested at mScreenWidth / 30 on each side, for example 36 px on a 1080 px
        // screen.
        mImageManager.loadImage(headLines.get(mTipIndex).url, new ImageSize(mScreenWidth / 30, mScreenWidth / 30), mImageLoadingListener);
        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.component_in_to_top);
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.component_out_to_top);
        mTipSwitcher.setInAnimation(in);
        mTipSwitcher.setOutAnimation(out);
    }

    @Override
    public void creator(View view) {
        mTipLayout = (LinearLayout) view;
        View convertView = LayoutInflater.from(mActivity).inflate(R.layout.crm_wgt_home_headline, mTipLayout, true);
        // mTipLayout now points at the inflated tip_layout rather than the passed container, so an
        // empty list hides only the headline layout.
        mTipLayout = (LinearLayout) convertView.findViewById(R.id.tip_layout);
        mTipSwitcher = (TextSwitcher) convertView.findViewById(R.id.tip_switcher);
        mHandler = new Handler();
    }

    @Override
    public void startViewCreator(List<Data399Item> layerlist) {
        mHeadLines = layerlist;
        if (!UtilsCollections.isEmpty(mHeadLines)) {
            showTextCarousel(mHeadLines);
            setTipCarousel(); //循环显示
        } else {
            // A null or empty list leaves nothing to rotate, so the strip is hidden and no step is
            // posted.
            mTipLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 循环向上滚动
     */
    @Override
    public void startCarousel() {
        setTipCarousel();
    }

    /**
     * 暂停滚动循环
     */
    @Override
    public void stopCarousel() {
        if (mHandler != null) {
            // Removes only the pending rotation step; mTipIndex is kept, so startCarousel resumes
            // from the same headline.
            mHandler.removeCallbacks(mTipCarouselRunn);
        }
    }

    @Override
    public void destory() {
        // The carousel's own handler drops every pending step, so none runs after destroy; the
        // shared UI handler holds other components' tasks and is left alone.
        mResourceImageLoader.release();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void setHomeItem(HomeItem homeItem) {

    }

    @Override
    public void setSuggestOrderCnt(int lineCount) {

    }

    private IImageLoadingListener mImageLoadingListener = new IImageLoadingListener() {

        @Override
        public void onLoadingStarted(String imageUri, View arg1) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View arg1, FailReason arg2) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View arg1, Bitmap bitmap) {
            // 给TextView设置drawable
            View view = mTipSwitcher.getCurrentView();
            // A load for an earlier headline may finish after the switcher has moved on, so the
            // icon is applied only if its URL matches the item tagged on the current view.
            if (!TextUtils.isEmpty(imageUri) && view != null && imageUri.equals(((Data399Item) view.getTag()).url)) {
                Resources resources = mActivity.getResources();
                Drawable drawable = new BitmapDrawable(resources, bitmap);
                // setCompoundDrawables draws with the bounds exactly as set, so they are fixed to
                // the drawable's minimum size here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) view).setCompoundDrawables(drawable, null, null, null);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View arg1) {

        }
    };


    private Runnable mTipCarouselRunn = new Runnable() {

        @Override
        public void run() {
            // Wraps the index: with 3 headlines, index 2 is followed by 0.
            mTipIndex++;
            if ((mHeadLines != null) && (mTipIndex >= mHeadLines.size())) {
                mTipIndex = 0;
            }
            // With a single headline nothing changes and no step is reposted, so the rotation ends
            // after its first tick.
            if ((mHeadLines != null) && mHeadLines.size() > 1) {
                // Schedules the next step before updating the view; setTipCarousel removes any
                // earlier step, so only one is pending at a time.
                setTipCarousel();
                mTipSwitcher.setText(mHeadLines.get(mTipIndex).remark); //设置文字
                mTipSwitcher.getCurrentView().setTag(mHeadLines.get(mTipIndex));
                mTipSwitcher.getCurrentView().setOnClickListener(HomeTypeHeadLine.this);
                // 清除TextView之前的drawable，新图片加载完成后再设置
                ((TextView) mTipSwitcher.getCurrentView()).setCompoundDrawables(null, null, null, null);
                mImageManager.loadImage(mHeadLines.get(mTipIndex).url, new ImageSize(mScreenWidth / 30, mScreenWidth / 30), mImageLoadingListener);
            }

        }
    };

    private void setTipCarousel() {
        // Removing before posting means repeated start calls leave a single pending step.
        if ((mHandler != null) && (!UtilsCollections.isEmpty(mHeadLines))) {
            mHandler.removeCallbacks(mTipCarouselRunn);
            mHandler.postDelayed(mTipCarouselRunn, TIP_SWITCH_DELAY);
        }
    }

}
