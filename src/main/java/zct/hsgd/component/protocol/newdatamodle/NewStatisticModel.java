/*
 * Holds one set of statistics for a sales group, read from JSON. It covers active-store, order,
 * setup and visit counts, GMV, single sales, visit and deal rates, closed and unclosed orders,
 * visit-store time, and the group's id and name. Gson fills the fields and only getters are
 * exposed, so the object is read-only once parsed. It is Serializable, so the whole record can be
 * passed on intact.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class NewStatisticModel implements Serializable{

    /**
     * The int fields stay 0 when their key is missing, so a reported 0 cannot be told apart from
     * an absent value.
     */
    @SerializedName("activeStoreNumber")
    @Expose
    private int mActiveStoreNumber;
    /**
     * The value is kept as the string sent, so any number parsing or formatting is left to the
     * caller.
     */
    @SerializedName("gmv")
    @Expose
    private String mGmv;
    @SerializedName("orderNumber")
    @Expose
    private int mOrderNumber;
    @SerializedName("setupNumber")
    @Expose
    private int mSetupNumber;
    @SerializedName("singleSales")
    @Expose
    private String mSingleSales;
    @SerializedName("srGroupId")
    @Expose
    private int mSrGroupId;
    @SerializedName("srGroupName")
    @Expose
    private String mSrGroupName;
    @SerializedName("visitNumber")
    @Expose
    private int mVisitNumber;
    /**
     * These two fields lack the m prefix but are mapped and exposed like the rest.
     */
    @SerializedName("visitNumberValid")
    @Expose
    private String visitNumberValid;
    @SerializedName("visitNumberInvalid")
    @Expose
    private String visitNumberInvalid;
    /**
     * Only the visit rate is parsed as a BigDecimal. Gson throws during parsing if that value is
     * not numeric, whereas the string-typed deal rate accepts any text.
     */
    @SerializedName("visitRate")
    @Expose
    private BigDecimal mVisitRate;
    @SerializedName("dealRate")
    @Expose
    private String mDealRate;
    @SerializedName("closeOrderNumber")
    @Expose
    private int mCloseOrderNumber;
    @SerializedName("unCloseOrderNumber")
    @Expose
    private int mUnCloseOrderNumber;
    @SerializedName("visitStoreTime")
    @Expose
    private int mVisitStoreTime;

    public int getActiveStoreNumber() {
        return mActiveStoreNumber;
    }

    public int getCloseOrderNumber() {
        return mCloseOrderNumber;
    }

    public String getDealRate() {
        return mDealRate;
    }

    public String getGmv() {
        return mGmv;
    }

    public int getOrderNumber() {
        return mOrderNumber;
    }

    public String getSingleSales() {
        return mSingleSales;
    }

    public int getSrGroupId() {
        return mSrGroupId;
    }

    public String getSrGroupName() {
        return mSrGroupName;
    }

    public int getUnCloseOrderNumber() {
        return mUnCloseOrderNumber;
    }

    public int getVisitNumber() {
        return mVisitNumber;
    }

    public BigDecimal getVisitRate() {
        return mVisitRate;
    }

    public int getSetupNumber() {
        return mSetupNumber;
    }

    public int getVisitStoreTime() {
        return mVisitStoreTime;
    }

    public String getVisitNumberValid() {
        return visitNumberValid;
    }

    public String getVisitNumberInvalid() {
        return visitNumberInvalid;
    }
}
