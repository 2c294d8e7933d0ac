/*
 * Holds one page of coupon data parsed by Gson. hasNextPage tells whether more pages follow, and
 * the "data" array becomes a list of CouponBean entries. Each field in an entry is kept as the raw
 * string the server sent.
 */
package zct.hsgd.component.protocol.p9xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * M9678Protocol Response
 */
public class M9678Response {

    @Expose
    @SerializedName("hasNextPage")
    public boolean hasNextPage;

    /**
     * Filled from the "data" key. It stays null rather than empty when that key is absent, so
     * check it before iterating.
     */
    @Expose
    @SerializedName("data")
    public List<CouponBean> mList;

    public class CouponBean {
        @Expose
        @SerializedName("couponStartTime")
        public String couponStartTime;

        @Expose
        @SerializedName("couponEndTime")
        public String couponEndTime;

        @Expose
        @SerializedName("bonusType")
        public String bonusType;

        @Expose
        @SerializedName("ruleCode")
        public String ruleCode;

        @Expose
        @SerializedName("gradeType")
        public String gradeType;

        public int couponId;

        @Expose
        @SerializedName("score")
        public String score;

        @Expose
        @SerializedName("tn")
        public String tn;

        @Expose
        @SerializedName("maxdis")
        public String maxdis;

        @Expose
        @SerializedName("maxdisDouble")
        public String maxdisDouble;

        @Expose
        @SerializedName("discount")
        public String discount;

        @Expose
        @SerializedName("couponType")
        public String couponType;

        @Expose
        @SerializedName("couponTitle")
        public String couponTitle;

        @Expose
        @SerializedName("memo")
        public String memo;
    }
}
