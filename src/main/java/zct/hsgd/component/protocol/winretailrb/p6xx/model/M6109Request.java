/*
 * Holds the values a caller sets for a request: an amount, a flow direction, a payment account and
 * a withdraw type, along with mobile, SWIFT code, nickname, open id and store name. It has no Gson
 * annotations and no checks.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

/**
 * Several fields share names with M6108Response (mobile, swiftCode, nick, openid) and with
 * RecordInfo (flowDirectionName, flowDirectionType, paymentAccount).
 */
public class M6109Request {
    private String mMobile;
    private String mSwiftCode;
    private String mFlowDirectionName;
    /**
     * The two int fields default to 0 when their setters are never called, so 0 cannot be told
     * apart from an unset value; the String fields default to null.
     */
    private int mFlowDirectionType;
    private String mNick;
    private String mPaymentAccount;
    private String mOpenId;
    private String mStoreName;
    /**
     * The amount is text, carried exactly as given, with no parsing or range check here.
     */
    private String mTotalMoney;
    private int mWithdrawType;

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        mTotalMoney = totalMoney;
    }

    public String getFlowDirectionName() {
        return mFlowDirectionName;
    }

    public void setFlowDirectionName(String flowDirectionName) {
        mFlowDirectionName = flowDirectionName;
    }

    public int getFlowDirectionType() {
        return mFlowDirectionType;
    }

    public void setFlowDirectionType(int flowDirectionType) {
        mFlowDirectionType = flowDirectionType;
    }

    public int getWithdrawType() {
        return mWithdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        mWithdrawType = withdrawType;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getPaymentAccount() {
        return mPaymentAccount;
    }

    public void setPaymentAccount(String paymentAccount) {
        mPaymentAccount = paymentAccount;
    }

    public String getSwiftCode() {
        return mSwiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        mSwiftCode = swiftCode;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getNick() {
        return mNick;
    }

    public void setNick(String nick) {
        mNick = nick;
    }
}
