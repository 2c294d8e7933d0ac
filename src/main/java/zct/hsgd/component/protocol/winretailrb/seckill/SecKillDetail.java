/*
 * Builds a POST request for one seckill activity's details and models a nested reply.
 * RequestParams is kept by reference and serialized by getParams when getPostBody runs. The body
 * holds the activity id, coordinates, sort key, paging, type and a fixed sourceType. Gson reads
 * the reply as RBResponseData wrapping SecKillDetailPojo: the activity's own fields sit at the
 * top, its activityProductSkuVOList array becomes ActivityProductSkuVOS entries, and each of those
 * holds a storeProductItemList array of StoreProductItem. Product data is therefore reached by
 * walking from the activity to the SKU and then to the store item.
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

public class SecKillDetail extends WinProtocolRBBase<SecKillDetail.SecKillDetailPojo> {
    /**
     * A shared reference, not a copy; a null here makes getPostBody throw NullPointerException.
     */
    private RequestParams mParams;

    public SecKillDetail(SecKillDetail.RequestParams params) {
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters are sent; the map is new and empty on each call.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The TypeToken subclass keeps RBResponseData's generic argument at runtime. Gson needs it
        // to create SecKillDetailPojo and, through that class's field types, the nested SKU and
        // store item lists.
        return new TypeToken<RBResponseData<SecKillDetailPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/api-activity/secKill/8203/v1/detail";
    }

    public static class RequestParams {
        public int activityId;

        public String ver;

        public String lang;

        public int type;

        public BigDecimal latitude;

        public BigDecimal longitude;

        public String orderBy;

        public int pageNo;

        public int pageSize;

        public int sourceType;

        /**
         * Writes eight keys in a fixed order. sourceType is the constant 2 whatever the field
         * holds, ints never set go out as 0, and a null latitude, longitude or orderBy becomes a
         * JSON null entry. Example: activityId 5, pageNo 1, pageSize 10 and type 0 give those four
         * values plus sourceType 2.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("activityId", this.activityId);
            jsonObject.addProperty("latitude", this.latitude);
            jsonObject.addProperty("longitude", this.longitude);
            jsonObject.addProperty("orderBy", this.orderBy);
            jsonObject.addProperty("pageNo", this.pageNo);
            jsonObject.addProperty("pageSize", this.pageSize);
            jsonObject.addProperty("type", this.type);
            jsonObject.addProperty("sourceType", 2);
            return jsonObject;
        }

    }

    /**
     * Top-level activity record. Its fields are public and also have accessors that touch the same
     * storage. Keys missing from the reply leave ints at 0 and references at null.
     */
    public static class SecKillDetailPojo implements Serializable{

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("activityProductSkuVOList")
        public List<ActivityProductSkuVOS> activityProductSkuVOS;

        @Expose
        @SerializedName("status")
        public int status;

        /**
         * Start, end and update times stay as the raw strings from the reply; nothing here parses
         * or compares them.
         */
        @Expose
        @SerializedName("endTime")
        public String endTime;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("orderNumber")
        public int orderNumber;

        @Expose
        @SerializedName("orderPeopleNumber")
        public int orderPeopleNumber;

        @Expose
        @SerializedName("startTime")
        public String startTime;

        @Expose
        @SerializedName("storeId")
        public int storeId;

        /**
         * updatedBy is read as a String, unlike the int id and storeId.
         */
        @Expose
        @SerializedName("updatedByName")
        public String updatedByName;

        @Expose
        @SerializedName("updated")
        public String updated;

        @Expose
        @SerializedName("updatedBy")
        public String updatedBy;

        @Expose
        @SerializedName("useCoupon")
        public int useCoupon;

        public List<ActivityProductSkuVOS> getActivityProductSkuVOS() {
            return activityProductSkuVOS;
        }

        public void setActivityProductSkuVOS(List<ActivityProductSkuVOS> activityProductSkuVOS) {
            this.activityProductSkuVOS = activityProductSkuVOS;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
     * One SKU of the activity. Its setters return this so calls can be chained, for example new
     * ActivityProductSkuVOS().setId(3).setSkuName(name). activityPrice and maxLimit have no
     * accessors and are reached through the public fields.
     */
    public static class ActivityProductSkuVOS implements Serializable{

        @Expose
        @SerializedName("activityPrice")
        public BigDecimal activityPrice;

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("maxLimit")
        public int maxLimit;

        /**
         * sellMoney is a String here but a BigDecimal in StoreProductItem, so values from the two
         * levels must be converted before they can be compared.
         */
        @Expose
        @SerializedName("sellMoney")
        public String sellMoney;

        @Expose
        @SerializedName("skuImage")
        public String skuImage;

        @Expose
        @SerializedName("skuName")
        public String skuName;

        /**
         * Filled from the JSON key storeProductItemList; null when the SKU has no such array.
         */
        @Expose
        @SerializedName("storeProductItemList")
        public List<StoreProductItem> storeProductItem;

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

        /**
         * Returns the list itself, so edits through it show up in this SKU.
         */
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
     * Per-store product entry under a SKU, carrying stock, price, limit and group counts. Most
     * setters return this for chaining, but the two group-count setters return void and so end a
     * chain.
     */
    public static class StoreProductItem implements Serializable{
        @Expose
        @SerializedName("productItemId")
        public int productItemId;

        @Expose
        @SerializedName("productionDate")
        public String productionDate;

        @Expose
        @SerializedName("totalAmount")
        public int totalAmount;

        /**
         * activityPrice and sellMoney are BigDecimal, so Gson keeps the exact decimal digits of
         * the JSON number.
         */
        @Expose
        @SerializedName("activityPrice")
        public BigDecimal activityPrice;

        @Expose
        @SerializedName("activityId")
        public int activityId;

        @Expose
        @SerializedName("sellMoney")
        public BigDecimal sellMoney;

        @Expose
        @SerializedName("maxLimit")
        public int maxLimit;

        /**
         * endTime is the raw string from the reply.
         */
        @Expose
        @SerializedName("endTime")
        public String endTime;

        /**
         * activityType is the int as received; this class does not interpret its values.
         */
        @Expose
        @SerializedName("activityType")
        public int activityType;

        /**
         * availableAmount and totalAmount are independent ints from the reply; nothing here checks
         * that the available amount stays within the total.
         */
        @Expose
        @SerializedName("availableAmount")
        public int availableAmount;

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

        /**
         * productionDate is returned as the unparsed string from the reply.
         */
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
