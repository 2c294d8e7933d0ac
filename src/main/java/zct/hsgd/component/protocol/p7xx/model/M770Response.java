/*
 * Parses the result of the store registration query from a JSON string into salesperson, store,
 * business-area, region, status and brand-list fields. instance is the one entry point. It reads
 * each scalar through the base class's getString, then builds the selected and unselected brand
 * lists from their arrays. Every other method is a plain getter or setter. A JSONException stops
 * parsing at the failing step and is logged, not thrown. Fields set before the failure keep their
 * new values, and later ones keep whatever they held before.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * Inherits getString and getJSONArray from M7xxBaseResponse, which instance uses to read every
 * key.
 */
public class M770Response extends M7xxBaseResponse {
    private static final String TAG = "M770Response";

    /**
     * 业务员主键ID
     */
    private String mBid;
    /**
     * 门店名称
     */
    private String mBlankName;
    /**
     * 门店所属商圈名称
     */
    private String mBlankSmartName;
    /**
     * 门店所属商圈编码
     */
    private String mBlankSmartCode;
    /**
     * 业务员姓名
     */
    private String mBuserName;
    /**
     * 经销商名称
     */
    private String mBussinessRegName;
    /**
     * crcid
     */
    private String mCrcId;
    /**
     * 在认证界面中{"isFirst":"0"}/控制显示 服务条款 没有值就显示 /* 有值就不显示*
     */
    private String mIsFirst;
    /**
     * 法人
     */
    private String mLegalPerson;
    /**
     * 主账号
     */
    private String mZhangHao;
    /**
     * 提示信息service_message
     */
    private String mMsg;
    /**
     * POIID
     */
    private String mPoiId;
    /**
     * 生意户数
     */
    private String mBusAccessNameNum;
    /**
     * 车主户数
     */
    private String mCarPopulation;
    /**
     * 已选品牌 {
     * "brandPartId": "摩托车",
     * "brandPartName": "摩托车"
     * }
     */
    private List<SelectdBrand> mSelectedBrand;
    /**
     * 商圈中未选中的品牌
     */
    private List<SelectdBrand> mUnSelectedBrand;
    /**
     * 省份名称
     */
    private String mProvinceName;
    /**
     * 省份编码
     */
    private String mProvinceCode;
    /**
     * 城市编码
     */
    private String mCityCode;
    /**
     * 城市名称
     */
    private String mCityName;
    /**
     * 经销商登记状态
     * 2:未登记
     * 4:完成提交待审核
     * 5:商家认证成功
     */
    private String mDealerStatus;
    /**
     * BankCode
     */
    private String mBankCode;
    /**
     * 验证状态
     * 1:未验证店面
     * 2:未验证业务员
     * 3:未验证促销员
     */
    private String mValidateStatus;

