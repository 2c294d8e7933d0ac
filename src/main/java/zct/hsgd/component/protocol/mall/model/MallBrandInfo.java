/*
 * Describes one brand from JSON (id, name, code, image URL) and adapts it to ICheck, so code
 * working on ICheck sees the brand name through getName, the brand code through getCode, and a
 * selectable check flag. It is Serializable so it can be passed whole.
 */
package zct.hsgd.component.protocol.mall.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import zct.hsgd.winbase.impl.ICheck;

public class MallBrandInfo implements ICheck, Serializable {

    @Expose
    @SerializedName("brandId")
    private String mBrandId;

    @Expose
    @SerializedName("brandName")
    private String mBrandName;

    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;

    @Expose
    @SerializedName("brandImgUrl")
    private String mBrandImgUrl;

    /**
     * Unlike the mapped fields it has no Gson annotations; it starts false and changes only
     * through setCheckState.
     */
    private boolean isCheckState; //选择状态

    @Override
    public String getName() {
        return mBrandName;
    }

    @Override
    public String getCode() {
        return mBrandCode;
    }

    public void setBrandCode(String catCode) {
        this.mBrandCode = catCode;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public void setBrandId(String brandId) {
        this.mBrandId = brandId;
    }

    public String getBrandImgUrl() {
        return mBrandImgUrl;
    }

    public void setBrandImgUrl(String brandImgUrl) {
        this.mBrandImgUrl = brandImgUrl;
    }

    public void setBrandName(String dispCatName) {
        this.mBrandName = dispCatName;
    }

    @Override
    public boolean getCheckState() {
        return this.isCheckState;
    }

    @Override
    public void setCheckState(boolean checkState) {
        this.isCheckState = checkState;
    }
}
