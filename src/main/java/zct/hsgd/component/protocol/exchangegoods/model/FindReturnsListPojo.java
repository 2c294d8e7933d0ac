/*
 * Wraps one list response of return records: a role string, the total row count and the data list
 * of ExchangeGoodsPojo entries, as Gson parses them.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindReturnsListPojo {
    @Expose
    @SerializedName("role")
    private String mRole;

    /**
     * This is an int, so an absent totalRows key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("totalRows")
    private int mTotalRecords;

    @Expose
    @SerializedName("data")
    private List<ExchangeGoodsPojo> mList;

    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public int getTotalRecords() {
        return mTotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        mTotalRecords = totalRecords;
    }

    public List<ExchangeGoodsPojo> getList() {
        return mList;
    }

    public void setList(List<ExchangeGoodsPojo> list) {
        mList = list;
    }
}
