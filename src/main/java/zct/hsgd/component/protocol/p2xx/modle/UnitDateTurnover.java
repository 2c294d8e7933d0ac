/*
 * Plain holder for per-item sales figures: a name, an order count and an order amount, all kept as
 * Strings.
 */
package zct.hsgd.component.protocol.p2xx.modle;

/**
 * 单品销售额
 */

public class UnitDateTurnover {
    /**
     * Nothing is validated or converted; each getter returns what its setter stored, or null if it
     * was never set.
     */
    private String mSalerName;  //品类名称
    private String mOrderCount; //订单量
    private String mOrderMoney; // 下单金额


    public String getSalerName() {
        return mSalerName;
    }

    public void setSalerName(String mSalerName) {
        this.mSalerName = mSalerName;
    }

    public String getOrderCount() {
        return mOrderCount;
    }

    public void setOrderCount(String mOrderCount) {
        this.mOrderCount = mOrderCount;
    }

    public String getOrderMoney() {
        return mOrderMoney;
    }

    public void setOrderMoney(String mOrderMoney) {
        this.mOrderMoney = mOrderMoney;
    }
}
