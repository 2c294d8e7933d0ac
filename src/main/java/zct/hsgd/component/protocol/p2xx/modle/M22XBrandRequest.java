/*
 * Plain holder for query parameters: user, query type, time type, start and end date, area code,
 * page and an sr id. All values are strings with no parsing or checks, so their formats are
 * whatever the caller sets.
 */
package zct.hsgd.component.protocol.p2xx.modle;

public class M22XBrandRequest {
    private String mUserId;//当前登录用户srId
    private String mQueryType;//查询类型
    private String mTimeType;//时间类型
    private String mStartDate;// 开始时间
    private String mEndDate;//结束时间
    private String mAreaCode;//区域码
    /**
     * Page is a string, not a number, so it is kept exactly as set.
     */
    private String mPage;
    /**
     * Held separately from mUserId; nothing here links or checks the two.
     */
    private String mSrId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getQueryType() {
        return mQueryType;
    }

    public void setQueryType(String mQueryType) {
        this.mQueryType = mQueryType;
    }

    public String getTimeType() {
        return mTimeType;
    }

    public void setTimeType(String mTimeType) {
        this.mTimeType = mTimeType;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    public String getAreaCode() {
        return mAreaCode;
    }

    public void setAreaCode(String mAreaCode) {
        this.mAreaCode = mAreaCode;
    }

    public String getPage() {
        return mPage;
    }

    public void setPage(String mPage) {
        this.mPage = mPage;
    }

    public String getSrId() {
        return mSrId;
    }

    public void setSrId(String mSrId) {
        this.mSrId = mSrId;
    }


}
