/*
 * Handles a web-page call that selects a warehouse and opens the warehouse management screen.
 * jsbridge reads the first element of "getInterfaceInfo" and hands it to jumpToWareHouse. That
 * method writes the value into the stored user info under "gwId", saves the user info, and then
 * navigates forward to a fragment loaded by class name. The Cordova entry does nothing and returns
 * false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;

/**
 * 经销商分销跳仓库操作页面
 */
public class jumpToWarehouseOperation extends BaseWebAction {
    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.getJSONArray("getInterfaceInfo");
        if (array != null) {
            // Only the first array element is read, and getString throws if the array is empty.
            String goToWarehouseOperation = array.getString(0);

            // An empty id skips navigation entirely, but the call still returns true.
            if (!TextUtils.isEmpty(goToWarehouseOperation)) {
                jumpToWareHouse(goToWarehouseOperation);
            }
        }
        return true;
    }


    private void jumpToWareHouse(String goToWarehouseOperation) {
        try {
            // If no user info exists, the id is not stored, yet the jump below still happens.
            IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
            if (userInfo != null) {
                userInfo.put("gwId", goToWarehouseOperation);
                // Writes the updated user info, including the new "gwId", back through the user
                // manager as a JSON string before the jump.
                WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).save(WinBase.getApplicationContext(), userInfo.toJSON().toString());
            }
            // The target is resolved by name at runtime. If the class is absent, the exception is
            // printed and no screen opens.
            Class<?> clazz = Class.forName("zct.hsgd.wincrm.frame.common.card.WareHouseManageFragment");
            Intent intent = new Intent(mActivity, clazz);
            NaviEngine.doJumpForward(mActivity, intent);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return false;
    }
}
