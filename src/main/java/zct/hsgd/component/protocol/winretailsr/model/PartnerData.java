/*
 * Gson model of summary figures for partners and SRs: two GMV amounts kept as strings and, for
 * each of the two groups, counts of attendance, effective attendance and totals. Int counts read 0
 * when their keys are missing. It implements Serializable and every field is a String or an int,
 * so a whole instance can pass through Java serialization.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PartnerData implements Serializable {

    /**
     * The GMV values stay as text, so callers must parse them before doing arithmetic and must
     * handle null when a key is absent.
     */
    @SerializedName("srGmv")
    @Expose
    private String mSrGmv;
    @SerializedName("vctBuyGmv")
    @Expose
    private String mVctBuyGmv;
    @SerializedName("partnerAttendanceSum")
    @Expose
    private int mPartnerAttendanceSum;
    @SerializedName("partnerEffectiveAttendanceSum")
    @Expose
    private int mPartnerEffectiveAttendanceSum;
    @SerializedName("partnerTotalSum")
    @Expose
    private int mPartnerTotalSum;
    @SerializedName("srAttendanceSum")
    @Expose
    private int mSrAttendanceSum;
    @SerializedName("srEffectiveAttendanceSum")
    @Expose
    private int mSrEffectiveAttendanceSum;
    @SerializedName("srTotalSum")
    @Expose
    private int mSrTotalSum;

    public String getSrGmv() {
        return mSrGmv;
    }

    public String getVctBuyGmv() {
        return mVctBuyGmv;
    }

    public int getPartnerAttendanceSum() {
        return mPartnerAttendanceSum;
    }

    public int getPartnerTotalSum() {
        return mPartnerTotalSum;
    }

    public int getSrAttendanceSum() {
        return mSrAttendanceSum;
    }

    public int getSrTotalSum() {
        return mSrTotalSum;
    }

    public int getPartnerEffectiveAttendanceSum() {
        return mPartnerEffectiveAttendanceSum;
    }

    public int getSrEffectiveAttendanceSum() {
        return mSrEffectiveAttendanceSum;
    }
}
