/*
 * A group's attendance figures read from JSON: a target number, the count expected to take part
 * and the count who did. All three are ints that stay 0 when their key is absent.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupAttendanceModel {

    @Expose
    @SerializedName("targetNumber")
    private int mTargetNumber;

    @Expose
    @SerializedName("mustAttendance")
    private int mMustAttendance; //应动人数

    @Expose
    @SerializedName("actualAttendance")
    private int mActualAttendance; //实动人数

    public int getActualAttendance() {
        return mActualAttendance;
    }

    public int getMustAttendance() {
        return mMustAttendance;
    }

    public int getTargetNumber() {
        return mTargetNumber;
    }
}
