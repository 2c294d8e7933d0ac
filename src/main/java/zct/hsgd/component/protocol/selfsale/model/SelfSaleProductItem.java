/*
 * Models one self-sale product record as parsed by Gson: audit fields, creation time, shelf life,
 * sale and ownership markers, location, product name, id, image, price, size, SKU, review status
 * and notes, sale specifications, and a list of AttributeRelVO entries. Nearly every value is kept
 * as the raw JSON string and exposed through plain getters and setters. On its first call with a
 * non-empty list, getAttributeValueById turns the attribute list into a SparseArray keyed by
 * attribute id, and later calls answer from that map. The mProdIsCheck and mId fields carry no
 * annotations and hold state set only through their setters.
 */
package zct.hsgd.component.protocol.selfsale.model;

import android.util.SparseArray;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

public class SelfSaleProductItem {

    /**
     * Audit values and timestamps stay as strings exactly as received, and no date parsing happens
     * here.
     */
    @Expose
    @SerializedName("auditor")
    private String mAuditor;
    @Expose
    @SerializedName("auditorTime")
    private String mAuditorTime;

    @Expose
    @SerializedName("dismissNumber")
    private String mDismissNumber;

    @Expose
    @SerializedName("created")
    private String mCreated;
    @Expose
    @SerializedName("dayOfLife")
    private String mDayOfLife;
    @Expose
    @SerializedName("isOneselfProduct")
    private String mIsOneselfProduct;
    @Expose
    @SerializedName("issale")
    private String mIsSale;
    /**
     * Coordinates are kept as text, so callers must parse them before any numeric use and handle
     * null or malformed values themselves.
     */
    @Expose
    @SerializedName("latitude")
    private String mLatitude;
    @Expose
    @SerializedName("longitude")
    private String mLongitude;
    @Expose
    @SerializedName("poiName")
    private String mPoiName;
    @Expose
    @SerializedName("prodId")
    private String mProdId;
    @Expose
    @SerializedName("prodImgSmallUrl")
    private String mProdImgSmallUrl;
    /**
     * The price is a string, so no rounding or currency handling happens here; expect null when
     * the key is absent.
     */
    @Expose
    @SerializedName("prodPrice")
    private String mProdPrice;
    @Expose
    @SerializedName("prodSize")
    private String mProdSize;
    @Expose
    @SerializedName("prodSku")
    private String mProdSku;
    @Expose
    @SerializedName("prodNameZh")
    private String mProdName;
    @Expose
    @SerializedName("reviewInstructions")
    private String mReviewInstructions;
    /**
     * Initialised to -1 so that a record whose JSON has no reviewStatus, or has null there, keeps
     * -1 rather than 0. This depends on Gson building the object through the no-argument
     * constructor.
     */
    @Expose
    @SerializedName("reviewStatus")
    private int mReviewStauts = -1;
    @Expose
    @SerializedName("saleSpecification")
    private String mSaleSpecification;
    @Expose
    @SerializedName("saleSpecificationSystem")
    private String mSaleSpecificationSystem;
    @Expose
    @SerializedName("singleProduct")
    private String mSingleProduct;
    @Expose
    @SerializedName("singleProductMeter")
    private String mSingleProductMeter;
    @Expose
    @SerializedName("singleProductMeterUnit")
    private String mSingleProductMeterUnit;
    /**
     * Unlike SelfSaleFactory, whose dealerId has no annotation, this dealerId is mapped to the
     * dealerId JSON key.
     */
    @Expose
    @SerializedName("dealerId")
    private String mDealerId;

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String mProdName) {
        this.mProdName = mProdName;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String mCreated) {
        this.mCreated = mCreated;
    }

    public String getDayOfLife() {
        return mDayOfLife;
    }

    public void setDayOfLife(String mDayOfLife) {
        this.mDayOfLife = mDayOfLife;
    }

    public String getIsOneselfProduct() {
        return mIsOneselfProduct;
    }

    public void setIsOneselfProduct(String mIsOneselfProduct) {
        this.mIsOneselfProduct = mIsOneselfProduct;
    }

    public String getIsSale() {
        return mIsSale;
    }

    public void setIsSale(String mIsSale) {
        this.mIsSale = mIsSale;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public void setLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public void setLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String mPoiName) {
        this.mPoiName = mPoiName;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getProdImgSmallUrl() {
        return mProdImgSmallUrl;
    }

    public void setProdImgSmallUrl(String mProdImgSmallUrl) {
        this.mProdImgSmallUrl = mProdImgSmallUrl;
    }

    public String getProdPrice() {
        return mProdPrice;
    }

    public void setProdPrice(String mProdPrice) {
        this.mProdPrice = mProdPrice;
    }

    public String getProdSize() {
        return mProdSize;
    }

    public void setProdSize(String mProdSize) {
        this.mProdSize = mProdSize;
    }

    public String getProdSku() {
        return mProdSku;
    }

    public void setProdSku(String mProdSku) {
        this.mProdSku = mProdSku;
    }

    public String getReviewInstructions() {
        return mReviewInstructions;
    }

    public void setReviewInstructions(String mReviewInstructions) {
        this.mReviewInstructions = mReviewInstructions;
    }

    public int getReviewStauts() {
        return mReviewStauts;
    }

    public void setReviewStauts(int mReviewStauts) {
        this.mReviewStauts = mReviewStauts;
    }

    public String getSaleSpecification() {
        return mSaleSpecification;
    }

    public void setSaleSpecification(String mSaleSpecification) {
        this.mSaleSpecification = mSaleSpecification;
    }

    public String getSaleSpecificationSystem() {
        return mSaleSpecificationSystem;
    }

    public void setSaleSpecificationSystem(String mSaleSpecificationSystem) {
        this.mSaleSpecificationSystem = mSaleSpecificationSystem;
    }

    public String getSingleProduct() {
        return mSingleProduct;
    }

    public void setSingleProduct(String mSingleProduct) {
        this.mSingleProduct = mSingleProduct;
    }

    public String getSingleProductMeter() {
        return mSingleProductMeter;
    }

    public void setSingleProductMeter(String mSingleProductMeter) {
        this.mSingleProductMeter = mSingleProductMeter;
    }

    public String getSingleProductMeterUnit() {
        return mSingleProductMeterUnit;
    }

    public void setSingleProductMeterUnit(String mSingleProductMeterUnit) {
        this.mSingleProductMeterUnit = mSingleProductMeterUnit;
    }


    /**
     * Source list for getAttributeValueById. Replacing it after a lookup has built the cache does
     * not rebuild the cached SparseArray.
     */
    @Expose
    @SerializedName("attributeRelVOList")
    private List<AttributeRelVO> mAttributeRelVOList;

    public String getAuditor() {
        return mAuditor;
    }

    public void setAuditor(String mAuditor) {
        this.mAuditor = mAuditor;
    }

    public String getAuditorTime() {
        return mAuditorTime;
    }

    public void setAuditorTime(String mAuditorTime) {
        this.mAuditorTime = mAuditorTime;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String mDealerId) {
        this.mDealerId = mDealerId;
    }

    public String getDismissNumber() {
        return mDismissNumber;
    }

    public void setDismissNumber(String mDismissNumber) {
        this.mDismissNumber = mDismissNumber;
    }

    public boolean isProdIsCheck() {
        return mProdIsCheck;
    }

    public void setProdIsCheck(boolean mProdIsCheck) {
        this.mProdIsCheck = mProdIsCheck;
    }

    private boolean mProdIsCheck;

    public List<AttributeRelVO> getAttributeRelVOList() {
        return mAttributeRelVOList;
    }

    public void setAttributeRelVOList(List<AttributeRelVO> mAttributeRelVOList) {
        this.mAttributeRelVOList = mAttributeRelVOList;
    }

    /**
     * Marking the field transient keeps Gson from reading or writing this cache. It stays null
     * until getAttributeValueById finds a non-empty attribute list.
     */
    private transient SparseArray<AttributeRelVO> mRelVOSparseArray;

    /**
     * Gson calls a no-argument constructor when one exists, which runs field initialisers. Without
     * this constructor, Gson may allocate the object without running them, and mReviewStauts would
     * start at 0 instead of -1.
     */
    public SelfSaleProductItem() {
    }

    /**
     * Returns the entry whose getAttributeId equals id, or null when the list is null, empty or
     * has no match. If two entries share an attribute id, put overwrites the earlier one, so for
     * entries A and B both with id 3, a call with 3 returns B.
     */
    public AttributeRelVO getAttributeValueById(int id) {
        // This check comes before the cache so that an empty list does not build an empty map. If
        // the list is filled later, the first call after that builds the cache from it.
        if (UtilsCollections.isEmpty(mAttributeRelVOList)) {
            return null;
        }
        //--- 1. 实例化sparse array
        if (mRelVOSparseArray == null) {
            // The map is built once from the list present at this moment, and later edits to
            // mAttributeRelVOList or its contents are not reflected.
            mRelVOSparseArray = new SparseArray<>();
            for (AttributeRelVO relVO : mAttributeRelVOList) {
                mRelVOSparseArray.put(relVO.getAttributeId(), relVO);
            }
        }
        //--- 2. 获得
        AttributeRelVO attributeRelVO = mRelVOSparseArray.get(id);
        // SparseArray.get returns null for a missing key, so both branches give the same null for
        // an unknown id.
        if (attributeRelVO != null) {
            return attributeRelVO;
        }
        return null;
    }


    /**
     * Not annotated; it stays 0 until setId is called.
     */
    private int mId;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }
}
