/*
 * Navigates to the page identified by a tree code that a web page sends, passing extra values both
 * in a Bundle and in the shared TempData store. Both entries read the tree code from index 0 and a
 * close flag from index 1, then jump with NaviTreecodeJump. When the flag is "0", the current page
 * is popped after the jump. The JS bridge path also chooses, from the argument count, between
 * opening the target in WinResFragmentActivity6 and a jump with request code 10001.
 */
package zct.hsgd.winwebaction.webaction;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResFragmentActivity6;
import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 跳转到指定节点页
 */
public class detailAction extends BaseWebAction {

    private final String TAG = detailAction.class.getSimpleName();

    @Override
    public boolean cordova(JSONArray jsonArray, CordovaCallback handlerContext) throws JSONException {
        // Index 0 is read before any length check, so an empty array throws JSONException from
        // this method.
        String producttreecode = jsonArray.get(0).toString();
        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(producttreecode)) {
            // A tree code alone does nothing: at least two entries are needed before any jump
            // happens.
            if (jsonArray.length() >= 2) {
                if (jsonArray.length() == 3) {
                    // Only with exactly three entries is entry 2 kept, both in TempData under
                    // "<code>_arg3" and in the bundle as brandCode.
                    TempData.put(producttreecode + "_arg3", jsonArray.getString(2));
                    bundle.putString("brandCode", jsonArray.getString(2));
                }
                boolean isclose = "0".equals(jsonArray.getString(1));
                // The index 1 value is stored in TempData under the tree code itself, for example
                // code "abc" with flag "0" stores "abc" -> "0".
                TempData.put(producttreecode, jsonArray.get(1).toString());
                bundle.putString("data_source", producttreecode);
                naviTreecodeJump.setExtraBundle(bundle);//参数
                naviTreecodeJump.doJump(producttreecode);
                if (isclose) {
                    NaviEngine.doJumpBack(mActivity);
                }
            }
        } else {
            WinLog.t(TAG, "There is no producttreecode");
        }
        return true;
    }

    @Override
    public boolean jsbridge(String callParams, CallBackFunction function) throws Exception {
        // true sends the target to WinResFragmentActivity6; false uses the jump with request code
        // 10001.
        boolean isActivityAccrodingChange = false;  // 默认单独打开目标页面
        boolean isclose = false;
        JSONObject json = new JSONObject(callParams);
        JSONArray params = json.optJSONArray("getInterfaceInfo");
        if (params.length() > 0) {
            String producttreecode = params.get(0).toString();
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(producttreecode)) {
                if (params.length() >= 2) {
                    String resDesc = "";
                    // The optional entries are matched by exact length, so at most one of these
                    // blocks runs: 3 adds resdesc, 4 adds brandCode, and 5 or 6 add salerId.
                    if (params.length() == 3) {
                        TempData.put(producttreecode + "_arg3", params.getString(2));
                        resDesc = params.getString(2);
                    }
                    if (params.length() == 4) {
                        //brandCode
                        bundle.putString("brandCode", params.getString(3));
                    }
                    if (params.length() == 5) {
                        // 带上salerId，并验证上一页面
                        bundle.putString("salerId", params.getString(4));
                        // With five entries, WinResFragmentActivity6 is used only if the target
                        // and the page in mPrevPageTreecode have equal getFCCode and getFVCode
                        // values; a failed lookup is logged and keeps the default false.
                        if (!TextUtils.isEmpty(mPrevPageTreecode) && !TextUtils.isEmpty(producttreecode)) {
                            ResourceObject currentResourceObject;
                            try {
                                currentResourceObject = ResourceObject.get(producttreecode);
                                ResourceObject preResourceObject = ResourceObject.get(mPrevPageTreecode);
                                if (TextUtils.equals(currentResourceObject.getFCCode(), preResourceObject.getFCCode()) && TextUtils.equals(currentResourceObject.getFVCode(), preResourceObject.getFVCode())) {
                                    isActivityAccrodingChange = true;
                                }
                            } catch (NotExistInDBException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (params.length() == 6) {
                        bundle.putString("salerId", params.getString(4));
                        // With six entries, entry 5 equal to "1" forces the request-code jump, and
                        // any other value uses WinResFragmentActivity6.
                        isActivityAccrodingChange = !TextUtils.equals(params.getString(5), "1");
                    }
                    isclose = "0".equals(params.getString(1));
                    TempData.put(producttreecode, params.get(1).toString());
                    bundle.putString("data_source", producttreecode);
                    if (!TextUtils.isEmpty(resDesc)) {
                        bundle.putString("resdesc", resDesc);
                    }
                    // 跳到相应界面
                    if (isActivityAccrodingChange) {
                        bundle.putString("getActivityClass", WinResFragmentActivity6.class.getName());
                        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
                        naviTreecodeJump.setExtraBundle(bundle);//参数
                        naviTreecodeJump.doJump(producttreecode);
                    } else {
                        NaviTreecodeJump naviTreecodeJump = new NaviTreecodeJump(mActivity);
                        naviTreecodeJump.setExtraBundle(bundle);//参数
                        // This branch passes request code 10001 to doJump, unlike the
                        // WinResFragmentActivity6 branch, which starts the target without one.
                        naviTreecodeJump.doJump(producttreecode, 10001);
                    }
                    if (isclose) {
                        // The pop comes after the jump is started, so the new page is launched
                        // before this one is removed.
                        NaviEngine.doJumpBack(mActivity);
                    }
                }
            } else {
                WinLog.t(TAG, "There is no producttreecode");
            }
        } else {
            // An empty argument array sets the "hpreq" preference to true and pops the current
            // page instead of jumping.
            UtilsSharedPreferencesCommonSetting.setBooleanValue("hpreq", true);
            NaviEngine.doJumpBack(mActivity);
        }
        return true;
    }
}
