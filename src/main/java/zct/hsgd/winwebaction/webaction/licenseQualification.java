/*
 * Opens the qualification report screen with a phone number taken from a web page. jsbridge takes
 * the first element of "getInterfaceInfo" and stores it as mobile in a
 * ReportDealerInfomation.RequestPara. It attaches that object under "report_info" and navigates to
 * a fragment loaded by class name. Cordova returns false.
 */
package zct.hsgd.winwebaction.webaction;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.libadapter.wincordova.CordovaCallback;
import zct.hsgd.component.libadapter.winjsbridge.CallBackFunction;
import zct.hsgd.component.libadapter.winwebaction.BaseWebAction;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.newprotocol.ReportDealerInfomation;

/**
 * 跳转到资质办理
 * 接口说明：网页中 调用接口“licenseQualification”，跳转到App内独立的，FC_LIC 报表办理网页
 * 接口参数说明：第一个参数作为手机号传入报表页面
 *
 */
public class licenseQualification extends BaseWebAction {
    @Override
    public boolean jsbridge(String param, CallBackFunction function) throws Exception {
        try {
            JSONObject obj = new JSONObject(param);
            // optJSONArray yields null for a missing key, so a missing or empty array ends with
            // nothing opened and true returned.
            JSONArray array = obj.optJSONArray("getInterfaceInfo");
            if (array != null && array.length() > 0) {
                Class<?> clazz = Class.forName("zct.hsgd.wincrm.vtcdealercommon.report.FC_LIC_Fragment");
                Intent intent = new Intent(mActivity, clazz);

                ReportDealerInfomation.RequestPara requestPara = new ReportDealerInfomation.RequestPara();
                // toString accepts any JSON value, so a number sent as the phone number is passed
                // on as text.
                requestPara.mobile = array.get(0).toString();

                intent.putExtra("report_info", requestPara);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean cordova(JSONArray param, CordovaCallback callback) throws JSONException {
        return false;
    }
}
