/*
 * Answers a JS bridge request with the number of records returned by
 * WinRetailHelper.queryUploadFile(true), as a decimal string; the request payload is not read.
 * Cordova calls return false.
 */
package zct.hsgd.winwebaction.webaction;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;

public class queryUploadFile extends BaseWebAction {
    @Override
    public boolean cordova(JSONArray pJsonArray, CordovaCallback pCallback) throws JSONException {
        return false;
    }

    @Override
    public boolean jsbridge(String pData, CallBackFunction pCallBack) throws Exception {
        getBadgeCount(pData, pCallBack);
        return true;
    }

    private void getBadgeCount(String pData, CallBackFunction pCallBack) {
        List recordList = WinRetailHelper.queryUploadFile(true);
        // A null list is reported as "0", so the page always receives a number string; for
        // example, three records give "3".
        pCallBack.onCallBack(recordList != null ? recordList.size() + "" : 0 + "");
    }

}
