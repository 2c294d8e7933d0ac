/*
 * Plain holder for the bank-card details, mobile number and verification code a caller sets before
 * a request. It carries no @Expose or @SerializedName, so it has no fixed JSON keys, and a Gson
 * that requires @Expose would skip every field.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

public class M6105Request {
    /**
     * Every field starts null until its setter runs; nothing here checks for blanks or format.
     */
    private String mBankName;
    private String mBankUserName;
    private String mBankBranchName;
    /**
     * The card number is text, so leading zeros and long digit runs are kept as entered, which a
     * numeric type would not preserve.
     */
    private String mCardNumber;
    private String mVerificationCode;
    private String mSwiftCode;
    private String mMobile;

    public String getMobile() {
        return mMobile;
    }

    public void setMobile(String mobile) {
        mMobile = mobile;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    public String getBankUserName() {
        return mBankUserName;
    }

    public void setBankUserName(String bankUserName) {
        mBankUserName = bankUserName;
    }

    public String getBankBranchName() {
        return mBankBranchName;
    }

    public void setBankBranchName(String bankBranchName) {
        mBankBranchName = bankBranchName;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public String getVerificationCode() {
        return mVerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        mVerificationCode = verificationCode;
    }

    public String getSwiftCode() {
        return mSwiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        mSwiftCode = swiftCode;
    }
}
