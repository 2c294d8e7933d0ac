/*
 * Reads the share-code friend limits from the "qrCodeInfo" object of a response, filling the
 * distance limit, the time limit and a timestamp. The setters allow these values to be overridden
 * afterwards.
 */
package zct.hsgd.component.protocol.p3xx.model;

import org.json.JSONObject;

public class M399QrCodeResponse {

    private int mDistanceLimit;         //分享码加好友允许的距离(米)
    private int mFimiteTimeLimit;       //分享码加好友允许的扫码间隔时间(分钟)
    private long mCurrentTimestamp;     //当前查询时间戳
    private int mDefaultDis = 1000;     //距离保底
    /**
     * Field initialisers run before the constructor body, so these fallbacks are already set when
     * optInt uses them.
     */
    private int mDefaultTimeLimit = 3;  //分钟保底

    public M399QrCodeResponse(JSONObject object) {
        JSONObject jsonObject = object.optJSONObject("qrCodeInfo");
        // With no "qrCodeInfo" object, all three values stay 0 rather than taking the fallbacks.
        // With {"qrCodeInfo":{"distanceLimit":500}}, the result is 500, 3 and 0.
        if (jsonObject != null) {
            mDistanceLimit = jsonObject.optInt("distanceLimit", mDefaultDis);
            mFimiteTimeLimit = jsonObject.optInt("fimiteTimeLimit", mDefaultTimeLimit);
            mCurrentTimestamp = jsonObject.optLong("currentTimestamp");
        }
    }

    public int getDistanceLimit() {
        return mDistanceLimit;
    }

    public void setDistanceLimit(int mDistanceLimit) {
        this.mDistanceLimit = mDistanceLimit;
    }

    public int getFimiteTimeLimit() {
        return mFimiteTimeLimit;
    }

    public void setFimiteTimeLimit(int mFimiteTimeLimit) {
        this.mFimiteTimeLimit = mFimiteTimeLimit;
    }

    public long getmCurrentTimestamp() {
        return mCurrentTimestamp;
    }

    public void setCurrentTimestamp(long mCurrentTimestamp) {
        this.mCurrentTimestamp = mCurrentTimestamp;
    }

}
