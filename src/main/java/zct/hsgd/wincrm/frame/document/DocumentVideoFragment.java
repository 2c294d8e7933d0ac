/*
 * Records a short portrait video from the device's back or front camera into a 3GP file and then
 * asks whether to send it. Surface callbacks open the camera and start its preview. Taps focus the
 * camera, swap cameras, or start and stop a MediaRecorder that borrows the unlocked camera. The
 * camera, recorder, facing and output path are shared fields that every callback reads and
 * changes. Recording ends on the stop button or after 15 seconds; either way stopRecording
 * releases the recorder and the camera, and the send dialog appears if the output path is still
 * set.
 */
package zct.hsgd.wincrm.frame.document;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.Area;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;
import zct.hsgd.wincrm.R;

/**
 * The fragment is its own click, surface and recorder listener, so every callback works on the
 * same camera and recorder fields.
 */
public class DocumentVideoFragment extends WinResBaseFragment implements
        View.OnClickListener, SurfaceHolder.Callback,
        MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

    private Button mBtnSwitch;
    private RelativeLayout mRlayout;
    private ImageView mBtnStart;
    private ImageView mBtnStop;
    /**
     * Set to the output file each time a recorder is built, and cleared to null when stopping the
     * recorder fails; the send dialog appears only while it is non-null.
     */
    private String mLocalPath = "";
    private VideoView mVideoView;
    private Chronometer mChronometer;

    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private SurfaceHolder mSurfaceHolder;

    /**
     * Holds a CameraInfo facing constant; 0 equals CAMERA_FACING_BACK, so the back camera is used
     * first, and switchCamera toggles it.
     */
    private int mFrontCamera = 0;
    /**
     * Stays -1 until handleSurfaceChanged picks a supported preview rate.
     */
    private int mDefaultVideoFrameRate = -1;

    /**
     * One callback instance is shared by every focus request; its onAutoFocus is empty, so focus
     * results are ignored.
     */
    private FocusListener mCallback = new FocusListener();

    private static class FocusListener implements AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initViews looks up views from this layout, so it runs after setContentView.
        setContentView(R.layout.document_frgt_video);
        initViews();
        setListener();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        mBtnSwitch = (Button) findViewById(R.id.switch_btn);
        mBtnSwitch.setVisibility(View.VISIBLE);
        mVideoView = (VideoView) findViewById(R.id.mVideoView);
        mBtnStart = (ImageView) findViewById(R.id.recorder_start);
        mBtnStop = (ImageView) findViewById(R.id.recorder_stop);
        mRlayout = (RelativeLayout) findViewById(R.id.rlayout);
        mSurfaceHolder = mVideoView.getHolder();
        // Registering the fragment here is what later drives surfaceCreated, which opens the
        // camera.
        mSurfaceHolder.addCallback(this);
        // Push-buffer surfaces are what older platforms need for camera preview; newer platforms
        // set this type automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mChronometer = (Chronometer) findViewById(R.id.chronometer);
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        mBtnSwitch.setOnClickListener(this);
        mRlayout.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);
        mBtnStop.setOnClickListener(this);
    }

    /**
     * 初始化camera
     */
    private boolean initCamera() {
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // if there is none.
            if (mFrontCamera == CameraInfo.CAMERA_FACING_BACK) {
                mCamera = Camera.open();
            } else {
                mCamera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
            }
            Parameters params = mCamera.getParameters();

            // The auto focus mode is chosen only when the device lists it; otherwise the current
            // mode stays.
            if (params.getSupportedFocusModes().contains(Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Parameters.FOCUS_MODE_AUTO);
            }
            mCamera.lock();
            mSurfaceHolder = mVideoView.getHolder();
            mSurfaceHolder.addCallback(this);
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // 竖屏拍摄
            mCamera.setDisplayOrientation(90);
            // The focus mode set above takes effect only through this call, which comes after the
            // display orientation is set.
            mCamera.setParameters(params);
            mCamera.startPreview();
            // 聚焦
            DisplayMetrics mTemp = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(mTemp);
            // The screen width and height are passed as the focus point, and onFocus clamps them
            // into the camera's range.
            onFocus(new Point(mTemp.widthPixels, mTemp.heightPixels), mCallback);
        } catch (RuntimeException ex) {
            return false;
        }
        // Also false when Camera.open() returned null because there is no back-facing camera.
        return mCamera != null;
    }

    /**
     * 手动聚焦
     */
    protected boolean onFocus(Point point, AutoFocusCallback callback) {
        if (mCamera == null) {
            return false;
        }

        Parameters parameters;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            WinLog.e(e);
            return false;
        }
        // Focus areas exist only from API 14; older devices go straight to a plain autofocus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A device without focus-area support still gets an autofocus, only without a target
            // box.
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return focus(callback);
            }
            // Builds a 600 x 600 box centred on the point and clamps each edge into the camera's
            // -1000..1000 focus coordinate range. Callers pass screen pixels, so the centre is
            // first clamped to -700..700 to keep the whole box inside that range.
            int x = point.x > 700 ? 700 : (point.x < -700 ? -700 : point.x);
            int y = point.y > 700 ? 700 : (point.y < -700 ? -700 : point.y);
            // Example: on a 1080 x 1920 screen both centres clamp to 700, giving 400..1000 on each
            // axis once right and bottom are capped at 1000.
            int left = x - 300;
            int top = y - 300;
            int right = x + 300;
            int bottom = y + 300;
            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;
            List<Area> areas = new ArrayList<Area>();
            // Only one area is set, so its weight of 100 (allowed range 1..1000) has no other area
            // to compete with.
            areas.add(new Area(new Rect(left, top, right, bottom), 100));
            parameters.setFocusAreas(areas);
            try {
                // If the camera rejects the area, no autofocus is started and the result is false.
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                WinLog.e(e);
                return false;
            }
        }
        return focus(callback);
    }

    /**
     * Starts autofocus on the current camera and turns any exception into false, so callers only
     * see success or failure.
     */
    private boolean focus(AutoFocusCallback callback) {
        try {
            mCamera.autoFocus(callback);
            return true;
        } catch (Exception e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * 视频质量配置
     */
    private void handleSurfaceChanged() {
        // Without a camera there is nothing to configure, so the screen is left.
        if (mCamera == null) {
            NaviEngine.doJumpBack(mActivity);
            return;
        }
        List<Integer> supportedPreviewFrameRates = mCamera.getParameters()
                .getSupportedPreviewFrameRates();
        if (supportedPreviewFrameRates != null && supportedPreviewFrameRates.size() > 0) {
            // The rates are sorted ascending, so index 0 is the lowest supported rate.
            Collections.sort(supportedPreviewFrameRates);
            boolean hasAppropriateFrameRates = false;
            int count = supportedPreviewFrameRates.size();
            int MAX_FRAME_RATE = 15;
            // 15 fps is used when listed, otherwise the lowest rate; e.g. [30, 24, 15] gives 15,
            // and [30, 24] sorts to [24, 30] and gives 24.
            for (int i = 0; i < count; i++) {
                int temp = supportedPreviewFrameRates.get(i);
                if (temp == MAX_FRAME_RATE) {
                    hasAppropriateFrameRates = true;
                }
            }
            if (hasAppropriateFrameRates) {
                mDefaultVideoFrameRate = MAX_FRAME_RATE;
            } else {
                mDefaultVideoFrameRate = supportedPreviewFrameRates.get(0);
            }
        }
        List<Camera.Size> supportedPreviewSizes = mCamera.getParameters()
                .getSupportedPreviewSizes();
        if (supportedPreviewSizes != null && supportedPreviewSizes.size() > 0) {
            // The size picked for the screen dimensions is only written to the log.
            Camera.Size previewSize = getOptimalPreviewSize(supportedPreviewSizes, mScreenWidth,
                    mScreenHeight);
            WinLog.t("mPreviewWidth:" + previewSize.width);
            WinLog.t("mPreviewHeight:" + previewSize.height);
        }
    }

    /**
     * Preview size eligible
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        // Looks first among sizes whose width/height ratio is within 0.1 of h/w and takes the
        // height nearest h. If none qualifies, it takes the nearest height from all sizes. A null
        // list, or an empty one, gives null.
        final double ASPECT_TOLERANCE = 0.1f;
        // Sizes are landscape while the screen is portrait, so h/w is compared with width/height;
        // e.g. 1080 x 1920 gives about 1.78, which 1920 x 1080 matches, and that size's height is
        // 840 from 1920.
        double targetRatio = (double) h / w;
        if (sizes == null) {
            return null;
        }
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        int targetHeight = h;
        // find size whose ratio of w and h is close to
        // targetRatio
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / (double) size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        // eligible w and h is missing, take approximate values
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorder and camera are released when the fragment pauses, and the screen is left, so a
        // recording never resumes.
        releaseRecorder();
        releaseCamera();
        NaviEngine.doJumpBack(mActivity);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rlayout) {
            // 触摸聚焦
            DisplayMetrics mTemp = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(mTemp);
            // Clicks carry no touch position, so every tap refocuses on the same box derived from
            // the screen size.
            onFocus(new Point(mTemp.widthPixels, mTemp.heightPixels), mCallback);

        } else if (viewId == R.id.switch_btn) {
            // 切换摄像头
            switchCamera();

        } else if (viewId == R.id.recorder_start) {
            // 开始录像
            if (!startRecording()) {
                // When recorder setup fails, the controls are left as they were.
                return;
            }
            mBtnSwitch.setVisibility(View.INVISIBLE);
            mBtnStart.setVisibility(View.INVISIBLE);
            // Start is hidden and disabled while recording so it can't be pressed twice; stop
            // takes its place.
            mBtnStart.setEnabled(false);
            mBtnStop.setVisibility(View.VISIBLE);
            // 时间效果
            mChronometer.setBase(SystemClock.elapsedRealtime());
            mChronometer.start();

        } else if (viewId == R.id.recorder_stop) {
            // 结束录像
            mBtnStop.setEnabled(false);
            // Stop is disabled before stopRecording runs so a second tap can't come in during the
            // stop.
            stopRecording();
            mBtnSwitch.setVisibility(View.VISIBLE);
            mChronometer.stop();
            mBtnStart.setVisibility(View.VISIBLE);
            mBtnStop.setVisibility(View.INVISIBLE);
            // dialog
            if (mLocalPath != null) {
                showSendDialog();
            }

        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Keeps the latest holder, which the camera and the recorder later use as their preview
        // target.
        mSurfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera is opened only if it is not already open, e.g. after it was released.
        if (mCamera == null) {
            if (!initCamera()) {
                showFailDialog();
                return;
            }
        }
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            mCamera.startPreview();
            // Runs only after the preview has started, when the camera is known to be open.
            handleSurfaceChanged();
        } catch (Exception e) {
            WinLog.e("video", "start preview fail " + e.getMessage());
            showFailDialog();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not released here; onPause, onDestroy and the back key do that.
        WinLog.t("video", "surfaceDestroyed");
    }

    /**
     * 开始录制
     */
    public boolean startRecording() {
        if (mMediaRecorder == null) {
            if (!initRecorder()) {
                return false;
            }
        }
        // Listeners are set again on every start because stopRecording removes them.
        mMediaRecorder.setOnInfoListener(this);
        mMediaRecorder.setOnErrorListener(this);
        mMediaRecorder.start();

        return true;
    }

    @SuppressLint("NewApi")
    private boolean initRecorder() {
        String state = Environment.getExternalStorageState();
        // Recording needs mounted external storage; without it a dialog explains and the method
        // fails.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            showNoSDCardDialog();
            return false;
        }
        if (mCamera == null) {
            if (!initCamera()) {
                showFailDialog();
                return false;
            }
        }
        mVideoView.setVisibility(View.VISIBLE);
        // MediaRecorder needs this order: stop the preview, unlock the camera, hand it over with
        // setCamera, set the sources, then the output format, then the encoders and output file,
        // and finally prepare.
        mCamera.stopPreview();
        mMediaRecorder = new MediaRecorder();
        mCamera.unlock();
        mMediaRecorder.setCamera(mCamera);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        if (mFrontCamera == CameraInfo.CAMERA_FACING_FRONT) {
            // The hint matches the 90-degree portrait preview; the front camera needs 270 because
            // its image is mirrored.
            mMediaRecorder.setOrientationHint(270);
        } else {
            mMediaRecorder.setOrientationHint(90);
        }
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H263);
        // 1 * 1024 * 1024 is 1,048,576 bits per second.
        mMediaRecorder.setVideoEncodingBitRate(1 * 1024 * 1024);
        int videoFrameRate = mDefaultVideoFrameRate;
        // The file name is fixed, so each recording overwrites the last one.
        mLocalPath = UtilsDir.getVideoPath() + "video.3gp";
        mMediaRecorder.setOutputFile(mLocalPath);
        // 最大录制时间
        mMediaRecorder.setMaxDuration(15 * 1000);
        mMediaRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
        try {
            mMediaRecorder.prepare();
        } catch (IllegalStateException | IOException e) {
            WinLog.e(e);
            releaseRecorder();
            mCamera.lock();
            return false;
        }
        return true;
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        // Listeners are removed first so that stop() cannot trigger onInfo or onError, which call
        // stopRecording again. stop() throws when almost no data was recorded; the failure is
        // logged and the output path is cleared.
        if (mMediaRecorder != null) {
            mMediaRecorder.setOnErrorListener(null);
            mMediaRecorder.setOnInfoListener(null);
            try {
                mMediaRecorder.stop();
            } catch (Exception e) {
                WinLog.e("video", "stopRecording error:" + e.getMessage());
                mLocalPath = null;
            }
        }
        releaseRecorder();
        if (mCamera != null) {
            mCamera.stopPreview();
            releaseCamera();
        }
    }

    /**
     * 释放录像资源
     */
    private void releaseRecorder() {
        // Nulling the field lets later checks see that no recorder exists, and makes a second call
        // do nothing.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 释放摄像头资源
     */
    protected void releaseCamera() {
        try {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 切换前后置摄像头
     */
    public void switchCamera() {
        // Switching needs an open camera and at least two cameras; otherwise nothing changes.
        if (mCamera == null) {
            return;
        }
        int cameraCount = 0;
        cameraCount = Camera.getNumberOfCameras();
        if (cameraCount < 2) {
            return;
        }
        // The button is disabled while cameras change and enabled again at the end or when opening
        // fails.
        mBtnSwitch.setEnabled(false);
        mCamera.stopPreview();
        // release the current camera before opening the other one
        mCamera.release();
        mCamera = null;
        // swap the id of the camera to be used
        try {
            switch (mFrontCamera) {
            case CameraInfo.CAMERA_FACING_BACK:
                // 后置 ==> 前置
                mCamera = Camera.open(CameraInfo.CAMERA_FACING_FRONT);
                mFrontCamera = CameraInfo.CAMERA_FACING_FRONT;
                break;
            case CameraInfo.CAMERA_FACING_FRONT:
                // 前置 ==> 后置
                mCamera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
                mFrontCamera = CameraInfo.CAMERA_FACING_BACK;
                break;
            default:
                return;
            }
        } catch (RuntimeException e) {
            WinLog.e(e);
            mCamera = null;
            mBtnSwitch.setEnabled(true);
            showFailDialog();
            return;
        }
        try {
            // The new camera gets the same 90-degree orientation and preview surface as in
            // initCamera.
            mCamera.lock();
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mVideoView.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            // If the preview fails, the camera is released and left null.
            mCamera.release();
            mCamera = null;
        } catch (RuntimeException e) {
            WinLog.e(e);
            mCamera.release();
            mCamera = null;
        }
        mBtnSwitch.setEnabled(true);
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        WinLog.t("video", "onInfo");
        // Only the max-duration event is handled; other info codes are just logged.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            WinLog.t("video", "max duration reached");
            stopRecording();
            // The controls are reset the same way as by the stop button before the send dialog
            // appears.
            mBtnSwitch.setVisibility(View.VISIBLE);
            mChronometer.stop();
            mBtnStart.setVisibility(View.VISIBLE);
            mBtnStop.setVisibility(View.INVISIBLE);
            mChronometer.stop();
            if (mLocalPath == null) {
                return;
            }
            showSendDialog();
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        WinLog.e("video", "recording onError:");
        // On an error the recorder and camera are released and a toast is shown.
        stopRecording();
        WinToast.appendF(new WinToastParam().setMsg("Recording error has occurred. Stopping the recording"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released again in case it was reopened after onPause.
        releaseCamera();
    }

    @Override
    public boolean onActivityBackPressed() {
        super.onActivityBackPressed();
        // Releases the recorder and the camera before leaving, as onPause does.
        releaseRecorder();
        releaseCamera();
        NaviEngine.doJumpBack(mActivity);
        return true;
    }

    /**
     * Shown when the camera cannot be opened or its preview fails; OK leaves the screen.
     */
    private void showFailDialog() {
        // A message dialog: only OK is set here.
        createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                .setMsgTxt(getString(R.string.doc_video_error))
                .setOkBtnTxt(getString(R.string.doc_ok))
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        NaviEngine.doJumpBack(mActivity);
                    }
                }))
        .show();
    }

    private void showSendDialog() {
        // A confirm dialog carries both a cancel and an OK button; OK returns RESULT_OK to the
        // caller before going back.
        createDialog(new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                .setMsgTxt(getString(R.string.doc_video_message))
                .setCancelBtnTxt(getString(R.string.doc_cancel))
                .setOnCancel(new Runnable() {
                    @Override
                    public void run() {
                        NaviEngine.doJumpBack(mActivity);
                    }
                })
                .setOkBtnTxt(getString(R.string.doc_send))
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        setResult(Activity.RESULT_OK);
                        NaviEngine.doJumpBack(mActivity);
                    }
                }))
        .show();
    }

    /**
     * Shown when external storage is not mounted; OK leaves the screen.
     */
    private void showNoSDCardDialog() {
        createDialog(new WinDialogParam(WinDialogParam.MESSAGE_NORMAL)
                .setMsgTxt(getString(R.string.doc_no_sdcard))
                .setOkBtnTxt(getString(R.string.doc_ok))
                .setOnOK(new Runnable() {
                    @Override
                    public void run() {
                        NaviEngine.doJumpBack(mActivity);
                    }
                }))
        .show();
    }
}
