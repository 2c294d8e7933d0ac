/*
 * Holds one promotion or coupon entry and moves it between three forms. The JSONObject constructor
 * reads it from JSON, and toJsonObject writes it back, using list2Json and prodList2Json for the
 * nested investor and gift arrays. writeToParcel and the private Parcel constructor, reached
 * through CREATOR, carry it across Android parcels; the two must read and write the same fields in
 * the same order. equals and hashCode identify an entry by its id, or by its configId when the id
 * is empty, so copies rebuilt from JSON or a parcel match the instance they came from.
 */
package zct.hsgd.component.protocol.p7xx.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

public class M763Response implements Parcelable {
    /**
     * String codes for the useScope value; the class itself only stores and returns the raw string
     * and never compares it against these.
     */
    public static final String USETSCOPE_OFFLINE = "1";
    public static final String USETSCOPE_ONLINE = "2";
    public static final String USETSCOPE_ALL = "3";
    /**
     * Codes for mType; TYPE_FULL_CUT is also the fallback the JSON constructor uses when "type" is
     * missing or not numeric.
     */
    public static final int TYPE_FULL_CUT = 1;
    public static final int TYPE_FULL_GIFTS = 2;
    public static final String BRAND = "1";
    public static final String DEALER = "2";
    public static final String HUIXIADAN = "3";
    private String mDesc;
    private String mId;
    private String mPic;
    private String mTitle;
    private int mType;
    private double mAddPrice;
    private double mReducePrice;
    private String mStartdate;
    private String mEnddate;
    private String mUseScope;
    private int mIsSelected;
    private String mConditionAmount;
    private String mSponsor;
    private String mSponsorName;
    private String mDealerId;
    private String mBrandName;
    private int mStatType;//类型(等额 1，满减2.折扣 3)
    private String mDiscount;
    private String mRate;//费率
    private String mGiftDesc;//成长券描述

    private int mHasFormula;//成长券有发放公式验证, 1-有, 0-没有
    private int mCouponType;//成长券类型, 1-专属保险, 2-维修服务, 3-安装服务
    private String mSubType;//成长券子型, 格式：ins-news-1, 等
    private String mNumber;// 领取成长券数量, 默认为1
    private String mConfigId;//成长券配置id(成长券的唯一标识)
    /**
     * Starts false so instances built by the no-arg or id-only constructors report false until
     * setIsInfo is called.
     */
    private boolean mIsInfo = false;
    private String mCouponLabel;
    private String mExclusiveCategory;// 品类
    private String mBrandLogo;// 品牌图片
    private String mLabelColor;// 成长券标签颜色
    private String mWebUrl;
    private String mPoiName;
    private String mDetail;

    private String mInvestor;
    private int mFillExclude;
    private String mFillExcludeList;
    private String  mCode;
    /**
     * Both lists are non-null after the parcel constructor, but they stay null after the no-arg
     * and id-only constructors. The JSON constructor can also leave mGiftList null if investor
     * parsing fails first.
     */
    private List<InvestorList> mInvestorList;
    private List<ProductItem> mGiftList;
    private int mGradeDetailGivenType;
    //该字段是：多选一使用的字段
    private int mAnyChooseCount;
    private int mAnyChooseCountMax;
    private int mResultNum;

    /**
     * Leaves every reference field null, including both lists, so toJsonObject and list consumers
     * must cope with nulls.
     */
    public M763Response() {
    }

    /**
     * Builds an id-only instance. Because equals and hashCode look only at mId when it is
     * non-empty, this instance matches any full entry carrying the same id.
     */
    public M763Response(String promotionId) {
        this.mId = promotionId;
    }

