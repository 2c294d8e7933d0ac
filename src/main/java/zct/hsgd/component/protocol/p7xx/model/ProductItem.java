/*
 * Holds one product record read from a server JSON object, plus client-side state such as cart
 * quantities, selection and check flags. The JSON constructor copies scalar values into string
 * fields and formats the two price fields to two decimals. It then builds lists of owners,
 * packaging units, promotions and price types from nested arrays, and derives a fallback promotion
 * and a starting old quantity. Getters and setters expose the fields afterwards. Some flag getters
 * store and return "0" when their value is empty, and getUnitList searches the owner list the
 * constructor filled.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.ProdGift;

/**
 * Implements Serializable, so instances go through Java serialization together with their nested
 * lists and the shared DecimalFormat field.
 */
public class ProductItem implements Serializable {

    private String mBrand;

    private String mBrandName;

    private String mBrandCode;

    private String mCatCode;

    private String mParentCatCode;

    private String mImageUrl;

    private String mMemberPrice;

    private String mOwnerType;

    private String mBrandId;

    private String mMarketPrice;

    private String mQuantity;

    private String mCatId;

    private String mProdName;

    private String mMinOrderQuantity;

    private String mMaxOrderQuantity;

    private String mId;

    private String mProdId;

    private String mSubHead;

    private String mSysNo;

    private String mProdPromotion;

    private String mProdTrait;

    private String mProdSimpleDesc;

    private String mProdDetailDesc;

    private String mProdLargeImgUrl;

    private String mProdSecondImgUrl;

    private String mProdSmallImgUrl;

    private String mProdCode;

    private String mProdBarCode;

    private String mMinOrderRatio;

    private String mIsSaled;

    private String mProdType;

    private String mDealerId;

    private String mProdSize;

    private String mCatName;

    private String mProdPrice;
    private String mRownumber;
    private String mCreated;
    private String mSort;
    private String mRelDealerId;

    private String mSonProd;
    /**
     * 判断促销的type
     */
    public static final String SHOW_DIALOG = "1";
    /**
     * Second value of the promotion display type; getShowType reports "0" when no type was
     * supplied, which matches neither constant.
     */
    public static final String SHOW_PAGE = "2";

    /**
     * Parsed from "teu" with a default of 0 and handed out as a string by getTeu.
     */
    private int mTeu;
    /**
     * Value compared against the sonProd flag; getSonProd turns an empty flag into "0", so only an
     * explicit "1" matches.
     */
    public static final String SHOW_SON_PROD = "1";
    private String mShowType;
    private String mAppShow;
    private String mDetailUrl;
    private String mProdNameZh;
    private boolean mMoreDealer;
    private String mDealerName;
    /**
     * Values of the isCombinationSku flag; that field is read with optString and no default, so a
     * missing key leaves "" and matches neither constant.
     */
    public static final String IS_COMMON_SKU = "0";
    public static final String IS_COMBINATION_SKU = "1";
    /**
     * Value compared with getAppShow, which reports "0" for an empty flag.
     */
    public static final String IS_APP_SHOW = "1";
    private String mDistance;
    private String mPoiName;
    private String mSecKill;
    private int mProdCartNum;
    private String mIsCombinationSku;
    private String mSeckillPercent;

    /**
     * Replaces a null or empty type with "0" and stores it, so later reads agree. The constructor
     * already defaults a missing key to "0", but an explicit empty string or setShowType(null)
     * ends up here.
     */
    public String getShowType() {
        if (TextUtils.isEmpty(mShowType))
            mShowType = "0";
        return mShowType;
    }

    /**
     * Quantity before the user's change; the JSON constructor falls back to prodNum when this is
     * absent or 0.
     */
    private int mOldProdNum;

    public int getOldProdNum() {
        return mOldProdNum;
    }

    public void setOldProdNum(int prodNum) {
        this.mOldProdNum = prodNum;
    }

    public void setShowType(String mShowType) {
        this.mShowType = mShowType;
    }

    /**
     * Same lazy "0" substitution as getShowType, applied to the app-show flag.
     */
    public String getAppShow() {

        if (TextUtils.isEmpty(mAppShow))
            mAppShow = "0";
        return mAppShow;
    }

    public void setAppShow(String appShow) {
        this.mAppShow = appShow;
    }

