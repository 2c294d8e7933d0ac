/*
 * Holds two order counts that Gson parses from the keys inputOrderCount and outputOrderCount. It
 * offers plain getters and setters and a toString that prints both counts.
 */
package zct.hsgd.component.protocol.hph.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCountPojo {

    @Expose
    @SerializedName("inputOrderCount")
    private int mInputOrderCount;
    @Expose
    @SerializedName("outputOrderCount")
    private int mOutputOrderCount;

    @Override
    public String toString() {
        // For example, an input count of 3 and an output count of 5 give
        // SearchCountPojo{mInputOrderCount=3, mOutputOrderCount=5}.
        return "SearchCountPojo{" +
                "mInputOrderCount=" + mInputOrderCount +
                ", mOutputOrderCount=" + mOutputOrderCount +
                '}';
    }

    public int getmInputOrderCount() {
        return mInputOrderCount;
    }

    public void setmInputOrderCount(int mInputOrderCount) {
        this.mInputOrderCount = mInputOrderCount;
    }

    public int getmOutputOrderCount() {
        return mOutputOrderCount;
    }

    public void setmOutputOrderCount(int mOutputOrderCount) {
        this.mOutputOrderCount = mOutputOrderCount;
    }
}
