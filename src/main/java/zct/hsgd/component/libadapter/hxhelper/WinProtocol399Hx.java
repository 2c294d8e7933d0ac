/*
 * Builds the JSON request body for protocol 399 from a data source, customer id, dealer or seller
 * id and order role, all set at construction. getRequestInfo writes the datasrc, customer_id and
 * dealerId keys. It picks the type value from the order role, the data source and the running
 * project. A JSONException is logged, and whatever was already put is still returned as text.
 */
package zct.hsgd.component.libadapter.hxhelper;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.datasrc.protocol.WinProtocol399;
import zct.hsgd.winbase.winlog.WinLog;

public class WinProtocol399Hx extends WinProtocol399 {

    private String mCustomerId;

    private String mDataSrc;

    private String mSalerOrDealerId;

    private String mOrderRole;

    public WinProtocol399Hx(Context context) {
        super(context);
    }

    /**
     * The longer constructors chain to the context-only one and then set their own fields. Any
     * field a constructor doesn't take stays null.
     */
    public WinProtocol399Hx(Context context, String dataSrc, String customerId) {
        this(context);
        this.mCustomerId = customerId;
        this.mDataSrc = dataSrc;
    }

    public WinProtocol399Hx(Context context, String dataSrc, String customerId, String salerOrDealerId) {
        this(context);
        this.mCustomerId = customerId;
        this.mDataSrc = dataSrc;
        this.mSalerOrDealerId = salerOrDealerId;
    }

    public WinProtocol399Hx(Context context, String dataSrc, String customerId, String salerOrDealerId, String orderRole) {
        this(context);
        this.mCustomerId = customerId;
        this.mDataSrc = dataSrc;
        this.mSalerOrDealerId = salerOrDealerId;
        this.mOrderRole = orderRole;
    }

    @Override
    public String getRequestInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("datasrc", mDataSrc);
            jsonObject.put("customer_id", mCustomerId);
            // Only when no order role is set and datasrc is poiInfoBycustDealderId does the type
            // come from the project checks below. If none of those checks match, the body has no
            // type key. Every other combination sends type dealer.
            if (TextUtils.isEmpty(mOrderRole) && "poiInfoBycustDealderId".equals(mDataSrc)) {
                jsonObject.put("dealerId", mSalerOrDealerId);
                if (TextUtils.equals(mOrderRole, "ZGNG")) {
                    jsonObject.put("type", "dealer");
                } else if (Project.isWinretailD() || Project.isWinretailsr()) {
                    jsonObject.put("type", "saler");
                } else if (Project.isWinretailsaler()) {
                    jsonObject.put("type", "dealer");
                }
            } else {
                jsonObject.put("dealerId", mSalerOrDealerId);
                jsonObject.put("type", "dealer");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }

        return jsonObject.toString();
    }
}
