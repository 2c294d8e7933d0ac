/*
 * Wraps the bank list from the JSON "data" array and hands it out as WeelIml items.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import zct.hsgd.widget.WeelIml;

public class M6005Response {
    @Expose
    @SerializedName("data")
    private List<BankInfo> mBankList;

    /**
     * A new list is needed because a List<BankInfo> cannot be returned as a List<WeelIml>;
     * mBankList must be non-null, since addAll throws NullPointerException on null, as when "data"
     * was absent.
     */
    public List<WeelIml> getBankList() {
        List<WeelIml> list = new ArrayList<>();
        list.addAll(mBankList);
        return list;
    }

    public void setBankList(List<BankInfo> bankList) {
        mBankList = bankList;
    }
}
