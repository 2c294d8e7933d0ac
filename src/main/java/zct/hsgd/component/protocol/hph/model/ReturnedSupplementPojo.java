/*
 * Wraps one page of item records with its paging counters, filled by Gson from JSON and Parcelable
 * so a whole page can be handed between Android components. The six int counters are written first
 * and the list after them. The Parcel constructor reads them back in that same order, rebuilding
 * each element through ReturnedSupplementBean.CREATOR.
 */
package zct.hsgd.component.protocol.hph.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnedSupplementPojo implements Parcelable{

    @Expose
    @SerializedName("pageNo")
    private int mPageNo;
    @Expose
    @SerializedName("pageSize")
    private int mPageSize;
    @Expose
    @SerializedName("totalRows")
    private int mTotalRows;
    @Expose
    @SerializedName("nextPageNo")
    private int mNextPageNo;
    @Expose
    @SerializedName("totalPages")
    private int mTotalPages;
    @Expose
    @SerializedName("previousPageNo")
    private int mPreviousPageNo;
    @Expose
    @SerializedName("data")
    private List<ReturnedSupplementBean> mData;

    /**
     * Creates an empty page: every counter is 0 and the list is null until it is set or parsed.
     */
    public ReturnedSupplementPojo() {
    }

    protected ReturnedSupplementPojo(Parcel in) {
        mPageNo = in.readInt();
        mPageSize = in.readInt();
        mTotalRows = in.readInt();
        mNextPageNo = in.readInt();
        mTotalPages = in.readInt();
        mPreviousPageNo = in.readInt();
        // Rebuilds each element with the bean's CREATOR. A list that was written as null comes
        // back as null, not as an empty list.
        mData = in.createTypedArrayList(ReturnedSupplementBean.CREATOR);
    }

    public static final Creator<ReturnedSupplementPojo> CREATOR = new Creator<ReturnedSupplementPojo>() {
        @Override
        public ReturnedSupplementPojo createFromParcel(Parcel in) {
            return new ReturnedSupplementPojo(in);
        }

        @Override
        public ReturnedSupplementPojo[] newArray(int size) {
            return new ReturnedSupplementPojo[size];
        }
    };

    public int getPageNo() {
        return mPageNo;
    }

    /**
     * Changes only the local page number. The new value travels with the object when it is
     * parcelled, because mPageNo is the first value written.
     */
    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public int getTotalRows() {
        return mTotalRows;
    }

    public List<ReturnedSupplementBean> getData() {
        return mData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPageNo);
        dest.writeInt(mPageSize);
        dest.writeInt(mTotalRows);
        dest.writeInt(mNextPageNo);
        dest.writeInt(mTotalPages);
        dest.writeInt(mPreviousPageNo);
        dest.writeTypedList(mData);
    }
}
