/*
 * Builds payment and shipping option lists from a JSON object in its constructor. The inherited
 * getJSONArray helper fetches the payTypes and shippingTypes arrays. Each element is passed as
 * JSON text to a new PayInfo or ShipInfo, which parses itself.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.p7xx.model.M7xxBaseResponse;
import zct.hsgd.winbase.winlog.WinLog;

/**
 *APP M109支付方式列表实体类
 */

public class M109Result extends M7xxBaseResponse {

    private static final String TAG = M109Result.class.getSimpleName();
    /**
     * 支付方式列表
     * **/
    private List<PayInfo> payInfos;
    private List<ShipInfo> shipInfos;

    public List<PayInfo> getPayInfos() {
        return payInfos;
    }

    public void setPayInfos(List<PayInfo> payInfos) {
        this.payInfos = payInfos;
    }

    public List<ShipInfo> getShipInfos() {
        return shipInfos;
    }

    public void setShipInfos(List<ShipInfo> shipInfos) {
        this.shipInfos = shipInfos;
    }

    /**
     * A list is created only when its array comes back non-null and non-empty, so an absent or
     * empty array leaves the getter returning null. A JSONException is logged and ends the
     * constructor; if it is raised in the pay loop, shippingTypes is never read.
     */
    public M109Result(JSONObject  obj) {
        try {
            JSONArray jsonArrPayInfo = getJSONArray(obj,"payTypes");
            if(jsonArrPayInfo !=null &&  jsonArrPayInfo.length() > 0 ){
                payInfos = new ArrayList<PayInfo>();
                for (int i = 0; i < jsonArrPayInfo.length() ; i++){
                    PayInfo info = new PayInfo();
                    info.instance(jsonArrPayInfo.getString(i));
                    payInfos.add(info);
                }

            }
            JSONArray jsonArrShipInfo = getJSONArray(obj,"shippingTypes");
            if(jsonArrShipInfo !=null &&  jsonArrShipInfo.length() > 0 ){
                shipInfos = new ArrayList<ShipInfo>();
                for (int i = 0; i < jsonArrShipInfo.length() ; i++){
                    ShipInfo info = new ShipInfo();
                    info.instance(jsonArrShipInfo.getString(i));
                    shipInfos.add(info);
                }

            }

        } catch (JSONException e) {
            WinLog.e(e);

        }
    }
}
