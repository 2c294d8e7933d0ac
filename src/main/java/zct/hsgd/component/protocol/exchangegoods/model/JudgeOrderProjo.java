/*
 * Parses a type code and an optional driver record, which is nested under returnDriverInfoVO as a
 * DriverInfo.
 */
package zct.hsgd.component.protocol.exchangegoods.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JudgeOrderProjo implements Serializable {
    /**
     * A missing type key leaves 0, and a missing driver object leaves mInfo null.
     */
    @Expose
    @SerializedName("type")
    private int mType;

    @Expose
    @SerializedName("returnDriverInfoVO")
    private DriverInfo mInfo;

    public DriverInfo getInfo() {
        return mInfo;
    }

    public void setInfo(DriverInfo info) {
        mInfo = info;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
