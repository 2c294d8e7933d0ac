/*
 * Fetches the per-product analysis of a group-buy activity, using the same request shape as the
 * detail analysis. RequestParams is passed in and converted to the POST body, and an empty map is
 * given as parameters. The reply is RBResponseData around a wrapper whose single data object holds
 * activity-level values and a list of per-product entries, each with a price, group counts and
 * product details. Gson maps each JSON key to a field through SerializedName, so renaming a Java
 * field does no harm, but changing a key string breaks decoding.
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
 * 拼团活动商品分析
 */
public class SpellGroupActivityProdAnalysis extends WinProtocolRBBase<SpellGroupActivityProdAnalysis.SpellGroupActivityProdAnalysisPojo> {


    @Override
    protected JsonObject getPostBody() {
        // Rebuilt from mParams on every call, so it reflects the field values at that moment.
        // mParams must be non-null.
        return mParams.getParams();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns a new empty map on each call, so no name-value pairs come from this override.
        return new HashMap<>();
    }

    private RequestParams mParams;

    public SpellGroupActivityProdAnalysis(RequestParams mParams) {
        this.mParams = mParams;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<RBResponseData<SpellGroupActivityProdAnalysisPojo>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "/activity/spellGroup/spellGroupActivityProdAnalysis";
    }

    /**
     * Reply wrapper with one member, data, decoded as a single
     * SpellGroupActivityDetailAnalysisPojoData object rather than a list.
     */
    public static class SpellGroupActivityProdAnalysisPojo implements Serializable {

        @SerializedName("data")
        @Expose
        private SpellGroupActivityDetailAnalysisPojoData mData;

        /**
         * Returns that single object, whatever the getter's name suggests. It is null when the
         * reply carries no data key.
         */
        public SpellGroupActivityDetailAnalysisPojoData getDataList() {
            return mData;
        }
    }

    /**
     * <p>
     * 获取拼团活动每日详情数据分析
     * "customerId": 0,
     * "name": "string",
     * "orderDate": "string",
     * "status": 0,
     * "totalGroupNum": 0,
     * "totalGroupSuccessOrderNum": 0,
     * "spellGroupAnalysisProductVOS": [
     * {
     * "activityPrice": 0,
     * "groupSuccessNum": 0,
     * "openGroupNum": 0,
     * "prodImgSmallUrl": "string",
     * "prodItemId": 0,
     * "productName": "string",
     * "productionDate": "string"
     * }
     * ]
     */

    public static class SpellGroupActivityDetailAnalysisPojoData implements Serializable {

        /**
         * Top-level members of data. Int members stay 0 when their key is absent from the reply,
         * while the strings and the list stay null.
         */
        @SerializedName("customerId")
        @Expose
        public int customerId;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("orderDate")
        @Expose
        public String orderDate;
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("totalGroupNum")
        @Expose
        public int totalGroupNum;
        @SerializedName("totalGroupSuccessOrderNum")
        @Expose
        public int totalGroupSuccessOrderNum;
        /**
         * The JSON key is spellGroupAnalysisProductVOS while the field name adds a List suffix.
         * Only the SerializedName value has to match the reply.
         */
        @SerializedName("spellGroupAnalysisProductVOS")
        @Expose
        public List<SpellGroupAnalysisProductVOS> spellGroupAnalysisProductVOSList;

        public int getCustomerId() {
            return customerId;
        }

        public String getName() {
            return name;
        }

        public String getOrderDate() {
            return orderDate;
        }

        /**
         * Null rather than an empty list when the reply omits the key, so code that iterates it
         * needs a null check.
         */
        public List<SpellGroupAnalysisProductVOS> getSpellGroupAnalysisProductVOSList() {
            return spellGroupAnalysisProductVOSList;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalGroupNum() {
            return totalGroupNum;
        }

        public int getTotalGroupSuccessOrderNum() {
            return totalGroupSuccessOrderNum;
        }

    }


    /**
     * {
     * "activityPrice": 0,  活动价格
     * "groupSuccessNum": 0,
     * "openGroupNum": 0,
     * "prodImgSmallUrl": "string",
     * "prodItemId": 0,
     * "productName": "string",
     * "productionDate": "string"
     * }
     */
    public static class SpellGroupAnalysisProductVOS implements Serializable {
        /**
         * One per-product entry. activityPrice is a BigDecimal, so the decoded amount keeps the
         * exact decimal digits sent; for example, 19.90 is not rounded through a double.
         */
        @SerializedName("activityPrice")
        @Expose
        public BigDecimal activityPrice;
        @SerializedName("groupSuccessNum")
        @Expose
        public int groupSuccessNum;
        @SerializedName("openGroupNum")
        @Expose
        public int openGroupNum;
        @SerializedName("prodImgSmallUrl")
        @Expose
        public String prodImgSmallUrl;
        @SerializedName("prodItemId")
        @Expose
        public int prodItemId;
        @SerializedName("productName")
        @Expose
        public String productName;
        @SerializedName("productionDate")
        @Expose
        public String productionDate;

        public BigDecimal getActivityPrice() {
            return activityPrice;
        }

        public int getGroupSuccessNum() {
            return groupSuccessNum;
        }

        public int getOpenGroupNum() {
            return openGroupNum;
        }

        public String getProdImgSmallUrl() {
            return prodImgSmallUrl;
        }

        public int getProdItemId() {
            return prodItemId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductionDate() {
            return productionDate;
        }

    }

    /**
     * Same fields and keys as the detail analysis request. The two classes are separate, so a
     * change to one body does not carry over to the other.
     */
    public static class RequestParams {

        //        "actionType": 0,
//                "activityId": 0,
//                "lang": "string",
//                "latitude": 0,
//                "longitude": 0,
//                "orderBy": "string",
//                "pageNo": 0,
//                "pageSize": 0
        public int actionType;
        public int activityId;
        public String lang;
        public BigDecimal latitude;
        public BigDecimal longitude;
        public String orderBy;
        public int pageNo;
        public int pageSize;

        /**
         * Writes all eight values. Null strings or coordinates become JSON null members, and ints
         * left unset go out as 0.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("actionType", actionType);
            jsonObject.addProperty("activityId", activityId);
            jsonObject.addProperty("lang", lang);
            jsonObject.addProperty("latitude", latitude);
            jsonObject.addProperty("longitude", longitude);
            jsonObject.addProperty("orderBy", orderBy);
            jsonObject.addProperty("pageNo", pageNo);
            jsonObject.addProperty("pageSize", pageSize);
            return jsonObject;
        }
    }
}
