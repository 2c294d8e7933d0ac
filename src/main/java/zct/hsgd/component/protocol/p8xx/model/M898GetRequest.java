/*
 * Holds the user id, bstype, belongs id and operation code for a picture query, behind plain
 * accessors with no checks. Each field is null until its setter runs.
 */
package zct.hsgd.component.protocol.p8xx.model;

public class M898GetRequest {
    private String mUserId;
    private String mBstype;
    private String mBelongsId;
    private String mOpCode;  //请求动作

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getBstype() {
        return mBstype;
    }

    public void setBstype(String bstype) {
        mBstype = bstype;
    }

    public String getBelongsId() {
        return mBelongsId;
    }

    public void setBelongsId(String belongsId) {
        mBelongsId = belongsId;
    }

    public String getOpCode() {
        return mOpCode;
    }

    public void setOpCode(String opCode) {
        mOpCode = opCode;
    }

}
