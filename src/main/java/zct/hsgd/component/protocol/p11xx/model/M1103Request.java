/*
 * Mutable holder for one request's parameters: user id, coupon id, amount, a start and end time,
 * and team id. Every value is a String, including the amount and the times, so callers format them
 * before setting. Nothing is checked here, and unset fields stay null.
 */
package zct.hsgd.component.protocol.p11xx.model;

public class M1103Request
{
    private String mUserId;
    private String mCouponId;
    private String mAmount;
    private String mStartTime;
    private String mEndTime;
    private String mTeamId;

    public String getUserId()
    {
        return mUserId;
    }

    public void setUserId(String userId)
    {
        this.mUserId = userId;
    }

    public String getCouponId()
    {
        return mCouponId;
    }

    public void setCouponId(String couponId)
    {
        this.mCouponId = couponId;
    }

    public String getAmount()
    {
        return mAmount;
    }

    /**
     * Accepts any text, with no number or range check.
     */
    public void setAmount(String amount)
    {
        this.mAmount = amount;
    }

    public String getStartTime()
    {
        return mStartTime;
    }

    public void setStartTime(String startTime)
    {
        this.mStartTime = startTime;
    }

    public String getEndTime()
    {
        return mEndTime;
    }

    public void setEndTime(String endTime)
    {
        this.mEndTime = endTime;
    }

    public String getTeamId()
    {
        return mTeamId;
    }

    public void setTeamId(String teamId)
    {
        this.mTeamId = teamId;
    }
}
