/*
 * Builds one POST request that fetches a page of seckill activities, and describes how the reply
 * is parsed. A caller fills a RequestParams and passes it to the constructor. getPostBody turns it
 * into a JSON object each time it is asked, the query map stays empty, and getPojoType gives the
 * generic type RBResponseData<SecKillListPojo>. The reply nests three levels. A page
 * (SecKillListPojo) holds activities (SecKillPojo), each activity holds SKUs
 * (ActivityProductSkuVOS), and each SKU holds StoreProductItem entries.
 */
package zct.hsgd.component.protocol.winretailrb.seckill;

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

/*
 * 获取秒杀活列表
 */
public class SecKillList extends WinProtocolRBBase<SecKillList.SecKillListPojo> {

    /**
     * Held as given and read again on every getPostBody call, so changes made to the same
     * RequestParams after construction show up in the next body built; it must not be null, since
     * getPostBody dereferences it without a check.
     */
    private RequestParams mParams;

    public SecKillList(RequestParams param) {
        mParams = param;
    }

    /**
     * A fresh JsonObject is built from the current field values on every call, so nothing is
     * cached between requests.
     */
    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query-string parameters are sent: every filter travels in the JSON body, so a new
        // filter belongs in RequestParams.getParams rather than in this map.
        HashMap<String, String> hashMap = new HashMap<>();

