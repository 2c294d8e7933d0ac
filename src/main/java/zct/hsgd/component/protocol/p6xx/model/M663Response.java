/*
 * Parses the reply that lists the payment methods on offer. Each element of payTypes is handed as
 * a string to a new PayTypesInfo's instance method and collected in order. Then the type string
 * and the remaining payment time in milliseconds are read. A JSONException is logged, leaving
 * whatever was set before it.
 */
package zct.hsgd.component.protocol.p6xx.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.PayTypesInfo;
import zct.hsgd.winbase.winlog.WinLog;

/***
 * 获取可用的支付方式(默认支持的支付方式)返回数据
 */
public class M663Response {
    private List<PayTypesInfo> mPayTypesInfos;
    private String mType;
    private long mLeftPayMs;

    public M663Response(String result) {
        try
        {
            JSONObject object = new JSONObject(result);
            JSONArray payTypes = object.optJSONArray("payTypes");
            // When payTypes is missing or not an array, mPayTypesInfos stays null rather than an
            // empty list, so callers must check for null.
            if(payTypes!=null){
                mPayTypesInfos = new ArrayList<PayTypesInfo>();
                for(int i = 0 ;i<payTypes.length();i++){
                    PayTypesInfo payData = new PayTypesInfo();
                    payData.instance(payTypes.getString(i));
                    mPayTypesInfos.add(payData);
                }
            }
            // optString makes mType "" rather than null when the key is absent.
            mType = object.optString("type");
            // An absent leftPayMs leaves mLeftPayMs at 0; optLong also gives 0 for a value it
            // cannot read as a number.
            if(object.has("leftPayMs")){
                mLeftPayMs = object.optLong("leftPayMs");
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    public List<PayTypesInfo> getPayTypesInfos() {
        return mPayTypesInfos;
    }

    public void setPayTypesInfos(List<PayTypesInfo> payTypesInfos) {
        mPayTypesInfos = payTypesInfos;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public long getLeftPayMs() {
        return mLeftPayMs;
    }

}
