/*
 * Holds two amounts parsed from JSON, cmmsAmt and realFee, both kept as strings; RecordInfo reads
 * the same two keys for each record.
 */
package zct.hsgd.component.protocol.winretailrb.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class M6111Response {
    /**
     * Either field stays null when its key is absent from the reply.
     */
    @Expose
    @SerializedName("cmmsAmt")
    private String mCmmsAmt;
    @Expose
    @SerializedName("realFee")
    private String mRealFee;

    public String getCmmsAmt() {
        return mCmmsAmt;
    }

    public void setCmmsAmt(String cmmsAmt) {
        mCmmsAmt = cmmsAmt;
    }

    public String getRealFee() {
        return mRealFee;
    }

    public void setRealFee(String realFee) {
        mRealFee = realFee;
    }
}
