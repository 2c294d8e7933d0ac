/*
 * Opens a page chosen by a stored order value and a stored page type, as one step of the main
 * tab's startup task chain. The string under "repalce_order_num" is read with the int "pagetype";
 * types 17, 13 and 1 each open a different screen with MainUITaskRequestCode.REQUEST_PAGEORDERINFO
 * and clear the stored string, and any other type ends the task at once. Screens opened here end
 * the task when onActivityResult sees that request code.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.utils.UtilsBase64;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;

public class PageOrderInfo extends WinSyncUIRunnable {
    MainTabFragmentActivity mActivity;

    public PageOrderInfo(MainTabFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        // When the automate_test string resource is "yes" the step is skipped with code 30, so
        // automated test builds never open this page.
        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        String ordernum = UtilsSharedPreferencesCommonSetting.getStringValue("repalce_order_num");
        // An empty stored value means there is nothing to open, so the page type is not read at
        // all.
        if(TextUtils.isEmpty(ordernum)){
            notifyTaskFinished(1);
            return;
        }

        int pagetype = UtilsSharedPreferencesCommonSetting.getIntValue("pagetype");
        if (pagetype == 17) {
            Intent intent = new Intent();
            // For type 17 the stored value is Base64 text; it is decoded and passed as the web
            // page's content dir, so it has to be encoded before it is stored.
            intent.putExtra("contentdir",UtilsBase64.decodeToStringSafe(ordernum.getBytes()));
            intent.putExtra("contenttitle",mActivity.getString(R.string.product_detial_info_title));
            WinRetailHelper.getBridgewebViewFragmentWithResult(
                    mActivity,intent,null,
                    MainUITaskRequestCode.REQUEST_PAGEORDERINFO);
            UtilsSharedPreferencesCommonSetting.setStringValue("repalce_order_num","");
            return;
        } else if(pagetype == 13){
            Bundle data = new Bundle();
            Intent intent = new Intent();
            // Type 13 passes the value undecoded, together with a marker naming the h5 source, to
            // the replace-order page.
            data.putString("repalce_order_num", ordernum);
            data.putString("repalce_order_from", "repalce_order_from_h5");
            WinRetailHelper.toReplaceOrderWithResult(mActivity,intent,data,
                    MainUITaskRequestCode.REQUEST_PAGEORDERINFO);
            UtilsSharedPreferencesCommonSetting.setStringValue("repalce_order_num","");
            return;
        } else if(pagetype == 1) {
            // Type 1 uses the value as a tree code for NaviTreecodeJump; an aborted jump ends the
            // task with code 3 rather than waiting for a result.
            NaviTreecodeJump navi = new NaviTreecodeJump(mActivity);
            navi.setTaskResult(new WinTaskResult(){
                @Override
                public void abort() {
                    notifyTaskFinished(3);
                }
            });
            navi.setCanLoadRoot(true);
            navi.doJump(ordernum, MainUITaskRequestCode.REQUEST_PAGEORDERINFO);
            UtilsSharedPreferencesCommonSetting.setStringValue("repalce_order_num","");
        }else{
            // Other page types end the task with code 2 and leave the stored value in place.
            notifyTaskFinished(2);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MainUITaskRequestCode.REQUEST_PAGEORDERINFO) {
            notifyTaskFinished(99);
        }

    }

}
