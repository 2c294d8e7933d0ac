/*
 * Gson model for one page of followed videos: six paging counters plus the "data" array of
 * FollowVideoPojo entries. Every paging value is a string, so a caller checking for more pages
 * must parse them. For instance, pageNo "2" and totalPages "3" are compared as the numbers 2 and
 * 3, not as text. Two setters are spelled setmPageSize and setmVideo, so look for them under those
 * names.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 关注视频列表数据封装类
 */
public class FollowVideosPojo {
    @Expose
    @SerializedName("pageNo")
    private String mPageNo;
    @Expose
    @SerializedName("pageSize")
    private String mPageSize;
    @Expose
    @SerializedName("totalRows")
    private String mTotalRows;
    @Expose
    @SerializedName("totalPages")
    private String mTotalPages;
    @Expose
    @SerializedName("nextPageNo")
    private String mNextPageNo;
    @Expose
    @SerializedName("previousPageNo")
    private String mPreviousPageNo;
    /**
     * Stays null if the response has no "data" key, and getVideo returns it unchanged, so check
     * for null before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<FollowVideoPojo> mVideos;

    public String getPageNo() {
        return mPageNo;
    }

    public void setPageNo(String pageNo) {
        this.mPageNo = pageNo;
    }

    public String getPageSize() {
        return mPageSize;
    }

    public void setmPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public String getTotalRows() {
        return mTotalRows;
    }

    public void setTotalRows(String totalRows) {
        this.mTotalRows = totalRows;
    }

    public String getTotalPages() {
        return mTotalPages;
    }

    public void setTotalPages(String totalPages) {
        this.mTotalPages = totalPages;
    }

    public String getNextPageNo() {
        return mNextPageNo;
    }

    public void setNextPageNo(String nextPageNo) {
        this.mNextPageNo = nextPageNo;
    }

    public String getPreviousPageNo() {
        return mPreviousPageNo;
    }

    public void setPreviousPageNo(String previousPageNo) {
        this.mPreviousPageNo = previousPageNo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<FollowVideoPojo> getVideo() {
        return mVideos;
    }

    public void setmVideo(List<FollowVideoPojo> videos) {
        this.mVideos = videos;
    }
}
