/*
 * Shows one picture with a countdown "close" label and hides it when the countdown ends or the
 * label is tapped. startViewCreator loads the first item's full-size picture and starts a
 * one-second tick by posting this Runnable on the item view. Each tick rereads the remaining
 * seconds stored for mPosition in mCountDownArray. It then updates the label, and once the value
 * is no longer positive it runs closeView. closeView hides both views and sends a local broadcast
 * carrying the item's type, at most once per instance.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeV7 extends HomeTypeBase implements Runnable {
    private TextView mCountDownTv;
    /**
     * Decides what happens when the count reaches zero: true closes the whole view, false hides
     * only the label and swaps to the small picture. It is not reassigned in this class.
     */
    private boolean mNewStyle = true;
    private ImageView mPictureLIV;
    private View mView;
    /**
     * True while a tick is pending, so repeated setCountTime calls do not start a second
     * one-second chain.
     */
    private boolean mIsCountDown;
    /**
     * Latches after the first close, so closeView runs once and countDown stops updating the
     * label.
     */
    private boolean mCloseView;
    /**
     * Set only when the full-size url finishes loading with a bitmap, so the countdown label stays
     * hidden until the large picture is on screen.
     */
    private boolean mUrlLoadSuccess;

    public HomeTypeV7(WinStatBaseActivity activity, String title, String subtitle, View view) {
        super(activity, title, subtitle, view);
        // Kept because the one-second ticks are posted on and removed from this view.
        mView = view;
    }

    @Override
    public void creator(View view) {
        mPictureLIV = (ImageView) view.findViewById(R.id.pictureLIV);
        mCountDownTv = (TextView) view.findViewById(R.id.countdown);

        // The label's click reaches onClick below, which closes the view early.
        mCountDownTv.setOnClickListener(this);

    }

    private void smallPic(Data399Item item) {
        viewItem(item, 1, mPictureLIV);
    }

    private void largePic(Data399Item item) {
        viewItem(item, 0, mPictureLIV);
    }

    // size 1 picks the small picture, any other value the full one
    private void viewItem(final Data399Item item, int size, ImageView imageView) {
        String picUrl = item.url;
        switch (size) {
            case 1:
                picUrl = item.smallUrl;
                break;
            case 0:
                picUrl = item.url;
                break;
        }

        // The tag carries the item, so the load listener, closeView and the small-picture fallback
        // can recover it from the view.
        imageView.setTag(item);
        viewParam(imageView, 1, 1, picUrl,
                HomeDisplayImageOption.IMAGE_OPTION_BANNER, new IImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        Object tag = view.getTag();
                        if (null != tag && null != bitmap) {
                            String url = ((Data399Item) tag).url;
                            // Compared with the full url, so a finished small-picture load never
                            // enables the countdown label.
                            if (!TextUtils.isEmpty(url) && s.equals(url)) {
                                mUrlLoadSuccess = true;
                            }
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {
                    }
                });
    }

    @Override
    public void setHomeItem(HomeItem homeItem) {

    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void setSuggestOrderCnt(int cnt) {
    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }

    @Override
    public void startViewCreator(List<Data399Item> list) {
        // A null or empty list leaves the view and any running countdown untouched.
        if (!UtilsCollections.isEmpty(list)) {
            setCountTime(list);
        }
    }

    private void setCountTime(List<Data399Item> items) {
        WinLog.t(mPosition);
        long second = mCountDownArray.get(mPosition);
        if (second > 0) {
            largePic(items.get(0));
            setTimeView(second);

            // Starts the chain only if none is pending. For example, two quick startViewCreator
            // calls still post a single tick.
            if (!mIsCountDown) {
                mView.postDelayed(this, 1000);
                mIsCountDown = true;
            }
        } else {
            setTimeView(0);
        }
        WinLog.t(second);
    }

    @Override
    public void run() {
        WinLog.t(mPosition);
        // Cleared first because this tick has just run; it is set again only if another is posted.
        mIsCountDown = false;
        // With no countdown data at all, the view closes straight away.
        if (null == mCountDownArray || mCountDownArray.size() < 1) {
            setTimeView(0);    //防止对象为null

        } else {
            // Defaults to 0 when mPosition has no entry, which ends the countdown and closes the
            // view.
            long second = mCountDownArray.get(mPosition, 0l);
            setTimeView(second);
            // Reposts while the stored value is positive, so the label follows whatever count is
            // stored. The chain stops on the first read of 0.
            if (second > 0) {
                mView.postDelayed(this, 1000);
                mIsCountDown = true;
            }
            WinLog.t(second);
        }
    }

    private void setTimeView(long second) {
        if (second > 0) {
            countDown(second);
        } else {
            if (!mNewStyle) {
                mCountDownTv.setVisibility(View.GONE);

                Object tag = mPictureLIV.getTag();
                if (null != tag) {
                    smallPic((Data399Item) tag);
                }
            } else {
                closeView();
            }
        }
    }

    private void countDown(long second) {
        if (!mCloseView && mUrlLoadSuccess) {
            String seconds = second + "";
            // Inserts the seconds as text into the wincrm_close string resource. For example, 5
            // becomes "5".
            String text = String.format(mActivity.getString(R.string.wincrm_close), seconds);
            mCountDownTv.setText(text);
            mCountDownTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.countdown:
                closeView();
                break;
            default:
                break;
        }
    }

    private void closeView() {
        Object tag = mPictureLIV.getTag();
        // Requires an item tagged by viewItem, and runs only on the first call, whether that comes
        // from the click or from the expiry.
        if (null != tag && !mCloseView) {
            WinLog.t();
            mCloseView = true;
            mPictureLIV.setVisibility(View.GONE);
            mCountDownTv.setVisibility(View.GONE);

            // The item's type goes in an extra whose key is the action string itself, and it is
            // delivered in-process through LocalBroadcastManager.
            Intent intent = new Intent("brilarex.zct.hsgd.action.ACTION_SEND_EVENT");
            intent.putExtra("brilarex.zct.hsgd.action.ACTION_SEND_EVENT", ((Data399Item) tag).type);
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
        }
    }

    @Override
    public void destory() {
        // Drops the pending tick and clears the flag, so a later setCountTime can start a fresh
        // chain.
        mView.removeCallbacks(this);
        mIsCountDown = false;
    }
    
}
