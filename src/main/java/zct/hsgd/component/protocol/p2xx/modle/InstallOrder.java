/*
 * Carries one installation order's details as Strings. It is filled either from a JSON object by
 * the one-argument constructor or field by field through setters after the empty constructor. It
 * implements Serializable, so instances can go through Java serialization.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.io.Serializable;

import org.json.JSONObject;

//安装单信息
public class InstallOrder implements Serializable {
    //日期
    private String mDate;
    //安装单号
    private String mInstallOrderNum;
    //送货员名称
    private String mSrName;
    //送货员ID
    private String mSrId;
    //导购店名
    private String mSalerShopName;
    //导购Id
    private String mSalerId;
    // 送货时间
    private String mTime;
    //安装单金额
    private String mOrderMoney;

    /**
     * Each field is read with optString, so a missing key gives an empty string rather than null.
     * The keys dateStr and timeStr feed mDate and mTime. The argument must not be null.
     */
    public InstallOrder(JSONObject mInstallOrderObj) {
        mDate = mInstallOrderObj.optString("dateStr");
        mInstallOrderNum = mInstallOrderObj.optString("installOrderNum");
        mSrName = mInstallOrderObj.optString("srName");
        mSrId = mInstallOrderObj.optString("srId");
        mSalerShopName = mInstallOrderObj.optString("salerShopName");
        mSalerId = mInstallOrderObj.optString("salerId");
        mTime = mInstallOrderObj.optString("timeStr");
        mOrderMoney = mInstallOrderObj.optString("orderMoney");

    }

    /**
     * Leaves every field null until its setter is called.
     */
    public InstallOrder() {

    }

    public String getSalerShopName() {
        return mSalerShopName;
    }

    public void setSalerShopName(String mSalerShopName) {
        this.mSalerShopName = mSalerShopName;
    }

    public String getSalerId() {
        return mSalerId;
    }

    public void setSalerId(String mSalerId) {
        this.mSalerId = mSalerId;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    /**
     * These install-number accessors read and write mInstallOrderNum, which the JSON constructor
     * fills from the "installOrderNum" key.
     */
    public String getInstallNum() {
        return mInstallOrderNum;
    }

    public void setInstallNum(String mInstallNum) {
        this.mInstallOrderNum = mInstallNum;
    }

    public String getSrName() {
        return mSrName;
    }

    public void setSrName(String mSrName) {
        this.mSrName = mSrName;
    }

    public String getSrId() {
        return mSrId;
    }

    public void setSrId(String mSrId) {
        this.mSrId = mSrId;
    }

    /**
     * The amount stays the String received, for example "12.50"; no numeric parsing happens here.
     */
    public String getOrderMoney() {
        return mOrderMoney;
    }

    public void setOrderMoney(String mOrderMoney) {
        this.mOrderMoney = mOrderMoney;
    }


}
