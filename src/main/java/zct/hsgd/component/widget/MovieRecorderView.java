/*
 * Shows a camera preview in a SurfaceView it creates and records video with sound into a new mp4
 * in the cache. The camera is opened when the surface is created, or on demand in record, and is
 * lent to a fresh MediaRecorder per clip through unlock and taken back with lock. A Runnable on
 * the main-thread Handler counts seconds and ends the clip at MAX_RECORD_SECONDS. Surface
 * destruction and detaching stop recording before releasing the camera.
 */
package zct.hsgd.component.widget;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.util.List;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Camera preview that records a short clip (at most {@link #MAX_RECORD_SECONDS} seconds) to an
 * mp4 file in the app's cache. The clip length so far is counted in whole seconds.
 */
@SuppressWarnings("deprecation")
public class MovieRecorderView extends FrameLayout implements SurfaceHolder.Callback {

    /** A recording stops on its own after this many seconds. */
    public static final int MAX_RECORD_SECONDS = 10;

    public interface OnRecordFinishListener {
        /** The recording reached its maximum length and was stopped. */
        void onRecordFinish();
    }

    private final SurfaceView mSurfaceView;
    private final SurfaceHolder mSurfaceHolder;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private File mVecordFile;
    private int mTimeCount;
    private boolean mRecording;
    private OnRecordFinishListener mOnRecordFinishListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick that still runs after stop finds the flag cleared and does not repost itself.
            if (!mRecording) {
                return;
            }
            mTimeCount++;
            // Example: posted first 1 s after start, the tenth tick raises the count to 10 and
            // ends the clip at about 10 s.
            if (mTimeCount >= MAX_RECORD_SECONDS) {
                // Stopping first means the clip is closed and mRecording is false before the
                // listener runs.
                stop();
                if (mOnRecordFinishListener != null) {
                    mOnRecordFinishListener.onRecordFinish();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public MovieRecorderView(Context context) {
        this(context, null);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    /**
     * Starts recording a new clip (the count starts again at 0).
     */
    public void record(OnRecordFinishListener listener) {
        // Set before the check below, so a call during a recording only swaps the listener and
        // starts nothing new.
        mOnRecordFinishListener = listener;
        if (mRecording) {
            return;
        }
        mTimeCount = 0;
        try {
            if (mCamera == null) {
                openCamera();
            }
            mVecordFile = createRecordFile();
            mMediaRecorder = new MediaRecorder();
            if (mCamera != null) {
                // The camera must be unlocked before setCamera so the recorder can use it;
                // releaseRecorder locks it again. If no camera could be opened, the recorder gets
                // none.
                mCamera.unlock();
                mMediaRecorder.setCamera(mCamera);
            }
            mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            // MediaRecorder needs the sources set before the output format, and size, bit rate and
            // encoders after it; prepare then start come last.
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoSize(640, 480);
            mMediaRecorder.setVideoEncodingBitRate(1024 * 1024);
            // Rotates playback by 90 degrees, matching the 90-degree preview set in openCamera.
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(mVecordFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mRecording = true;
            mHandler.postDelayed(mTick, 1000);
        } catch (Exception e) {
            WinLog.e(e);
            // The half-built recorder is released, the camera relocked and the partial file
            // deleted, so getmVecordFile returns null and mRecording stays false.
            releaseRecorder();
            if (mVecordFile != null) {
                mVecordFile.delete();
                mVecordFile = null;
            }
        }
    }

    /**
     * Stops the recording (if any); the clip stays in {@link #getmVecordFile()}.
     */
    public void stop() {
        // Removed first so no tick fires during the stop; the method works whether or not a clip
        // is running, since each step checks its own state.
        mHandler.removeCallbacks(mTick);
        if (mRecording && mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stopped before any frame was written
                WinLog.e(e);
            }
        }
        mRecording = false;
        releaseRecorder();
    }

    /** Length of the current (or last) clip in seconds. */
    public int getTimeCount() {
        return mTimeCount;
    }

    /** File of the current (or last) clip, null before the first recording or if the last one failed to start. */
    public File getmVecordFile() {
        return mVecordFile;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // An open failure is only logged; record tries to open the camera again.
            openCamera();
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The recorder is stopped before the camera it uses is released.
        stop();
        releaseCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        releaseCamera();
        super.onDetachedFromWindow();
    }

    private void openCamera() throws Exception {
        if (mCamera != null) {
            return;
        }
        // Camera.open() returns null on a device without a back-facing camera; the method then
        // leaves mCamera null.
        mCamera = Camera.open();
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous video focus is set only when listed as supported, since setParameters rejects
        // an unsupported mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            mCamera.setParameters(params);
        }
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewDisplay(mSurfaceHolder);
        mCamera.startPreview();
    }

    private File createRecordFile() {
        // Null when external storage is not available, in which case the internal cache is used.
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        File videoDir = new File(dir, "video");
        if (!videoDir.exists() && !videoDir.mkdirs()) {
            WinLog.e("can't create " + videoDir);
        }
        return new File(videoDir, "recording_" + System.currentTimeMillis() + ".mp4");
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            try {
                // reset before release returns the recorder to idle; the field is cleared
                // afterwards so a second call skips this block.
                mMediaRecorder.reset();
                mMediaRecorder.release();
            } catch (Exception e) {
                WinLog.e(e);
            }
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                // Takes the camera back from the recorder so it can be used or released again.
                mCamera.lock();
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                // Preview is stopped before the camera is freed; the field is nulled even if that
                // throws, so the next openCamera opens it anew.
                mCamera.stopPreview();
                mCamera.release();
            } catch (Exception e) {
                WinLog.e(e);
            }
            mCamera = null;
        }
    }
}
