/*
 * Mutable holder of COD driver details: customer and POI codes, driver name, phone and ID number,
 * three ID image references, bank code and names, account, city name and code, and buser name and
 * phone. Every field is a String with a plain getter and setter and no validation, so any field
 * left unset stays null. The class implements Serializable but has no Gson annotations, so how it
 * becomes a request body is decided outside this class.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import java.io.Serializable;

public class M13001Request implements Serializable {
    private String mCustomerId;
    private String mBankCode;
    private String mBlankname;
    private String mBlanksmartname;
    private String mBusername;
    private String mCityName;
    private String mDriverName;
    private String mIdImgFront;
    private String mIdImgHand;
    private String mIdImgReverse;
    private String mIdNo;
    /**
     * The POI code is a String here, while M13002Response holds it as an int. Copying a queried
     * value into this request therefore needs a conversion, for example 1024 becoming "1024".
     */
    private String mPoiCode;
    private String mTel;
    private String mZhanghao;
    private String mCityCode;
    private String mBuserPhone;
    private String mBlanksmartcode;

    public String getBlankname() {
        return mBlankname;
    }

    public void setBlankname(String blankname) {
        this.mBlankname = blankname;
    }

    public String getBlanksmartname() {
        return mBlanksmartname;
    }

    public void setBlanksmartname(String blanksmartname) {
        this.mBlanksmartname = blanksmartname;
    }

    public String getBusername() {
        return mBusername;
    }

    public void setBusername(String busername) {
        this.mBusername = busername;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    public String getDriverName() {
        return mDriverName;
    }

    public void setDriverName(String driverName) {
        this.mDriverName = driverName;
    }

    public String getIdImgFront() {
        return mIdImgFront;
    }

    public void setIdImgFront(String idImgFront) {
        this.mIdImgFront = idImgFront;
    }

    public String getIdImgHand() {
        return mIdImgHand;
    }

    public void setIdImgHand(String idImgHand) {
        this.mIdImgHand = idImgHand;
    }

    public String getIdImgReverse() {
        return mIdImgReverse;
    }

    public void setIdImgReverse(String idImgReverse) {
        this.mIdImgReverse = idImgReverse;
    }

    public String getIdNo() {
        return mIdNo;
    }

    public void setIdNo(String idNo) {
        this.mIdNo = idNo;
    }

    public String getPoiCode() {
        return mPoiCode;
    }

    public void setPoiCode(String poiCode) {
        this.mPoiCode = poiCode;
    }

    public String getTel() {
        return mTel;
    }

    public void setTel(String tel) {
        this.mTel = tel;
    }

    public String getZhanghao() {
        return mZhanghao;
    }

    public void setZhanghao(String zhanghao) {
        this.mZhanghao = zhanghao;
    }

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        this.mBankCode = bankCode;
    }

    public String getBlanksmartcode() {
        return mBlanksmartcode;
    }

    /**
     * This setter keeps the field's m prefix in its name, unlike the other setters, so callers
     * must use setmBlanksmartcode.
     */
    public void setmBlanksmartcode(String mBlanksmartcode) {
        this.mBlanksmartcode = mBlanksmartcode;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String cityCode) {
        this.mCityCode = cityCode;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getBuserPhone() {
        return mBuserPhone;
    }

    public void setBuserPhone(String buserPhone) {
        this.mBuserPhone = buserPhone;
    }
}
