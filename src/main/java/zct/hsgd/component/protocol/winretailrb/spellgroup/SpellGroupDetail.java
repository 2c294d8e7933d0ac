/*
 * Defines a POST protocol for one activity's detail. Its JSON body is built from RequestParams,
 * and the reply is read into SpellGroupDetailPojo wrapped in RBResponseData. The overrides give
 * the WinProtocolRBBase superclass the body, an empty query map, the response type, the method
 * constant and the path. The object must be built with a non-null RequestParams, because
 * getPostBody dereferences it. The response types nest: the pojo holds a list of
 * ActivityProductSkuVOS, each of which holds a list of StoreProductItem, and every field is mapped
 * from its JSON key by @SerializedName.
 */
package zct.hsgd.component.protocol.winretailrb.spellgroup;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * Binds the response type SpellGroupDetailPojo to the base protocol, so the parsed reply comes
 * back typed as that pojo inside RBResponseData.
 */
public class SpellGroupDetail extends WinProtocolRBBase<SpellGroupDetail.SpellGroupDetailPojo> {
    /**
     * Held by reference and read only when getPostBody runs, so any field changed on this
     * RequestParams after construction still reaches the body.
     */
    private RequestParams mParams;

    public SpellGroupDetail(RequestParams params) {
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        // Builds a new JsonObject on every call from the current field values of mParams; a null
        // mParams throws NullPointerException here.
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query-string parameters: everything the endpoint receives travels in the JSON body,
        // and a new empty map is returned on each call.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // RBResponseData<SpellGroupDetailPojo> at runtime; a plain Class would lose the type
        // argument to erasure, and Gson could not build the nested pojo.
        return new TypeToken<RBResponseData<SpellGroupDetailPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_POST is inherited from the base class and matches sending the payload through
        // getPostBody.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // Starts with a slash and holds no host, so this string is only the path part of the
        // address.
        return "/api-activity/spellGroup/8105/v1/detail";
    }

    /**
     * Plain mutable holder filled in by the caller. Int fields left unset are sent as 0, and
     * object fields left null are sent as JSON null.
     */
    public static class RequestParams {
        public int activityId;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String orderBy;
        public int pageNo;
        public int pageSize;
        public int sourceType;
        public int type;

        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            object.addProperty("activityId", activityId);
            // The hard-coded 2 means the sourceType field is never read, so setting it has no
            // effect on the request.
            object.addProperty("sourceType", 2);
            // addProperty with a Number stores a null BigDecimal as JSON null, so a request
            // without a location still sends the latitude and longitude keys.
            object.addProperty("latitude", latitude);
            object.addProperty("longitude", longitude);
            object.addProperty("orderBy", orderBy);
            // pageNo and pageSize are sent exactly as given, with no range check; a caller that
            // never sets them sends 0 and 0.
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            object.addProperty("type", type);

