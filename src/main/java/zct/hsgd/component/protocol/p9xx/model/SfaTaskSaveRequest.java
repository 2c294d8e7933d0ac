/*
 * Collects the values for saving a visit task: store, salesperson and dealer codes, customer and
 * co-customer details, start coordinates, task id, feedback, local image paths, visit id, a type
 * code and srTask. It is a plain holder with a getter and a setter per field and no Gson
 * annotations. The caller fills each needed field before passing the object on.
 */
package zct.hsgd.component.protocol.p9xx.model;

import java.util.List;

public class SfaTaskSaveRequest {
    private String mCoCustomerId;
    private String mCoSrName;
    private String mStoreCode;
    private String mSrCode;
    private String mDealerCode;
    private String mCustomerId;
    /**
     * Coordinates are kept as strings, such as "31.23" and "121.47". They are stored as given,
     * with no numeric checks.
     */
    private String mStartLat;
    private String mStartLon;
    private String mTaskId;
    private String mFeedBack;
    /**
     * setImagePaths keeps the given list reference rather than a copy, so later changes the caller
     * makes to that list show up here.
     */
    private List<String> mImagePaths;
    /**
     * visitId and type are ints that default to 0 until set. A 0 therefore cannot be told apart
     * from an unset value.
     */
    private int mVisitId;
    private int mType;
    private String mSrTask;

    public String getCoCustomerId() {
        return mCoCustomerId;
    }

    /**
     * The parameter shares the field's name, so the this. prefix is what makes the assignment
     * reach the field; the same holds for setCoSrName.
     */
    public void setCoCustomerId(String mCoCustomerId) {
        this.mCoCustomerId = mCoCustomerId;
    }

    public String getCoSrName() {
        return mCoSrName;
    }

    public void setCoSrName(String mCoSrName) {
        this.mCoSrName = mCoSrName;
    }

    public String getStoreCode() {
        return mStoreCode;
    }

    public void setStoreCode(String storeCode) {
        this.mStoreCode = storeCode;
    }

    public String getSrCode() {
        return mSrCode;
    }

    public void setSrCode(String srCode) {
        this.mSrCode = srCode;
    }

    public String getDealerCode() {
        return mDealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.mDealerCode = dealerCode;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    public String getStartLat() {
        return mStartLat;
    }

    public void setStartLat(String startLat) {
        this.mStartLat = startLat;
    }

    public String getStartLon() {
        return mStartLon;
    }

    public void setStartLon(String startLon) {
        this.mStartLon = startLon;
    }

    public List<String> getImagePaths() {
        return mImagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.mImagePaths = imagePaths;
    }

    public int getVisitId() {
        return mVisitId;
    }

    public void setVisitId(int visitId) {
        this.mVisitId = visitId;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public String getFeedBack() {
        return mFeedBack;
    }

    public void setFeedBack(String feedBack) {
        this.mFeedBack = feedBack;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getSrTask() {
        return mSrTask;
    }

    public void setSrTask(String srTask) {
        this.mSrTask = srTask;
    }
}
