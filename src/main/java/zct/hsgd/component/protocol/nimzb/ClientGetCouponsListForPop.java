/*
 * Requests the coupons to show in a pop-up for one customer in one live session and parses the
 * reply into a list of coupon items. The constructor stores the live id, customer id and optional
 * coupon codes, and resolves the service base URL into the inherited mServer field. getPostBody
 * turns the stored values into a JSON object, and getPojoType tells the parser to expect a
 * ResponseData wrapping a List of ClientCouponItem. The remaining overrides fix the request as a
 * POST to a constant relative path with no query parameters.
 */
package zct.hsgd.component.protocol.nimzb;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.parser.BaseUrlType;
import zct.hsgd.winbase.parser.NaviHelper;

public class ClientGetCouponsListForPop extends WinNProtocolBase<List<ClientGetCouponsListForPop.ClientCouponItem>> {

    private String mLiveId;
    private String mCustomerId;
    /**
     * Optional filter; when it is null or empty the request carries no couponCodes key at all.
     */
    private List<String> mCouponCodeList;

    /**
     * Argument order is list, live id, customer id. The parameters share names with the fields, so
     * the this. prefix is what makes the assignments reach the fields.
     */
    public ClientGetCouponsListForPop(List<String> list, String mLiveId, String mCustomerId) {
        this.mLiveId = mLiveId;
        this.mCustomerId = mCustomerId;
        this.mCouponCodeList = list;
        // The base URL is looked up once here through the application context, so this instance
        // keeps whatever address was configured at construction time.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postbody = new JsonObject();

        // Both ids are sent as JSON strings: customer "42" and live "7" give
        // {"customerId":"42","liveId":"7"}.
        postbody.addProperty("customerId", mCustomerId);
        postbody.addProperty("liveId", mLiveId);
        // Only a non-empty list adds the array. Codes ["A","B"] add "couponCodes":["A","B"] in
        // list order, while null or an empty list leaves the key out rather than sending an empty
        // array.
        if (mCouponCodeList != null&&mCouponCodeList.size()>0) {
            JsonArray  cids=new JsonArray();
            for (int i = 0; i <mCouponCodeList.size() ; i++) {
                cids.add(mCouponCodeList.get(i));
            }
            postbody.add("couponCodes",cids);
        }
        return postbody;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, including the List element
        // type, which a plain class literal would erase.
        return new TypeToken<ResponseData<List<ClientGetCouponsListForPop.ClientCouponItem>>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        // No query parameters; every input travels in the JSON body.
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveCoupons/6301803/v1/watchCouponsListForPop";
    }

    public static class ClientCouponItem implements Serializable {
        public int getBonusType() {
            return bonusType;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getDiscounted() {
            return discounted;
        }

        public String getGradeDiscountedAmt() {
            return gradeDiscountedAmt;
        }

        public String getGradeDiscountedMaxAmt() {
            return gradeDiscountedMaxAmt;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getMemo() {
            return memo;
        }

        public int getMoreGrade() {
            return moreGrade;
        }

        public int getReceived() {
            return received;
        }

        public int getReceivedNum() {
            return receivedNum;
        }

        public int getRuleCode() {
            return ruleCode;
        }

        public int getStatus() {
            return status;
        }

        public int getTemplateId() {
            return templateId;
        }

        public String getTitle() {
            return title;
        }

        @Expose
        @SerializedName("bonusType")
        public int bonusType;

        @Expose
        @SerializedName("couponCode")
        public String couponCode;

        @Expose
        @SerializedName("couponDesc")
        public String couponDesc;

        @Expose
        @SerializedName("couponType")
        public int couponType;

        /**
         * Amount-like values such as discounted and the grade amounts arrive as strings, so any
         * arithmetic needs parsing by the caller.
         */
        @Expose
        @SerializedName("discounted")
        public String discounted;

        @Expose
        @SerializedName("gradeDiscountedAmt")
        public String gradeDiscountedAmt;

        @Expose
        @SerializedName("gradeDiscountedMaxAmt")
        public String gradeDiscountedMaxAmt;

        /**
         * liveId comes back as an int here, although the request sends it as a string.
         */
        @Expose
        @SerializedName("liveId")
        public int liveId;

        @Expose
        @SerializedName("memo")
        public String memo;

        @Expose
        @SerializedName("moreGrade")
        public int moreGrade;

        @Expose
        @SerializedName("received")
        public int received;

        @Expose
        @SerializedName("receivedNum")
        public int receivedNum;

        @Expose
        @SerializedName("ruleCode")
        public int ruleCode;

        @Expose
        @SerializedName("status")
        public int status;

        @Expose
        @SerializedName("templateId")
        public int templateId;

        @Expose
        @SerializedName("title")
        public String title;


    }

}
