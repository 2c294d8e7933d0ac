/*
 * Decides at startup whether to show a satisfaction-rating prompt, then ends the task by passing a
 * distinct code to notifyTaskFinished. run checks a test flag, the logged-in user info, the
 * isRemind flag, the project and the user tag to pick an H5 treecode. If one is picked, a dialog
 * offers three choices, and each posts its own rating code to the server. Choosing OK jumps to the
 * treecode page, and the task then finishes through the jump's abort callback or through
 * onActivityResult.
 */
package zct.hsgd.component.common.mainuitask.task.newpage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import zct.hsgd.component.R;
import zct.hsgd.component.common.MainTabFragmentActivity;
import zct.hsgd.component.common.mainuitask.MainUITaskRequestCode;
import zct.hsgd.component.libadapter.winframe.WinSyncUIRunnable;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.SaveSatisfactionRate;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class Satisfaction extends WinSyncUIRunnable {
    /**
     * Set once by the constructor and used for strings, the user manager, dialog creation and as
     * the navigation host.
     */
    MainTabFragmentActivity mActivity;

    public Satisfaction(MainTabFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        // When the automate_test string resource is "yes", the prompt is skipped and code 30 is
        // reported, so automated runs are not held up by the dialog.
        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        IWinUserInfo info = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        // Without user info there is no tag or isRemind to decide on, so the task ends with code
        // 1.
        if (info == null) {
            WinLog.t("syncuitask Satisfaction");
            notifyTaskFinished(1);
            return;
        }

        boolean canpop = false;
        String satisfactionrateH5 = null;
        // Per the comment below, only isRemind "0" allows a prompt; the tag selects which page a
        // user type gets.
        String isRemind = info.getString("isRemind");
        String userType = info.getString("tag");
        String ver = UtilsApplication.getApplicationVersion(WinBase.getApplicationContext());
        // The leading digits of the version name are read as the major version, e.g. "3.2.1"
        // gives 3 and "10.0" gives 10. A non-digit first character throws NumberFormatException.
        int major = Integer.parseInt(ver.replaceFirst("^(\\d+).*", "$1"));
        if (TextUtils.equals(isRemind, "0")) {/*0：没有提醒，1：有提醒*/
            // In this project, major version 3 or higher picks satisf_mp for any tag, while below
            // 3 only users tagged "vtc" get csr_vtc; for example, version "2.9" with tag "ptzg"
            // sets nothing here.
            if (Project.isWinretailzctvtc()) {
                if (major >= 3) {
                    satisfactionrateH5 = "satisf_mp";
                    canpop = true;
                }

                if (TextUtils.equals(userType, "vtc") && major < 3) {
                    satisfactionrateH5 = "csr_vtc";
                    canpop = true;
                }
            }
            // Checked independently of the branch above, so SR projects prompt only "ptzg" users
            // and use csr_sr.
            if ((Project.isWinretailzctsr() || Project.isWinretailzctNewSR()) && TextUtils.equals(userType, "ptzg")) {
                canpop = true;
                satisfactionrateH5 = "csr_sr";
            }
        }

        if (canpop) {
            // Copied into a final local so the anonymous OK runnable can capture the chosen
            // treecode.
            final String finaltcj = satisfactionrateH5;
            final Dialog dlg = mActivity.createDialog(
                    new WinDialogParam(22).
                            setLayoutResid(R.layout.gui_dlg_confirm_satisficationrate)
                            .setOnCancel(new Runnable() {
                                @Override
                                public void run() {
                                    // Cancel posts rating 2 and ends the task with code 2.
                                    savesatisfactionrate(2);
                                    WinLog.t("syncuitask Satisfaction");
                                    notifyTaskFinished(2);
                                }
                            }).setOnOK(new Runnable() {
                                @Override
                                public void run() {
                                    // OK posts rating 3 but does not finish here; the task stays
                                    // open until the jump aborts (code 3) or a result arrives
                                    // (code 99).
                                    savesatisfactionrate(3);
                                    NaviTreecodeJump navi = new NaviTreecodeJump(mActivity);
                                    navi.setTaskResult(new WinTaskResult() {
                                        @Override
                                        public void abort() {
                                            notifyTaskFinished(3);
                                        }
                                    });
                                    navi.setCanLoadRoot(true);
                                    navi.doJump(finaltcj, MainUITaskRequestCode.REQUEST_SATISFACTION);
                                }
                            }));
            dlg.show();
            TextView textNoRemind = (TextView) dlg.findViewById(R.id.id_dlg_confirm_satisfication_noremind);
            // The no-remind link is looked up after show; if the layout lacks it, only OK and
            // Cancel can end the task.
            if (textNoRemind != null) {
                textNoRemind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*以后不再提醒*/
                        dlg.dismiss();
                        // No-remind posts rating 1 and ends the task with code 4.
                        savesatisfactionrate(1);
                        WinLog.t("syncuitask Satisfaction");
                        notifyTaskFinished(4);
                    }
                });
            }
        } else {
            // Reached when no rule chose a page, including any isRemind other than "0"; ends with
            // code 5.
            WinLog.t("syncuitask Satisfaction");
            notifyTaskFinished(5);
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the satisfaction request code ends the task, with code 99; any other code is left
        // to the superclass.
        if (requestCode == MainUITaskRequestCode.REQUEST_SATISFACTION) {
            notifyTaskFinished(99);
        }
    }

    /**
     * The callbacks are empty, so whether the request succeeds or fails has no effect on the task
     * flow.
     */
    private void savesatisfactionrate(int rate) {
        // The rate is sent as its decimal string, so 3 becomes "3".
        SaveSatisfactionRate request = new SaveSatisfactionRate("" + rate);
        request.setCallback(new IProtocolCallback<Boolean>() {
            @Override
            public void onSuccessful(ResponseData<Boolean> data) {

            }

            @Override
            public void onFailure(ResponseData data) {

            }

            @Override
            public void onDone() {

            }
        });
        request.sendRequest();
    }
}
