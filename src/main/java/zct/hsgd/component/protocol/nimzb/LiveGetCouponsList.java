/*
 * Request that posts a coupon code, live id and status to the live-coupon list endpoint and maps
 * the reply's data straight to a list of LiveCouponItem. LiveCouponItem describes one coupon as
 * Gson reads it, with amounts and discounts kept as strings and ids, types and counts as ints.
 * LiveUpdateCouponsStatus reuses the same item class for its single-item reply. A second wrapper
 * class maps a paged envelope around the same items.
 */
package zct.hsgd.component.protocol.nimzb;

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

/**
 * <p>
 * Description: 零售助手直播房间 获取房间二维码券列表 <br>
 */
public class LiveGetCouponsList extends WinNProtocolBase<List<LiveGetCouponsList.LiveCouponItem>> {
    /**
     * 优惠券编码
     */
    private String mcouponCode;
    /**
     * 直播ID
     */
    private String mLiveId;
    /**
     * 优惠券状态
     */
    private int status;
    /**
     * 用户ID
     */
    private int customerId;

    /**
     * Arguments come in the order code, live id, status, matching LiveUpdateCouponsStatus, which
     * posts the same three keys.
     */
    public LiveGetCouponsList(String coupons, String liveId,int stat) {
        this.mLiveId = liveId;
        this.mcouponCode = coupons;
        this.status = stat;
        this.customerId = customerId;
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS);
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-live/api/liveCoupons/6301801/v1/liveCouponsList";
    }

    @Override
    protected JsonObject getPostBody() {
        // Example body: {"couponCode":"C1","liveId":"9","status":1}. A null code or live id is
        // written as JSON null, and status always goes out as a number.
        JsonObject jo = new JsonObject();
        jo.addProperty("couponCode", mcouponCode);
        jo.addProperty("liveId", mLiveId);
        jo.addProperty("status", status);
        return jo;
    }

    @Override
    protected Type getPojoType() {
        // The data field is a bare JSON array here, so the type is
        // ResponseData<List<LiveCouponItem>>, matching the class's generic parameter; the
        // TypeToken subclass keeps that nested type past erasure.
        return new TypeToken<ResponseData<List<LiveCouponItem>>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return null;
    }

    /**
     * One coupon row. Its fields are public, and all of them except couponCurrentAmount also have
     * a getter.
     */
    public static class LiveCouponItem implements Serializable {

        @SerializedName("bonusType")
        @Expose
        public int bonusType;
        @SerializedName("couponCode")
        @Expose
        public String couponCode;
        /**
         * Kept as a string, like the other money fields, so the caller must parse it before doing
         * any arithmetic.
         */
        @SerializedName("couponCurrentAmount")
        @Expose
        public String couponCurrentAmount;
        @SerializedName("couponDesc")
        @Expose
        public String couponDesc;
        @SerializedName("couponType")
        @Expose
        public int couponType;
        @SerializedName("discounted")
        @Expose
        public String discounted;
        @SerializedName("gradeDiscountedAmt")
        @Expose
        public String gradeDiscountedAmt;
        @SerializedName("gradeDiscountedMaxAmt")
        @Expose
        public String gradeDiscountedMaxAmt;
        /**
         * Parsed as an int here, although the request sends liveId as a string; a non-numeric
         * value in the reply would make parsing fail.
         */
        @SerializedName("liveId")
        @Expose
        public int liveId;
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
        @SerializedName("ruleCode")
        @Expose
        public int ruleCode;
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("templateId")
        @Expose
        public int templateId;
        @SerializedName("title")
        @Expose
        public String title;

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
    }

    /**
     * Paged envelope that holds the page number, total rows, total pages and page size beside a
     * data list of the same coupon items. Only the list has an accessor; the paging fields are
     * private.
     */
    public static class ZBGetLiveCouponsListInfo implements Serializable {
        @SerializedName("pageNo")
        @Expose
        private int pageNo;
        @SerializedName("totalRows")
        @Expose
        private int totalRows;
        @SerializedName("totalPages")
        @Expose
        private int totalPages;
        @SerializedName("pageSize")
        @Expose
        private int pageSize;
        @SerializedName("data")
        @Expose
        private List<LiveCouponItem> mDataList;

        public List<LiveCouponItem> getmDataList() {
            return mDataList;
        }
    }
}
