/*
 * Turns a batch of analytics records sent from a page into click or view statistics events.
 * jsbridge() reads "getInterfaceInfo" and parses its first element as an array of record objects.
 * It builds one WinStatHelper.Event per record, with times, extras, object id, description and the
 * stored user id. Type "1" is sent as a click and any other non-empty type as a view. Any
 * exception stops the batch and is only logged, and true is always returned. cordova() does
 * nothing.
 */
package zct.hsgd.winwebaction.webaction;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.winbase.libadapter.winstat.IWinStat;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.winlog.WinLog;

public class WebEvent extends BaseWebAction {
    /**
     * Holds the event for the record currently being processed. It is replaced at the start of
     * each loop pass.
     */
    private WinStatHelper.Event mEvent;

    @Override
    public boolean jsbridge(String data, CallBackFunction callBack) {

        // A fresh Event object is created for every entry, so fields left unset by one entry stay
        // at their defaults.
        mEvent = new WinStatHelper.Event();
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.optJSONArray("getInterfaceInfo");
                if (jsonArray != null && jsonArray.length() > 0) {

                    // The first element is converted to a string and parsed again, so it may be a
                    // nested JSON array or a string that contains one.
                    JSONArray obj = new JSONArray(jsonArray.get(0).toString());

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject webeventObj = new JSONObject(obj.get(i)
                                .toString());
                        mEvent = new WinStatHelper.Event();

                        // optString yields an empty string for a missing key, so the isEmpty
                        // checks below skip absent fields instead of failing.
                        String startTime = webeventObj.optString("startTime");
                        String endTime = webeventObj.optString("endTime");
                        String objdesp = webeventObj.optString("objdesp");

                        String type = webeventObj.optString("type");
                        String objId = webeventObj.optString("objId");
                        String extra = webeventObj.optString("extra");

                        if (!TextUtils.isEmpty(startTime)) {
                            // A non-numeric time throws NumberFormatException. That is caught
                            // outside the loop, so the remaining records are dropped while those
                            // already sent stay recorded.
                            mEvent.mEventStartTime = Long.parseLong(startTime);
                        }

                        if (!TextUtils.isEmpty(endTime)) {
                            mEvent.mEventEndTime = Long.parseLong(endTime);
                        }

                        if (!TextUtils.isEmpty(extra)) {
                            // A non-empty extra is wrapped as {"keyWord": extra} before it is
                            // stored. For example, "shoes" becomes {"keyWord":"shoes"}.
                            JSONObject extraObj = new JSONObject();
                            extraObj.put("keyWord", extra);
                            mEvent.mExtras = extraObj.toString();
                        }

                        mEvent.mObjId = objId;
                        mEvent.mDescription = objdesp;
                        // The user id is read from shared storage for every record, so each event
                        // carries the current value.
                        String userId = WinBaseShared.getShared(
                                mActivity, "key_xxx_xx");
                        mEvent.mUserId = userId;

                        // Records with an empty type are built but sent nowhere.
                        if (!TextUtils.isEmpty(type)) {
                            IWinStat winstat = WinStatHelper.getInstance();
                            if (type.equals("1")) {
                                // If no statistics implementation is available, getInstance()
                                // returns null and the event is silently skipped.
                                if (winstat != null) {
                                    winstat.addClickEvent(mActivity, mEvent);
                                }

                            } else {
                                if (winstat != null) {
                                    winstat.addViewEvent(mActivity, mEvent);
                                }
                            }
                        }
                        WinLog.t();
                    }
                }
            }
        } catch (Exception e) {
            // One malformed record or bad JSON ends the whole batch. The page is not told either
            // way.
            WinLog.e(e);
        }

        return true;
    }

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        // The Cordova channel accepts the call but records nothing.
        return true;
    }
}
