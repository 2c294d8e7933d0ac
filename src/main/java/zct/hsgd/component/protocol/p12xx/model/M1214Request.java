/*
 * Holds the user, task and store ids for a task-goods request.
 */
package zct.hsgd.component.protocol.p12xx.model;

public class M1214Request {
    private String mUserId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    /**
     * These fields are declared after their accessors, but both exist from construction and stay
     * null until set.
     */
    private String mTaskId;
    private String mStoreId;

}
