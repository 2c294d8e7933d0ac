/*
 * A page of coupons whose list may arrive under either the "list" key or the "data" key;
 * getCoupons hides which one was sent.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.winbase.utils.UtilsCollections;

public class CouponList {

    @Expose
    @SerializedName("list")
    private List<CouponModel> mCoupons;

    @Expose
    @SerializedName("data")
    private List<CouponModel> mCouponModels;

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;

    @Expose
    @SerializedName("pageSize")
    private int mPageSize;

    /**
     * Prefers "list", then "data". With list [] and data [a, b] it returns [a, b]. If both are
     * empty it falls back to mCoupons as it stands, which may be empty or null.
     */
    public List<CouponModel> getCoupons() {
        if (!UtilsCollections.isEmpty(mCoupons)) {
            return mCoupons;
        } else if (!UtilsCollections.isEmpty(mCouponModels)) {
            return mCouponModels;
        }
        return mCoupons;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }
}
