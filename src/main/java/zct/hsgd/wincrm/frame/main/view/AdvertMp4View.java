/*
 * Plays a locally stored MP4 advert on a SurfaceView with a skip countdown, then hands control
 * back through an IAdvertAction. initData sets the advert and counters; onCreate resolves the
 * advert file and, if it exists, wires a MediaPlayer that starts only once the surface has been
 * created. The next advert is requested when the video completes, the duration timer runs out, the
 * countdown is tapped or playback fails. Tapping the video of an advert with a tree code leaves
 * for the main tab instead, and onDestroy stops the timer and releases the player.
 */
package zct.hsgd.wincrm.frame.main.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import zct.hsgd.component.common.AdvertManager;
import zct.hsgd.component.protocol.datamodle.M330Advert;
import zct.hsgd.winbase.file.FileHelper;
import zct.hsgd.winbase.utils.UtilsScreen;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;
import zct.hsgd.wincrm.frame.main.IAdvertAction;
import zct.hsgd.wincrm.frame.main.IAdvertView;

public class AdvertMp4View implements IAdvertView, View.OnClickListener {
    private MediaPlayer mMediaPlayer;
    private SurfaceView mSurfaceView;
    private Activity mActivity;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int mDurationTime;
    private int mLastTotalTime;
    private TextView mCountDownTv;
    /**
     * Stays null unless the advert file exists and is a regular file; a null value routes onCreate
     * to playerFinish.
     */
    private String mMp4AbsolutePath;
    /**
     * Guards the one-time resize of the surface, since surfaceCreated can fire again and re-run
     * doPlayer.
     */
    private boolean mInitView;

    private M330Advert mAdvert;
    private View mView;
    private IAdvertAction mAdvertImp;

    @Override
    public void initData(Object... params) {
        // Same layout as the image advert: params[0] is the advert and params[2] an Integer count
        // for the label.
        mAdvert = (M330Advert) params[0];
        mDurationTime = mAdvert.getDuration();
        mLastTotalTime = (int) params[2];
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        WinLog.t(mDurationTime);
        try {
            this.mActivity = activity;
            mView = LayoutInflater.from(activity).inflate(
                    R.layout.crm_wgt_cmmn_advert_mp4, null);
            mCountDownTv = (TextView) mView.findViewById(R.id.countdown);
            // Countdown taps are handled by onClick at the end of this class.
            mCountDownTv.setOnClickListener(this);
            if (mAdvert != null) {
                File advertFile = AdvertManager.getInstance().getAdvertFile(
                        mAdvert);
                if (advertFile != null && advertFile.exists()
                    && advertFile.isFile()) {
                    this.mMp4AbsolutePath = advertFile.getAbsolutePath();
                }
            }

            // No playable file, so skip straight to the next advert.
            if (TextUtils.isEmpty(mMp4AbsolutePath)) {
                playerFinish();
            }
            else {
                // A second existence check through FileHelper; the surface view and player are
                // only created when it passes.
                if (FileHelper.isFileExist(mActivity, mMp4AbsolutePath)) {
                    mSurfaceView = (SurfaceView) mView
                            .findViewById(R.id.surfaceview);
                    mMediaPlayer = new MediaPlayer();
                    mSurfaceView.getHolder().setKeepScreenOn(true);
                    // Playback cannot start until the surface exists, so doPlayer is triggered
                    // from surfaceCreated rather than from onCreate.
                    mSurfaceView.getHolder().addCallback(
                            new SurfaceHolder.Callback() {
                                @Override
                                public void surfaceDestroyed(SurfaceHolder arg0) {
                                }

                                @Override
                                public void surfaceCreated(SurfaceHolder arg0) {
                                    WinLog.t();
                                    doPlayer(mMp4AbsolutePath);
                                }

                                @Override
                                public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

                                }
                            });
                    // The natural end of the video moves on to the next advert even if the
                    // duration has not yet run out.
                    mMediaPlayer
                            .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer arg0) {
                                    playerFinish();
                                    WinLog.t();
                                }
                            });
                }
                else {
                    playerFinish();
                }
            }
        }
        finally {
            WinLog.t();
        }
    }

    public void setAdvert(IAdvertAction impl) {
        this.mAdvertImp = impl;
    }

    private void doPlayer(String path) {
        try {
            // Play video when the media source is ready for playback.
            mMediaPlayer.reset();
            // Follows a reset, which returns the player to idle so source and display can be set
            // again when the surface is recreated.
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            // prepare is synchronous, so start follows once the source is ready; any failure falls
            // to the catch and skips this advert.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.seekTo(0);
            // Only adverts with a tree code react to taps, and only when an action is set; a tap
            // on a video-id advert does nothing here.
            mSurfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WinLog.t();
                    if (mAdvert != null) {
                        if (!TextUtils.isEmpty(mAdvert.getTreeCode())) {
                            UtilsSharedPreferencesCommonSetting
                                    .setAdvertTreecode(mAdvert.getTreeCode());

                            if (mAdvertImp != null) {
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                mAdvertImp.jumpMainTab();
                            }
                        }
                    }
                }
            });
            // 首次播放时延迟100ms将视频区域设为屏幕尺寸
            if (!mInitView) {
                mInitView = true;
                // After a 100 ms delay the surface is stretched to the full screen width and
                // height.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = mSurfaceView
                                .getLayoutParams();
                        lp.width = UtilsScreen
                                .getScreenWidth(mActivity);
                        lp.height = UtilsScreen
                                .getScreenHeight(mActivity);
                        mSurfaceView.setLayoutParams(lp);
                    }
                }, 100);
            }
            // Restarted on every doPlayer call; the counters are not reset, so a recreated surface
            // resumes from the seconds that remain.
            startTimer();
        }
        catch (Exception e) {
            WinLog.e(e);
            playerFinish();
        }
    }

    private void playerFinish() {
        // With no action set, nothing happens here and the timer keeps ticking.
        if (mAdvertImp != null) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mAdvertImp.loadAdvert();
        }
    }

    private void startTimer() {
        // Timer.cancel discards its scheduled task, so only one countdown decrements the counters.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            public void run() {
                // Posted to the UI thread because a TimerTask runs on the timer's own thread.
                mActivity.runOnUiThread(new Runnable() {
                    @SuppressLint("StringFormatMatches")
                    @Override
                    public void run() {
                        // Unlike the image advert, the label is updated on every tick, including
                        // values at or below zero, and mLastTotalTime is passed as an int.
                        mCountDownTv.setText(String.format(mActivity.getString(R.string.wincrm_jump), mLastTotalTime));
                        mLastTotalTime--;
                        mDurationTime--;
                        // Example: duration 2 and total 4 show 4 at about 0 s and 3 at about 1 s;
                        // that second tick drops the duration to 0 and finishes.
                        if (mDurationTime <= 0) {
                            mTimer.cancel();
                            WinLog.t();
                            playerFinish();
                        }
                    }
                });
            }
        };
        // 延迟10ms，间隔1000ms
        mTimer.schedule(mTimerTask, 10, 1000);
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mMediaPlayer != null) {
            // stop is only called while playing; release runs either way, and the field is cleared
            // so the player is not reused.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public View getLayoutView() {
        return mView;
    }

    @Override
    public void onClick(View view) {
        // Only the countdown label is registered with this listener; tapping it skips to the next
        // advert.
        switch (view.getId()) {
            case R.id.countdown:
                playerFinish();
                break;
            default:
                break;
        }
    }
}
