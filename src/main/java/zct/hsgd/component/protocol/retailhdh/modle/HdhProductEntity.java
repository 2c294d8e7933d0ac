/*
 * Gson-mapped product record tied to an activity. Each field is bound to a JSON key through
 * SerializedName and marked with Expose, and is read and written through plain getters and
 * setters. Every value, including quantity, price and timestamps, is held as a String, so callers
 * must parse numbers or dates themselves.
 */
package zct.hsgd.component.protocol.retailhdh.modle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HdhProductEntity {
    /**
     * The JSON key comes from the annotation, not the field name, so renaming a Java field does
     * not change the wire format. Expose only takes effect when the Gson instance is built to
     * exclude fields that lack it.
     */
    @SerializedName("id")
    @Expose
    private String mId;
    @SerializedName("activityId")
    @Expose
    private String mActivityId;
    @SerializedName("prodId")
    @Expose
    private String mProdId;
    @SerializedName("prodName")
    @Expose
    private String mProdName;
    @SerializedName("prodUnit")
    @Expose
    private String mProdUnit;
    /**
     * Quantity is kept as text exactly as received; converting it to a number is left to the
     * caller, who must handle an absent or non-numeric value.
     */
    @SerializedName("prodQty")
    @Expose
    private String mProdQty;
    @SerializedName("prodPic")
    @Expose
    private String mProdPic;
    /**
     * Price is also a String, so no rounding or currency handling happens here.
     */
    @SerializedName("prodPrice")
    @Expose
    private String mProdPrice;
    @SerializedName("sku")
    @Expose
    private String mSku;
    @SerializedName("updatedBy")
    @Expose
    private String mUpdatedBy;
    @SerializedName("updated")
    @Expose
    private String mUpdated;
    @SerializedName("createdBy")
    @Expose
    private String mCreatedBy;
    @SerializedName("created")
    @Expose
    private String mCreated;
    /**
     * The key is "sequnce" as written, and it must match the payload exactly, or this field stays
     * null after parsing.
     */
    @SerializedName("sequnce")
    @Expose
    private String mSequnce;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getActivityId() {
        return mActivityId;
    }

    /**
     * Unlike the other setters, the activity id is set through setMActivityId, so code looking for
     * a setter matching getActivityId must use this name.
     */
    public void setMActivityId(String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String mProdName) {
        this.mProdName = mProdName;
    }

    public String getProdUnit() {
        return mProdUnit;
    }

    public void setProdUnit(String mProdUnit) {
        this.mProdUnit = mProdUnit;
    }

    public String getProdQty() {
        return mProdQty;
    }

    public void setProdQty(String mProdQty) {
        this.mProdQty = mProdQty;
    }

    public String getProdPic() {
        return mProdPic;
    }

    public void setProdPic(String mProdPic) {
        this.mProdPic = mProdPic;
    }

    public String getProdPrice() {
        return mProdPrice;
    }

    public void setProdPrice(String mProdPrice) {
        this.mProdPrice = mProdPrice;
    }

    public String getSku() {
        return mSku;
    }

    public void setSku(String mSku) {
        this.mSku = mSku;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String mUpdatedBy) {
        this.mUpdatedBy = mUpdatedBy;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String mCreatedBy) {
        this.mCreatedBy = mCreatedBy;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getSequnce() {
        return mSequnce;
    }

    public void setSequnce(String mSequnce) {
        this.mSequnce = mSequnce;
    }
}