            return object;
        }
    }

    public static class SpellGroupDetailPojo implements Serializable {

        @Expose
        @SerializedName("activityProductSkuVOS")
        public List<ActivityProductSkuVOS> activityProductSkuVOS;
        @Expose
        @SerializedName("activityType")
        public int activityType;
        @Expose
        @SerializedName("autoCloseTime")
        public int autoCloseTime;
        /**
         * startTime and endTime are kept as the raw strings from the reply; nothing here parses
         * them into dates.
         */
        @Expose
        @SerializedName("endTime")
        public String endTime;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("personNum")
        public int personNum;
        @Expose
        @SerializedName("ruleType")
        public int ruleType;
        @Expose
        @SerializedName("startTime")
        public String startTime;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("storeId")
        public int storeId;
        @Expose
        @SerializedName("useCoupon")
        public int useCoupon;


        /**
         * Returns the list Gson built, not a copy, so changes to it change this pojo; it is null
         * when the reply lacks the key.
         */
        public List<ActivityProductSkuVOS> getActivityProductSkuVOS() {
            return activityProductSkuVOS;
        }

        public void setActivityProductSkuVOS(List<ActivityProductSkuVOS> activityProductSkuVOS) {
            this.activityProductSkuVOS = activityProductSkuVOS;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public int getAutoCloseTime() {
            return autoCloseTime;
        }

        public void setAutoCloseTime(int autoCloseTime) {
            this.autoCloseTime = autoCloseTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUseCoupon() {
            return useCoupon;
        }

        public void setUseCoupon(int useCoupon) {
            this.useCoupon = useCoupon;
        }
    }

    /**
     * One SKU entry. Its setters return this so calls can be chained, as in new
     * ActivityProductSkuVOS().setId(1).setSkuName(name). Here sellMoney is a String while
     * activityPrice is a BigDecimal, so the two prices need different handling before any
     * comparison.
     */
    public static class ActivityProductSkuVOS implements Serializable {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("sellMoney")
        public String sellMoney;
        @Expose
        @SerializedName("skuImage")
        public String skuImage;
        @Expose
        @SerializedName("skuName")
        public String skuName;
        @Expose
        @SerializedName("activityPrice")
        public BigDecimal activityPrice;

        /**
         * The field name differs from the JSON key: Gson reads the storeProductItemList array into
         * storeProductItem.
         */
        @Expose
        @SerializedName("storeProductItemList")
        public List<StoreProductItem> storeProductItem;

        @Expose
        @SerializedName("maxLimit")
        public int maxLimit;

        /**
         * activityPrice and maxLimit use plain get and set, and the set methods return void,
         * unlike the fluent setters further down this class.
         */
        public BigDecimal getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(BigDecimal activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(int maxLimit) {
            this.maxLimit = maxLimit;
        }

        public String getSellMoney() {
            return sellMoney;
        }

        public ActivityProductSkuVOS setSellMoney(String sellMoney) {
            this.sellMoney = sellMoney;
            return this;
        }

        public String getSkuImage() {
            return skuImage;
        }

        public ActivityProductSkuVOS setSkuImage(String skuImage) {
            this.skuImage = skuImage;
            return this;
        }

        public String getSkuName() {
            return skuName;
        }

        public ActivityProductSkuVOS setSkuName(String skuName) {
            this.skuName = skuName;
            return this;
        }

        public List<StoreProductItem> getStoreProductItem() {
            return storeProductItem;
        }

        public ActivityProductSkuVOS setStoreProductItem(List<StoreProductItem> storeProductItem) {
            this.storeProductItem = storeProductItem;
            return this;
        }

        public int getId() {
            return id;
        }

        public ActivityProductSkuVOS setId(int id) {
            this.id = id;
            return this;
        }
    }

    /**
     * Per-item entry listed under a SKU. Here sellMoney is a BigDecimal, unlike the String
     * sellMoney of ActivityProductSkuVOS. The setters for the two group counters return void,
     * while the rest return this.
     */
    public static class StoreProductItem implements Serializable {

        @Expose
        @SerializedName("activityId")
        public int activityId;
        @Expose
        @SerializedName("activityPrice")
        public BigDecimal activityPrice;
        @Expose
        @SerializedName("activityType")
        public int activityType;
        @Expose
        @SerializedName("availableAmount")
        public int availableAmount;
        /**
         * endTime and productionDate stay as raw strings from the reply.
         */
        @Expose
        @SerializedName("endTime")
        public String endTime;
        @Expose
        @SerializedName("maxLimit")
        public int maxLimit;
        @Expose
        @SerializedName("productItemId")
        public int productItemId;
        @Expose
        @SerializedName("productionDate")
        public String productionDate;
        @Expose
        @SerializedName("sellMoney")
        public BigDecimal sellMoney;
        @Expose
        @SerializedName("totalAmount")
        public int totalAmount;

        /**
         * groupSuccessNum and openGroupNum exist only in this item type, not in the
         * StoreProductItem declared in SpellGroupList. Entries read through these detail types are
         * therefore the only ones that carry the counters.
         */
        @Expose
        @SerializedName("groupSuccessNum")
        public int groupSuccessNum;

        @Expose
        @SerializedName("openGroupNum")
        public int openGroupNum;


        public int getGroupSuccessNum() {
            return groupSuccessNum;
        }

        public void setGroupSuccessNum(int groupSuccessNum) {
            this.groupSuccessNum = groupSuccessNum;
        }

        public int getOpenGroupNum() {
            return openGroupNum;
        }

        public void setOpenGroupNum(int openGroupNum) {
            this.openGroupNum = openGroupNum;
        }

        public int getActivityId() {
            return activityId;
        }

        public StoreProductItem setActivityId(int activityId) {
            this.activityId = activityId;
            return this;
        }

        public BigDecimal getActivityPrice() {
            return activityPrice;
        }

        public StoreProductItem setActivityPrice(BigDecimal activityPrice) {
            this.activityPrice = activityPrice;
            return this;
        }

        public int getActivityType() {
            return activityType;
        }

        public StoreProductItem setActivityType(int activityType) {
            this.activityType = activityType;
            return this;
        }

        public int getAvailableAmount() {
            return availableAmount;
        }

        public StoreProductItem setAvailableAmount(int availableAmount) {
            this.availableAmount = availableAmount;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public StoreProductItem setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public StoreProductItem setMaxLimit(int maxLimit) {
            this.maxLimit = maxLimit;
            return this;
        }

        public int getProductItemId() {
            return productItemId;
        }

        public StoreProductItem setProductItemId(int productItemId) {
            this.productItemId = productItemId;
            return this;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public StoreProductItem setProductionDate(String productionDate) {
            this.productionDate = productionDate;
            return this;
        }

        public BigDecimal getSellMoney() {
            return sellMoney;
        }

        /**
         * Takes a BigDecimal, so a String price from ActivityProductSkuVOS must be converted
         * before it is copied here.
         */
        public StoreProductItem setSellMoney(BigDecimal sellMoney) {
            this.sellMoney = sellMoney;
            return this;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public StoreProductItem setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }
    }
}
