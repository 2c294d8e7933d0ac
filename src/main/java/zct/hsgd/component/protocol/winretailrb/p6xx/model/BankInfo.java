/*
 * Holds one bank entry parsed from JSON and presents it through the WeelIml interface. The bank
 * code serves as the id and the bank name as the display name, so a bank list can go to code that
 * accepts WeelIml items.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import zct.hsgd.widget.WeelIml;

public class BankInfo implements WeelIml {
    /**
     * Gson fills these from the keys bankCode and bankName; a key absent from the reply leaves its
     * field null.
     */
    @Expose
    @SerializedName("bankCode")
    private String mBankCode;
    @Expose
    @SerializedName("bankName")
    private String mBankName;

    public String getBankCode() {
        return mBankCode;
    }

    public void setBankCode(String bankCode) {
        mBankCode = bankCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public void setBankName(String bankName) {
        mBankName = bankName;
    }

    @Override
    public String getId() {
        return mBankCode;
    }

    @Override
    public String getName() {
        return mBankName;
    }

    /**
     * No separate code is exposed: callers get null here and read the bank code through getId
     * instead.
     */
    @Override
    public String getCode() {
        return null;
    }

    /**
     * Selection is not kept: setIsSelected ignores its argument and this returns false.
     */
    @Override
    public boolean isIsSelected() {
        return false;
    }

    @Override
    public void setIsSelected(boolean mIsSelected) {

    }
}
