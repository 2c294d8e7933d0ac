/*
 * Request body for the paged store list: an optional name filter, store ids, a filter type, a sub
 * customer id, paging and the caller's position, each sent under the JSON key beside it.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailSrMyStoreRequest {

    @Expose
    @SerializedName("storeName")
    private String mStoreName;

    /**
     * Serialized as a JSON array of numbers; when left null, Gson's default settings drop it from
     * the output.
     */
    @Expose
    @SerializedName("storeIdList")
    private int[] mStoreIdList;

    @Expose
    @SerializedName("filterType")
    private int mFilterType;

    @Expose
    @SerializedName("subSrCustomerId")
    private String mSubSrCustomerId;

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    /**
     * Ten rows per page unless setPageSize changes it; pageNo starts at 0.
     */
    @Expose
    @SerializedName("pageSize")
    private int mPageSize = 10;


    //经度
    @Expose
    @SerializedName("longitude")
    public String mLongitude;
    //纬度
    @Expose
    @SerializedName("latitude")
    public String mLatitude;

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public void setStoreIdList(int[] storeIdList) {
        mStoreIdList = storeIdList;
    }

    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    public void setSubSrCustomerId(String srCustomerId) {
        mSubSrCustomerId = srCustomerId;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * Coordinates are sent as strings, not numbers. The fields are also public, so they can be set
     * through these setters or directly.
     */
    public void setLongitude(String longitude) {
        mLongitude = longitude;
    }

    public void setLatitude(String latitude) {
        mLatitude = latitude;
    }
}
