/*
 * Holds one attendance summary read from JSON: the attendance type and the counts of attended
 * days, leave days and days without attendance. Every value is kept as the string the server
 * sends, so callers must parse them before doing arithmetic.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SrAttendanceModel {

    @SerializedName("attendanceType")
    @Expose
    private String mAttendanceType;
    @SerializedName("attendanceDays")
    @Expose
    private String mAttendanceDays;
    @SerializedName("leaveDays")
    @Expose
    private String mLeaveDays;
    @SerializedName("noAttendanceDays")
    @Expose
    private String mNoAttendanceDays;

    public String getAttendanceType() {
        return mAttendanceType;
    }

    public String getAttendanceDays() {
        return mAttendanceDays;
    }

    public String getLeaveDays() {
        return mLeaveDays;
    }

    public String getNoAttendanceDays() {
        return mNoAttendanceDays;
    }
}
