/*
 * Holds one brand from a brand search result, filled by Gson from the JSON keys brandCode,
 * brandName and brandImg named in @SerializedName; @Expose keeps each field included when Gson is
 * set to read only exposed fields.
 */
package zct.hsgd.component.protocol.prodsearch.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinBrandInfoEntity {
    @SerializedName("brandCode")
    @Expose
    private String mBrandCode;
    @SerializedName("brandName")
    @Expose
    private String mBrandName;
    @SerializedName("brandImg")
    @Expose
    private String mBrandImg;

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

    public String getBrandImg() {
        return mBrandImg;
    }

    public void setBrandImg(String brandImg) {
        mBrandImg = brandImg;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so values the JSON lacked show as null.
        return "WinBrandInfoEntity{" +
                "mBrandCode=" + mBrandCode +
                ", mBrandName=" + mBrandName +
                ", mBrandImg=" + mBrandImg +
                '}';
    }
}
