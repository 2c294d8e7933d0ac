/*
 * Maps one product-in-store record from JSON through Gson into fifteen fields: audit data on
 * creation and update, product and SKU codes, status flags, and the store id. Timestamps such as
 * created, updated and putawayTime stay as strings with no date parsing. Each field has both a
 * getter and a setter. Absent keys give null strings and zero numbers, so a missing prodStatus or
 * recommend reads the same as an explicit 0. Several Javadoc blocks sit between the annotations
 * and their fields, which is legal Java and changes neither binding.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M1053Response {
    /**
     * The creation time is stored as the raw string from the response, so any formatting or time
     * zone handling belongs to the caller.
     */
    @Expose
    @SerializedName("created")
    /**
     * 录入日期
     */
    private String mCreated;
    /**
     * createdBy is a numeric id and createdByName its display text. They are separate keys, and
     * neither is derived from the other.
     */
    @Expose
    @SerializedName("createdBy")
    private long mCreatedBy;

    /**
     * 录入人
     */
    @Expose
    @SerializedName("createdByName")
    private String mCreatedByName;
    /**
     * Unlike storeId and the audit ids, this id is an int. A JSON value beyond the int range fails
     * Gson's conversion rather than being truncated.
     */
    @Expose
    @SerializedName("id")
    /**
     * 自增Id
     */
    private int mId;
    /**
     * 商品信息
     */
    @Expose
    @SerializedName("prodDetail")
    private String mProdDetail;
    /**
     * 商品Code code
     */
    @Expose
    @SerializedName("prodCode")
    private String mProdCode;
    /**
     * Held as an int flag. A missing key gives 0, the same as an explicit 0 from the server.
     */
    @Expose
    @SerializedName("prodStatus")
    /**
     * 是否上架
     */
    private int mProdStatus;
    @Expose
    @SerializedName("putawayTime")
    /**
     * 上架时间
     */
    private String mPutawayTime;
    /**
     * Only 0 has a stated meaning in the field comment. Any nonzero value is passed through as
     * received.
     */
    @Expose
    @SerializedName("recommend")
    /**
     * 是否推荐（0不推荐）
     */
    private int mRecommend;
    /**
     * 商品的规格
     */
    @Expose
    @SerializedName("skuAttributeOption")
    private String mSkuAttributeOption;

    /**
     * skuCode identifies the variant, and skuAttributeOption holds its attribute text. The two are
     * read from separate keys and are not cross-checked.
     */
    @Expose
    @SerializedName("skuCode")
    /**
     * 规格的code
     */
    private String mSkuCode;

    /**
     * 门店的Id
     */
    @Expose
    @SerializedName("storeId")
    private long mStoreId;
    /**
     * 修改时间
     */
    @Expose
    @SerializedName("updated")
    private String mUpdated;
    /**
     * Mirrors createdBy for the last update and is 0 when the key is absent.
     */
    @Expose
    @SerializedName("updatedBy")
    private long mUpdatedBy;
    @Expose
    @SerializedName("updatedByName")
    private String mUpdatedByName;

    /**
     * Returns the int id. Callers needing a wider value must use storeId-style long fields, which
     * this id is not.
     */
    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public long getStoreId() {
        return mStoreId;
    }

    public void setStoreId(long mStoreId) {
        this.mStoreId = mStoreId;
    }

    public int getProdStatus() {
        return mProdStatus;
    }

    public void setProdStatus(int mProdStatus) {
        this.mProdStatus = mProdStatus;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public void setProdCode(String mProdCode) {
        this.mProdCode = mProdCode;
    }

    public String getSkuCode() {
        return mSkuCode;
    }

    public void setSkuCode(String mSkuCode) {
        this.mSkuCode = mSkuCode;
    }

    public int getRecommend() {
        return mRecommend;
    }

    public void setRecommend(int mRecommend) {
        this.mRecommend = mRecommend;
    }

    public String getSkuAttributeOption() {
        return mSkuAttributeOption;
    }

    public void setSkuAttributeOption(String mSkuAttributeOption) {
        this.mSkuAttributeOption = mSkuAttributeOption;
    }

    public String getUpdated() {
        return mUpdated;
    }

    public void setUpdated(String mUpdated) {
        this.mUpdated = mUpdated;
    }

    public String getPutawayTime() {
        return mPutawayTime;
    }

    public void setPutawayTime(String mPutawayTime) {
        this.mPutawayTime = mPutawayTime;
    }

    public String getCreatedByName() {
        return mCreatedByName;
    }

    public void setCreatedByName(String mCreatedByName) {
        this.mCreatedByName = mCreatedByName;
    }

    public String getProdDetail() {
        return mProdDetail;
    }

    public void setProdDetail(String mProdDetail) {
        this.mProdDetail = mProdDetail;
    }

    public long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(long mCreatedBy) {
        this.mCreatedBy = mCreatedBy;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getUpdatedByName() {
        return mUpdatedByName;
    }

    public void setUpdatedByName(String mUpdatedByName) {
        this.mUpdatedByName = mUpdatedByName;
    }

    public long getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(long mUpdatedBy) {
        this.mUpdatedBy = mUpdatedBy;
    }
}
