/*
 * Shows one image advert with a skip label that counts down, and hands control back to an
 * IAdvertAction owner when the image is tapped, the label is tapped, or the advert's duration runs
 * out. initData must run before onCreate, because onCreate reads the stored advert and counters.
 * setAdvert supplies the owner; without it, closing or advancing only stops the timer. onCreate
 * inflates the layout and wires the taps, then showImage asks for the cached advert file and
 * starts a one-second timer that changes both counters on the UI thread. onDestroy stops the timer
 * and frees tracked bitmaps.
 */
package zct.hsgd.wincrm.frame.main.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zct.hsgd.component.common.AdvertManager;
import zct.hsgd.component.protocol.datamodle.M330Advert;
import zct.hsgd.winbase.libadapter.winimageloader.FailReason;
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.winbase.libadapter.winimageloader.ImageSize;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.main.IAdvertAction;
import zct.hsgd.wincrm.frame.main.IAdvertView;

public class AdvertImgView implements IAdvertView {

    /**
     * Bitmaps freed in onDestroy; entries that are null or already recycled are skipped there.
     */
    private List<Bitmap> mAdBitmapList = new ArrayList<Bitmap>();
    private View mView;
    private TextView mCountDownTv;
    private ImageView mImgView;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Seconds this advert stays up; once it reaches zero or below, the timer moves on to the next
     * advert.
     */
    private int mDurationTime;
    /**
     * Seconds shown on the skip label, taken from the caller rather than from the advert, and
     * counted down alongside mDurationTime.
     */
    private int mLastTotalTime;
    private M330Advert mAdvert;
    private IAdvertAction mAdvertImp;

    @Override
    public void initData(Object... params) {
        // params[0] must be an M330Advert and params[2] an Integer, unboxed by the cast; params[1]
        // is not read here.
        mAdvert = (M330Advert) params[0];
        mDurationTime = mAdvert.getDuration();
        mLastTotalTime = (int) params[2];
    }

    @Override
    public void onCreate(final Activity activity, Bundle savedInstanceState) {
        mView = LayoutInflater.from(activity).inflate(
                R.layout.crm_frgt_cmmn_advert_img, null);
        mImgView = (ImageView) mView.findViewById(R.id.advert_img);
        mImgView.setVisibility(View.VISIBLE);

        mImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                WinLog.t();
                jump(activity);
            }
        });

        mCountDownTv = (TextView) mView.findViewById(R.id.countdown);
        mCountDownTv.setVisibility(View.VISIBLE);
        mCountDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                loadNextAdvert();// 读广告
            }
        });

        // With no advert, the view closes at once and the owner jumps to the main tab, so no image
        // load or timer starts.
        if (mAdvert == null) {
            closeView();
            return;
        }
        showImage(activity);// 显示图片
        WinLog.t();
    }

    public void setAdvert(IAdvertAction impl) {
        this.mAdvertImp = impl;
    }

    private void jump(Activity activity) {
        if (mAdvert != null) {
            // 优先读取执行度树编号
            if (!TextUtils.isEmpty(mAdvert.getTreeCode())) {
                UtilsSharedPreferencesCommonSetting.setAdvertTreecode(mAdvert
                        .getTreeCode());
                //添加打开首页广告窗口的统计数据
                String clickText = activity.getString(R.string.CLICK_HOME_OPEN_AD);
                WinStatHelper.getInstance().addClickEvent(activity, "click_home_open_ad", mAdvert.getTreeCode(), "", clickText);
                WinLog.t();
            } else if (!TextUtils.isEmpty(mAdvert.getVideoId())) {//如果是点播广告
                UtilsSharedPreferencesCommonSetting.setAdvertTvVideoId(mAdvert
                        .getVideoId());

              //添加打开首页广告窗口的统计数据
                String clickText = activity.getString(R.string.CLICK_HOME_OPEN_AD);
                WinStatHelper.getInstance().addClickEvent(activity, "click_home_open_ad", "", "", clickText);
                WinLog.t();
            }
        }
        closeView();
    }

    /**
     * Cancelling the old timer and task first keeps a restart from running two countdowns that
     * both change the counters. Example with mLastTotalTime 5 and mDurationTime 3: the label shows
     * 5 at once; the first tick shows 5 and leaves 4 and 2; the second shows 4 and leaves 3 and 1;
     * the third shows 3, reaches 0, and loads the next advert about two seconds after the start.
     */
    private void startTimer(final Activity activity) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mCountDownTv.setText(String.format(activity.getString(R.string.wincrm_jump), "" + mLastTotalTime));

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            public void run() {
                // TimerTask runs on the Timer's background thread, so view updates and counter
                // changes are posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // The label is only rewritten while the count is positive, so it never
                        // shows zero or a negative number.
                        if (mLastTotalTime > 0) {
                            mCountDownTv.setText(String.format(activity.getString(R.string.wincrm_jump), "" + mLastTotalTime));
                        }
                        mLastTotalTime--;
                        mDurationTime--;
                        if (mDurationTime <= 0) {
                            mTimer.cancel();
                            mTimerTask.cancel();
                            loadNextAdvert();
                        }
                        WinLog.t(mDurationTime);
                    }
                });
            }
        };
        // 延迟10ms，间隔1000ms
        mTimer.schedule(mTimerTask, 10, 1000);
    }

    private void showImage(final Activity activity) {
        File advertFile = AdvertManager.getInstance().getAdvertFile(mAdvert);
        try {
            // Loading is asynchronous and failures are only logged, so the advert still times out
            // on schedule even if no image appears.
            ImageManager.getInstance().loadImage(
                    Uri.fromFile(advertFile).toString(),
                    new ImageSize(UtilsScreen.getScreenWidth(activity), 0),
                    null, new IImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            WinLog.t();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            if (loadedImage != null) {
                                mImgView.setImageBitmap(loadedImage);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri,
                                                       View view) {

                        }
                    });
        } catch (Exception e) {
            WinLog.e(e);
        }
        mAdBitmapList.add(null);
        // The countdown starts once the load has been requested, not when the bitmap arrives.
        startTimer(activity);
    }

    /**
     * 关闭广告页
     */
    private void closeView() {
        // Timer.cancel also drops its scheduled task, so no further ticks run after the view
        // closes.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mAdvertImp != null) {
            mAdvertImp.jumpMainTab();
        }
    }

    /**
     * 再读一则广告
     */
    private void loadNextAdvert() {
        // Both the skip label and an expired duration come here; the owner decides what is shown
        // next.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mAdvertImp != null) {
            mAdvertImp.loadAdvert();
        }
    }

    @Override
    public void onDestroy() {
        WinLog.t();

        // The image is cleared before any bitmap is recycled, so the view never draws a recycled
        // bitmap.
        mImgView.setImageBitmap(null);

        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        for (Bitmap bitmap : mAdBitmapList) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        mAdBitmapList.clear();
    }

    /**
     * Returns null until onCreate has inflated the layout.
     */
    @Override
    public View getLayoutView() {
        return mView;
    }

}
