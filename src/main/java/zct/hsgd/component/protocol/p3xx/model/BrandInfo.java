/*
 * Holds one brand entry that Gson fills from the brand list response. It also adapts the entry to
 * ICheck, so generic selection code can read its name and code and toggle a checked flag that
 * lives only on this object.
 */
package zct.hsgd.component.protocol.p3xx.model;

import com.google.gson.annotations.SerializedName;

import zct.hsgd.winbase.impl.ICheck;

public class BrandInfo implements ICheck {

    @SerializedName("brandCode")
    private String mBrandCode;
    @SerializedName("brandName")
    private String mBrandName;
    @SerializedName("url")
    private String mUrl;
    private boolean mLocalCheckState;

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public boolean isLocalCheckState() {
        return mLocalCheckState;
    }

    public void setLocalCheckState(boolean mLocalCheckState) {
        this.mLocalCheckState = mLocalCheckState;
    }

    @Override
    public String getName() {
        return mBrandName;
    }

    @Override
    public String getCode() {
        return mBrandCode;
    }

    @Override
    public boolean getCheckState() {
        return mLocalCheckState;
    }

    @Override
    public void setCheckState(boolean state) {
        mLocalCheckState = state;
    }

}
