/*
 * Opens the store-check schedule screen for a task chosen in an H5 page. Both entries pass a JSON
 * array to jumpToCheckStoreList, which reads its first item as taskId and starts the screen by
 * class name with that extra.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

/**
 * 跳转门店检查列表
 */
public class jumpToCheckList extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray info, CordovaCallback callback) throws JSONException {
        jumpToCheckStoreList(info);
        return true;
    }

    @Override
    public boolean jsbridge(String info, CallBackFunction callback) throws Exception {
        JSONObject infoObj = new JSONObject(info);
        JSONArray getInterfaceInfo = infoObj.optJSONArray("getInterfaceInfo");
        jumpToCheckStoreList(getInterfaceInfo);
        return true;
    }

    /**
     * 跳转门店检查列表,传参：taskId
     * @param info
     * @throws JSONException
     */
    private void jumpToCheckStoreList(JSONArray info) throws JSONException {
        // A null or empty array opens nothing, and that includes a jsbridge payload without
        // getInterfaceInfo.
        if (info == null || info.length() <= 0) {
            return;
        }

        // getString turns a non-string item into text, so 42 becomes "42".
        String taskId = info.getString(0);
        // The target is named by a string, so renaming that class breaks this jump only at run
        // time.
        Intent intent = WinRetailHelper.getIntentFromClassName(mActivity,
                "winretailzctsr.zct.hsgd.wincrm.frame.fragment.office.ScheduleFragment");
        intent.putExtra("taskId", taskId);
        NaviEngine.doJumpForward(mActivity, intent);
    }

}
