/*
 * Gson model of the queried COD driver information: ID number and three ID image references, bank
 * card number, bank and branch names, codName, phone, city, POI code, rate, and buser name and
 * phone. Every field has a getter and a setter, so the object can also be built or edited by hand
 * after parsing.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M13002Response {
    @Expose
    @SerializedName("idImgFront")
    private String mIdImgFront;
    @Expose
    @SerializedName("idImgReverse")
    private String mIdImgReverse;
    @Expose
    @SerializedName("idNo")
    private String mIdNo;
    @Expose
    @SerializedName("bankCardNo")
    private String mBankCardNo;
    @Expose
    @SerializedName("idImgHand")
    private String mIdImgHand;
    /**
     * Held as an int, so a missing poiCode key leaves 0 and a non-numeric value makes Gson fail
     * the parse. M13001Request holds the field of the same name as a String.
     */
    @Expose
    @SerializedName("poiCode")
    private int mPoiCode;
    @Expose
    @SerializedName("codName")
    private String mCodName;
    @Expose
    @SerializedName("bankName")
    private String mBankName;
    @Expose
    @SerializedName("tel")
    private String mTel;
    @Expose
    @SerializedName("bankSmartName")
    private String mBankSmartName;
    @Expose
    @SerializedName("buserName")
    private String mBuserName;
    @Expose
    @SerializedName("cityName")
    private String mCityName;
    /**
     * The rate is kept as text, so any arithmetic on it needs the caller to parse it first.
     */
    @Expose
    @SerializedName("rate")
    private String mRate;
    /**
     * The JSON key "btelephone" differs from the field and accessor names. A change to the key in
     * the payload therefore needs only this annotation changed.
     */
    @Expose
    @SerializedName("btelephone")
    private String mBuserPhone;

    public String getBankCardNo() {
        return mBankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        mBankCardNo = bankCardNo;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getCodName() {
        return mCodName;
    }

    public void setCodName(String codName) {
        mCodName = codName;
    }

    public String getIdImgFront() {
        return mIdImgFront;
    }

    public void setIdImgFront(String idImgFront) {
        mIdImgFront = idImgFront;
    }

    public String getIdImgHand() {
        return mIdImgHand;
    }

    public void setIdImgHand(String idImgHand) {
        mIdImgHand = idImgHand;
    }

    public String getIdImgReverse() {
        return mIdImgReverse;
    }

    public void setIdImgReverse(String idImgReverse) {
        mIdImgReverse = idImgReverse;
    }

    public String getIdNo() {
        return mIdNo;
    }

    public void setIdNo(String idNo) {
        mIdNo = idNo;
    }

    public int getPoiCode() {
        return mPoiCode;
    }

    public void setPoiCode(int poiCode) {
        mPoiCode = poiCode;
    }

    public String getTel() {
        return mTel;
    }

    public void setTel(String tel) {
        mTel = tel;
    }

    public String getBankSmartName() {
        return mBankSmartName;
    }

    public void setBankSmartName(String bankSmartName) {
        mBankSmartName = bankSmartName;
    }

    public String getBuserName() {
        return mBuserName;
    }

    public void setBuserName(String buserName) {
        mBuserName = buserName;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getRate() {
        return mRate;
    }

    public void setRate(String rate) {
        mRate = rate;
    }


    public String getBuserPhone() {
        return mBuserPhone;
    }

    public void setBuserPhone(String buserPhone) {
        mBuserPhone = buserPhone;
    }
}
