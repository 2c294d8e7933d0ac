/*
 * Models one cart product. instance fills it from a JSON object string, setters adjust it
 * afterwards, and the Parcelable methods copy it between Android components. instance reads most
 * keys only when present and parses the numeric ones after trimming. It builds the nested ProdGift
 * and ProdGiftAys lists by turning each array element back into text and handing it to that
 * element's own instance method. Several fields, such as the promotion position, the check lock
 * state and the recommendation flag, are never read from JSON and change only through setters or
 * the parcel. writeToParcel and the Parcel constructor share one fixed field order.
 */
package zct.hsgd.component.protocol.datamodle;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 购物车MD，商品实体
 *
 */
public class ProdInfo implements Parcelable {


    /**
     * 商品id
     */
    private String mProdId;

    /**
     * 商品名称
     */
    private String mProdName;

    /**
     * 描述信息
     */
    private String mDesc;

    /**
     * 图片地址
     */
    private String mImageUrl;

    /**
     * 商品缩略图
     */
    private String mProductimage;

    /**
     * 商品编码。
     */
    private String mProdCode;

    /**
     * 商品数量
     */
    private int mProdNum;

    /**
     * 最少定量
     */
    private String mMinOrderQuantity;

    /**
     * 最多定量
     */
    private String mMaxOrderQuantity;

    /**
     * 最小倍率
     */
    private String mMinOrderRatio;

    /**
     * 是否参与促销1:不能参与，2：能参与
     */
    private String mIsCheckOut;

    /**
     * 商品单价
     */
    private float mPriceT;

    /**
     * 是否选中。1选中
     */
    private int mIsCheck = 0;

    /**
     * 商品可获取积分
     */
    private int mPoint;

    /**
     * 活动参与末优惠标价格
     */
    private String mMemberPrice;

    /**
     * Not read by instance; it starts at -1 and changes only through setPromotionPosition or the
     * parcel.
     */
    private int mPromotionPosition = -1;

    private String mPrice;

    private int mIsPromotionShow = 0;

    /**
     * Like the promotion position and display flag above, this is set only by a setter or the
     * parcel, never by instance.
     */
    private String mUsePromSysNo;

    /**
     * 经销商id
     */
    private String mDealId;

    /**
     * 所属品牌。
     */
    private String mBrandCode;

    private String mCarId;

    /**
     * 库存
     */
    private int mQuantity;

    /**
     * 库存状态
     * 1:现货（接下来运转）
     * 2:无货（点“加入购物车”将弹出提示框显示文案）
     */
    private String mStockStatus;

    /**
     * 库存文案
     */
    private String mStockRemark;

    /**
     * 活动赠品
     */
    private ArrayList<ProdGift> mProdGifts;

    //套餐赠品开始

    /**
     * 套餐赠品。
     */
    private ArrayList<ProdGiftAys> mProdGiftsAys = new ArrayList<ProdGiftAys>();

    /**
     * Not read from JSON. It travels through the parcel as an int of 1 or 0, as does mIsRecProd.
     */
    private boolean mCheckLocakState =false;

    /**
     * Filled by instance from the all-lowercase JSON key marketprice.
     */
    private String mMarketPrice;

    /**
     * 真实仓库地址
     */
    private String mRealDealerId;

    /**
     * 是否是子商品
     */
    private String mSonProd;

    //套餐赠品结束

    /**
     * 是否是推荐商品
     */
    private boolean mIsRecProd;


    /**
     * 活动商品ID
     */
    private String mPromotionActivityProdId;

    public String getShowType() {
        return mShowType;
    }

    public void setShowType(String showType) {
        this.mShowType = showType;
    }

    public String getAppShow() {
        return mAppShow;
    }

    public void setAppShow(String appShow) {
        this.mAppShow = appShow;
    }

