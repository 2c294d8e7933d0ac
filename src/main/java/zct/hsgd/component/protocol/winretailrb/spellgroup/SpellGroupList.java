/*
 * Defines a POST protocol that requests one page of activities. It sends a small JSON body from
 * RequestParams and reads the reply into SpellGroupListPojo inside RBResponseData. The overrides
 * give the WinProtocolRBBase superclass the body, an empty query map, the response type, the
 * method constant and the path. The reply is paged: SpellGroupListPojo wraps page numbers and
 * counts around a list of SpellGroupPojo, whose SKU lists use the SKU and item types declared in
 * SpellGroupDetail. The object must be built with a non-null RequestParams before the body is
 * requested.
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

//8103 拼团活动列表
public class SpellGroupList extends WinProtocolRBBase<SpellGroupList.SpellGroupListPojo> {
    /**
     * Read only when getPostBody runs, so field changes made on the same RequestParams after
     * construction still reach the request.
     */
    private RequestParams mParams;

    @Override
    protected JsonObject getPostBody() {
        // Each call builds a fresh JsonObject from the current field values; this throws
        // NullPointerException if the constructor received null.
        return mParams.getParams();
    }

    public SpellGroupList(RequestParams params) {
        mParams = params;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // An empty map: all filters go in the JSON body rather than in the query string.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // The anonymous subclass keeps the type argument SpellGroupListPojo past erasure, so Gson
        // can build the wrapped page object.
        return new TypeToken<RBResponseData<SpellGroupListPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        // Path only, with no host. It shares the api-activity/spellGroup prefix with the detail
        // call and differs in the segments that follow.
        return "/api-activity/spellGroup/8103/v1/list";
    }

    /**
     * Holds many filter fields, but getParams reads only deleteStatus, pageNo, pageSize and
     * status. The rest, such as id, name, the time bounds, location, orderBy, storeId and ver,
     * never reach the body.
     */
    public static class RequestParams {
        public int activityType;
        public int deleteStatus;
        public String endBeginTime;
        public String endTime;
        public int id;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String name;
        public String orderBy;
        public int pageNo;
        public int pageSize;
        public int sourceType;
        public String startEndTime;
        public String startTime;
        /**
         * The default of -1 is the value getParams treats as unset, so a fresh RequestParams sends
         * no status key.
         */
        public int status = -1;
        public int storeId;
        public String ver;

        public JsonObject getParams() {
            JsonObject object = new JsonObject();
            // activityType is always sent as 2, so the activityType field does not change the
            // request.
            object.addProperty("activityType", 2);
            object.addProperty("deleteStatus", deleteStatus);
            object.addProperty("pageNo", pageNo);
            object.addProperty("pageSize", pageSize);
            // status is only sent when set (default -1 means any)
            if (status > -1) {
                // Example: a status of 0 passes the 0 > -1 test and sends "status":0, while -1 or
                // any lower value leaves the key out entirely.
                object.addProperty("status", status);
            }
            // sourceType is also fixed at 2, whatever the field holds. With every field at its
            // default, the body is
            // {"activityType":2,"deleteStatus":0,"pageNo":0,"pageSize":0,"sourceType":2}.
            object.addProperty("sourceType", 2);

            return object;
        }
    }

    /**
     * Page envelope with private fields and getters only. Gson fills private fields by reflection,
     * so no setters are needed, and callers cannot change a parsed page through this class.
     */
    public static class SpellGroupListPojo implements Serializable {
        /**
         * The activities arrive under the JSON key data. getDataList returns this list itself, not
         * a copy, or null if the key is missing.
         */
        @Expose
        @SerializedName("data")
        private List<SpellGroupPojo> mDataList;
        @Expose
        @SerializedName("pageNo")
        private int mPageNo;
        @Expose
        @SerializedName("pageSize")
        private int mPageSize;
        /**
         * totalPages and totalRows are taken from the reply as sent; nothing here derives one from
         * the other or from pageSize.
         */
        @Expose
        @SerializedName("totalPages")
        private int mTotalPages;
        @Expose
        @SerializedName("totalRows")
        private int mTotalRows;

        public int getPageNo() {
            return mPageNo;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public int getTotalPages() {
            return mTotalPages;
        }

        public int getTotalRows() {
            return mTotalRows;
        }

        public List<SpellGroupPojo> getDataList() {
            return mDataList;
        }
    }

    /**
     * One activity within the page. Some fields are private with getters and others are public, so
     * callers may read either way. Most setters return this for chaining, but
     * setActivityProductSkuVOList returns void.
     */
    public static class SpellGroupPojo implements Serializable {

        /**
         * Typed with SpellGroupDetail.ActivityProductSkuVOS, not with this file's
         * ActivityProductSkuVOS. Each entry therefore also carries activityPrice and maxLimit, and
         * its items carry the group counters of that class.
         */
        @Expose
        @SerializedName("activityProductSkuVOList")
        private List<SpellGroupDetail.ActivityProductSkuVOS> activityProductSkuVOList;

        @Expose
        @SerializedName("createByName")
        private String createByName;
        /**
         * created, updated, startTime and endTime stay as the raw strings from the reply, with no
         * parsing into dates.
         */
        @Expose
        @SerializedName("created")
        private String created;
        @Expose
        @SerializedName("endTime")
        private String endTime;
        @Expose
        @SerializedName("groupCountOrderNum")
        public int groupCountOrderNum;//已成团订单数
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("name")
        private String name;
        //拼团进行计算属性：已开团订单数
        @Expose
        @SerializedName("openGroupCountOrderNum")
        public int openGroupCountOrderNum;
        @Expose
        @SerializedName("personNum")
        public int personNum;
        @Expose
        @SerializedName("startTime")
        private String startTime;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("updated")
        private String updated;
        @Expose
        @SerializedName("updatedByName")
        private String updatedByName;

        public List<SpellGroupDetail.ActivityProductSkuVOS> getActivityProductSkuVOList() {
            return activityProductSkuVOList;
        }

        public void setActivityProductSkuVOList(List<SpellGroupDetail.ActivityProductSkuVOS> activityProductSkuVOList) {
            this.activityProductSkuVOList = activityProductSkuVOList;
        }

        public String getCreated() {
            return created;
        }

        public SpellGroupPojo setCreated(String created) {
            this.created = created;
            return this;
        }

        public String getEndTime() {
            return endTime;
        }

        public SpellGroupPojo setEndTime(String endTime) {
            this.endTime = endTime;
            return this;
        }

        public int getGroupCountOrderNum() {
            return groupCountOrderNum;
        }

        public SpellGroupPojo setGroupCountOrderNum(int groupCountOrderNum) {
            this.groupCountOrderNum = groupCountOrderNum;
            return this;
        }

        public int getId() {
            return id;
        }

        public SpellGroupPojo setId(int id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name;
        }

        public SpellGroupPojo setName(String name) {
            this.name = name;
            return this;
        }

        public int getOpenGroupCountOrderNum() {
            return openGroupCountOrderNum;
        }

        public SpellGroupPojo setOpenGroupCountOrderNum(int openGroupCountOrderNum) {
            this.openGroupCountOrderNum = openGroupCountOrderNum;
            return this;
        }

        public int getPersonNum() {
            return personNum;
        }

        public SpellGroupPojo setPersonNum(int personNum) {
            this.personNum = personNum;
            return this;
        }

        public String getStartTime() {
            return startTime;
        }

        public SpellGroupPojo setStartTime(String startTime) {
            this.startTime = startTime;
            return this;
        }

        public int getStatus() {
            return status;
        }

        public SpellGroupPojo setStatus(int status) {
            this.status = status;
            return this;
        }

        public String getUpdated() {
            return updated;
        }

        public SpellGroupPojo setUpdated(String updated) {
            this.updated = updated;
            return this;
        }

        public String getUpdatedByName() {
            return updatedByName;
        }

        public SpellGroupPojo setUpdatedByName(String updatedByName) {
            this.updatedByName = updatedByName;
            return this;
        }

        public String getCreateByName() {
            return createByName;
        }

        public SpellGroupPojo setCreateByName(String createByName) {
            this.createByName = createByName;
            return this;
        }
    }

    /**
     * A narrower SKU shape than SpellGroupDetail.ActivityProductSkuVOS. It has the same keys
     * except activityPrice and maxLimit, and its item list uses this file's StoreProductItem. Its
     * setters return this for chaining.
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
        /**
         * The JSON key storeProductItemList is read into the field storeProductItem, so renaming
         * the field alone does not change what Gson reads.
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
     * Has the same keys as SpellGroupDetail.StoreProductItem except groupSuccessNum and
     * openGroupNum. Every setter here returns this, so an item's fields can be set in one chained
     * expression.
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
        /**
         * availableAmount and totalAmount are plain ints copied from the reply; no relation
         * between them is enforced here.
         */
        @Expose
        @SerializedName("availableAmount")
        public int availableAmount;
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
        /**
         * A BigDecimal here, unlike the String sellMoney of the SKU class above, so prices taken
         * from the two levels need conversion before they can be compared.
         */
        @Expose
        @SerializedName("sellMoney")
        public BigDecimal sellMoney;
        @Expose
        @SerializedName("totalAmount")
        public int totalAmount;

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