    /**
     * Uses opt* getters throughout, so a missing key yields a default (an empty string for
     * optString without a fallback, 0 for optInt) instead of throwing. Only the nested list
     * parsing below can raise JSONException.
     */
    public M763Response(JSONObject joPromotion) {
        mId = joPromotion.optString("id");
        mType = joPromotion.optInt("type", TYPE_FULL_CUT);
        mDesc = joPromotion.optString("desc");
        mReducePrice = joPromotion.optDouble("reducePrice", 0);
        mAddPrice = joPromotion.optDouble("addPrice", 0);
        mTitle = joPromotion.optString("title");
        mPic = joPromotion.optString("pic");
        mStartdate = joPromotion.optString("startdate");
        mEnddate = joPromotion.optString("enddate");
        mUseScope = joPromotion.optString("useScope");
        mIsSelected = joPromotion.optInt("selected");

        mConditionAmount = joPromotion.optString("conditionAmount");
        mSponsor = joPromotion.optString("sponsor");
        mSponsorName = joPromotion.optString("sponsorName");
        mDealerId = joPromotion.optString("dealerId");
        mBrandName = joPromotion.optString("brandName");
        // A missing "statType" becomes 2, not 0, so an entry without it is treated as the second
        // kind listed in the field comment.
        mStatType = joPromotion.optInt("statType", 2);
        // "discount" and "rate" stay strings; when absent they become "0" and "10" rather than
        // empty strings.
        mDiscount = joPromotion.optString("discount", "0");
        mRate = joPromotion.optString("rate", "10");
        mGiftDesc = joPromotion.optString("giftDesc", "");
        mHasFormula = joPromotion.optInt("hasFormula", 0);
        mCouponType = joPromotion.optInt("couponType", 0);
        mSubType = joPromotion.optString("subType", "");//成长券的子类型英文名
        mNumber = joPromotion.optString("number", "1");
        mConfigId = joPromotion.optString("configId", "");
        mCouponLabel = joPromotion.optString("couponLabel", "");
        mExclusiveCategory = joPromotion.optString("exclusiveCategory", "");
        mBrandLogo = joPromotion.optString("brandLogo", "");
        mLabelColor = joPromotion.optString("labelColor", "");
        mPoiName = joPromotion.optString("poiName", "");
        mWebUrl = joPromotion.optString("webUrl", "");
        mDetail = joPromotion.optString("detail", "");
        mInvestor = joPromotion.optString("investor", "");
        mFillExclude = joPromotion.optInt("fillExclude", 0);
        mFillExcludeList = joPromotion.optString("fillExcludeList", "");

        mGradeDetailGivenType = joPromotion.optInt("gradeDetailGivenType", 0);
        mAnyChooseCount = joPromotion.optInt("anyChooseCount", 0);
        mAnyChooseCountMax = joPromotion.optInt("anyChooseCountMax", 0);

        mResultNum = joPromotion.optInt("resultNum",0);
        mIsInfo = joPromotion.optBoolean("isInfo",false);
        mCode = joPromotion.optString("code");

        try {
            mInvestorList = new ArrayList<InvestorList>();
            // The array is read with optString, which returns the array's JSON text; that text is
            // parsed again below. A missing or empty value leaves an empty list.
            String investorlist = joPromotion.optString("investorList","");
            if (!TextUtils.isEmpty(investorlist)) {
                JSONArray jsarrInvestorList = new JSONArray(investorlist);
                for (int i = 0; i < jsarrInvestorList.length(); i++) {
                    // Each element is turned back into text and parsed as an object. An element
                    // that is not a JSON object throws JSONException and ends all list parsing.
                    JSONObject jsobInvestor = new JSONObject(jsarrInvestorList.get(i).toString());
                    InvestorList data = new InvestorList(jsobInvestor);
                    mInvestorList.add(data);
                }
            }
            mGiftList = new ArrayList<ProductItem>();
            String giftList = joPromotion.optString("giftList","");
            if (!TextUtils.isEmpty(giftList)) {
                // Same reparse-per-element pattern as the investor list, producing ProductItem
                // entries; the local names are reused from the investor loop.
                JSONArray jsarrInvestorList = new JSONArray(giftList);
                for (int i = 0; i < jsarrInvestorList.length(); i++) {
                    JSONObject jsobInvestor = new JSONObject(jsarrInvestorList.get(i).toString());
                    ProductItem data = new ProductItem(jsobInvestor);
                    mGiftList.add(data);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the same keys the JSON constructor reads, so the result can be passed back into that
     * constructor. In Android's JSONObject, put with a null value removes the key. A null string
     * field is therefore omitted here, and optString then reads it back as an empty string.
     */
    public JSONObject toJsonObject() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("id", mId);
            jo.put("type", mType);
            jo.put("desc", mDesc);
            jo.put("reducePrice", mReducePrice);
            jo.put("addPrice", mAddPrice);
            jo.put("title", mTitle);
            jo.put("pic", mPic);
            jo.put("startdate", mStartdate);
            jo.put("enddate", mEnddate);
            jo.put("useScope", mUseScope);
            jo.put("selected", mIsSelected);
            jo.put("conditionAmount", mConditionAmount);
            jo.put("sponsor", mSponsor);
            jo.put("sponsorName", mSponsorName);
            jo.put("dealerId", mDealerId);
            jo.put("brandName", mBrandName);
            jo.put("statType", mStatType);
            jo.put("discount", mDiscount);
            jo.put("rate", mRate);
            jo.put("giftDesc", mGiftDesc);
            jo.put("hasFormula", mHasFormula);
            jo.put("couponType", mCouponType);
            jo.put("subType", mSubType);
            jo.put("number", mNumber);
            jo.put("configId", mConfigId);
            jo.put("couponLabel", mCouponLabel);
            jo.put("exclusiveCategory", mExclusiveCategory);
            jo.put("brandLogo", mBrandLogo);
            jo.put("labelColor", mLabelColor);
            jo.put("webUrl", mWebUrl);
            jo.put("poiName", mPoiName);
            jo.put("detail", mDetail);
            jo.put("investor", mInvestor);
            jo.put("fillExclude", mFillExclude);
            jo.put("fillExcludeList", mFillExcludeList);
            // list2Json iterates its argument directly, so a null mInvestorList (possible after
            // setInvestorList(null) or the no-arg constructor) is written as an empty array here.
            jo.put("investorList", mInvestorList == null ? new JSONArray() : list2Json(mInvestorList));
            // There is no null guard here; prodList2Json itself checks the list with
            // UtilsCollections.isEmpty before iterating.
            jo.put("giftList",prodList2Json(mGiftList));

            jo.put("gradeDetailGivenType", mGradeDetailGivenType);
            jo.put("anyChooseCount", mAnyChooseCount);
            jo.put("anyChooseCountMax", mAnyChooseCountMax);

            jo.put("isInfo", mIsInfo);
            jo.put("resultNum",mResultNum);
            jo.put("code",mCode);
        } catch (Exception e) {
            WinLog.e(e);
        }
        return jo;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, because a parcel has no
     * keys. Adding or moving a field in one method without the other shifts every later read.
     */
    private M763Response(Parcel parcel) {
        mDesc = parcel.readString();
        mId = parcel.readString();
        mPic = parcel.readString();
        mTitle = parcel.readString();
        mType = parcel.readInt();
        mAddPrice = parcel.readDouble();
        mReducePrice = parcel.readDouble();
        mStartdate = parcel.readString();
        mEnddate = parcel.readString();
        mUseScope = parcel.readString();
        mIsSelected = parcel.readInt();
        mConditionAmount = parcel.readString();
        mSponsor = parcel.readString();
        mSponsorName = parcel.readString();
        mDealerId = parcel.readString();
        mBrandName = parcel.readString();
        mStatType = parcel.readInt();
        mDiscount = parcel.readString();
        mRate = parcel.readString();
        mGiftDesc = parcel.readString();
        mHasFormula = parcel.readInt();
        mCouponType = parcel.readInt();
        mSubType = parcel.readString();
        mNumber = parcel.readString();
        mConfigId = parcel.readString();
        mCouponLabel = parcel.readString();
        mExclusiveCategory = parcel.readString();
        mBrandLogo = parcel.readString();
        mLabelColor = parcel.readString();
        mWebUrl = parcel.readString();
        mPoiName = parcel.readString();
        mDetail = parcel.readString();

        mInvestor = parcel.readString();
        mFillExclude = parcel.readInt();
        mFillExcludeList = parcel.readString();
        mCode = parcel.readString();
        mInvestorList = new ArrayList<InvestorList>();
        // The lists are rebuilt into fresh ArrayLists using this class's loader to instantiate the
        // stored elements, so the lists are never null after unparcelling.
        parcel.readList(mInvestorList, getClass().getClassLoader());
        mGiftList = new ArrayList<ProductItem>();
        parcel.readList(mGiftList,getClass().getClassLoader());
        mGradeDetailGivenType = parcel.readInt();
        mAnyChooseCount = parcel.readInt();
        mAnyChooseCountMax = parcel.readInt();

        // mIsInfo is written last, after mResultNum.
        mResultNum = parcel.readInt();
        // The boolean travels as an int: writeToParcel sends 1 for true, and any non-zero value
        // reads back as true.
        mIsInfo = parcel.readInt() != 0;
    }

    /**
     * The flag argument is ignored; every field is written unconditionally.
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(mDesc);
        dest.writeString(mId);
        dest.writeString(mPic);
        dest.writeString(mTitle);
        dest.writeInt(mType);
        dest.writeDouble(mAddPrice);
        dest.writeDouble(mReducePrice);
        dest.writeString(mStartdate);
        dest.writeString(mEnddate);
        dest.writeString(mUseScope);
        dest.writeInt(mIsSelected);
        dest.writeString(mConditionAmount);
        dest.writeString(mSponsor);
        dest.writeString(mSponsorName);
        dest.writeString(mDealerId);
        dest.writeString(mBrandName);
        dest.writeInt(mStatType);
        dest.writeString(mDiscount);
        dest.writeString(mRate);
        dest.writeString(mGiftDesc);
        dest.writeInt(mHasFormula);
        dest.writeInt(mCouponType);
        dest.writeString(mSubType);
        dest.writeString(mNumber);
        dest.writeString(mConfigId);
        dest.writeString(mCouponLabel);
        dest.writeString(mExclusiveCategory);
        dest.writeString(mBrandLogo);
        dest.writeString(mLabelColor);
        dest.writeString(mWebUrl);
        dest.writeString(mPoiName);
        dest.writeString(mDetail);

        dest.writeString(mInvestor);
        dest.writeInt(mFillExclude);
        dest.writeString(mFillExcludeList);
        dest.writeString(mCode);
        // The lists go out after mCode and before the three int counters. The parcel constructor
        // reads them at the same point.
        dest.writeList(mInvestorList);
        dest.writeList(mGiftList);

        dest.writeInt(mGradeDetailGivenType);//1-返券, 2:返业务大礼包, 3:返成长券, 4:返卡档
        dest.writeInt(mAnyChooseCount);//多选一, 可领取的份数
        dest.writeInt(mAnyChooseCountMax);//多选一, 配置的最大份数

        dest.writeInt(mResultNum);
        dest.writeInt(mIsInfo ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getUseScope() {
        return mUseScope;
    }

    public void setUseScope(String useScope) {
        this.mUseScope = useScope;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public double getReducePrice() {
        return mReducePrice;
    }

    public void setReducePrice(double reducePrice) {
        this.mReducePrice = reducePrice;
    }

    public double getAddPrice() {
        return mAddPrice;
    }

    public void setAddPrice(double addPrice) {
        this.mAddPrice = addPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        this.mPic = pic;
    }

    public String getStartdate() {
        return mStartdate;
    }

    public void setStartdate(String startdate) {
        this.mStartdate = startdate;
    }

    public String getEnddate() {
        return mEnddate;
    }

    public void setEnddate(String enddate) {
        this.mEnddate = enddate;
    }


    public int getStatType() {
        return mStatType;
    }

    public String getRate() {
        return mRate;
    }

    public String getDiscount() {
        return mDiscount;
    }

    public int getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(int isSelected) {
        this.mIsSelected = isSelected;
    }


    public String getBrandName() {
        return mBrandName;
    }

    public String getConditionAmount() {
        return mConditionAmount;
    }

    public String getGiftDesc() {
        return mGiftDesc;
    }

    public int getHasFormula() {
        return mHasFormula;
    }

    public int getCouponType() {
        return mCouponType;
    }

    public String getSubType() {
        return mSubType;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getConfigId() {
        return mConfigId;
    }

    public boolean isIsInfo() {
        return mIsInfo;
    }

    public void setIsInfo(boolean mIsInfo) {
        this.mIsInfo = mIsInfo;
    }

    public String getCouponLabel() {
        return mCouponLabel;
    }

    public void setCouponLabel(String mCouponLabel) {
        this.mCouponLabel = mCouponLabel;
    }

    public String getExclusiveCategory() {
        return mExclusiveCategory;
    }

    public void setExclusiveCategory(String mExclusiveCategory) {
        this.mExclusiveCategory = mExclusiveCategory;
    }

    public String getBrandLogo() {
        return mBrandLogo;
    }

    public void setBrandLogo(String mBrandLogo) {
        this.mBrandLogo = mBrandLogo;
    }

    public String getLabelColor() {
        return mLabelColor;
    }

    public void setLabelColor(String mLabelColor) {
        this.mLabelColor = mLabelColor;
    }

    public String getSponsor() {
        return mSponsor;
    }

    public void setSponsor(String mSponsor) {
        this.mSponsor = mSponsor;
    }

    public String getWebUrl() {
        return mWebUrl;
    }

    public void setWebUrl(String mWebUrl) {
        this.mWebUrl = mWebUrl;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String mDetail) {
        this.mDetail = mDetail;
    }

    public String getPoiName() {
        return mPoiName;
    }

    public void setPoiName(String mPoiName) {
        this.mPoiName = mPoiName;
    }

    public String getInvestor() {
        return mInvestor;
    }

    public void setInvestor(String mInvestor) {
        this.mInvestor = mInvestor;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's additions or removals change this
     * entry.
     */
    public List<InvestorList> getInvestorList() {
        return mInvestorList;
    }

    /**
     * Accepts null; toJsonObject then writes an empty "investorList" array.
     */
    public void setInvestorList(List<InvestorList> mInvestorList) {
        this.mInvestorList = mInvestorList;
    }

    /**
     * Accepts null or an empty list; either serialises as an empty "giftList" array through
     * prodList2Json.
     */
    public void setGiftList(List<ProductItem> productItems) {
        this.mGiftList = productItems;
    }

    public List<ProductItem> getGiftList() {
        return mGiftList;
    }

    /**
     * 1-返券, 2:返业务大礼包, 3:返成长券, 4:返卡档
     */
    public int getGradeDetailGivenType() {
        return mGradeDetailGivenType;
    }

    public int getAnyChooseCount() {
        return mAnyChooseCount;
    }

    public int getAnyChooseCountMax() {
        return mAnyChooseCountMax;
    }

    public int getResultNum() {
        return mResultNum;
    }

    public void setResultNum(int mResultNum) {
        this.mResultNum = mResultNum;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * Identity is checked first through Object.equals. When mId is non-empty, entries match only
     * on equal ids; for example, ids "42" and "42" match whatever their configIds. When mId is
     * empty, a non-empty mConfigId is compared instead. Two entries with empty ids and empty
     * configIds are equal only if they are the same object, and a null or foreign obj returns
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof M763Response) {
            M763Response temp = (M763Response) obj;
            if (!TextUtils.isEmpty(mId) && mId.equals(temp.getId())) {
                return true;
            } else if (TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mConfigId) && mConfigId.equals(temp.mConfigId)) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(mId)) {
            return mId.hashCode();
        }
        return mConfigId == null ? 0 : mConfigId.hashCode();
    }

    /**
     * The list must be non-null because it is iterated directly. The "ids" key is written only
     * when non-empty, and the investor type goes out under the key "mInvestorType". A
     * JSONException stops the loop, and the array built so far is returned.
     */
    public static JSONArray list2Json(List<InvestorList> list) {
        JSONArray jsListInvestor = new JSONArray();
        try {
            for (InvestorList data : list) {
                JSONObject jsInvestor = new JSONObject();
                if (!TextUtils.isEmpty(data.getIds()))
                    jsInvestor.put("ids", data.getIds());
                jsInvestor.put("investorId", data.getInvestorId());
                jsInvestor.put("mInvestorType", data.getInvestorType());
                jsInvestor.put("names", data.getNames());
                jsInvestor.put("percent", data.getPercent());
                jsListInvestor.put(jsInvestor);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsListInvestor;
    }

    /**
     * Returns an empty array when UtilsCollections.isEmpty reports the list empty. Otherwise each
     * ProductItem becomes an object with ten keys, and a JSONException returns the items converted
     * before it.
     */
    public static JSONArray prodList2Json(List<ProductItem> list) {
        JSONArray jsListGift = new JSONArray();
        try {
            if(!UtilsCollections.isEmpty(list)){
                for (ProductItem data : list) {
                    JSONObject jsGift = new JSONObject();
                    jsGift.put("prodName",data.getProdName());
                    jsGift.put("gradeGiftID",data.getGradeGiftID());
                    jsGift.put("imageUrl",data.getImageUrl());
                    jsGift.put("prodNum",data.getProdNum());
                    jsGift.put("prodPrice",data.getProdPrice());
                    jsGift.put("prodId",data.getProdId());
                    jsGift.put("minOrderQuantity",data.getMinOrderQuantity());
                    jsGift.put("minOrderRatio",data.getMinOrderRatio());
                    jsGift.put("selectedFlag",data.getSelectedFlag());
                    jsGift.put("oldProdNum",data.getOldProdNum());
                    jsListGift.put(jsGift);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsListGift;
    }

    /**
     * Android calls createFromParcel to rebuild an entry through the private parcel constructor,
     * and newArray to size typed arrays of entries.
     */
    public static final Creator<M763Response> CREATOR = new Creator<M763Response>() {
        @Override
        public M763Response createFromParcel(Parcel source) {
            return new M763Response(source);
        }

        @Override
        public M763Response[] newArray(int size) {
            return new M763Response[size];
        }
    };
}