    /**
     * 获取行号
     */

    public String getRownumber() {
        return mRownumber;
    }

    /**
     * 设置行号
     *
     * @param rownumber
     */
    public void setRownumber(String rownumber) {
        this.mRownumber = rownumber;
    }

    /**
     * 获取商品创建日期
     */
    public String getCreated() {
        return mCreated;
    }

    /**
     * 设置商品创建日期
     *
     * @param created
     */
    public void setCreated(String created) {
        this.mCreated = created;
    }

    /**
     * 获取商品排序字段
     */
    public String getSort() {
        return mSort;
    }

    /**
     * 设置商品排序字段
     *
     * @param sort
     */
    public void setSort(String sort) {
        this.mSort = sort;
    }

    /**
     * Returns the array held by this object itself, so changes by the caller are seen here; null
     * when the JSON had no categoryIds or the no-arg constructor was used.
     */
    public int[] getCategoryIds() {
        return mCategoryIds;
    }

    public void setCategoryIds(int[] mCategoryIds) {
        this.mCategoryIds = mCategoryIds;
    }

    /**
     * Stays null unless a categoryIds array was parsed; an empty JSON array gives a zero-length
     * array instead.
     */
    private int[] mCategoryIds;
    /**
     * Filled only by the JSON constructor or replaced by setProdOwner; getUnitList searches it by
     * owner id.
     */
    private List<ProdOwner> mProdOwner = new ArrayList<ProdOwner>();
    /**
     * 商品包装单位
     */
    private List<ProductUnity> mProdUnity = new ArrayList<ProductUnity>();
    /**
     * Not touched by the JSON constructor; only setDefaultOwner assigns it.
     */
    private ProdOwner mDefaultOwner;

    /**
     * Filled from the "promotions" array, or given one name-only gift when that array is empty and
     * prodPromotion has text.
     */
    private List<ProdGift> mProdGifts = new ArrayList<ProdGift>();


    private boolean mProdIsCheck;

    private String mStockStatus;

    private String mStockRemark;

    /**
     * Filled from "pricetypeList"; there is no setter, so callers change it through the list
     * returned by getPriceList.
     */
    private List<ProdPriceResponse> mPriceList = new ArrayList<ProdPriceResponse>();

    /**
     * Pattern "##0.00" keeps at least one integer digit and exactly two decimals, e.g. 12.5
     * becomes "12.50", 0 becomes "0.00" and 3.14159 becomes "3.14". It is a field initializer, so
     * it exists before the constructor body formats prices with it.
     */
    private DecimalFormat mDf = new DecimalFormat("##0.00");


    private boolean mCheckLocakState = false;


    private String mPromotionActivityProdId;
    private int mReviewStatus;


    /**
     * Current quantity, parsed from "prodNum" with a default of 0; it also seeds mOldProdNum.
     */
    public int mProdNum;

    /**
     * Only assigned when the JSON contains "selectedFlag"; otherwise it keeps the int default 0.
     */
    private int mSelectedFlag;

    /**
     * Not read from JSON; only setIsHph changes it.
     */
    private boolean mIsHph = false;

    private String mGradeGiftID;

    public boolean isIsHph() {
        return mIsHph;
    }

    public void setIsHph(boolean mIsHph) {
        this.mIsHph = mIsHph;
    }

    public boolean isCheckLocakState() {
        return mCheckLocakState;
    }

    public void setCheckLocakState(boolean checkLocakState) {
        this.mCheckLocakState = checkLocakState;
    }


    /**
     * Leaves every string field null and the lists empty; only the field initializers run.
     */
    public ProductItem() {
        super();
    }

