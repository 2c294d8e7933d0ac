/*
 * Parses a JSON text into five integer status flags in the constructor, then exposes them through
 * getters and setters. A flag whose key is absent keeps its default of 0. If the text is not valid
 * JSON, the exception is printed and not rethrown, so the caller gets an object with every flag at
 * 0.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 链接请求返回数据模型
 */
public class M1000Response {
    /**
     * 退货区域是否建立；1建立；0没建立
     */
    private int mRegionStatus;
    /**
     * No description is given for this flag. It is set only when the key storeStatus is present,
     * and otherwise stays 0.
     */
    private int mStoreStatus;
    /**
     * 完善信息返回值，1完善；0不完善
     */
    private int mStorePerfectStatus;
    /**
     * 是否收取保证金，1收取；0不收取
     */
    private int mBalanceStatus;
    /**
     * 0有权限1无权限
     */
    private int mNoAuthority;

    public M1000Response(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt returns 0 when the key is absent or its value cannot be read as a number, so
            // this read needs no presence check.
            this.mRegionStatus = jsonObject.optInt("regionStatus");
            if (jsonObject.has("storeStatus")) {
                this.mStoreStatus = jsonObject.optInt("storeStatus");
            }
            if (jsonObject.has("storePerfectStatus")) {
                this.mStorePerfectStatus = jsonObject.optInt("storePerfectStatus");
            }
            if (jsonObject.has("balanceStatus")) {
                this.mBalanceStatus = jsonObject.optInt("balanceStatus");
            }
            if (jsonObject.has("noAuthority"))
                this.mNoAuthority = jsonObject.optInt("noAuthority");
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, because optInt never does. A failure
            // therefore leaves all five flags at 0.
            e.printStackTrace();

        }
    }

    public int getRegionStatus() {
        return mRegionStatus;
    }

    public void setRegionStatus(int mRegionStatus) {
        this.mRegionStatus = mRegionStatus;
    }

    public int getStoreStatus() {
        return mStoreStatus;
    }

    public void setStoreStatus(int status) {
        this.mStoreStatus = status;
    }

    public int getStorePerfectStatus() {
        return mStorePerfectStatus;
    }

    public void setStorePerfectStatus(int status) {
        this.mStorePerfectStatus = status;
    }

    public int getmBalanceStatus() {
        return mBalanceStatus;
    }

    public void setmBalanceStatus(int status) {
        this.mBalanceStatus = status;
    }

    /**
     * There is no setter for this flag, so its value comes only from the parsed JSON.
     */
    public int getNoAuthority() {
        return mNoAuthority;
    }
}
