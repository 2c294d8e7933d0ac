/*
 * Carries a single store id string for the 691 request, through a plain getter and setter.
 */
package zct.hsgd.component.protocol.p6xx.model;

/**
 * 691协议请求参数实体
 */
public class M691Request {
    private String mStoreId;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        this.mStoreId = storeId;
    }
}
