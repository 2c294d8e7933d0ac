/*
 * Holds one mall dealer as a seller code and name. The code field is filled from the JSON key
 * sellerPoiCode, not from a key that matches its field name.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 类描述: 商城经销商
 */

public class MallDealerModel {

    @Expose
    @SerializedName("sellerPoiCode")
    private String mSellerCode;
    @Expose
    @SerializedName("sellerName")
    private String mSellerName;

    public String getSellerName() {
        return mSellerName;
    }

    public String getSellerCode() {
        return mSellerCode;
    }
}