    //detailUrl
    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.mDetailUrl = detailUrl;
    }

    //sysNo
    public String getSysNo() {
        return mSysNo;
    }

    public void setSysNo(String sysNo) {
        this.mSysNo = sysNo;
    }

    /**
     * These four fields are reassigned on every instance call that reaches its end. Missing keys
     * give 0 for the two display fields and an empty string for the others.
     */
    private String mSysNo;
    private String mShowType;
    private String mAppShow;
    private String mDetailUrl;

    public void setIsRecProd(boolean recProd) {
        mIsRecProd = recProd;
    }

    public String getSonProd() {
        return mSonProd;
    }

    public void setSonProd(String sonProd) {
        this.mSonProd = sonProd;
    }

    public String getRealDealerId() {
        return mRealDealerId;
    }

    public void setRealDealerId(String realDealerId) {
        this.mRealDealerId = realDealerId;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public String getCarId() {
        return mCarId;
    }

    public void setCarId(String carId) {
        this.mCarId = carId;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String mPrice) {
        this.mPrice = mPrice;
    }

    public String getProdName() {
        return mProdName;
    }

    public void setProdName(String mProdName) {
        this.mProdName = mProdName;
    }

    public String getBrandCode() {
        return mBrandCode;
    }

    public void setBrandCode(String mBrandCode) {
        this.mBrandCode = mBrandCode;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getProductimage() {
        return mProductimage;
    }

    public void setProductimage(String productimage) {
        this.mProductimage = productimage;
    }

    public String getProdCode() {
        return mProdCode;
    }

    public void setProdCode(String mProdCode) {
        this.mProdCode = mProdCode;
    }

    public int getProdNum() {
        return mProdNum;
    }

    public void setProdNum(int mProdNum) {
        this.mProdNum = mProdNum;
    }

    public String getMinOrderQuantity() {
        return mMinOrderQuantity;
    }

    public void setMinOrderQuantity(String mMinOrderQuantity) {
        this.mMinOrderQuantity = mMinOrderQuantity;
    }

    public String getMaxOrderQuantity() {
        return mMaxOrderQuantity;
    }

    public void setMaxOrderQuantity(String mMaxOrderQuantity) {
        this.mMaxOrderQuantity = mMaxOrderQuantity;
    }

    public String getMinOrderRatio() {
        return mMinOrderRatio;
    }

    public void setMinOrderRatio(String mMinOrderRatio) {
        this.mMinOrderRatio = mMinOrderRatio;
    }

    public String getDealId() {
        return mDealId;
    }

    public void setDealId(String dealId) {
        this.mDealId = dealId;
    }


    public String getIsCheckOut() {
        return mIsCheckOut;
    }

    public void setIsCheckOut(String mIsCheckOut) {
        this.mIsCheckOut = mIsCheckOut;
    }

    /**
     * Float form parsed from tPrice with the ￥ sign removed. It is independent of getPrice, which
     * holds the raw text of the price key.
     */
    public float gettPrice() {
        return mPriceT;
    }

    public void settPrice(float tPrice) {
        this.mPriceT = tPrice;
    }

    public int getIsCheck() {
        return mIsCheck;
    }

    /**
     * Writes the same field as setIsCheck, so the two setters are interchangeable.
     */
    public void setCheck(int check) {
        this.mIsCheck = check;
    }

    public String getMarketPrice() {
        return mMarketPrice;
    }

    public void setMarketPrice(String mMarketPrice) {
        this.mMarketPrice = mMarketPrice;
    }

    public String getUsePromSysNo() {
        return mUsePromSysNo;
    }

    public void setUsePromSysNo(String usePromSysNo) {
        this.mUsePromSysNo = usePromSysNo;
    }

    public int getPoint() {
        return mPoint;
    }

    public void setPoint(int point) {
        this.mPoint = point;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public void setQuantity(int mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getStockStatus() {
        return mStockStatus;
    }

    public void setStockStatus(String mStockStatus) {
        this.mStockStatus = mStockStatus;
    }

    public String getStockRemark() {
        return mStockRemark;
    }

    public void setStockRemark(String mStockRemark) {
        this.mStockRemark = mStockRemark;
    }

    public String getMemberPrice() {
        return mMemberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.mMemberPrice = memberPrice;
    }

    public void setIsCheck(int mIsCheck) {
        this.mIsCheck = mIsCheck;
    }

    /**
     * Returns the live list, so caller changes affect this object. It stays null until instance
     * meets a non-empty promotions array or the object is rebuilt from a parcel.
     */
    public ArrayList<ProdGift> getProdGifts() {
        return mProdGifts;
    }

    public void setProdGifts(ArrayList<ProdGift> prodGifts) {
        this.mProdGifts = prodGifts;
    }

    /**
     * Returns the live list. It starts empty rather than null and is replaced, not appended to,
     * when instance parses a non-empty promProducts array.
     */
    public ArrayList<ProdGiftAys> getProdGiftsAys() {
        return mProdGiftsAys;
    }

    public void setProdGiftsAys(ArrayList<ProdGiftAys> prodGiftsAys) {
        this.mProdGiftsAys = prodGiftsAys;
    }

    public boolean isCheckLocakState() {
        return mCheckLocakState;
    }

    public void setCheckLocakState(boolean checkLocakState) {
        this.mCheckLocakState = checkLocakState;
    }

    public int getPromotionPosition() {
        return mPromotionPosition;
    }

    public void setPromotionPosition(int promotionPosition) {
        this.mPromotionPosition = promotionPosition;
    }

    public int getIsPromotionShow() {
        return mIsPromotionShow;
    }

    public void setIsPromotionShow(int IsPromotionShow) {
        this.mIsPromotionShow = IsPromotionShow;
    }

    /**
     * @return isRecProd 属性值
     */
    public boolean isRecProd() {
        return mIsRecProd;
    }

    public String getPromotionActivityProdId() {
        return mPromotionActivityProdId;
    }

    public void setPromotionActivityProdId(String promotionActivityProdId) {
        this.mPromotionActivityProdId = promotionActivityProdId;
    }

    /**
     * Parses json once and applies the keys from top to bottom. An absent has-guarded key keeps
     * the field's current value, so repeated calls merge rather than reset. getString coerces JSON
     * numbers to text, so a price sent as a number is still stored as a string. A JSONException
     * aborts all later keys, including the list parsing and the defaults at the end.
     */
    public void instance(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("prodId")) {
                mProdId = jsonObject.getString("prodId");
            }
            if (jsonObject.has("carId")) {
                mCarId = jsonObject.getString("carId");
            }
            if (jsonObject.has("price")) {
                mPrice = jsonObject.getString("price");
            }
            if (jsonObject.has("prodName")) {
                mProdName = jsonObject.getString("prodName");
            }
            if (jsonObject.has("dealId")) {
                mDealId = jsonObject.getString("dealId");
            }

            if (jsonObject.has("brandCode")) {
                mBrandCode = jsonObject.getString("brandCode");
            }
            if (jsonObject.has("desc")) {
                mDesc = jsonObject.getString("desc");
            }
            if (jsonObject.has("imageUrl")) {
                mImageUrl = jsonObject.getString("imageUrl");
            }
            // For example, " 15 " trims to "15" and sets mPoint to 15. A blank value leaves mPoint
            // unchanged.
            if (jsonObject.has("point")) {
                String pointStr = jsonObject.getString("point");
                if (!TextUtils.isEmpty(pointStr.trim())) {
                    mPoint = Integer.parseInt(pointStr.trim());
                }
            }

            if (jsonObject.has("productimage")) {
                mProductimage = jsonObject.getString("productimage");
            }
            if (jsonObject.has("prodCode")) {
                mProdCode = jsonObject.getString("prodCode");
            }
            if (jsonObject.has("prodNum")) {
                // The value is trimmed before parsing, like point. An empty or blank value leaves
                // mProdNum at its previous value.
                String prodNumStr = jsonObject.getString("prodNum").trim();
                if (!TextUtils.isEmpty(prodNumStr)) {
                    mProdNum = Integer.parseInt(prodNumStr);
                }
            }

            if (jsonObject.has("minOrderQuantity")) {
                mMinOrderQuantity = jsonObject.getString("minOrderQuantity");
            }
            if (jsonObject.has("maxOrderQuantity")) {
                mMaxOrderQuantity = jsonObject.getString("maxOrderQuantity");
            }
            if (jsonObject.has("minOrderRatio")) {
                mMinOrderRatio = jsonObject.getString("minOrderRatio");
            }
            if (jsonObject.has("isCheckOut")) {
                mIsCheckOut = jsonObject.getString("isCheckOut");
            }
            // For example, "￥12.50" loses its sign to become "12.50" and is stored as 12.5f. A
            // bare "￥" becomes empty and leaves mPriceT unchanged.
            if (jsonObject.has("tPrice")) {
                String priceStr = jsonObject.getString("tPrice");
                if (!TextUtils.isEmpty(priceStr) && priceStr.contains("￥")) {
                    priceStr = priceStr.replaceAll("￥", "");
                }
                if (!TextUtils.isEmpty(priceStr.trim())) {
                    // Float.parseFloat ignores surrounding whitespace itself, so only the
                    // emptiness test needs trim.
                    mPriceT = Float.parseFloat(priceStr);
                }
            }

            if (jsonObject.has("memberPrice")) {
                mMemberPrice = jsonObject.getString("memberPrice");
            }
            if (jsonObject.has("marketprice")) {
                mMarketPrice = jsonObject.getString("marketprice");
            }

            if (jsonObject.has("quantity")) {
                // Same rule as prodNum: trimmed, and an empty or blank value is skipped.
                String quantityStr = jsonObject.getString("quantity").trim();
                if (!TextUtils.isEmpty(quantityStr)) {
                    mQuantity = Integer.parseInt(quantityStr);
                }
            }
            if (jsonObject.has("stockStatus")) {
                mStockStatus = jsonObject.getString("stockStatus");
            }
            if (jsonObject.has("stockRemark")) {
                mStockRemark = jsonObject.getString("stockRemark");
            }
            //真实仓库地址
            if (jsonObject.has("realDealerId")) {
                mRealDealerId = jsonObject.getString("realDealerId");
            }

            if (jsonObject.has("sonProd")) {
                mSonProd = jsonObject.getString("sonProd");
            }

            //赠品解析
            if (jsonObject.has("promotions")) {
                JSONArray giftsArry = jsonObject.getJSONArray("promotions");
                // An empty array leaves mProdGifts as it was. A non-empty one replaces it with a
                // new list in array order. An element that is not a JSON object makes
                // getJSONObject throw, which stops the rest of the parse.
                if (giftsArry != null && giftsArry.length() > 0) {
                    mProdGifts = new ArrayList<ProdGift>();
                    for (int i = 0; i < giftsArry.length(); i++) {
                        ProdGift mProdGift = new ProdGift();
                        mProdGift.instance(giftsArry.getJSONObject(i).toString());
                        mProdGifts.add(mProdGift);
                    }
                }
            }
            //套餐赠品解析开始
            if (jsonObject.has("promProducts")) {
                JSONArray promProductsArray = jsonObject.getJSONArray("promProducts");
                // Same scheme for package gifts, parsed by ProdGiftAys.instance. An empty array
                // keeps the existing list, which is empty on a new object.
                if (promProductsArray != null && promProductsArray.length() > 0) {
                    mProdGiftsAys = new ArrayList<ProdGiftAys>();
                    for (int i = 0; i < promProductsArray.length(); i++) {
                        ProdGiftAys mProdGiftAys = new ProdGiftAys();
                        mProdGiftAys.instance(promProductsArray.getJSONObject(i).toString());
                        mProdGiftsAys.add(mProdGiftAys);
                    }
                }
            }
            //套餐赠品解析结束

            mPromotionActivityProdId = jsonObject.optString("promotionActivityProdId");
            // Unlike the has-guarded keys, this line and its neighbours run on every successful
            // parse and always overwrite their fields. optString supplies "0" or an empty string
            // when a key is missing, including promotionActivityProdId just above.
            mShowType = jsonObject.optString("showType", "0");
            mAppShow = jsonObject.optString("appShow", "0");
            mDetailUrl = jsonObject.optString("detailUrl", "");
            mSysNo = jsonObject.optString("sysNo", "");

        } catch (JSONException e) {
            // Failures are only logged, so the object keeps whatever fields were set before the
            // exception.
            WinLog.e(e);
        }
    }


    /**
     * Android looks up this static field by name to rebuild ProdInfo objects and arrays from a
     * parcel.
     */
    public static final Creator<ProdInfo> CREATOR = new Creator<ProdInfo>() {

        @Override
        public ProdInfo[] newArray(int size) {
            return new ProdInfo[size];
        }

        @Override
        public ProdInfo createFromParcel(Parcel source) {
            return new ProdInfo(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with ProdInfo(Parcel). Ints, floats, strings and the gift lists
     * must be read back in exactly this sequence and with matching types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProdId);
        dest.writeString(mProdName);
        dest.writeString(mDesc);
        dest.writeString(mImageUrl);
        dest.writeString(mProdCode);
        dest.writeInt(mProdNum);
        dest.writeString(mMinOrderQuantity);
        dest.writeString(mMaxOrderQuantity);
        dest.writeString(mMinOrderRatio);
        dest.writeString(mIsCheckOut);
        dest.writeFloat(mPriceT);
        dest.writeInt(mIsCheck);
        dest.writeInt(mPoint);
        dest.writeString(mMemberPrice);
        dest.writeInt(mPromotionPosition);
        dest.writeInt(mIsPromotionShow);
        dest.writeString(mPrice);
        dest.writeString(mUsePromSysNo);
        dest.writeString(mDealId);
        dest.writeString(mBrandCode);
        dest.writeString(mCarId);
        dest.writeInt(mQuantity);
        dest.writeString(mStockStatus);
        dest.writeString(mStockRemark);
        // writeList tags each ProdGift with its type and class name. A null list is written as a
        // length of -1, which the reading side turns into an empty list.
        dest.writeList(mProdGifts);
        dest.writeString(mRealDealerId);
        dest.writeString(mSonProd);
        dest.writeString(mShowType);
        dest.writeString(mAppShow);
        dest.writeString(mDetailUrl);
        dest.writeString(mSysNo);
        dest.writeString(mPromotionActivityProdId);
        dest.writeString(mMarketPrice);
        dest.writeString(mProductimage);
        // Parcel has no plain boolean write here, so each flag is stored as 1 or 0.
        dest.writeInt(mCheckLocakState ? 1 : 0);
        dest.writeInt(mIsRecProd ? 1 : 0);
        // Written last, after the two flag ints, to match the final readList in the constructor.
        dest.writeList(mProdGiftsAys);
    }

    /**
     * Reads every value in the exact sequence writeToParcel wrote it. A mismatch shifts every
     * later read onto the wrong bytes.
     */
    public ProdInfo(Parcel in) {
        mProdId = in.readString();
        mProdName = in.readString();
        mDesc = in.readString();
        mImageUrl = in.readString();
        mProdCode = in.readString();
        mProdNum = in.readInt();
        mMinOrderQuantity = in.readString();
        mMaxOrderQuantity = in.readString();
        mMinOrderRatio = in.readString();
        mIsCheckOut = in.readString();
        mPriceT = in.readFloat();
        mIsCheck = in.readInt();
        mPoint = in.readInt();
        mMemberPrice = in.readString();
        mPromotionPosition = in.readInt();
        mIsPromotionShow = in.readInt();
        mPrice = in.readString();
        mUsePromSysNo = in.readString();
        mDealId = in.readString();
        mBrandCode = in.readString();
        mCarId = in.readString();
        mQuantity = in.readInt();
        mStockStatus = in.readString();
        mStockRemark = in.readString();

        // readList only appends into an existing list, so one is created first. A null mProdGifts
        // on the writing side therefore arrives here as an empty list.
        mProdGifts = new ArrayList<ProdGift>();
        // The class loader of ProdInfo resolves ProdGift from the class name stored in the parcel.
        in.readList(mProdGifts, getClass().getClassLoader());

        mRealDealerId = in.readString();
        mSonProd = in.readString();
        mShowType = in.readString();
        mAppShow = in.readString();
        mDetailUrl = in.readString();
        mSysNo = in.readString();
        mPromotionActivityProdId = in.readString();
        mMarketPrice = in.readString();
        mProductimage = in.readString();
        // Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
        mCheckLocakState = in.readInt() != 0;
        mIsRecProd = in.readInt() != 0;
        // mProdGiftsAys already holds the empty list of its declaration, which readList fills.
        in.readList(mProdGiftsAys, getClass().getClassLoader());
    }

    /**
     * Used before instance. It leaves the defaults of mIsCheck 0, mPromotionPosition -1,
     * mIsPromotionShow 0 and an empty mProdGiftsAys.
     */
    public ProdInfo() {
    }

}
