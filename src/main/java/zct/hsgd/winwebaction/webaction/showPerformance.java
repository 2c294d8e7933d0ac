/*
 * Turns a performance-type code from a web page into navigation for one customer. cordova and
 * jsbridge both pass an array of the form [type, customerId, optional code] to doCheck. Types 1–4
 * open the performance store list with a filter value, 5 opens the register store screen, 6 and 7
 * jump to tree code "wddd", 8 opens store detail, and 9 jumps to the tree code given as the third
 * element. Intents built in the switch get the customer id and are forwarded through NaviEngine.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;

public class showPerformance extends BaseWebAction {

    /**
     * Filter values sent as the "sr_home_month" extra to the performance store list.
     */
    private static final int MY_STORE_FILTER_TYPE_MONTH_ORDERED = 1;
    private static final int MY_STORE_FILTER_TYPE_NO_VISIT = 9;
    private static final int MY_STORE_FILTER_TYPE_VISITED = 10;
    /**
     * Page type passed with type 7 so that the "wddd" screen opens on this page.
     */
    public static final int ORDER_FINISH = 4;

    private static final int PERFORMANCE_TYPE_ONE = 1;//有效门店
    private static final int PERFORMANCE_TYPE_TWO = 2;//未拜访门店
    private static final int PERFORMANCE_TYPE_THREE = 3;//已拜访门店
    private static final int PERFORMANCE_TYPE_FOUR = 4;//下单门店
    private static final int PERFORMANCE_TYPE_FIVE = 5;//注册未拜访门店
    private static final int PERFORMANCE_TYPE_SIX = 6;//待发货
    private static final int PERFORMANCE_TYPE_SEVEN = 7;//已发货
    private static final int PERFORMANCE_TYPE_EIGHT = 8;//门店详情
    /**
     * Used both as type 9 and as the filter value for type 1. For example, type 1 sends
     * "sr_home_month" = 9.
     */
    private static final int VISIT_VTC_MONTH = 9; //本月未拜访
    @Override
    public boolean cordova(JSONArray args, CordovaCallback callback) throws JSONException {

        // Cordova arguments are already the array that doCheck expects.
        doCheck(args);
        return true;
    }

    @Override
    public boolean jsbridge(String params, CallBackFunction callBackFunction) throws Exception {
        JSONObject jsonObject = new JSONObject(params);
        // A missing key gives null, which doCheck ignores.
        JSONArray jsonArray = jsonObject.optJSONArray("getInterfaceInfo");
        doCheck(jsonArray);
        return true;
    }

    private void doCheck(JSONArray jsonArray) throws JSONException{
        // At least a type and a customer id are required; otherwise nothing happens.
        if (jsonArray == null || jsonArray.length() < 2) {
            return;
        }

        final String cusomerId = jsonArray.getString(1);
        if (TextUtils.isEmpty(cusomerId)) {
            return;
        }

        // JSONArray.getInt also accepts a numeric string, such as "3".
        int check = jsonArray.getInt(0);
        String code = null;
        // The third element is optional, so code stays null for a two-element array.
        if (jsonArray.length() >= 3) {
            code = jsonArray.getString(2);
        }

        Intent intent = null;
        switch (check) {
            case PERFORMANCE_TYPE_ONE:
                intent = WinRetailHelper.getPerformanceStoreListIntent(mActivity);
                intent.putExtra("sr_home_month", VISIT_VTC_MONTH);
                break;
            case PERFORMANCE_TYPE_TWO:
                intent = WinRetailHelper.getPerformanceStoreListIntent(mActivity);
                intent.putExtra("sr_home_month", MY_STORE_FILTER_TYPE_NO_VISIT);
                break;
            case PERFORMANCE_TYPE_THREE:
                intent = WinRetailHelper.getPerformanceStoreListIntent(mActivity);
                intent.putExtra("sr_home_month", MY_STORE_FILTER_TYPE_VISITED);
                break;
            case PERFORMANCE_TYPE_FOUR:
                intent = WinRetailHelper.getPerformanceStoreListIntent(mActivity);
                intent.putExtra("sr_home_month", MY_STORE_FILTER_TYPE_MONTH_ORDERED);
                break;
            case PERFORMANCE_TYPE_FIVE:
                intent = WinRetailHelper.getPerformanceRegisterStoreIntent(mActivity);
                break;
            case PERFORMANCE_TYPE_SIX:
                Bundle bundle = new Bundle();
                bundle.putString("sr_customer_id", cusomerId);
                NaviTreecodeJump.doJump(mActivity, bundle, "wddd");
                // Types 6 and 7 navigate directly and return, so the intent forwarding below is
                // skipped.
                return;
            case PERFORMANCE_TYPE_SEVEN:
                bundle = new Bundle();
                bundle.putString("sr_customer_id", cusomerId);
                bundle.putInt("key_page_type", ORDER_FINISH);
                NaviTreecodeJump.doJump(mActivity, bundle, "wddd");
                return;
            case PERFORMANCE_TYPE_EIGHT:
                if (!TextUtils.isEmpty(code)){
                    // Example: code "1024" opens the store detail for POI code 1024. A non-numeric
                    // code throws from parseInt.
                    jumpToStoreDetail(Integer.parseInt(code), cusomerId);
                }
                break;
            case VISIT_VTC_MONTH://本月未拜访
                NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);

                Bundle extras = new Bundle();
                extras.putString("sr_customer_id", cusomerId);

                // Only these two codes set operationType, to 0 and 1. Any other code jumps without
                // it.
                if (TextUtils.equals(code, "zdbfmd")) {
                    extras.putInt("operationType", 0);//拜访
                } else if (TextUtils.equals(code, "xtbfmd")) {
                    extras.putInt("operationType", 1);//拜访
                }
                jump.setExtraBundle(extras);

                jump.doJump(code);
                break;
            default:
                break;
        }

        // Only types 1–5 reach here with an intent; the customer id is added before forwarding.
        if (intent != null) {
            intent.putExtra("sr_customer_id", cusomerId);
            NaviEngine.doJumpForward(mActivity, intent);
        }
    }

    /**
     * Does nothing when the activity or the store detail intent is null. An empty customer id is
     * left out of the extras.
     */
    public void jumpToStoreDetail(int storePoiCode, final String customerId){
        if(mActivity != null){
            SfaStoreInfoEntity storeInfo = new SfaStoreInfoEntity();
            storeInfo.setStorePoiCode(storePoiCode);
            Intent intent = WinRetailHelper.getStoreDetailIntent(mActivity);
            if (intent != null){
                intent.putExtra("sfa_store_info", storeInfo);
                if (!TextUtils.isEmpty(customerId)) {
                    intent.putExtra("sr_customer_id", customerId);
                }
                NaviEngine.doJumpForward(mActivity, intent);
            }
        }
    }
}
