/*
 * Plain holder for the parameters of a follow or unfollow request, filled through setters before
 * it is sent; it carries no serialization annotations.
 */
package zct.hsgd.component.protocol.p3xx.model;

public class M326Request {

    private String mUserId;// 二期会员 ID
    private String mSenderId;// S0000001
    private String mUserGrp;// 33333333
    /**
     * Being an int, this is 0 until setOperationType runs, and by the value list beside it 0 means
     * cancel.
     */
    private int mOperationType;// 0 表示取消，1标识关注
    private String mMsg;// CollectClickEvent

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getSenderId() {
        return mSenderId;
    }

    public void setSenderId(String request) {
        this.mSenderId = request;
    }

    public String getUserGrp() {
        return mUserGrp;
    }

    public void setUserGrp(String request) {
        this.mUserGrp = request;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public void setOperationType(int mOperationType) {
        this.mOperationType = mOperationType;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

}
