/*
 * Holds the customer id and a pay-methods string for a request; both are stored as given and stay
 * null until set.
 */
package zct.hsgd.component.protocol.p6xx.model;

/***
 * 获取可用的支付方式
 */
public class M665Request {
    private String mCustomerId;
    private String mPayMethods;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getPayMethods() {
        return mPayMethods;
    }

    public void setPayMethods(String payMethods) {
        mPayMethods = payMethods;
    }
}
