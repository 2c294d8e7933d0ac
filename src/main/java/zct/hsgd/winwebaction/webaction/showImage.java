/*
 * Opens the native image viewer from a JS-bridge call. The image URLs, title and close-button flag
 * from getInterfaceInfo go into a Bundle for the viewer class supplied by WinJSBridgeHelper. No
 * screen opens when that class is null.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;

/**
 * 查看大图
 */
public class showImage extends BaseWebAction {
    /**
     * These keep the values of the latest call after it returns.
     */
    private String title;
    private boolean isMatrix;

    /**
     * getInterfaceInfo: [图片地址数组, 标题, 1 时强制显示关闭按钮]
     */
    @Override
    public boolean jsbridge(String params, CallBackFunction callBackFunction) throws Exception {
        JSONObject jsonObject = new JSONObject(params);
        JSONArray jsonArray = jsonObject.getJSONArray("getInterfaceInfo");
        if (jsonArray !=null){
            JSONArray array = jsonArray.optJSONArray(0);
            String[] images = new String[array.length()];
            for (int i=0;i<array.length();i++){
                // Copies the URLs in order into a String array, which Bundle.putStringArray needs.
                images[i] = array.getString(i);
            }
            title = jsonArray.getString(1);
            // Only exactly 1 sets the flag, e.g. 0 or 2 give false; getInt also accepts a numeric
            // string such as "1".
            isMatrix = 1 == jsonArray.getInt(2);

            Class<?> cls = WinJSBridgeHelper.getShowImageViewFragment();
            if (cls == null){
                return true;
            }
            Intent intent = new Intent(mActivity, cls);
            Bundle bundle = new Bundle();
            bundle.putString("contenttitle", title);
            bundle.putStringArray("content_image_url", images);
            bundle.putBoolean("force_close_closedBt",isMatrix);
            intent.putExtras(bundle);
            NaviEngine.doJumpForward(mActivity,intent);
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        return false;
    }
}
