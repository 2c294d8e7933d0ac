/*
 * Holds the user id and store id for a single store's task-list request.
 */
package zct.hsgd.component.protocol.p12xx.model;

public class M1212Request {
    private String mUserId;
    private String mStoreId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }
}
