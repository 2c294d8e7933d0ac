/*
 * Gson request body: each field is written under its SerializedName key, and @Expose keeps it when
 * Gson skips unexposed fields.
 */
package zct.hsgd.component.protocol.p11xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 保存客户协议同意记录(11731)的请求体; 由Gson按SerializedName序列化, 经纬度为字符串.
 */
public class M11731Request {

    //纬度
    @Expose
    @SerializedName("latitude")
    public String mLatitude;

    //经度
    @Expose
    @SerializedName("longitude")
    public String mLongitude;

    //协议类型
    @Expose
    @SerializedName("agreementType")
    private String mAgreementType;

    /**
     * The coordinate fields are also public, so callers may set them directly instead of through
     * these setters.
     */
    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public void setAgreementType(String agreementType) {
        mAgreementType = agreementType;
    }
}
