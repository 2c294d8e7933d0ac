/*
 * Shows a questionnaire web page after login when the user info carries a "questionsH5" value and
 * Project.isWinretailzctNewSR() is true. Missing user info, an empty value, another project, or no
 * bridge content fragment class each end the task at once with a distinct code. Otherwise the page
 * opens with MainUITaskRequestCode.REQUEST_QUESTION, and onActivityResult ends the task when that
 * page returns.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.content.Intent;
import android.text.TextUtils;

import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.winlog.WinLog;

public class QuestionH5 extends WinSyncUIRunnable {
    MainTabFragmentActivity mActivity;

    public QuestionH5(MainTabFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        IWinUserInfo info = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        if (info == null) {
            WinLog.t("syncuitask QuestionH5");
            notifyTaskFinished(3);
            return;
        }
        WinLog.t("syncuitask QuestionH5");
        // The user info value is passed unchanged as the web page's content dir.
        String isAsk = info.getString("questionsH5");
        if(TextUtils.isEmpty(isAsk) || !Project.isWinretailzctNewSR()){
            WinLog.t("syncuitask QuestionH5");
            notifyTaskFinished(2);
            return;
        }
        WinLog.t("syncuitask QuestionH5");
        Class cls = WinJSBridgeHelper.getBridgeContentFragment();
        if (cls == null) {
            WinLog.t("syncuitask QuestionH5");
            notifyTaskFinished(1);
            return;
        }
        WinLog.t("syncuitask QuestionH5");
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("contentdir", isAsk);
        // A single-space title leaves the header text blank while the colour extra sets its
        // background.
        intent.putExtra("contenttitle", " ");
        intent.putExtra("contenttitle_bgcolor","FC2A22");
        // Back is set both disabled and hidden for this page, and the task stays open until the
        // page returns a result.
        intent.putExtra("back_disable", true);
        intent.putExtra("back_hide", true);

        NaviEngine.doJumpForwardWithResult(mActivity, intent, MainUITaskRequestCode.REQUEST_QUESTION);
    }


    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MainUITaskRequestCode.REQUEST_QUESTION) {
            notifyTaskFinished(99);
        }

    }
}
