/*
 * Describes a POST call that fetches the coupons for a live session, optionally with a list of
 * coupon codes, along with the item type each coupon in the reply is decoded into. The constructor
 * stores the live ID, customer ID and code list and resolves the host. getPostBody reads these
 * values when the body is built, and getPojoType makes the response's data decode as a list of
 * ClientCouponItem.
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

public class ClientGetCouponsList extends WinNProtocolBase<List<ClientGetCouponsList.ClientCouponItem>> {

    private String mLiveId;
    private String mCustomerId;
    private List<String> mCouponCodeList;

    /**
     * The list is kept by reference, so changes the caller makes to it before the body is built
     * show up in the request.
     */
    public ClientGetCouponsList(List<String> codeList, String liveId, String customerId) {
        mLiveId = liveId;
        mCustomerId = customerId;
        mCouponCodeList = codeList;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveCoupons/6301802/v1/watchCouponsList";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId",mCustomerId);
        jsonObject.addProperty("liveId",mLiveId);
        // The couponCodes key is written only for a non-empty list. With null or [] the body stays
        // {"customerId":...,"liveId":...}, while ["A","B"] adds "couponCodes":["A","B"].
        if(mCouponCodeList != null && mCouponCodeList.size() > 0){
            JsonArray codeArray = new JsonArray();
            for(int i = 0; i < mCouponCodeList.size();i++){
                // A null element is stored as a JSON null in the array.
                codeArray.add(mCouponCodeList.get(i));
            }
            jsonObject.add("couponCodes",codeArray);
        }
        return jsonObject;
    }

    @Override
    protected Type getPojoType() {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds each array
        // element as a ClientCouponItem instead of a generic map.
        return new TypeToken<ResponseData<List<ClientCouponItem>>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    /**
     * One coupon from the reply. It is Serializable, so instances can go through Java object
     * serialization. Each field is public and also has a getter, except receiveAmount, which is
     * reachable only through its field.
     */
    public static class ClientCouponItem implements Serializable {

        /**
         * An int field missing from the JSON stays 0 and a missing String field stays null. Gson
         * accepts a numeric string such as "12" for an int field, but text like "x" fails the
         * whole parse.
         */
        @SerializedName("templateId")
        @Expose
        public int templateId;
        @SerializedName("liveId")
        @Expose
        public int liveId;
        @SerializedName("couponCode")
        @Expose
        public String couponCode;
        @SerializedName("ruleCode")
        @Expose
        public int ruleCode;
        @SerializedName("bonusType")
        @Expose
        public int bonusType;
        @SerializedName("couponType")
        @Expose
        public int couponType;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("couponDesc")
        @Expose
        public String couponDesc;
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("memo")
        @Expose
        public String memo;
        @SerializedName("moreGrade")
        @Expose
        public int moreGrade;
        @SerializedName("received")
        @Expose
        public int received;
        @SerializedName("receivedNum")
        @Expose
        public int receivedNum;
        /**
         * The discount and amount values are kept as strings, exactly as sent, so any arithmetic
         * means parsing them first.
         */
        @SerializedName("discounted")
        @Expose
        public String discounted;
        @SerializedName("gradeDiscountedAmt")
        @Expose
        public String gradeDiscountedAmt;
        @SerializedName("gradeDiscountedMaxAmt")
        @Expose
        public String gradeDiscountedMaxAmt;
        @SerializedName("receiveAmount")
        @Expose
        public String receiveAmount;

        public int getTemplateId() {
            return templateId;
        }

        public int getLiveId() {
            return liveId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getRuleCode() {
            return ruleCode;
        }

        public int getBonusType() {
            return bonusType;
        }

        public int getCouponType() {
            return couponType;
        }

        public String getTitle() {
            return title;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public int getStatus() {
            return status;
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

        public String getDiscounted() {
            return discounted;
        }

        public String getGradeDiscountedAmt() {
            return gradeDiscountedAmt;
        }

        public String getGradeDiscountedMaxAmt() {
            return gradeDiscountedMaxAmt;
        }
    }
}
