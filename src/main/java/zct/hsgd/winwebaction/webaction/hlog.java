/*
 * Writes log entries sent from H5 pages to the device log file. cordova passes its array directly
 * to handH5LogAction, while jsbridge first takes the getInterfaceInfo array out of the JSON
 * payload. The first three items are read as type, URL and message and echoed through WinLog. A
 * LogRunnable handed to UtilsTask.back then writes one timestamped line to the log file.
 */
package zct.hsgd.winwebaction.webaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsFile;
import zct.hsgd.winbase.utils.UtilsTask;
import zct.hsgd.winbase.winlog.WinLog;

public class hlog extends BaseWebAction {


    @Override
    public boolean cordova(JSONArray info, CordovaCallback callback) throws JSONException {
        handH5LogAction(info);
        return true;
    }

    @Override
    public boolean jsbridge(String info, CallBackFunction callback) throws Exception {
        JSONObject infoObj = new JSONObject(info);
        // getJSONArray throws if getInterfaceInfo is absent or is not an array, so such a payload
        // never reaches the logging step.
        JSONArray array = infoObj.getJSONArray("getInterfaceInfo");
        handH5LogAction(array);
        return true;
    }

    private void handH5LogAction(JSONArray info) {

        // A null or empty array logs nothing.
        if (info == null || info.length() == 0) {
            return;
        }

        String type = null;
        String url = null;
        String msg = null;
        // Positions missing from the array stay null. For example, ["error","page.html"] leaves
        // msg null, and the concatenation later writes it as the text null.
        try {
            type = info.length() > 0 ? info.get(0).toString() : null;
            url = info.length() > 1 ? info.get(1).toString() : null;
            msg = info.length() > 2 ? info.get(2).toString() : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WinLog.t("type: " + type + " url: " + url);
        WinLog.t(" info: " + msg);

        UtilsTask.back(new LogRunnable(type, url, msg));
    }

    /**
     * Holds copies of the three strings so the file write does not need the JSON array later.
     */
    static class LogRunnable implements Runnable {

        private String mType;
        private String mUrl;
        private String mMsg;

        public LogRunnable(String type, String url, String msg) {
            mType = type;
            mUrl = url;
            mMsg = msg;
        }

        @Override
        public void run() {
            long curTime = System.currentTimeMillis();
            String time = UtilsDate.getyyyyMMddHHmmss(curTime);
            // Each record is one CRLF-terminated line of the form time:type:url==>message, written
            // to the log file name under the system path.
            UtilsFile.writeToSDCardAsc(time + ":" + mType + ":" + mUrl + "==>" + mMsg + "\r\n",
                    UtilsDir.getSystemPath(), UtilsDir.getLogFileName(), true);
        }
    }

}
