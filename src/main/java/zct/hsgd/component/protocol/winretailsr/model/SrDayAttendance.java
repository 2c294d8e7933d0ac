/*
 * Three attendance counters for one day, read by Gson from srAttendanceSum, srTotalSum and
 * srEffectiveAttendanceSum; each stays 0 when its key is missing. The fields are public, so the
 * getters are not the only way to read or change them.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SrDayAttendance {
    @Expose
    @SerializedName("srAttendanceSum")
    public int mSrAttendanceSum;
    @Expose
    @SerializedName("srTotalSum")
    public int mSrTotalSum;
    @Expose
    @SerializedName("srEffectiveAttendanceSum")
    public int mSrEffectiveAttendanceSum;

    public int getSrAttendanceSum() {
        return mSrAttendanceSum;
    }

    public int getSrEffectiveAttendanceSum() {
        return mSrEffectiveAttendanceSum;
    }

    public int getSrTotalSum() {
        return mSrTotalSum;
    }
}
