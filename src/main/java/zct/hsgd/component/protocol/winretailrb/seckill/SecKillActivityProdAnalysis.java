/*
 * Builds a POST request to the seckill activity product-analysis path and models its reply: one
 * activity summary plus per-product stock and sales rows. On the request side, RequestParams is
 * kept by reference and turned into the JSON body when getPostBody is called. getPojoType makes
 * Gson read RBResponseData wrapping SecKillActivityProdAnalysisPojo. That pojo's totals, status,
 * name and activityId come from the top level of the payload, and its data array fills a list of
 * SecKillActivityProdAnalysisItemPojo.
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

public class SecKillActivityProdAnalysis extends WinProtocolRBBase<SecKillActivityProdAnalysis.SecKillActivityProdAnalysisPojo> {
    /**
     * Shared with the caller; edits to it before the body is built still take effect, and a null
     * makes getPostBody throw NullPointerException.
     */
    private RequestParams mParams;

    public SecKillActivityProdAnalysis(SecKillActivityProdAnalysis.RequestParams params) {
        mParams = params;
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; each call hands back a new empty map.
        return new HashMap<>();
    }

    @Override
    protected Type getPojoType() {
        // A type token carrying the full generic type, so Gson fills
        // SecKillActivityProdAnalysisPojo inside the response wrapper instead of leaving a map.
        return new TypeToken<RBResponseData<SecKillActivityProdAnalysisPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/activity/secKill/secKillActivityProdAnalysis";
    }

    public static class RequestParams {
        public int activityId;

        public int type;

        public String lang;

        public BigDecimal latitude;

        public BigDecimal longitude;

        public String orderBy;

        public int pageNo;

        public int pageSize;

        /**
         * Writes all eight fields in a fixed order on each call. Primitive fields that were never
         * set go out as 0, and a null lang, orderBy, latitude or longitude becomes a JSON null
         * entry. Example: pageNo 2 and pageSize 10 with nothing else set give pageNo 2 and
         * pageSize 10 in the body, alongside type 0 and activityId 0.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", this.type);
            jsonObject.addProperty("activityId", this.activityId);
            jsonObject.addProperty("lang", this.lang);
            jsonObject.addProperty("latitude", this.latitude);
            jsonObject.addProperty("longitude", this.longitude);
            jsonObject.addProperty("orderBy", this.orderBy);
            jsonObject.addProperty("pageNo", this.pageNo);
            jsonObject.addProperty("pageSize", this.pageSize);
            return jsonObject;
        }
    }

    /**
     * Top-level reply object. Keys missing from the JSON keep the field defaults: 0 for the ints,
     * null for name and the list.
     */
    public static class SecKillActivityProdAnalysisPojo implements Serializable{
        @Expose
        @SerializedName("totalOrderPeopleNumber")
        private int totalOrderPeopleNumber;

        @Expose
        @SerializedName("totalOrderNumber")
        private int totalOrderNumber;

        @Expose
        @SerializedName("status")
        private int status;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("activityId")
        private int activityId;

        /**
         * Filled from the JSON key data. It is read through getmDataList, whose name keeps the m
         * prefix.
         */
        @Expose
        @SerializedName("data")
        private List<SecKillActivityProdAnalysisItemPojo> mDataList;

        public int getTotalOrderPeopleNumber() {
            return totalOrderPeopleNumber;
        }

        public void setTotalOrderPeopleNumber(int totalOrderPeopleNumber) {
            this.totalOrderPeopleNumber = totalOrderPeopleNumber;
        }

        public int getTotalOrderNumber() {
            return totalOrderNumber;
        }

        public void setTotalOrderNumber(int totalOrderNumber) {
            this.totalOrderNumber = totalOrderNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by anyone else
         * holding this pojo.
         */
        public List<SecKillActivityProdAnalysisItemPojo> getmDataList() {
            return mDataList;
        }

        public void setmDataList(List<SecKillActivityProdAnalysisItemPojo> mDataList) {
            this.mDataList = mDataList;
        }
    }


    /**
     * One product row. Its fields are public and also have accessors, and both forms reach the
     * same storage.
     */
    public static class SecKillActivityProdAnalysisItemPojo implements Serializable {
        @Expose
        @SerializedName("soldOutAmount")
        public int soldOutAmount;

        @Expose
        @SerializedName("prodImgSmallUrl")
        public String prodImgSmallUrl;

        @Expose
        @SerializedName("productName")
        public String productName;

        @Expose
        @SerializedName("productItemId")
        public int productItemId;

        /**
         * availableAmount, soldOutAmount and totalAmount arrive as separate numbers; nothing here
         * computes one from the others or checks how they relate.
         */
        @Expose
        @SerializedName("availableAmount")
        public int availableAmount;

        /**
         * Being a BigDecimal, the price keeps the exact decimal digits of the JSON number rather
         * than a rounded double.
         */
        @Expose
        @SerializedName("activityPrice")
        public BigDecimal activityPrice;

        @Expose
        @SerializedName("totalAmount")
        public int totalAmount;

        /**
         * productionDate stays as the raw JSON string; no date parsing happens here.
         */
        @Expose
        @SerializedName("productionDate")
        public String productionDate;

        public BigDecimal getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(BigDecimal activityPrice) {
            this.activityPrice = activityPrice;
        }

        public int getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(int availableAmount) {
            this.availableAmount = availableAmount;
        }

        public String getProdImgSmallUrl() {
            return prodImgSmallUrl;
        }

        public void setProdImgSmallUrl(String prodImgSmallUrl) {
            this.prodImgSmallUrl = prodImgSmallUrl;
        }

        public int getProductItemId() {
            return productItemId;
        }

        public void setProductItemId(int productItemId) {
            this.productItemId = productItemId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public int getSoldOutAmount() {
            return soldOutAmount;
        }

        public void setSoldOutAmount(int soldOutAmount) {
            this.soldOutAmount = soldOutAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