    /**
     * Throws JSONException when a present key holds the wrong type, for example categoryIds not
     * being an array, a nested element not being an object, or reviewStatus not being convertible
     * to int.
     */
    public ProductItem(JSONObject json) throws JSONException {

        mBrand = json.optString("brand", "");
        mBrandName = json.optString("brandName", "");
        mBrandId = json.optString("brandId", "");
        mBrandCode = json.optString("brandCode", "");
        mCatId = json.optString("catId", "");
        mCatCode = json.optString("catCode", "");
        mCreated = json.optString("created", "");
        mParentCatCode = json.optString("parentCatCode", "");

        mImageUrl = json.optString("imageUrl", "");
        // optDouble accepts a number or a numeric string and falls back to 0, so a missing
        // marketPrice becomes "0.00" and "12.5" becomes "12.50".
        mMarketPrice = mDf.format(json.optDouble("marketPrice", 0));

        // memberPrice stays null when the key is absent or its string is empty; a value such as
        // "8" becomes "8.00".
        if (json.has("memberPrice"))
            if (!TextUtils.isEmpty(json.getString("memberPrice")))
                mMemberPrice = mDf.format(json.optDouble("memberPrice", 0));

        // optString without a default also yields an empty string for a missing key, the same
        // result as the explicit "" defaults around it.
        mOwnerType = json.optString("ownerType");
        mProdName = json.optString("prodName", "");
        mMinOrderQuantity = json.optString("minOrderQuantity", "");
        mMaxOrderQuantity = json.optString("maxOrderQuantity", "");
        mQuantity = json.optString("quantity", "");
        mMinOrderRatio = json.optString("minOrderRatio", "");
        mProdId = json.optString("prodId", "");
        mSubHead = json.optString("subHead", "");
        mSysNo = json.optString("sysNo", "");
        mProdPromotion = json.optString("prodPromotion", "");
        mProdTrait = json.optString("prodTrait", "");
        mProdSimpleDesc = json.optString("prodSimpleDesc", "");
        mProdDetailDesc = json.optString("prodDetailDesc", "");
        mProdLargeImgUrl = json.optString("prodLargeImgUrl", "");
        mProdSecondImgUrl = json.optString("prodSecondImgUrl", "");
        mProdSmallImgUrl = json.optString("prodSmallImgUrl", "");
        mProdCode = json.optString("prodCode", "");
        mProdBarCode = json.optString("prodBarCode", "");
        mIsSaled = json.optString("isSaled", "");
        mProdType = json.optString("prodType", "");
        mId = json.optString("id", "");
        mStockStatus = json.optString("stockStatus");
        mStockRemark = json.optString("stockRemark");
        mDealerId = json.optString("dealerId");
        mDealerName = json.optString("dealerName");
        mProdSize = json.optString("prodSize");
        mCatName = json.optString("catName");
        mProdPrice = json.optString("prodPrice");
        mRownumber = json.optString("rownumber");
        mSort = json.optString("sort");
        // Missing showType and appShow default to "0", matching what their getters substitute for
        // empty values.
        mShowType = json.optString("showType", "0");
        mAppShow = json.optString("appShow", "0");
        mDetailUrl = json.optString("detailUrl", "");
        mRelDealerId = json.optString("relDealerId", "");
        mSonProd = json.optString("sonProd", "");
        mTeu = json.optInt("teu", 0);

        mProdNameZh = json.optString("prodNameZh");
        // optBoolean and optInt return false and 0 for missing keys.
        mMoreDealer = json.optBoolean("moreDealer");
        mDistance = json.optString("distance");
        mPoiName = json.optString("poiName");
        mSecKill = json.optString("secKill");
        mProdCartNum = json.optInt("prodCartNum");
        mIsCombinationSku = json.optString("isCombinationSku");
        mSeckillPercent = json.optString("seckillPercent");

        // getJSONArray and getInt throw when categoryIds is not an array or an element is not an
        // integer; the array is sized to the JSON length before it is filled.
        if (json.has("categoryIds")) {
            JSONArray jsonA = json.getJSONArray("categoryIds");
            mCategoryIds = new int[jsonA.length()];
            for (int i = 0; i < jsonA.length(); i++) {
                mCategoryIds[i] = jsonA.getInt(i);
            }
        }

        // A non-array value makes optJSONArray return null and the list stays empty; each element
        // must be an object, or getJSONObject throws.
        if (json.has("prodOwner")) {
            mProdOwner.clear();
            JSONArray prodOwners = json.optJSONArray("prodOwner");
            if (prodOwners != null && prodOwners.length() > 0) {
                for (int i = 0; i < prodOwners.length(); i++) {
                    JSONObject obj = prodOwners.getJSONObject(i);
                    ProdOwner prodOwner = new ProdOwner(obj);
                    mProdOwner.add(prodOwner);
                }
            }
        }
        // Units are copied by reserializing each element into a new JSONObject before ProductUnity
        // reads it. This product-level list is what getProductUnity returns, separate from the
        // per-owner lists used by getUnitList.
        if (json.has("unitList")) {
            mProdUnity.clear();
            JSONArray prodOwners = json.optJSONArray("unitList");
            if (prodOwners != null && prodOwners.length() > 0) {
                for (int i = 0; i < prodOwners.length(); i++) {
                    JSONObject obj = prodOwners.getJSONObject(i);
                    ProductUnity prodOwner = new ProductUnity(new JSONObject(obj.toString()));
                    mProdUnity.add(prodOwner);
                }
            }
        }
        // Each promotion element is turned back into a string and parsed by ProdGift.instance; a
        // non-array value throws from getJSONArray.
        if (json.has("promotions")) {
            JSONArray arr = json.getJSONArray("promotions");
            if (null != arr && arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    ProdGift gift = new ProdGift();
                    gift.instance(arr.getJSONObject(i).toString());
                    mProdGifts.add(gift);
                }
            }
        }
        // Price types are parsed the same way, through ProdPriceResponse.parser on the element's
        // string form.
        if (json.has("pricetypeList")) {
            JSONArray arr = json.getJSONArray("pricetypeList");
            if (null != arr && arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    ProdPriceResponse priceResponse = new ProdPriceResponse();
                    priceResponse.parser(arr.getJSONObject(i).toString());
                    mPriceList.add(priceResponse);
                }
            }
        }
        // Must run after the promotions array is read: when it produced no gifts but prodPromotion
        // has text, one gift carrying only that name is added. For example, with no promotions key
        // and prodPromotion "X", getProdGifts returns a single gift named "X".
        if (mProdGifts.isEmpty() && !TextUtils.isEmpty(mProdPromotion)) {
            ProdGift mProdGift = new ProdGift();
            mProdGift.setPromotionName(mProdPromotion);
            mProdGifts.add(mProdGift);
        }

        // Left null when absent, unlike most string fields, which default to "".
        if (json.has("promotionActivityProdId")) {
            mPromotionActivityProdId = json.optString("promotionActivityProdId");
        }
        // getInt throws when the value cannot be converted to int; a missing key leaves 0.
        if (json.has("reviewStatus")) {
            mReviewStatus = json.getInt("reviewStatus");
        }
        if (json.has("gradeGiftID")) {
            mGradeGiftID = json.optString("gradeGiftID");
        }
        mProdNum = json.optInt("prodNum", 0);
        if (json.has("selectedFlag")) {
            mSelectedFlag = json.getInt("selectedFlag");
        }

        // Must follow the prodNum read: when oldProdNum is absent or 0 it copies prodNum, e.g.
        // prodNum 5 with no oldProdNum gives an old quantity of 5.
        if (json.has("oldProdNum")) {
            mOldProdNum = json.getInt("oldProdNum");
        }
        if (mOldProdNum == 0)
            mOldProdNum = mProdNum;
    }


    public int getProdNum() {
        return mProdNum;
    }

    public void setProdNum(int mProdNum) {
        this.mProdNum = mProdNum;
    }

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        this.mBrand = brand;
    }

    public String getBrandId() {

        return mBrandId;
    }

    public void setBrandId(String brandId) {
        this.mBrandId = brandId;
    }

    public String getCatId() {

        return mCatId;
    }

    public void setCatId(String catId) {
        this.mCatId = catId;
    }

    public String getCatCode() {
        return mCatCode;
    }

    public void setCatCode(String catCode) {
        this.mCatCode = catCode;
    }

    public String getParentCatCode() {
        return mParentCatCode;
    }

    public void setParentCatCode(String parentCatCode) {
        this.mParentCatCode = parentCatCode;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    /**
     * Stores the formatted text, not the number, e.g. 9.999 is kept as "10.00".
     */
    public void setMarketPrice(double marketPrice) {
        this.mMarketPrice = mDf.format(marketPrice);
    }

    public String getMemberPrice() {
        return mMemberPrice;
    }

    /**
     * Formats like setMarketPrice, so a member price set here always has two decimals.
     */
    public void setMemberPrice(double memberPrice) {
        this.mMemberPrice = mDf.format(memberPrice);
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String prodName) {
        this.mProdName = prodName;
    }

    public String getMinOrderQuantity() {
        return mMinOrderQuantity;
    }

    public void setMinOrderQuantity(String minOrderQuantity) {
        this.mMinOrderQuantity = minOrderQuantity;
    }

    public String getMaxOrderQuantity() {
        return mMaxOrderQuantity;
    }

    public void setMaxOrderQuantity(String maxOrderQuantity) {
        this.mMaxOrderQuantity = maxOrderQuantity;
    }

    public String getQuantity() {
        return mQuantity;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
    }

    public String getOwnerType() {
        return mOwnerType;
    }

    public void setOwnerType(String ownerType) {
        this.mOwnerType = ownerType;
    }

    public String getMinOrderRatio() {
        return mMinOrderRatio;
    }

    public void setMinOrderRatio(String minOrderRatio) {
        this.mMinOrderRatio = minOrderRatio;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        this.mProdId = prodId;
    }

    public String getSubHead() {
        return mSubHead;
    }

    public void setSubHead(String subHead) {
        this.mSubHead = subHead;
    }

    public String getSysNo() {
        return mSysNo;
    }

    public void setSysNo(String sysNo) {
        this.mSysNo = sysNo;
    }

    public String getProdPromotion() {
        return mProdPromotion;
    }

    public void setProdPromotion(String prodPromotion) {
        this.mProdPromotion = prodPromotion;
    }

    public String getProdTrait() {
        return mProdTrait;
    }

    public void setProdTrait(String prodTrait) {
        this.mProdTrait = prodTrait;
    }

    public String getProdSimpleDesc() {
        return mProdSimpleDesc;
    }

    public void setProdSimpleDesc(String prodSimpleDesc) {
        this.mProdSimpleDesc = prodSimpleDesc;
    }

    public String getProdDetailDesc() {
        return mProdDetailDesc;
    }

    public void setProdDetailDesc(String prodDetailDesc) {
        this.mProdDetailDesc = prodDetailDesc;
    }

    public String getProdLargeImgUrl() {
        return mProdLargeImgUrl;
    }

    public void setProdLargeImgUrl(String prodLargeImgUrl) {
        this.mProdLargeImgUrl = prodLargeImgUrl;
    }

    public String getProdSecondImgUrl() {
        return mProdSecondImgUrl;
    }

    public void setProdSecondImgUrl(String prodSecondImgUrl) {
        this.mProdSecondImgUrl = prodSecondImgUrl;
    }

    public String getProdSmallImgUrl() {
        return mProdSmallImgUrl;
    }

    public void setProdSmallImgUrl(String prodSmallImgUrl) {
        this.mProdSmallImgUrl = prodSmallImgUrl;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public void setProdCode(String prodCode) {
        this.mProdCode = prodCode;
    }

    public String getProdBarCode() {
        return mProdBarCode;
    }

    public void setProdBarCode(String prodBarCode) {
        this.mProdBarCode = prodBarCode;
    }

    /**
     * Returns the list held by this object, not a copy, so edits by the caller change this
     * product.
     */
    public List<ProdOwner> getProdOwner() {

        return mProdOwner;
    }

    public void setProdOwner(List<ProdOwner> mProdOwner) {
        this.mProdOwner = mProdOwner;
    }

    public List<ProductUnity> getProductUnity() {

        return mProdUnity;
    }

    public void setProductUnity(List<ProductUnity> mProdUnity) {
        this.mProdUnity = mProdUnity;
    }

    public String getIsSaled() {

        return mIsSaled;
    }

    public void setIsSaled(String isSaled) {
        this.mIsSaled = isSaled;
    }

    public String getStockRemark() {
        return mStockRemark;
    }

    public void setStockRemark(String stockRemark) {
        this.mStockRemark = stockRemark;
    }

    public String getStockStatus() {
        return mStockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.mStockStatus = stockStatus;
    }

    public boolean isProdIsCheck() {
        return mProdIsCheck;
    }

    public void setProdIsCheck(boolean prodIsCheck) {
        this.mProdIsCheck = prodIsCheck;
    }

    /**
     * Scans owners in list order and returns the unit list of the first one whose id equals
     * ownerId. When nothing matches it returns a new empty list rather than null, so the per-owner
     * units come only from the "prodOwner" data.
     */
    public List<ProductUnity> getUnitList(String ownerId) {
        ProdOwner pOwner;
        for (int i = 0; i < mProdOwner.size(); i++) {
            pOwner = mProdOwner.get(i);
            if (pOwner.getOwnerId().equals(ownerId))
                return pOwner.getUnitList();

        }
        return new ArrayList<ProductUnity>();
    }

    public int getSelectedFlag() {
        return mSelectedFlag;
    }

    public void setSelectedFlag(int selectedFlag) {
        this.mSelectedFlag = selectedFlag;
    }

    public ProdOwner getDefaultOwner() {
        return mDefaultOwner;
    }

    public void setDefaultOwner(ProdOwner mDefaultOwner) {
        this.mDefaultOwner = mDefaultOwner;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public List<ProdGift> getProdGifts() {
        return mProdGifts;
    }

    public void setProdGifts(List<ProdGift> prodGifts) {
        this.mProdGifts = prodGifts;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public void setBrandName(String mBrandName) {
        this.mBrandName = mBrandName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getProdType() {
        return mProdType;
    }

    public void setProdType(String mProdType) {
        this.mProdType = mProdType;
    }

    /**
     * Returns the list held by this object; it is the only way to change the parsed price types.
     */
    public List<ProdPriceResponse> getPriceList() {
        return mPriceList;
    }


    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    /**
     * Not read from JSON; only setPricePercent assigns it, so it is 0 until then.
     */
    private float mPricePercent;

    public float getPricePercent() {
        return mPricePercent;
    }

    public void setPricePercent(float mPricePercent) {
        this.mPricePercent = mPricePercent;
    }

    /**
     * Returns the parsed detailUrl, which defaults to "" when the key was missing.
     */
    public String getDetailurl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public String getProdSize() {
        return mProdSize;
    }

    public String getCatName() {
        return mCatName;
    }

    public String getProdPrice() {
        return mProdPrice;
    }

    public String getRelDealerId() {
        return mRelDealerId;
    }

    public void setRelDealerId(String mRelDealerId) {
        this.mRelDealerId = mRelDealerId;
    }

    /**
     * Same lazy "0" substitution as getShowType; compare the result with SHOW_SON_PROD.
     */
    public String getSonProd() {
        if (TextUtils.isEmpty(mSonProd))
            mSonProd = "0";
        return mSonProd;
    }

    public String getIsCombinationSku() {
        return mIsCombinationSku;
    }

    public String getSeckillPercent() {
        return mSeckillPercent;
    }


    public void setSonProd(String mSonProd) {
        this.mSonProd = mSonProd;
    }

    /**
     * Converts the int to text, e.g. a missing "teu" gives "0".
     */
    public String getTeu() {
        return mTeu + "";
    }

    public String getProdNameZh() {
        return mProdNameZh;
    }

    public void setProdNameZh(String mProdNameZh) {
        this.mProdNameZh = mProdNameZh;
    }

    public boolean isMoreDealer() {
        return mMoreDealer;
    }

    public void setMoreDealer(boolean mMoreDealer) {
        this.mMoreDealer = mMoreDealer;
    }

    public String getDistance() {
        return mDistance;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String mPoiName) {
        this.mPoiName = mPoiName;
    }

    public String getSecKill() {
        return mSecKill;
    }

    public void setProdCartNum(int mProdCartNum) {
        this.mProdCartNum = mProdCartNum;
    }

    /**
     * Cart quantity from "prodCartNum", 0 when absent, separate from mProdNum.
     */
    public int getProdCartNum() {
        return mProdCartNum;
    }

    public String getPromotionActivityProdId() {
        return mPromotionActivityProdId;
    }

    public void setPromotionActivityProdId(String mPromotionActivityProdId) {
        this.mPromotionActivityProdId = mPromotionActivityProdId;
    }

    public int getReviewStatus() {
        return mReviewStatus;
    }

    public void setReviewStatus(int mReviewStatus) {
        this.mReviewStatus = mReviewStatus;
    }

    public String getGradeGiftID() {
        return mGradeGiftID;
    }

    public void setGradeGiftID(String gradeGiftID) {
        this.mGradeGiftID = gradeGiftID;
    }
}
