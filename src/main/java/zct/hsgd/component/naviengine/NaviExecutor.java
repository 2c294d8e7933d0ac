/*
 * Runs one navigation step for a resource object. It first offers the object to the local handler
 * WinLocalFCHelper, falls back to the supplied callback, and aborts the task result whenever the
 * step ends here.
 */
package zct.hsgd.component.naviengine;

import android.app.Activity;

import zct.hsgd.component.libadapter.winlocalfc.WinLocalFCHelper;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.winif.WinTaskResult;

/**
 * <pre>
 * 功能简述
 * 执行路由每步
 * </pre>
 *
 */
public class NaviExecutor {
    private static final String TAG = "NaviExecutor";

    private Activity mOwnerActivity;
    private ResourceObject mResObj;
    private NaviExecuteCallback mNaviExecuteCallback;
    private WinTaskResult mWinTaskResult;

    /**
     * 构造方法
     *
     * @param activity activity
     * @param resObj resobj
     * @param callback callback
     * @param winTaskResult winTaskResult
     */
    public NaviExecutor(Activity activity, ResourceObject resObj, NaviExecuteCallback callback,
            WinTaskResult winTaskResult) {
        mOwnerActivity = activity;
        mResObj = resObj;
        mNaviExecuteCallback = callback;
        mWinTaskResult = winTaskResult;
    }

    /**
     * 路由每步的执行</br> 如果本地路由有相应逻辑，执行，否则，执行callback
     */
    public void execute() {
        // With no resource there is nothing to run, so the optional task result is aborted and
        // nothing else happens.
        if (mResObj == null) {
            if (mWinTaskResult != null) {
                mWinTaskResult.abort();
            }
            return;
        }
        //1：本地路由中有相应逻辑，执行
        if (WinLocalFCHelper.execute(mOwnerActivity, mResObj)) {
            // A true return means the local handler took care of the resource; the task result is
            // then aborted, not finished.
            if (mWinTaskResult != null) {
                mWinTaskResult.abort();
            }
        } else {
            //2：没有相应的逻辑，交给callback处理
            if (mNaviExecuteCallback != null) {
                // The task result is left untouched here, so the callback path is responsible for
                // settling it.
                mNaviExecuteCallback.execute(mResObj);
            } else {
                //callback为空
                if (mWinTaskResult != null) {
                    mWinTaskResult.abort();
                }
            }
        }
    }
}
