/*
 * Holds the quota reply: discount type and amount, total money, order number, other total,
 * promotion amount and an occurrence discount, all optional JsonColumn strings read as given.
 */
package zct.hsgd.component.protocol.p6xx.model;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * 请求额度接口
 */
public class M670Response {
    @JsonColumn(opt = true)
    public String payDiscountType;
    @JsonColumn(opt = true)
    public String payDiscount;
    @JsonColumn(opt = true)
    public String totalMoney;
    @JsonColumn(opt = true)
    public String orderNo;
    @JsonColumn(opt = true)
    public String otherTotal;
    @JsonColumn(opt = true)
    public String protomotionAmount;
    @JsonColumn(opt = true)
    public String payOccurrenceDiscount;
}
