/*
 * Opens the deposit payment screen with a warehouse id, a starting amount and a first-payment flag
 * taken from the web page. Both entry points hand the parameter array to handPayDeposit. That
 * method chooses the screen by the flag, packs all three values into a JSON string under
 * "extra_param", and navigates forward.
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

/***
 * 缴纳保证金页面
 * <p>
 * 参数依次为：
 * gwId  仓库Id
 * totalMoney 首次缴纳多少作为保证金起始金额，报表跳转进入该页面默认填入这个金额，也可以重新填写金额
 * firstTime 1首次缴纳，0非首次缴纳，首次缴纳时进入不可编辑的保证金页面
 */
public class payDeposit extends BaseWebAction {

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        handPayDeposit(param);
        return true;
    }


    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        JSONObject obj = new JSONObject(param);
        JSONArray array = obj.getJSONArray("getInterfaceInfo");
        handPayDeposit(array);
        return true;
    }

    /**
     * Expects [gwId, totalMoney, firstTime]. For ["G1", "500", 1] the non-editable screen opens
     * with extra_param {"gwId":"G1","totalMoney":"500","firstTime":1}. For firstTime 0, or any
     * value other than 1, the editable screen opens.
     */
    private void handPayDeposit(JSONArray array) {
        JSONObject object = new JSONObject();
        Intent intent = null;
        try {

            // The flag at index 2 is read first, so a missing or non-integer flag throws before
            // any intent is built.
            if (array.getInt(2) == 1) {
                intent = WinRetailHelper.getIntentFromClassName(mActivity, "zct.hsgd.wincrm.frame.deposit.MyDepositNoEditableFragment");
            } else {
                intent = WinRetailHelper.getIntentFromClassName(mActivity, "zct.hsgd.wincrm.frame.deposit.MyDepositFragment");
            }

            object.put("gwId", array.getString(0));
            object.put("totalMoney", array.getString(1));
            object.put("firstTime", array.getInt(2));
            intent.putExtra("extra_param", object.toString());

            NaviEngine.doJumpForward(mActivity, intent);

        } catch (JSONException e) {
            // JSON errors are printed. Navigation sits inside the try, so nothing opens after an
            // error.
            e.printStackTrace();
        }
    }

}
