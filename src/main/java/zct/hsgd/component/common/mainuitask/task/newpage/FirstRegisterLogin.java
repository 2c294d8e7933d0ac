/*
 * Startup task that opens the page named by the resource's SAP code while the first_register_login
 * preference is true, then finishes when that page returns. Unlike the other tasks, it has no
 * automated-test skip. Its run reads both the stored flag and the ResourceObject passed in the
 * constructor.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.object.ResourceObjData;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;

public class FirstRegisterLogin extends WinSyncUIRunnable {

    MainTabFragmentActivity mActivity;
    ResourceObject mResObj;

    public FirstRegisterLogin(MainTabFragmentActivity act, ResourceObject resObject) {

        mActivity = act;
        mResObj = resObject;
    }

    @Override
    public void run() {

        ResourceObjData objData = mResObj.getResData();
        boolean firstRegister = UtilsSharedPreferencesCommonSetting.getBooleanValue("first_register_login", false);
        // All three conditions must hold: resource data is present, its SAP code is non-empty, and
        // the flag is set. If any fails, the task finishes with code 1.
        if (objData != null && !TextUtils.isEmpty(objData.getSapCode()) && firstRegister) {

            // The flag is cleared before jumping, so later runs skip this page even if the jump
            // aborts.
            UtilsSharedPreferencesCommonSetting.setBooleanValue("first_register_login", false);

            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
            // If the jump aborts, the task ends with code 2 instead of waiting for a result.
            jump.setTaskResult(new WinTaskResult() {
                @Override
                public void abort() {
                    notifyTaskFinished(2);
                }
            });
            jump.setCanLoadRoot(true);
            jump.doJump(objData.getSapCode(), MainUITaskRequestCode.REQUEST_FIRSTREGISTERLOGIN);

        } else {
            notifyTaskFinished(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The task finishes with 99 only for the first-register request code.
        if (requestCode == MainUITaskRequestCode.REQUEST_FIRSTREGISTERLOGIN) {
            notifyTaskFinished(99);
        }
    }
}
