/*
 * Holds one payment option parsed by Gson, keeping payType, typeName, isOnline and selectedType as
 * strings, while the nested ZctPayType pairs a payType with a desc.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZctPayInfo {

    @Expose
    @SerializedName("payType")
    private String mPayType;

    @Expose
    @SerializedName("typeName")
    private String mTypeName;

    public class ZctPayType {
        @Expose
        @SerializedName("payType")
        private String mPayType;
        @Expose
        @SerializedName("desc")
        private String mDesc;
    }

    @Expose
    @SerializedName("isOnline")
    private String mIsOnline;

    @Expose
    @SerializedName("selectedType")
    private String mSelectedType;
}
