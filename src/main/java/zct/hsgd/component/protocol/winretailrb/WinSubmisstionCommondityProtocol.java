/*
 * Submits a product for store review by POSTing every RequestParam field as a string property of a
 * JSON body, and expects a reply whose data is a list. The caller fills RequestParam, passes it to
 * the constructor, sets a callback and calls sendRequest. getPostBody builds the body from the
 * params at send time, so changes made before sending are included.
 */
package zct.hsgd.component.protocol.winretailrb;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/*
提交商品审核列表
 */
public class WinSubmisstionCommondityProtocol extends WinProtocolRBBase<WinSubmisstionCommondityProtocol.SubmissionCommondityPojo> {


    /**
     * All 25 fields are Strings, including prodPrice and daysOfLife, so each goes out as a JSON
     * string. For example, prodPrice "9.90" is sent as the quoted string "9.90", not as a number.
     */
    public static class RequestParam {
        public String auditInstructions;
        public String auditStatus;
        public String auditor;
        public String auditorTime;
        public String brandCode;
        public String brandName;
        public String categoryId;
        public String commitStoreName;
        public String daysOfLife;
        public String makerBriefName;
        public String makerId;
        public String makerName;
        public String parentCategoryId;
        public String prodBarcode;
        public String prodId;
        public String prodImgSmallUrl;
        public String prodName;
        public String prodPrice;
        public String prodSku;
        public String saleSpecification;
        public String saleSpecificationSystem;
        public String singleProduct;
        public String singleProductMeter;
        public String singleProductMeterUnit;
        public String storeId;

        /**
         * Each JSON key matches its field name exactly. Gson's addProperty turns a null String
         * into a JsonNull entry, so unset fields are present in the object as nulls.
         */
        public JsonObject getParams() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("auditInstructions", auditInstructions);
            jsonObject.addProperty("auditStatus", auditStatus);
            jsonObject.addProperty("auditor", auditor);
            jsonObject.addProperty("auditorTime", auditorTime);
            jsonObject.addProperty("brandCode", brandCode);
            jsonObject.addProperty("brandName", brandName);
            jsonObject.addProperty("categoryId", categoryId);
            jsonObject.addProperty("commitStoreName", commitStoreName);
            jsonObject.addProperty("daysOfLife", daysOfLife);
            jsonObject.addProperty("makerBriefName", makerBriefName);
            jsonObject.addProperty("makerId", makerId);
            jsonObject.addProperty("makerName", makerName);
            jsonObject.addProperty("parentCategoryId", parentCategoryId);
            jsonObject.addProperty("prodBarcode", prodBarcode);
            jsonObject.addProperty("prodId", prodId);
            jsonObject.addProperty("prodImgSmallUrl", prodImgSmallUrl);
            jsonObject.addProperty("prodName", prodName);
            jsonObject.addProperty("prodPrice", prodPrice);
            jsonObject.addProperty("prodSku", prodSku);
            jsonObject.addProperty("saleSpecification", saleSpecification);
            jsonObject.addProperty("saleSpecificationSystem", saleSpecificationSystem);
            jsonObject.addProperty("singleProduct", singleProduct);
            jsonObject.addProperty("singleProductMeter", singleProductMeter);
            jsonObject.addProperty("singleProductMeterUnit", singleProductMeterUnit);
            jsonObject.addProperty("storeId", storeId);

            return jsonObject;
        }


    }

    /**
     * Read by getPostBody when the request is sent; a null param throws there.
     */
    private RequestParam mParams;

    public WinSubmisstionCommondityProtocol(RequestParam param) {
        mParams = param;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() { return "api-store/storeProductManage/1014/v1/saveStoreSubmitProduct"; }

    @Override
    protected HashMap<String, String> getParameter() {
        // Returns the base's empty map. The POST path does not read it.
        return super.getParameter();
    }

    @Override
    protected JsonObject getPostBody() {
        return mParams.getParams();
    }

    @Override
    protected Type getPojoType() {
        // Makes Gson parse the data field into SubmissionCommondityPojo, which the callback
        // receives as T.
        return new TypeToken<RBResponseData<SubmissionCommondityPojo>>() {
        }.getType();
    }

    /**
     * Reply wrapper. getDataList returns null when the reply has no data key.
     */
    public static class SubmissionCommondityPojo implements Serializable {

        //数据集合
        @Expose
        @SerializedName("data")
        private List<CommondityImgPojo> mDataList;

        public List<CommondityImgPojo> getDataList() {
            return mDataList;
        }
    }
    /**
     * Distinct from the same-named nested class in the image upload protocol. This one declares no
     * fields, so Gson fills nothing in its elements.
     */
    public static class CommondityImgPojo implements Serializable {}
}
