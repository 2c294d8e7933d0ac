/*
 * Opens product pages by tree code from a web page. The Cordova form takes [treecode, flag,
 * optional brand id]. It stores the extra values in TempData, jumps with a bundle naming the data
 * source, and closes the current page when the flag is "0". The jsbridge form takes [keyword,
 * activityId, treecode] from "getInterfaceInfo". It jumps with the keyword, the activity id and
 * "hidesearch" set to "1".
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.winlog.WinLog;

public class activityProductSearch extends BaseWebAction {
    private final String TAG = activityProductSearch.class.getSimpleName();

    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_activityId = "activityId";

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback callback) throws JSONException {
        // Expects at least one element. An empty array makes get(0) throw JSONException to the
        // caller.
        String treecode = jsonArray.get(0).toString();

        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
        Bundle args = new Bundle();
        if (TextUtils.isEmpty(treecode)) {
            WinLog.t(TAG, "There is no producttreecode");
        } else {
            // With only the tree code and no second element, nothing happens and no log line is
            // written.
            if (jsonArray.length() >= 2) {
                if (jsonArray.length() == 3) {//存在品牌id，在筛选列表要查找
                    // The brand id is kept under the tree code plus "_arg3" and also passed as
                    // "brandCode". For example, tree code "T1" gives the key "T1_arg3".
                    TempData.put(treecode + "_arg3", jsonArray.getString(2));
                    args.putString("brandCode", jsonArray.getString(2));
                }
                // Only an exact "0" closes this page after the jump. Any other value keeps it
                // open. The raw value is also stored in TempData under the tree code itself.
                boolean closeCurrentPage = "0".equals(jsonArray.getString(1));
                TempData.put(treecode, jsonArray.get(1).toString());
                args.putString("data_source", treecode);

                naviTreecodeJump.setExtraBundle(args);
                naviTreecodeJump.doJump(treecode);

                //关闭当前 activity
                if (closeCurrentPage) {
                    // The forward jump is issued first, so the new page opens before this one is
                    // closed.
                    NaviEngine.doJumpBack(mActivity);
                }
            }
        }
        return true;
    }

    @Override
    public boolean jsbridge(String data, CallBackFunction callBack) throws Exception {
        JSONObject jsonData = new JSONObject(data);
        JSONArray jsonArray = jsonData.optJSONArray("getInterfaceInfo");

        // Fewer than three elements, or a missing "getInterfaceInfo", only logs. Elements beyond
        // the third are ignored.
        if (jsonArray != null && jsonArray.length() >= 3) {
            String keyword = jsonArray.get(0).toString();
            String activityId = jsonArray.get(1).toString();
            String treecode = jsonArray.get(2).toString();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEYWORD, keyword);
            bundle.putString(EXTRA_activityId, activityId);
            // Passed as the string "1", not a boolean.
            bundle.putString("hidesearch", "1");

            NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
            naviTreecodeJump.setExtraBundle(bundle);
            naviTreecodeJump.doJump(treecode, 10001);

        } else {
            WinLog.t(TAG, "There is no producttreecode");
        }
        return true;
    }
}
