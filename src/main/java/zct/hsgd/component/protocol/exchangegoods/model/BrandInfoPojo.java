/*
 * Holds one brand's code, name and picture path as Gson parses them. Each @SerializedName ties a
 * JSON key to its m-prefixed field, and @Expose keeps the field when Gson excludes fields lacking
 * it.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandInfoPojo implements Serializable {

    /**
     * Any key absent from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("brandCode")
    private String mBrandCode;

    @Expose
    @SerializedName("brandName")
    private String mBrandName;

    @Expose
    @SerializedName("brandPicPath")
    private String mBrandPicPath;

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String brandCode) {
        mBrandCode = brandCode;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String brandName) {
        mBrandName = brandName;
    }

    public String getBrandPicPath() {
        return mBrandPicPath;
    }

    public void setBrandPicPath(String brandPicPath) {
        mBrandPicPath = brandPicPath;
    }
}
