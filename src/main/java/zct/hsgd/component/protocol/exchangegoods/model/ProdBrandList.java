/*
 * Describes one store with its brands as Gson parses it: store code, name and mobile, the saler id
 * and name, and a list of BrandInfoPojo entries. Several Java names differ from the JSON keys, so
 * the annotations decide the mapping.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProdBrandList implements Serializable {

    @Expose
    @SerializedName("storeCode")
    private String mStoreCode;

    @Expose
    @SerializedName("storeName")
    private String mStoreName;

    /**
     * The key storeMobile fills mMobile, which is read through getMobile.
     */
    @Expose
    @SerializedName("storeMobile")
    private String mMobile;

    @Expose
    @SerializedName("salerId")
    private String mSalerId;

    /**
     * The key salerName fills mNickName, so getNickName returns the saler name rather than a
     * separate nickname.
     */
    @Expose
    @SerializedName("salerName")
    private String mNickName;

    /**
     * Gson fills this with BrandInfoPojo objects; an absent brandList leaves it null, so callers
     * should check before iterating.
     */
    @Expose
    @SerializedName("brandList")
    private List<BrandInfoPojo> mBrandList;

    public String getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(String storeCode) {
        mStoreCode = storeCode;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getSalerId() {
        return mSalerId;
    }

    public void setSalerId(String salerId) {
        mSalerId = salerId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public List<BrandInfoPojo> getBrandList() {
        return mBrandList;
    }

    public void setBrandList(List<BrandInfoPojo> brandList) {
        mBrandList = brandList;
    }
}
