/*
 * Toggles the activity between forced landscape and forced portrait on each bridge call. Switching
 * to landscape also starts a sensor listener that changes the forced orientation to follow how the
 * device is held. The call and the listener share the flags below, and mIsLand mirrors the
 * orientation last requested. The Cordova entry point is not handled.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

/**
 * 锁定旋转
 */
public class lockRotation extends BaseWebAction{

    private OrientationEventListener mOrientationListener;
    /**
     * Set by each bridge call. While true, the next portrait or landscape sensor reading only
     * updates flags instead of changing the requested orientation, so the tap is not undone at
     * once.
     */
    private boolean mClick = false;
    private boolean mClickLand = true;
    private boolean mClickPort = true;
    private boolean mIsLand = false;

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        mClick = true;
        if (!mIsLand) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mClickLand = true;
            mIsLand = true;
            mOrientationListener = new OrientationEventListener(mActivity, SensorManager.SENSOR_DELAY_NORMAL) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Readings of 0-30 or 330-359 degrees count as portrait and 230-310 as
                    // landscape; others, such as 100, are ignored.
                    if (orientation >= 0 && orientation <= 30 || orientation >= 330) { // 竖向
                        if (mClick) {
                            if (mIsLand && !mClickLand) {// 当前是横屏 但是还没到点击横屏条件下 return
                                return;
                            }
                            mClickPort = true;
                            mClick = false;
                            mIsLand = false;
                        } else if (mIsLand) {
                            // With no recent tap, the device was turned upright while landscape
                            // was forced, so the activity follows it back to portrait.
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            mIsLand = false;
                            mClick = false;
                        }

                    } else if (orientation >= 230 && orientation <= 310) { // 反向横屏 左
                        if (mClick) {
                            if (!mIsLand && !mClickPort) {// 当前是竖屏 但是还没到点击竖屏条件下 return
                                return;
                            }
                            mClickLand = true;
                            mClick = false;
                            mIsLand = true;
                        } else if (!mIsLand) {
                            // Likewise, tilting the device to 230-310 degrees while portrait is
                            // forced brings landscape back.
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            mIsLand = true;
                            mClick = false;
                        }
                    }
                }
            };
            // Without a usable orientation sensor the listener stays off, and only the forced
            // landscape applies.
            if (mOrientationListener.canDetectOrientation()) {
                mOrientationListener.enable();
            } else {
                mOrientationListener.disable();
            }
        } else {
            // Already landscape, so portrait is forced; any listener created earlier keeps
            // running.
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = false;
            mClickPort = true;
        }

        return true;
    }

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return false;
    }

}
