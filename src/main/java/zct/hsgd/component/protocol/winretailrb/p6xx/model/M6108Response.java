/*
 * Holds account details parsed from JSON: holder names, card number, SWIFT code, open id,
 * nickname, mobile, a rate, a minimum amount and two money totals. It implements Serializable, so
 * the parsed object can be passed on whole through Java serialization.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes copies serialized earlier fail to read back.
 */
public class M6108Response implements Serializable {
    /**
     * The JSON key is spelled userAcountName, while the Java side calls it AccountName.
     */
    @Expose
    @SerializedName("userAcountName")
    private String mAccountName;
    /**
     * Rate and minMoney are doubles, so a missing key leaves 0.0 rather than null, and callers
     * cannot tell absent from zero. RecordInfo carries its rate as a String instead.
     */
    @Expose
    @SerializedName("rate")
    private double mRate;
    @Expose
    @SerializedName("cardNumber")
    private String mCardNumber;
    @Expose
    @SerializedName("openid")
    private String mOpenid;
    @Expose
    @SerializedName("swiftCode")
    private String mSwiftCode;
    @Expose
    @SerializedName("nick")
    private String mNick;
    @Expose
    @SerializedName("mobile")
    private String mMobile;
    @Expose
    @SerializedName("bankUserName")
    private String mBankUserName;
    @Expose
    @SerializedName("minMoney")
    private double mMinMoney;
    /**
     * These two keys use snake case, presented_money and total_moeny, unlike the camelCase keys in
     * M6013Response; Gson matches each one literally.
     */
    @Expose
    @SerializedName("presented_money")
    private String mPresentMoney;
    @Expose
    @SerializedName("total_moeny")
    private String mTotalMoney;

    public String getPresentMoney() {
        return mPresentMoney;
    }

    public void setPresentMoney(String presentMoney) {
        mPresentMoney = presentMoney;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        mTotalMoney = totalMoney;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public double getRate() {
        return mRate;
    }

    public void setRate(double rate) {
        mRate = rate;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public String getOpenid() {
        return mOpenid;
    }

    public void setOpenid(String openid) {
        mOpenid = openid;
    }

    public String getSwiftCode() {
        return mSwiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        mSwiftCode = swiftCode;
    }

    public String getNick() {
        return mNick;
    }

    public void setNick(String nick) {
        mNick = nick;
    }

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getBankUserName() {
        return mBankUserName;
    }

    public void setBankUserName(String bankUserName) {
        mBankUserName = bankUserName;
    }

    public double getMinMoney() {
        return mMinMoney;
    }

    public void setMinMoney(double minMoney) {
        mMinMoney = minMoney;
    }
}