        return hashMap;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // RBResponseData<SecKillListPojo> past erasure; a plain class literal would lose the
        // SecKillListPojo argument, and the nested data could not be typed.
        return new TypeToken<RBResponseData<SecKillListPojo>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        // The base class reads this protocol type to choose how the request is sent; all three
        // seckill requests use TYPE_POST.
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // Only a path, with no host or query string; the list, modify and operation requests each
        // use their own path under /api-activity/secKill.
        return "/api-activity/secKill/8204/v1/list";
    }

    /**
     * Public fields that the caller sets before the request is built; getParams copies them as
     * they stand, so unset ints go out as 0 and unset String or BigDecimal fields go out as JSON
     * null.
     */
    public static class RequestParams {
        public String lang;
        public String endBeginTime;
        public int activityType;
        public int deleteStatus;
        public String endTime;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String name;
        public String orderBy;

        public int id;

        public int pageNo;
        public int pageSize;
        public String startEndTime;
        public String startTime;
        public int storeId;
        public int sourceType;

        /**
         * -1 表示不按状态过滤
         */
        public int status = -1;

        /**
         * activityType 与 sourceType 固定发送；status 仅在大于 -1 时发送
         */
        public JsonObject getParams() {
            // Keys are added in a fixed order, and status is the only key that can be missing from
            // the result, because addProperty still stores a null value as JSON null.
            JsonObject object = new JsonObject();
            object.addProperty("activityType", 1);
            object.addProperty("deleteStatus", deleteStatus);
            object.addProperty("endBeginTime", endBeginTime);
            object.addProperty("endTime", endTime);
            // Coordinates are stored as the BigDecimal itself rather than converted to a double,
            // so the decimal digits the caller set are what gets written.
            object.addProperty("latitude", latitude);
            object.addProperty("longitude", longitude);
            object.addProperty("name", name);
            // pageNo and pageSize are sent exactly as set; left at the int default they are both
            // 0, and nothing here checks them against a valid range.
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            object.addProperty("startEndTime", startEndTime);
            object.addProperty("startTime", startTime);
            // The test is strictly greater than -1, so 0 is sent as status 0, while -1 or anything
            // below it, such as -2, leaves the key out.
            if (status > -1){
                object.addProperty("status", status);
            }
            // storeId has no sentinel like status, so an unset storeId is still sent as 0.
            object.addProperty("storeId", storeId);
            object.addProperty("sourceType", 2);
            return object;
        }

    }

    /**
     * One page of the list reply: the activities under the data key, plus the paging counters the
     * server reports with them.
     */
    public static class SecKillListPojo implements Serializable {

        /**
         * Stays null, not empty, when the reply has no data key, because Gson then leaves the
         * field unset; callers should check it before iterating.
         */
        @SerializedName("data")
        @Expose
        private List<SecKillPojo> mDataList;

        @SerializedName("pageNo")
        @Expose
        private int mPageNo;

        @SerializedName("pageSize")
        @Expose
        private int mPageSize;

        /**
         * totalPages and totalRows are copied from the reply as they are; nothing here works out
         * one from pageSize and the other.
         */
        @SerializedName("totalPages")
        @Expose
        private int mTotalPages;

        @SerializedName("totalRows")
        @Expose
        private int mTotalRows;

        public int getPageNo() {
            return mPageNo;
        }

        public void setPageNo(int mPageNo) {
            this.mPageNo = mPageNo;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public void setPageSize(int mPageSize) {
            this.mPageSize = mPageSize;
        }

        public int getTotalPages() {
            return mTotalPages;
        }

        public void setTotalPages(int mTotalPages) {
            this.mTotalPages = mTotalPages;
        }

        public int getTotalRows() {
            return mTotalRows;
        }

        public void setTotalRows(int mTotalRows) {
            this.mTotalRows = mTotalRows;
        }

        /**
         * Returns the field's own list, not a copy, so changes made through it alter this page
         * object.
         */
        public List<SecKillPojo> getDataList() {
            return mDataList;
        }

        public void setDataList(List<SecKillPojo> mDataList) {
            this.mDataList = mDataList;
        }
    }

    /**
     * One seckill activity in the list; the fields are public and also have getters and setters,
     * and both paths read and write the same values.
     */
    public static class SecKillPojo implements Serializable {
        @SerializedName("id")
        @Expose
        public int id;
        /**
         * Times arrive as strings and are not parsed here, so any comparison of startTime with
         * endTime works on whatever text format the server sends.
         */
        @SerializedName("endTime")
        @Expose
        public String endTime;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("orderNumber")
        @Expose
        public int orderNumber;
        @SerializedName("orderPeopleNumber")
        @Expose
        public int orderPeopleNumber;
        @SerializedName("startTime")
        @Expose
        public String startTime;
        @SerializedName("storeId")
        @Expose
        public int storeId;
        /**
         * Raw int from the reply; the -1 sentinel of RequestParams.status applies only to the
         * request filter, not to this field.
         */
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("updated")
        @Expose
        public String updated;
        @SerializedName("updatedBy")
        @Expose
        public String updatedBy;
        @SerializedName("updatedByName")
        @Expose
        public String updatedByName;
        @SerializedName("useCoupon")
        @Expose
        public int useCoupon;
        /**
         * The JSON key is activityProductSkuVOList while the field and its accessors say
         * activityProductSkuVOS, so only this SerializedName ties them together; if the key
         * changes, parsing still succeeds but the field stays null.
         */
        @SerializedName("activityProductSkuVOList")
        @Expose
        public List<ActivityProductSkuVOS> activityProductSkuVOS;

        public List<ActivityProductSkuVOS> getActivityProductSkuVOS() {
            return activityProductSkuVOS;
        }

        public void setActivityProductSkuVOS(List<ActivityProductSkuVOS> activityProductSkuVOS) {
            this.activityProductSkuVOS = activityProductSkuVOS;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getOrderPeopleNumber() {
            return orderPeopleNumber;
        }

        public void setOrderPeopleNumber(int orderPeopleNumber) {
            this.orderPeopleNumber = orderPeopleNumber;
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

        public String getUpdated() {
            return updated;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getUpdatedByName() {
            return updatedByName;
        }

        public void setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
        }

        public int getUseCoupon() {
            return useCoupon;
        }

        public void setUseCoupon(int useCoupon) {
            this.useCoupon = useCoupon;
        }
    }

    /**
     * One SKU within an activity; its setters return this so calls can be chained, except
     * setMaxLimit and setActivityPrice, which return void.
     */
    public static class ActivityProductSkuVOS implements Serializable{
        @SerializedName("activityPrice")// 活动价
        @Expose
        public BigDecimal activityPrice;
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("maxLimit")// 每次限购量
        @Expose
        public int maxLimit;
        /**
         * sellMoney is a String here but a BigDecimal in StoreProductItem; Gson reads a JSON
         * number into this field as its text, so arithmetic needs a conversion first.
         */
        @SerializedName("sellMoney")
        @Expose
        public String sellMoney;
        @SerializedName("skuImage")
        @Expose
        public String skuImage;
        @SerializedName("skuName")
        @Expose
        public String skuName;
        /**
         * Read from the JSON key storeProductItemList and left null when that key is missing.
         */
        @SerializedName("storeProductItemList")
        @Expose
        public List<StoreProductItem> storeProductItem;

        public int getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(int maxLimit) {
            this.maxLimit = maxLimit;
        }

        public BigDecimal getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(BigDecimal activityPrice) {
            this.activityPrice = activityPrice;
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
     * Item entry under a SKU; setGroupSuccessNum and setOpenGroupNum return void, while every
     * other setter returns this for chaining.
     */
    public static class StoreProductItem implements Serializable{
        @SerializedName("activityId")
        @Expose
        public int activityId;
        @SerializedName("activityPrice")
        @Expose
        public BigDecimal activityPrice;
        @SerializedName("activityType")
        @Expose
        public int activityType;
        /**
         * availableAmount and totalAmount are separate server values; nothing here keeps
         * availableAmount at or below totalAmount.
         */
        @SerializedName("availableAmount")
        @Expose
        public int availableAmount;
        @SerializedName("endTime")
        @Expose
        public String endTime;
        @SerializedName("groupSuccessNum")
        @Expose
        public int groupSuccessNum;
        @SerializedName("maxLimit")
        @Expose
        public int maxLimit;
        @SerializedName("openGroupNum")
        @Expose
        public int openGroupNum;
        @SerializedName("productItemId")
        @Expose
        public int productItemId;
        /**
         * Kept as the raw string from the reply, with no date parsing.
         */
        @SerializedName("productionDate")
        @Expose
        public String productionDate;
        /**
         * BigDecimal keeps the exact decimal from the reply, unlike the String sellMoney of
         * ActivityProductSkuVOS.
         */
        @SerializedName("sellMoney")
        @Expose
        public BigDecimal sellMoney;
        @SerializedName("totalAmount")
        @Expose
        public int totalAmount;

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
