/*
 * Fetches a page of coupons from the promotion coupon endpoint by POST and maps the reply into
 * typed pojos. GetMyCouponRequestParam supplies pageNo, pageSize and an optional orderBy, which
 * getPostBody turns into the JSON body. getPojoType tells the base class to parse the reply as
 * RBResponseData wrapping GetMyCouponPojo. That page object holds the coupon items plus paging
 * counters, and each item nests brand and product lists, which the item's label helpers turn into
 * display text.
 */
package zct.hsgd.component.protocol.winretailrb;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

public class WinGetMyCouponListProtocol extends WinProtocolRBBase<WinGetMyCouponListProtocol.GetMyCouponPojo> {
    private GetMyCouponRequestParam mParams;

    /**
     * One page of results: the coupon list comes from the JSON key data and the paging numbers
     * from pageNo, pageSize, totalPages and totalRows. A key missing from the reply leaves the
     * list null and the numbers at 0.
     */
    public static class GetMyCouponPojo implements Serializable {
        public List<MyCouponListItemPojo> getDataList() {
            return mDataList;
        }

        @Expose
        @SerializedName("data")
        private List<MyCouponListItemPojo> mDataList;

        public int getPageNo() {
            return mPageNo;
        }

        @Expose
        @SerializedName("pageNo")
        private int mPageNo;

        public int getPageSize() {
            return mPageSize;
        }

        @Expose
        @SerializedName("pageSize")
        private int mPageSize;

        public int getTotalPages() {
            return mTotalPages;
        }

        @Expose
        @SerializedName("totalPages")
        private int mTotalPages;

        public int getTotalRows() {
            return mTotalRows;
        }

        @Expose
        @SerializedName("totalRows")
        private int mTotalRows;
    }

    /**
     * One coupon as returned by the server; Gson fills the private fields by reflection, and the
     * class exposes them through getters and two label helpers.
     */
    public static class MyCouponListItemPojo implements Serializable {
        @Expose
        @SerializedName("applyId")
        private int applyId;
        @Expose
        @SerializedName("applyRuleType")
        private String applyRuleType;
        @Expose
        @SerializedName("brands")
        private List<MyCouponItemBrands> brands;
        @Expose
        @SerializedName("couponActivityId")
        private int couponActivityId;
        @Expose
        @SerializedName("templeteId")
        private int templeteId;
        @Expose
        @SerializedName("cost")
        private BigDecimal cost;
        @Expose
        @SerializedName("discounted")
        private BigDecimal discounted;
        @Expose
        @SerializedName("discountedAmt")
        private BigDecimal discountedAmt;
        @Expose
        @SerializedName("endTime")
        private String endTime;
        @Expose
        @SerializedName("logoUrl")
        private String logoUrl;
        @Expose
        @SerializedName("maxAmt")
        private BigDecimal maxAmt;
        @Expose
        @SerializedName("products")
        private List<MyCouponProducts> products;
        /**
         * The Java names reducedAmt and reducedType differ from the JSON keys reduceAmt and
         * reduceType; only the annotation keys have to match the server.
         */
        @Expose
        @SerializedName("reduceAmt")
        private BigDecimal reducedAmt;
        @Expose
        @SerializedName("reduceType")
        private int reducedType;
        @Expose
        @SerializedName("startTime")
        private String startTime;
        @Expose
        @SerializedName("storeId")
        private int storeId;
        @Expose
        @SerializedName("totalCount")
        private int totalCount;
        @Expose
        @SerializedName("usedCount")
        private int usedCount;


        @Expose
        @SerializedName("pushCount")
        private int pushCount;

        /**
         * Compared against EXPIRED (0) and NOTEXPIRED (1). An int defaults to 0, so a reply
         * without the expire key makes isExpired return true.
         */
        @Expose
        @SerializedName("expire")
        private int expire;

        public int getExpire() {
            return expire;
        }

