/*
 * A brand choice with id and name from JSON, adapted to WeelIml so a selection widget can show it.
 * getId and getName return the brand fields, getCode always returns null, and the selected flag
 * lives only in memory.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.widget.WeelIml;

/**
 * 登录管理品牌
 */

public class Brand implements WeelIml {
    @Expose
    @SerializedName("brandId")
    private String mBrandId;
    @Expose
    @SerializedName("brandName")
    private String mBrandName;
    private boolean mIsSelect = false;

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String brandId) {
        mBrandId = brandId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getId() {
        return mBrandId;
    }

    @Override
    public String getName() {
        return mBrandName;
    }

    @Override
    public boolean isIsSelected() {
        return mIsSelect;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        mIsSelect = isSelected;
    }

    /**
     * Delegates to Object.clone, so any copy is shallow and shares the same id and name strings.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
