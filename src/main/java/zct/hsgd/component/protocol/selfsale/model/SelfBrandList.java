/*
 * Maps one brand entry from JSON (id, name, code, image link) and adds a local check state so it
 * can be used wherever ICheck is expected, with getName and getCode passing through the brand name
 * and code.
 */
package zct.hsgd.component.protocol.selfsale.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.impl.ICheck;

public class SelfBrandList implements ICheck{
    @SerializedName("brandId")
    @Expose
    private String mBrandId;
    @SerializedName("brandName")
    @Expose
    private String mBrandName;
    @SerializedName("brandCode")
    @Expose
    private String mBrandCode;

    @SerializedName("brandImgUrl")
    @Expose
    private String mBrandImgUrl;

    private boolean mCheckState;   // 是否选中

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String brandId) {
        this.mBrandId = brandId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        this.mBrandName = brandName;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        this.mBrandCode = brandCode;
    }

    public String getBrandImgUrl() {
        return mBrandImgUrl;
    }

    public void setBrandImgUrl(String brandImgUrl) {
        this.mBrandImgUrl = brandImgUrl;
    }

    /**
     * The ICheck name and code are the brand fields, so setting the brand name or code changes
     * what ICheck callers see.
     */
    @Override
    public String getName() {
        return getBrandName();
    }

    @Override
    public String getCode() {
        return getBrandCode();
    }

    @Override
    public boolean getCheckState() {
        return mCheckState;
    }

    @Override
    public void setCheckState(boolean state) {
        mCheckState = state;
    }
}