        public boolean isExpired() {
            return expire == EXPIRED;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getPushCount() {
            return pushCount;
        }

        public int getApplyId() {
            return applyId;
        }

        public String getApplyRuleType() {
            return applyRuleType;
        }

        public List<MyCouponItemBrands> getBrands() {
            return brands;
        }

        public int getCouponActivityId() {
            return couponActivityId;
        }

        public int getTempleteId() {
            return templeteId;
        }

        public BigDecimal getCost() {
            return cost;
        }

        public BigDecimal getDiscounted() {
            return discounted;
        }

        public BigDecimal getDiscountedAmt() {
            return discountedAmt;
        }

        public String getEndTime() {
            return endTime;
        }

        public BigDecimal getMaxAmt() {
            return maxAmt;
        }

        public List<MyCouponProducts> getProducts() {
            return products;
        }

        public BigDecimal getReducedAmt() {
            return reducedAmt;
        }

        public int getReducedType() {
            return reducedType;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public static final int EXPIRED = 0;//已过期
        public static final int NOTEXPIRED = 1;//未过期
        /**
         * The rule type codes are strings because applyRuleType is parsed as a String; comparing
         * them with TextUtils.equals keeps a null applyRuleType from throwing.
         */
        public static final String APPLY_RULE_TYPE_COMMON = "1";//通用券
        public static final String APPLY_RULE_TYPE_BRAND = "2";//品牌券
        public static final String APPLY_RULE_TYPE_CATEGORY = "3";//分类券
        public static final String APPLY_RULE_TYPE_COMMONDITY = "4";//商品券
        /**
         * Codes for the reducedType field; for example, a reducedType of 2 marks a discount
         * coupon.
         */
        public static final int REDUCED_TYPE_MONEY = 1;//现金券
        public static final int REDUCED_TYPE_DISCOUNT = 2;//折扣券


        /**
         * Maps applyRuleType to a short label by checking the four codes in turn. A null or
         * unrecognised code, say "5", falls through every branch and yields an empty string.
         */
        public String getApplyRuleTypeString() {
            if(TextUtils.equals(APPLY_RULE_TYPE_COMMON,applyRuleType)){
                return "通用券";
            }else if(TextUtils.equals(APPLY_RULE_TYPE_BRAND,applyRuleType)){
                return "品牌券";
            }else if(TextUtils.equals(APPLY_RULE_TYPE_CATEGORY,applyRuleType)){
                return "品类券";
            }else if(TextUtils.equals(APPLY_RULE_TYPE_COMMONDITY,applyRuleType)){
                return "商品券";
            }
            return "";
        }

        /**
         * Builds the scope text for the coupon. For brand coupons a single brand is named: a
         * brands list holding one brand named X gives "仅限X品牌商品使用", while two or more brands give
         * the generic text. Commodity coupons do the same with products and their skuName, and the
         * category and common codes return fixed text.
         */
        public String getApplyRuleTypeDetailString() {
            if(TextUtils.equals(APPLY_RULE_TYPE_COMMON,applyRuleType)){
                return "全场通用商品";
            }else if(TextUtils.equals(APPLY_RULE_TYPE_BRAND,applyRuleType)){
                if(brands != null){
                    int size = brands.size();
                    switch (size){
                        // An empty list breaks out of the switch and, like a null list, reaches
                        // the final return of an empty string.
                        case 0:
                            break;
                        case 1:
                            // Reads the private mBrandName field directly, which Java allows
                            // because both classes are nested in the same outer class.
                            return "仅限"+brands.get(0).mBrandName+"品牌商品使用";
                        default:
                            return "仅限部分品牌使用";
                    }
                }
            }else if(TextUtils.equals(APPLY_RULE_TYPE_CATEGORY,applyRuleType)){
                return "仅限部分品类使用";
            }else if(TextUtils.equals(APPLY_RULE_TYPE_COMMONDITY,applyRuleType)){
                if(products != null){
                    int size = products.size();
                    switch (size){
                        case 0:
                            break;
                        case 1:
                            return "仅限"+products.get(0).mSkuName+"商品使用";
                        default:
                            return "仅限部分商品使用";
                    }
                }
            }
            return "";
        }
    }

    /**
     * Brand entry of a brand coupon; getApplyRuleTypeDetailString uses only the first brand's
     * name, and only when the list holds exactly one.
     */
    public static class MyCouponItemBrands {
        @Expose
        @SerializedName("brandCode")
        private String mBrandCode;
        @Expose
        @SerializedName("brandImg")
        private String mBrandImg;
        @Expose
        @SerializedName("brandName")
        private String mBrandName;
        @Expose
        @SerializedName("companyCode")
        private String companyCode;
        @Expose
        @SerializedName("companyLogo")
        private String companyLogo;
        @Expose
        @SerializedName("companyName")
        private String companyName;

        public String getBrandCode() {
            return mBrandCode;
        }

        public String getBrandImg() {
            return mBrandImg;
        }

        public String getBrandName() {
            return mBrandName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }
    }

    /**
     * Product entry of a commodity coupon, with the price as BigDecimal and codes as strings; the
     * scope text uses only skuName, and only when exactly one product is listed.
     */
    public static class MyCouponProducts {
        @Expose
        @SerializedName("amount")
        private int amount;
        @Expose
        @SerializedName("brandCode")
        private String mBrandCode;
        @Expose
        @SerializedName("brandName")
        private String mBrandName;
        @Expose
        @SerializedName("categoryId")
        private String categoryId;
        @Expose
        @SerializedName("companyCode")
        private String companyCode;
        @Expose
        @SerializedName("productCode")
        private String mProductCode;
        @Expose
        @SerializedName("sellMoney")
        private BigDecimal mSellMoney;
        @Expose
        @SerializedName("skuAttributeOption")
        private String mSkuAttributeOption;
        @Expose
        @SerializedName("skuCode")
        private String mSkuCode;
        @Expose
        @SerializedName("skuImage")
        private String mSkuImage;
        @Expose
        @SerializedName("skuName")
        private String mSkuName;

        public int getAmount() {
            return amount;
        }

        public String getBrandCode() {
            return mBrandCode;
        }

        public String getBrandName() {
            return mBrandName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getProductCode() {
            return mProductCode;
        }

        public BigDecimal getSellMoney() {
            return mSellMoney;
        }

        public String getSkuAttributeOption() {
            return mSkuAttributeOption;
        }

        public String getSkuCode() {
            return mSkuCode;
        }

        public String getSkuImage() {
            return mSkuImage;
        }

        public String getSkuName() {
            return mSkuName;
        }
    }

    /**
     * Paging input for the request; pageNo and pageSize are sent as given, with no range check
     * here.
     */
    public static class GetMyCouponRequestParam {
        public int pageNo;
        public int pageSize;
        public String orderBy;

        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("pageNo", Integer.valueOf(pageNo));
            object.addProperty("pageSize", Integer.valueOf(pageSize));
            // orderBy is optional: null or an empty string leaves the key out entirely, so the
            // body then holds only the paging fields, e.g. {"pageNo":1,"pageSize":20}.
            if(!TextUtils.isEmpty(orderBy)){
                object.addProperty("orderBy", orderBy);
            }
            return object;
        }
    }

    /**
     * param is kept as given and read on each getPostBody call, so it must not be null, and later
     * changes to its fields show in the next body built.
     */
    public WinGetMyCouponListProtocol(GetMyCouponRequestParam param) {
        this.mParams = param;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass preserves the generic argument, so Gson parses data
        // into GetMyCouponPojo rather than an untyped structure.
        return new TypeToken<RBResponseData<GetMyCouponPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-promotion/coupon/5047/v1/getCouponInStoreGetedAndUsedPage";
    }
}
