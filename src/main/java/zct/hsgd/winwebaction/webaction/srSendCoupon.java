/*
 * Starts coupon sending from a JS-bridge call. Gson reads the params into CouponInterfaceObject,
 * and ArrayUtils joins its list of coupon ids into one string. The jump to TREE_CODE_SR_STEAD_DEAL
 * carries that string along with a flag marking the send-coupon origin.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.WinTreeCodeCon;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.winwebaction.webaction.utils.ArrayUtils;

/**
 * 发券
 */

public class srSendCoupon extends BaseWebAction {
    public static final String BUNDLE_KEY_FROM_SEND_COUPON = "fromSendCoupon";
    public static final String BUNDLE_KEY_COUPON_IDS = "couponIdString";

    @Override
    public boolean jsbridge(String params, CallBackFunction callBackFunction) throws Exception {
        // Empty params open nothing, yet the call still reports true.
        if(!TextUtils.isEmpty(params)){
            // Gson fills the getInterfaceInfo field straight from the JSON key of the same name; a
            // missing key leaves it null.
            CouponInterfaceObject interfaceObject = new Gson().fromJson(params, CouponInterfaceObject.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(BUNDLE_KEY_FROM_SEND_COUPON, true);

            ArrayUtils arrayUtils = new ArrayUtils();
            String couponIds = arrayUtils.joinArray(interfaceObject.getInterfaceInfo());
            bundle.putString(BUNDLE_KEY_COUPON_IDS, couponIds);

            NaviTreecodeJump.doJump(mActivity, bundle, WinTreeCodeCon.TREE_CODE_SR_STEAD_DEAL);
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {
        return true;
    }

    /**
     * Mirrors the params shape {"getInterfaceInfo": [ids...]} for Gson.
     */
    private static class CouponInterfaceObject {
        private ArrayList<String> getInterfaceInfo;

        public ArrayList<String> getInterfaceInfo() {
            return getInterfaceInfo;
        }
        public void setGetInterfaceInfo(ArrayList<String> getInterfaceInfo) {
            this.getInterfaceInfo = getInterfaceInfo;
        }
    }
}
