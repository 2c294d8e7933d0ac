/*
 * Holds four WeChat Pay configuration strings and fills them from a JSON string. Callers either
 * set each value through the setters or pass a JSON string to instance, which copies only the keys
 * it finds. The object is Serializable, so its four values travel with it.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class WeiXinPayModel implements Serializable{
    private static final String TAG = "WeiXinPayModel";

    private String mAppid;
    private String mPartnerid;
    private String mPartnerKey;
    private String mPaySignKey;

    public String getAppid() {
        return mAppid;
    }

    public void setAppid(String appid) {
        this.mAppid = appid;
    }

    public String getPartnerid() {
        return mPartnerid;
    }

    public void setPartnerid(String partnerid) {
        this.mPartnerid = partnerid;
    }

    public String getPartner_key() {
        return mPartnerKey;
    }

    public void setPartner_key(String partner_key) {
        this.mPartnerKey = partner_key;
    }

    public String getPay_sign_key() {
        return mPaySignKey;
    }

    public void setPay_sign_key(String pay_sign_key) {
        this.mPaySignKey = pay_sign_key;
    }


    /**
     * 解析微信支付配置json
     */
    public void instance(String userInfo) {
        try {
            JSONObject json = new JSONObject(userInfo);
            // Each key is copied only if present, so a key missing from the JSON leaves the
            // current value in place; e.g. {"appid":"a1"} changes mAppid and nothing else.
            if (json.has("appid")) {
                this.mAppid = json.getString("appid");
            }
            if (json.has("partnerid")) {
                this.mPartnerid = json.getString("partnerid");
            }
            if (json.has("partner_key")) {
                this.mPartnerKey = json.getString("partner_key");
            }
            if (json.has("pay_sign_key")) {
                this.mPaySignKey = json.getString("pay_sign_key");
            }
        } catch (JSONException e) {
            // A parse error is logged and the method returns normally, so any values assigned
            // before the error stay set.
            WinLog.e(e);
        }
    }


}
