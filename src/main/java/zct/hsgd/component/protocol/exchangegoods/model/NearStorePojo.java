/*
 * Holds one nearby store as Gson parses it: a file URL, store code, store name, owner name, mobile
 * and distance, each kept as a String. The Java names use Saler where the JSON keys use store, so
 * the annotations decide which key fills which field.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NearStorePojo implements Serializable{

    @Expose
    @SerializedName("fileUrl")
    private String mFileUrl;

    @Expose
    @SerializedName("storeCode")
    private String mSalerCode;

    @Expose
    @SerializedName("storeName")
    private String mSalerName;

    /**
     * Here salerName fills mSalerOwner, while storeName fills mSalerName.
     */
    @Expose
    @SerializedName("salerName")
    private String mSalerOwner;

    @Expose
    @SerializedName("storeMobile")
    private String mMobile;

    /**
     * The distance is text, not a number, so sorting by it needs parsing first; compared as text,
     * "10" sorts before "9".
     */
    @Expose
    @SerializedName("distance")
    private String mDistance;

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }



    public String getSalerCode() {
        return mSalerCode;
    }

    public void setSalerCode(String salerCode) {
        mSalerCode = salerCode;
    }

    public String getSalerName() {
        return mSalerName;
    }

    public void setSalerName(String salerName) {
        mSalerName = salerName;
    }

    public String getSalerOwner() {
        return mSalerOwner;
    }

    public void setSalerOwner(String salerOwner) {
        mSalerOwner = salerOwner;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getDistance() {
        return mDistance;
    }

    public void setDistance(String distance) {
        mDistance = distance;
    }
}
