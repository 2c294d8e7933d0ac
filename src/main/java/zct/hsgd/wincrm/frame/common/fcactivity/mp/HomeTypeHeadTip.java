/*
 * Shows a rotating one-line tip strip. A TextSwitcher cycles through each item's remark every
 * TIP_SWITCH_DELAY milliseconds, while a separate ImageView on its left shows the current item's
 * image or is hidden when the item has no url. creator inflates the layout and creates the
 * Handler, so it must run before startViewCreator. startViewCreator starts the rotation, or hides
 * the strip for an empty list. The step mTipCarouselRunn advances the index and reposts itself
 * through setTipCarousel, and stopCarousel and startCarousel pause and resume it.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeHeadTip extends HomeTypeBase {

    private View mTipLayout; //标题滚动
    private TextSwitcher mTipSwitcher;  //需要滚动
    private List<Data399Item> mHeadLines;
    private static final long TIP_SWITCH_DELAY = 5 * 1000;  //设置滚动图标间隔时间
    private int mTipIndex = 0;
    private Handler mHandler;
    /**
     * Shows the current tip's image; hidden whenever that tip's url is empty.
     */
    private ImageView mIvHead; //左边图片显示

    public HomeTypeHeadTip(WinStatBaseActivity activity, String factoryCode, String tname, View view) {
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
        // Each new list starts from its first item, so the index can't point past the end of a
        // shorter list.
        mTipIndex = 0;
        // Keeps the switcher within its two-child limit when the factory runs again on a repeat
        // call.
        if (mTipSwitcher.getChildCount() > 0) {
            //防止重复调用时复用之前的view
            mTipSwitcher.removeAllViews();
        }
        mTipSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView tv = new TextView(mActivity);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTextColor(ContextCompat.getColor(mContext, R.color.C16));
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });
        mTipSwitcher.setText(mHeadLines.get(mTipIndex).remark);
        // After setText the current view is the one just filled, so the item tag and click
        // listener land on the visible TextView.
        mTipSwitcher.getCurrentView().setTag(headLines.get(mTipIndex)); //当前View 赋值
        mTipSwitcher.getCurrentView().setOnClickListener(this);
        mImageManager.displayImage(headLines.get(mTipIndex).url, mIvHead);

        Animation in = AnimationUtils.loadAnimation(mActivity, R.anim.component_in_to_top);
        Animation out = AnimationUtils.loadAnimation(mActivity, R.anim.component_out_to_top);
        mTipSwitcher.setInAnimation(in);
        mTipSwitcher.setOutAnimation(out);

        // An empty url hides the image instead of leaving an earlier picture showing beside the
        // new text.
        if (!TextUtils.isEmpty(headLines.get(mTipIndex).url)) {
            mIvHead.setVisibility(View.VISIBLE);
            mImageManager.displayImage(headLines.get(mTipIndex).url, mIvHead);
        } else {
            mIvHead.setVisibility(View.GONE);
        }

    }

    @Override
    public void creator(View view) {
        ViewGroup parent = (ViewGroup) view;
        // With attach set to true, inflate returns the parent, so the lookups below search the
        // parent, which now holds the inflated layout.
        View convertView = LayoutInflater.from(mActivity).inflate(R.layout.crm_wgt_home_head_tip, parent, true);

        mTipLayout = convertView.findViewById(R.id.tip_layout);
        mTipSwitcher = (TextSwitcher) convertView.findViewById(R.id.tip_switcher);
        mIvHead = (ImageView) convertView.findViewById(R.id.iv_head);
        mHandler = new Handler();
    }

    @Override
    public void startViewCreator(List<Data399Item> layerlist) {
        mHeadLines = layerlist;
        if (!UtilsCollections.isEmpty(mHeadLines)) {
            showTextCarousel(mHeadLines);
            setTipCarousel(); //循环显示
        } else {
            // mTipLayout is the inflated tip_layout, so an empty list hides just that layout.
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
            // Only the pending step is removed; mTipIndex is kept for startCarousel to resume
            // from.
            mHandler.removeCallbacks(mTipCarouselRunn);
        }
    }

    @Override
    public void destory() {
        // Clears every callback on the carousel's own handler so it stops for good; the shared UI
        // handler holds other components' tasks and is left alone.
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
    private Runnable mTipCarouselRunn = new Runnable() {

        @Override
        public void run() {
            // Wraps the index: with 4 tips, index 3 is followed by 0.
            mTipIndex++;
            if ((mHeadLines != null) && (mTipIndex >= mHeadLines.size())) {
                mTipIndex = 0;
            }
            // A single tip is never reposted, so the rotation ends after its first tick.
            if ((mHeadLines != null) && mHeadLines.size() > 1) {
                // Reposting first keeps a single pending step, because setTipCarousel removes any
                // earlier one.
                setTipCarousel();
                mTipSwitcher.setText(mHeadLines.get(mTipIndex).remark); //设置文字
                mTipSwitcher.getCurrentView().setTag(mHeadLines.get(mTipIndex));
                mTipSwitcher.getCurrentView().setOnClickListener(HomeTypeHeadTip.this);
                // The url is checked again on each step, so the image shows or hides tip by tip.
                if (!TextUtils.isEmpty(mHeadLines.get(mTipIndex).url)) {
                    mIvHead.setVisibility(View.VISIBLE);
                    mImageManager.displayImage(mHeadLines.get(mTipIndex).url, mIvHead);
                } else {
                    mIvHead.setVisibility(View.GONE);
                }


            }

        }
    };

    private void setTipCarousel() {
        if ((mHandler != null) && (!UtilsCollections.isEmpty(mHeadLines))) {
            // Remove-then-post keeps at most one pending step, however often startCarousel is
            // called.
            mHandler.removeCallbacks(mTipCarouselRunn);
            mHandler.postDelayed(mTipCarouselRunn, TIP_SWITCH_DELAY);
        }
    }
}
