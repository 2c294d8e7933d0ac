/*
 * Serializable request holder for a store id, a type and a customer id. Here type is a free String
 * with no constants or checks, and all three stay null until set.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;

public class M797Request implements Serializable {

    private String mStoreId;
    private String mType;
    private String mCustomerId;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }


}
