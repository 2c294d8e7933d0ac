/*
 * Records a short video while the shoot button is held and returns the file path to the caller.
 * Pressing starts recording. Releasing after a count above 3, or the recorder finishing on its own
 * under a count of 10, marks success and posts a message. The handler then delivers the result and
 * closes. A short press deletes the file and shows a toast. The mIsFinish and mSuccess flags are
 * shared by the touch listener, the recorder callback and the lifecycle methods, and they keep a
 * result from being delivered twice or after state has been saved.
 */
package zct.hsgd.component.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.lang.ref.WeakReference;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.widget.MovieRecorderView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.utils.UtilsFile;

public class WinMovieRecorderFragment extends WinResBaseFragment {
    private MovieRecorderView mRecorderView;
    private Button mShootBtn;
    /**
     * True from onResume until onSaveInstanceState. finishActivity returns a result only while it
     * is true.
     */
    private boolean mIsFinish = true;
    /**
     * Set once per recording, before the handler message is posted, so that either the release or
     * the recorder callback triggers a finish but not both.
     */
    private boolean mSuccess = false;
    private Handler mYhandler = new MyHandler(this);
    /**
     * Holds the fragment weakly, so a queued message does nothing once the fragment is gone.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WinMovieRecorderFragment> mWrf;
        public MyHandler(WinMovieRecorderFragment fragment){
            mWrf = new WeakReference<WinMovieRecorderFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            WinMovieRecorderFragment fragment = mWrf.get();
            if (fragment == null) return;
            fragment.handerFinishAct();
        }
    }
    /**
     * Re-checks mSuccess, because a lifecycle save may have cleared it while the message was
     * queued.
     */
    private void handerFinishAct() {
        if(mSuccess){
            finishActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater LayoutInflater, ViewGroup ViewGroup, Bundle bundle) {

        setContentView(R.layout.act_movie_recorder);
        mRecorderView = (MovieRecorderView)findViewById(R.id.movieRecorderView);
        mShootBtn = (Button)findViewById(R.id.shoot_button);
        mShootBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){//按下事件发生后执行代码的区域
                    mShootBtn.setBackgroundResource(R.drawable.widget_bg_movie_add_shoot_prs);
                    mRecorderView.record(new MovieRecorderView.OnRecordFinishListener() {
                        @Override
                        public void onRecordFinish() {
                            // An automatic finish counts only while the count is below 10, and
                            // only when the release has not already claimed success.
                            if(!mSuccess && mRecorderView.getTimeCount() < 10) {
                                mSuccess = true;
                                mYhandler.sendEmptyMessage(1);
                            }
                        }
                    });
                }else if (event.getAction() == MotionEvent.ACTION_UP) {//抬起事件发生后执行代码的区域
                    mShootBtn.setBackgroundResource(R.drawable.widget_bg_movie_add_shoot_nor);

                    // Threshold example: releasing at a count of 5 succeeds, while releasing at 3
                    // or less discards the file and asks for a longer clip.
                    if(mRecorderView.getTimeCount() > 3) {
                        if(!mSuccess) {
                            mSuccess = true;
                            mYhandler.sendEmptyMessage(1);
                        }
                    }else{
                        mSuccess = false;
                        UtilsFile.delFile(mRecorderView.getmVecordFile());
                        mRecorderView.stop();
                        WinToast.appendF(new WinToastParam().setMsgid(R.string.video_time_short));
                    }
                }
                // Returning true consumes every touch, so the button's own click handling never
                // runs.
                return true;
            }
        });
        return super.onCreateView(LayoutInflater, ViewGroup, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsFinish = true;
        // Any file left from an earlier recording is deleted each time the screen resumes.
        UtilsFile.delFile(mRecorderView.getmVecordFile());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once state is saved, both flags are cleared and recording stops, so a pending message
        // cannot close the activity or deliver a stale file.
        mIsFinish = false;
        mSuccess = false;

        mRecorderView.stop();
    }
    private void finishActivity(){
        if(mIsFinish) {
            mRecorderView.stop();
            Intent intent = getIntent();
            // The caller receives RESULT_OK with the recorded file's path under "file".
            setResult(Activity.RESULT_OK, intent);
            intent.putExtra("file", mRecorderView.getmVecordFile().toString());
            NaviEngine.doJumpBack(mActivity);
        }
        // Cleared whether or not a result was delivered, so the next recording starts fresh.
        mSuccess = false;
    }
}
