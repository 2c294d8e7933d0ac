/*
 * Shows dialogs requested by a web page. cordova() shows a plain message built from the first
 * argument and sends no reply. jsbridge() shows a confirm dialog from "getInterfaceInfo". It
 * answers through the jsbridge callback with "getIterfaceInfo" set to "1" on OK or "0" on cancel.
 * Each dialog is created inside runOnUiThread by the host activity, which must implement
 * IActivityDialog.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.IActivityDialog;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class alert extends BaseWebAction {

    @Override
    public boolean cordova(final JSONArray args, CordovaCallback callback) throws JSONException {
        // The argument is read inside the posted runnable, so a missing first element is logged
        // there instead of thrown to the caller, and no dialog appears.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    WinDialogParam dialogParam = new WinDialogParam(WinDialogParam.MESSAGE_NORMAL).setMsgTxt(args.get(0).toString());
                    ((IActivityDialog) mActivity).createDialog(dialogParam).show();
                } catch (JSONException e) {
                    WinLog.e(e.getMessage());
                }
            }
        });
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction callBack) throws Exception {
        // Returns true whatever happens to the dialog. The string result of slectDeloag is
        // ignored.
        slectDeloag(data, callBack);
        return true;
    }

    /**
     * Expects getInterfaceInfo as [message, title, [okText, ...], cancelText]. For example,
     * ["Delete?","Confirm",["Yes"],"No"] gives the title "Confirm", the body "Delete?", and the
     * buttons "Yes" and "No".
     */
    private String slectDeloag(String data, final CallBackFunction jsbridgecallback) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        // A missing "getInterfaceInfo", or a non-array at index 2, throws here before any dialog
        // is posted, and the exception reaches the jsbridge caller.
        final JSONArray sArgs = jsonObject.getJSONArray("getInterfaceInfo");
        final JSONArray sArray = sArgs.getJSONArray(2);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only the first entry of the index-2 array is used. A missing index 3 throws
                    // inside the runnable, so it is only logged, no dialog shows and the page gets
                    // no answer.
                    WinDialogParam dialogParam = new WinDialogParam(WinDialogParam.CONFIRM_NORMAL)
                            .setTitleTxt(sArgs.getString(1))
                            .setMsgTxt(sArgs.getString(0))
                            .setOkBtnTxt(sArray.getString(0))
                            .setCancelBtnTxt(sArgs.getString(3))
                            .setOkOnClick(new WinDialog.IWinDialogOnClick() {
                                @Override
                                public void onClick(WinDialog aDialog) {
                                    // The dialog is closed before the reply is built, so the
                                    // page's callback runs with the dialog already gone.
                                    aDialog.dismiss();

                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // The answer is the string "1", not a number, under the
                                        // key "getIterfaceInfo" exactly as spelled.
                                        jsonObject.put("getIterfaceInfo",
                                                "1");
                                    } catch (JSONException e1) {
                                        WinLog.e(e1);
                                    }
                                    jsbridgecallback.onCallBack(jsonObject
                                            .toString());
                                }
                            })
                            .setCancelOnClick(new WinDialog.IWinDialogOnClick() {
                                @Override
                                public void onClick(WinDialog aDialog) {
                                    aDialog.dismiss();
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // The cancel button answers "0" in the same shape, so the
                                        // page can tell the two buttons apart by value alone.
                                        jsonObject.put("getIterfaceInfo",
                                                "0");
                                    } catch (JSONException e1) {
                                        WinLog.e(e1);
                                    }
                                    jsbridgecallback.onCallBack(jsonObject
                                            .toString());
                                }
                            });
                    ((IActivityDialog) mActivity).createDialog(dialogParam).show();
                } catch (JSONException e) {
                    WinLog.e(e);
                }
            }
        });
        // Callers get an empty string, since the user's choice arrives later through the callback.
        return "";
    }
}
