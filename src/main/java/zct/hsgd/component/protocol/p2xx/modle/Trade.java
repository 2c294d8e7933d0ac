/*
 * Plain holder for one row of trade statistics: a date, an order count, a turnover and a number of
 * ordering stores.
 */
package zct.hsgd.component.protocol.p2xx.modle;

/**
 * 交易统计
 */

public class Trade {
    /**
     * Every value is kept as a String exactly as set, so no numeric parsing or formatting happens
     * here.
     */
    private String mDate;  //日期
    private String mOrderCount; //订单量
    private String mTurnover; //销售额
    private String mOrderStores; //下单门店

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getOrderCount() {
        return mOrderCount;
    }

    public void setOrderCount(String mOrderCount) {
        this.mOrderCount = mOrderCount;
    }

    public String getTurnover() {
        return mTurnover;
    }

    public void setTurnover(String mTurnover) {
        this.mTurnover = mTurnover;
    }

    public String getOrderStores() {
        return mOrderStores;
    }

    public void setOrderStores(String mOrderStores) {
        this.mOrderStores = mOrderStores;
    }
}
