/*
 * Opens a store list for one or more village codes sent from a web page. jsbridge copies every
 * element of "getInterfaceInfo" as a string into an ArrayList. jumpStoreList passes that list
 * under "villageCode", with "showTitle" set to true, to a fragment loaded by class name. Cordova
 * returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

/**
 * 通过地图小区获取所有门店的装入页面
 */
public class mapVillageJumpToStoreList extends BaseWebAction {

    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.getJSONArray("getInterfaceInfo");
        if (array != null) {
            ArrayList<String> JsonArarry = new ArrayList<String>();
            // Elements keep their original order. An empty array yields an empty list, and the
            // store list still opens.
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++)
                    JsonArarry.add(array.getString(i));
            }
            jumpStoreList(JsonArarry);
        }
        return true;
    }


    /* 跳转到小区编号对应的门店列表 */
    public void jumpStoreList(ArrayList<String> villagecode) {
        try {
            Class<?> clazz = Class.forName("winretailzctsr.zct.hsgd.wincrm.frame.fragment.NewMyStoreListFragment");

            Intent intent = new Intent(mActivity, clazz);
            // The ArrayList<String> is stored through the Serializable overload of putExtra.
            intent.putExtra("villageCode", villagecode);
            intent.putExtra("showTitle", true);
            NaviEngine.doJumpForward(mActivity, intent);

        } catch (ClassNotFoundException e) {
            // A failed class lookup is printed and no screen opens.
            e.printStackTrace();
        }
    }


    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return false;
    }

}
