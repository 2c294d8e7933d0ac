/*
 * Reports the state of a current visit as parsed by Gson: the store being visited, the visit id
 * and type, a going status, a task status, a co type, and the current sr's code and name. The
 * values are read-only and kept as received.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SynergyVisitInfo {

    @Expose
    @SerializedName("currentVisitStoreCode")
    private String mCurrentVisitStoreCode;

    @Expose
    @SerializedName("currentVisitStoreName")
    private String mCurrentVisitStoreName;

    @Expose
    @SerializedName("goingStatus")
    private int mGoingStatus;

    @Expose
    @SerializedName("taskStatus")
    private int mTaskStatus;

    @Expose
    @SerializedName("currentVisitId")
    private String mCurrentVisitId;

    @Expose
    @SerializedName("visitType")
    private int mVisitType;

    @Expose
    @SerializedName("coType")
    private int coType;

    /**
     * The sr code is a long, while the store code is a String. The JSON value must therefore be a
     * number, or digits Gson can parse as a long. An absent key leaves 0.
     */
    @Expose
    @SerializedName("currentSrCode")
    private long mCurrentSrCode;

    @Expose
    @SerializedName("currentSrName")
    private String mCurrentSrName;

    public String getCurrentVisitStoreCode() {
        return mCurrentVisitStoreCode;
    }

    public String getCurrentVisitStoreName() {
        return mCurrentVisitStoreName;
    }

    public int getGoingStatus() {
        return mGoingStatus;
    }

    public int getTaskStatus() {
        return mTaskStatus;
    }

    public String getCurrentVisitId() {
        return mCurrentVisitId;
    }

    public int getVisitType() {
        return mVisitType;
    }

    public long getCurrentSrCode() {
        return mCurrentSrCode;
    }

    public String getCurrentSrName() {
        return mCurrentSrName;
    }

    public int getCoType() {
        return coType;
    }
}
