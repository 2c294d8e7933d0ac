/*
 * Offers a daily sign-in prompt after login, as one step of the main tab's startup task chain. The
 * user info must carry a non-empty isClockIn tree code and a clockIn flag other than "0", and the
 * prompt is skipped when today's date equals the one saved under APP_SIGNUP_DAYLY. OK jumps to the
 * tree code with MainUITaskRequestCode.REQUEST_SIGNIN and logs a click event, ending through
 * onActivityResult; cancel and the no-remind text end the task directly with their own codes.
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
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.libadapter.winstat.WinBehaviorHelper;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winif.WinTaskResult;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class SignIn extends WinSyncUIRunnable {
    MainTabFragmentActivity mActivity;

    public SignIn(MainTabFragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void run() {
        // Automated test builds skip the prompt with code 30.
        if (TextUtils.equals(mActivity.getString(R.string.automate_test), "yes")) {
            notifyTaskFinished(30);
            return;
        }

        IWinUserInfo info = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
        if (info == null) {
            WinLog.t("syncuitask SignIn");
            notifyTaskFinished(1);
            return;
        }

        // isClockIn holds the tree code the OK action jumps to, while clockIn only decides whether
        // to prompt at all.
        final String isClockIn = info.getString("isClockIn");
        String ifPopUp = info.getString("clockIn");
        if (TextUtils.isEmpty(isClockIn)) {
            WinLog.t("syncuitask SignIn");
            notifyTaskFinished(2);
            return;
        }
        if (TextUtils.isEmpty(ifPopUp)) {
            WinLog.t("syncuitask SignIn");
            notifyTaskFinished(3);
            return;
        }
        // Only the exact value "0" blocks the prompt; any other non-empty clockIn lets it
        // continue.
        if (TextUtils.equals("0", ifPopUp)) {
            WinLog.t("syncuitask SignIn");
            notifyTaskFinished(4);
            return;
        }
        String currDay = UtilsDate.currDay();
        String daylyday = UtilsSharedPreferencesCommonSetting.getStringValue("APP_SIGNUP_DAYLY");
        // The day is saved only by the no-remind text, so after OK or cancel the dialog can appear
        // again on a later run the same day.
        if (TextUtils.equals(currDay, daylyday)) {
            //每日只提示一次
            WinLog.t("syncuitask SignIn");
            notifyTaskFinished(5);
            return;
        }

        final Dialog dlg = mActivity.createDialog(
                new WinDialogParam(22).
                        setLayoutResid(R.layout.gui_dlg_confirm_daylysignup)
                        .setOnCancel(new Runnable() {
                            @Override
                            public void run() {
                                WinLog.t("syncuitask SignIn");
                                notifyTaskFinished(6);
                            }
                        }).setOnOK(new Runnable() {
                            @Override
                            public void run() {
                                // An aborted jump ends the task with code 8; a normal return ends
                                // it through onActivityResult.
                                NaviTreecodeJump navi = new NaviTreecodeJump(mActivity);
                                navi.setTaskResult(new WinTaskResult() {
                                    @Override
                                    public void abort() {
                                        notifyTaskFinished(8);
                                    }
                                });
                                navi.setCanLoadRoot(true);
                                navi.doJump(isClockIn, MainUITaskRequestCode.REQUEST_SIGNIN);

                                // SIGNUP_MAIN supplies event code, event name and page name at
                                // indices 0 to 2, so the array needs at least three entries.
                                String[] behstring = mActivity.getResources().getStringArray(R.array.SIGNUP_MAIN);
                                BehModel model = new BehModel();
                                model.setEventCode(behstring[0]);
                                model.setEventName(behstring[1]);
                                model.setPageName(behstring[2]);
                                // The click time is recorded as the page start time, formatted to
                                // the second.
                                model.setPageStartTime(UtilsDate.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                                WinBehaviorHelper.getInstance().addClickEvent(model);
                            }
                        }));
        dlg.show();
        // Looked up after show(); when the layout has no such view, only OK and cancel can end the
        // task.
        TextView textNoRemind = (TextView) dlg.findViewById(R.id.id_dlg_confirm_daylysignup_noremind);
        if (textNoRemind != null) {
            textNoRemind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /*以后不再提醒*/
                    UtilsSharedPreferencesCommonSetting.setStringValue("APP_SIGNUP_DAYLY", UtilsDate.currDay());
                    // Today's date was saved just above, so the date check in run() hides the
                    // prompt for the rest of the day; the dialog is then closed here and the task
                    // ends with code 7.
                    dlg.dismiss();
                    WinLog.t("syncuitask SignIn");
                    notifyTaskFinished(7);
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the sign-in jump's request code ends the task here.
        if (requestCode == MainUITaskRequestCode.REQUEST_SIGNIN) {
            notifyTaskFinished(99);
        }
    }
}
