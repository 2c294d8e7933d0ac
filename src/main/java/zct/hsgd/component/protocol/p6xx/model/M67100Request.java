/*
 * Holds the customer id that WinProtocol67100New puts into its request body.
 */
package zct.hsgd.component.protocol.p6xx.model;

/***
 * 品牌专区7100接口
 */
public class M67100Request {
    private String mCustomerId;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }
}
