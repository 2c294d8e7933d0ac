/*
 * Holds one stock-taking product line parsed by Gson. The field names differ from the JSON keys,
 * for example mTeuId comes from "stockstakingId" and mPicUrl from "prodImgSmallUrl", so a renamed
 * key only needs its @SerializedName value changed.
 */
package zct.hsgd.component.protocol.retailexpress.datamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPojoTeu {
    @Expose
    @SerializedName("teuName")
    private String mName;

    @Expose
    @SerializedName("stockstakingId")
    private String mTeuId;

    /**
     * The count arrives as a string and stays one.
     */
    @Expose
    @SerializedName("count")
    private String mCount;

    @Expose
    @SerializedName("prodImgSmallUrl")
    private String mPicUrl;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public String getCount() {
        return mCount;
    }

    public void setCount(String mCount) {
        this.mCount = mCount;
    }

    public String getTeuId() {
        return mTeuId;
    }

    public void setTeuId(String mTeuId) {
        this.mTeuId = mTeuId;
    }
}
