/*
 * The daily dashboard summary for an area, as read from JSON: date, dealer and shopkeeper counts,
 * order count and total, partner figures and ranking positions. Most counts and ranks are ints.
 * Amounts, averages and the active-partner figures are strings, so they come back exactly as sent.
 * The class only exposes getters and does no arithmetic.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeDataModel {
    /**
     * area : 华南区
     * day : 2017-09-28
     * dealerNum : 214
     * gmvAvgSort : 0
     * orderNum : 528
     * orderSort : 0
     * orderTotal : 234903.0200
     * partnerAvg : 4389.9237
     * partnerNum : 53
     * partnerSum : 232565.96
     * partnerOrderNum : : 245.0000
     * activePartnerCnt :1
     * activePartnerOrderCnt:7.0000
     * shopkeeperNum : 866687
     * visitSort : 0
     */

    @Expose
    @SerializedName("area")
    private String mArea;        //区域
    @Expose
    @SerializedName("day")
    private String mDay;      //日期
    @Expose
    @SerializedName("dealerNum")
    private int mDealerNum;//经销商数量
    /**
     * Rank fields such as this one and orderSort show 0 in the sample, the same value an absent
     * key gives.
     */
    @Expose
    @SerializedName("gmvAvgSort")
    private int mGmvAvgSort;
    @Expose
    @SerializedName("orderNum")
    private int mOrderNum;
    @Expose
    @SerializedName("orderSort")
    private int mOrderSort;        //订单排名
    /**
     * A String keeps the value as written, for example "234903.0200" with its trailing zeros;
     * convert it with BigDecimal before computing.
     */
    @Expose
    @SerializedName("orderTotal")
    private String mOrderTotal;        //订单合计
    @Expose
    @SerializedName("partnerAvg")
    private String mPartnerAvg;      //伙伴平均
    @Expose
    @SerializedName("partnerNum")
    private int mPartnerNum;//伙伴数
    @Expose
    @SerializedName("partnerSum")
    private String mPartnerSum;//交易
    @Expose
    @SerializedName("partnerOrderNum")
    private String mPartnerOrderNum;//伙伴

    /**
     * A count sent as a string, for example "1", so parse it before comparing numerically.
     */
    @Expose
    @SerializedName("activePartnerCnt")
    private String mActivePartnerCnt;//活跃伙伴数

    @Expose
    @SerializedName("activePartnerOrderCnt")
    private String mActivePartnerOrderCnt;//活跃伙伴订单

    @Expose
    @SerializedName("shopkeeperNum")
    private int mShopkeeperNum;         //店主

    @Expose
    @SerializedName("visitSort")
    private int mVisitSort;     //拜访

    /**
     * Not shown in the sample above; an absent key leaves 0.
     */
    @Expose
    @SerializedName("srGroupId")
    private int mSrGroupId;

    public String getActivePartnerCnt() {
        return mActivePartnerCnt;
    }

    public String getActivePartnerOrderCnt() {
        return mActivePartnerOrderCnt;
    }

    public String getArea() {
        return mArea;
    }

    public String getDay() {
        return mDay;
    }

    public int getSrGroupId() {
        return mSrGroupId;
    }

    public int getDealerNum() {
        return mDealerNum;
    }

    public int getGmvAvgSort() {
        return mGmvAvgSort;
    }

    public int getOrderNum() {
        return mOrderNum;
    }

    public int getOrderSort() {
        return mOrderSort;
    }

    public String getOrderTotal() {
        return mOrderTotal;
    }

    public String getPartnerAvg() {
        return mPartnerAvg;
    }

    public int getPartnerNum() {
        return mPartnerNum;
    }

    public String getPartnerSum() {
        return mPartnerSum;
    }

    public String getPartnerOrderNum() {
        return mPartnerOrderNum;
    }

    public int getShopkeeperNum() {
        return mShopkeeperNum;
    }

    public int getVisitSort() {
        return mVisitSort;
    }
}
