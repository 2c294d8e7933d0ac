/*
 * Payment state for one order as parsed from JSON: the order number, an int state and a time stamp
 * string, exposed through getters only.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WinPayState {
    /**
     * Named values for getPayState; if "payState" is missing from the JSON, the field keeps the
     * Java default 0, which reads as PAY_STATE_PAYING.
     */
    public static final int PAY_STATE_PAYING = 0;
    public static final int PAY_STATE_SUCCESS = 1;
    public static final int PAY_STATE_FAIL = 2;

    @SerializedName("orderNo")
    @Expose
    private String mOrderNo;
    @SerializedName("payState")
    @Expose
    private int mPayState;
    @SerializedName("timeStamp")
    @Expose
    private String mTimeStamp;

    public String getOrderNo() {
        return mOrderNo;
    }

    public int getPayState() {
        return mPayState;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }
}
