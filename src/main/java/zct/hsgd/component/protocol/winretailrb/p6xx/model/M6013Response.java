/*
 * Holds six money amounts parsed from JSON by Gson, each kept as the string it arrived as. Nothing
 * here parses, sums or checks them, so formatting and arithmetic belong to the caller.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M6013Response {
    @Expose
    @SerializedName("alreadyPresentedMoney")
    private String mAlreadyPresentedMoney;
    @Expose
    @SerializedName("presentedFrozenMoney")
    private String mPresentedFrozenMoney;
    @Expose
    @SerializedName("presentedMoney")
    private String mPresentedMoney;
    /**
     * The JSON key is settlementSettledMoney, while the field, getter and setter use the shorter
     * SettledMoney.
     */
    @Expose
    @SerializedName("settlementSettledMoney")
    private String mSettledMoney;
    /**
     * Gson matches the key totalMoeny letter for letter, so respelling it in the annotation would
     * leave mTotalMoney null for replies that use this spelling.
     */
    @Expose
    @SerializedName("totalMoeny")
    private String mTotalMoney;
    @Expose
    @SerializedName("totalMoneyToday")
    private String mTotalMoneyToday;

    public String getPresentedFrozenMoney() {
        return mPresentedFrozenMoney;
    }

    public void setPresentedFrozenMoney(String presentedFrozenMoney) {
        mPresentedFrozenMoney = presentedFrozenMoney;
    }

    public String getPresentedMoney() {
        return mPresentedMoney;
    }

    public void setPresentedMoney(String presentedMoney) {
        mPresentedMoney = presentedMoney;
    }

    public String getSettledMoney() {
        return mSettledMoney;
    }

    public void setSettledMoney(String settledMoney) {
        mSettledMoney = settledMoney;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        mTotalMoney = totalMoney;
    }

    public String getAlreadyPresentedMoney() {
        return mAlreadyPresentedMoney;
    }

    public void setAlreadyPresentedMoney(String alreadyPresentedMoney) {
        mAlreadyPresentedMoney = alreadyPresentedMoney;
    }

    public String getTotalMoneyToday() {
        return mTotalMoneyToday;
    }

    public void setTotalMoneyToday(String totalMoneyToday) {
        mTotalMoneyToday = totalMoneyToday;
    }
}