    /**
     * Can be called more than once on the same object. Each scalar is overwritten on every call,
     * while a brand list is replaced only when its array is present in the new data.
     */
    public void instance(String data) {
        try {
            // A data string that is not a JSON object throws here, so nothing is assigned and
            // every field keeps its prior value.
            JSONObject dataObject = new JSONObject(data);
            mBid = getString(dataObject, "bid");
            mBlankName = getString(dataObject, "blankName");
            mBlankSmartName = getString(dataObject, "blankSmartName");
            mBlankSmartCode = getString(dataObject, "blankSmartCode");
            mBuserName = getString(dataObject, "buserName");
            mBussinessRegName = getString(dataObject, "bussinessRegName");
            mCrcId = getString(dataObject, "crcId");
            // Drives the terms-of-service display: the terms are shown when this is empty and
            // hidden when it has any value.
            mIsFirst = getString(dataObject, "isFirst");
            mLegalPerson = getString(dataObject, "legalPerson");
            mMsg = getString(dataObject, "msg");
            mPoiId = getString(dataObject, "poiId");
            mZhangHao = getString(dataObject, "zhangHao");
            mCarPopulation = getString(dataObject, "carPopulation");
            mBusAccessNameNum = getString(dataObject, "busAccessNameNum");
            mProvinceName = getString(dataObject, "provinceName");
            mProvinceCode = getString(dataObject, "provinceCode");
            mCityName = getString(dataObject, "cityName");
            mCityCode = getString(dataObject, "cityCode");
            mBankCode = getString(dataObject, "bankCode");
            // Registration status: "2" not registered, "4" submitted and awaiting review, "5"
            // merchant verified.
            mDealerStatus = getString(dataObject, "dealerStatus");
            // Verification step still open: "1" store, "2" salesperson, "3" promoter.
            mValidateStatus = getString(dataObject, "validateStatus");

            // The key is spelled "selectdBrand" as the server sends it. It differs from the field
            // name mSelectedBrand.
            JSONArray selectArray = getJSONArray(dataObject, "selectdBrand");
            // When the array is missing, mSelectedBrand keeps its old value, which is null on a
            // fresh object.
            if (selectArray != null) {
                mSelectedBrand = new ArrayList<>();
                for (int i = 0; i < selectArray.length(); i++) {
                    SelectdBrand brand = new SelectdBrand();
                    // Each element is passed as a string to SelectdBrand.instance, and the brand
                    // is kept only if that call returns a non-empty string. For example, three
                    // elements where one yields "" give a list of two.
                    if (!TextUtils.isEmpty(brand.instance(selectArray.getString(i)))) {
                        mSelectedBrand.add(brand);
                    }
                }
            }

            // Same handling as the selected list, with its own null check. A missing
            // "unSelectdBrand" leaves mUnSelectedBrand unchanged.
            JSONArray unSelectArray = getJSONArray(dataObject, "unSelectdBrand");
            if (unSelectArray != null) {
                mUnSelectedBrand = new ArrayList<>();
                for (int i = 0; i < unSelectArray.length(); i++) {
                    SelectdBrand brand = new SelectdBrand();
                    if (!TextUtils.isEmpty(brand.instance(unSelectArray.getString(i)))) {
                        mUnSelectedBrand.add(brand);
                    }
                }
            }

        } catch (JSONException e) {
            // Logged and swallowed, so callers get no signal of a partial parse. Check key fields
            // for null after calling instance.
            WinLog.e(e);
        }
    }

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        this.mBankCode = bankCode;
    }

    public String getBid() {
        return mBid;
    }

    public void setBid(String mBid) {
        this.mBid = mBid;
    }

    public String getBlankName() {
        return mBlankName;
    }

    public void setBlankName(String mBlankName) {
        this.mBlankName = mBlankName;
    }

    public String getBlankSmartName() {
        return mBlankSmartName;
    }

    public void setBlankSmartName(String mBlankSmartName) {
        this.mBlankSmartName = mBlankSmartName;
    }

    public String getBuserName() {
        return mBuserName;
    }

    public void setBuserName(String mBuserName) {
        this.mBuserName = mBuserName;
    }

    public String getBussinessRegName() {
        return mBussinessRegName;
    }

    public void setBussinessRegName(String mBussinessRegName) {
        this.mBussinessRegName = mBussinessRegName;
    }

    public String getCrcId() {
        return mCrcId;
    }

    public void setCrcId(String mCrcId) {
        this.mCrcId = mCrcId;
    }

    public String getIsFirst() {
        return mIsFirst;
    }

    public void setIsFirst(String mIsFirst) {
        this.mIsFirst = mIsFirst;
    }

    public String getLegalPerson() {
        return mLegalPerson;
    }

    public void setLegalPerson(String mLegalPerson) {
        this.mLegalPerson = mLegalPerson;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }

    public String getPoiId() {
        return mPoiId;
    }

    public void setPoiId(String mPoiId) {
        this.mPoiId = mPoiId;
    }

    public String getZhangHao() {
        return mZhangHao;
    }

    public void setZhangHao(String mZhangHao) {
        this.mZhangHao = mZhangHao;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this response.
     */
    public List<SelectdBrand> getSelectedBrand() {
        return mSelectedBrand;
    }

    public void setSelectedBrand(List<SelectdBrand> mSelectedBrand) {
        this.mSelectedBrand = mSelectedBrand;
    }

    public String getCarPopulation() {
        return mCarPopulation;
    }

    public void setCarPopulation(String mCarPopulation) {
        this.mCarPopulation = mCarPopulation;
    }

    public String getBusAccessNameNum() {
        return mBusAccessNameNum;
    }

    public void setBusAccessNameNum(String mBusAccessNameNum) {
        this.mBusAccessNameNum = mBusAccessNameNum;
    }

    /**
     * Null if instance never saw an "unSelectdBrand" array. Otherwise it holds only the brands
     * whose instance call returned non-empty text.
     */
    public List<SelectdBrand> getUnSelectedBrand() {
        return mUnSelectedBrand;
    }

    public void setUnSelectedBrand(List<SelectdBrand> mUnSelectedBrand) {
        this.mUnSelectedBrand = mUnSelectedBrand;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public void setProvinceName(String mProvinceName) {
        this.mProvinceName = mProvinceName;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public void setProvinceCode(String mProvinceCode) {
        this.mProvinceCode = mProvinceCode;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public void setCityCode(String mCityCode) {
        this.mCityCode = mCityCode;
    }

    /**
     * Holds the raw status string from the server, such as "2", "4" or "5"; nothing here converts
     * or checks it.
     */
    public String getDealerStatus() {
        return mDealerStatus;
    }

    public void setDealerStatus(String mDealerStatus) {
        this.mDealerStatus = mDealerStatus;
    }

    public String getValidateStatus() {
        return mValidateStatus;
    }

    public void setValidateStatus(String mValidateStatus) {
        this.mValidateStatus = mValidateStatus;
    }

    public String getBlankSmartCode() {
        return mBlankSmartCode;
    }

    public void setBlankSmartCode(String mBlankSmartCode) {
        this.mBlankSmartCode = mBlankSmartCode;
    }
}
