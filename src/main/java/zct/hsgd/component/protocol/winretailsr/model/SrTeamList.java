/*
 * Holds one page of a team listing parsed by Gson from JSON: paging counts, a list of partner team
 * entries, the caller's own team entry and a list of column titles. Gson fills the fields by their
 * @SerializedName keys, and the setters let code build or patch the same object by hand. Nothing
 * here checks that the counts agree with the list sizes.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SrTeamList {
    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    @Expose
    @SerializedName("pageSize")
    private int mPageSize;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;

    /**
     * Entries of partnerTeamDetailList. This stays null, not empty, when the key is absent, so
     * callers must check before iterating.
     */
    @Expose
    @SerializedName("partnerTeamDetailList")
    private List<SrTeamModel> mList;
    /**
     * Comes from selfTeamDetail and has the same SrTeamModel shape as the list entries.
     */
    @Expose
    @SerializedName("selfTeamDetail")
    private SrTeamModel mTeamManagerInfo;
    @Expose
    @SerializedName("teamTitleList")
    private List<SrTeamTitleModel> mTitleList;

    public SrTeamModel getTeamManagerInfo() {
        return mTeamManagerInfo;
    }

    public void setTeamManagerInfo(SrTeamModel mTeamManagerInfo) {
        this.mTeamManagerInfo = mTeamManagerInfo;
    }

    public void setList(List<SrTeamModel> mList) {
        this.mList = mList;
    }

    public void setTitleList(List<SrTeamTitleModel> mTitleList) {
        this.mTitleList = mTitleList;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int mPageNo) {
        this.mPageNo = mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int mPageSize) {
        this.mPageSize = mPageSize;
    }

    public int getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(int mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(int mTotalRows) {
        this.mTotalRows = mTotalRows;
    }

    public List<SrTeamModel> getList() {
        return mList;
    }

    public List<SrTeamTitleModel> getTitleList() {
        return mTitleList;
    }
}
