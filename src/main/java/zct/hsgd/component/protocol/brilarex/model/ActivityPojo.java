/*
 * Holds one page of brand-activity approval results parsed by Gson, with "totalRows" read into the
 * record count and "data" into a list of ApprovalList rows. The list stays null when the response
 * has no "data" key.
 */
package zct.hsgd.component.protocol.brilarex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 品牌活动表单审核
 */

public class ActivityPojo {
    @Expose
    @SerializedName("totalRows")
    private int mTotalRecords;

    @Expose
    @SerializedName("data")
    private List<ApprovalList> mList;

    public int getTotalRecords() {
        return mTotalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        mTotalRecords = totalRecords;
    }

    public List<ApprovalList> getList() {
        return mList;
    }

    public void setList(List<ApprovalList> list) {
        mList = list;
    }
}
