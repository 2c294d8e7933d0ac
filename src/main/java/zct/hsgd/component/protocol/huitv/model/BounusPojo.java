/*
 * Wraps a single bonusNum JSON value, held as a String in mBounsNum; a missing key leaves it null.
 */
package zct.hsgd.component.protocol.huitv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BounusPojo {

    @Expose
    @SerializedName("bonusNum")
    private String mBounsNum;

    public String getBounsNum() {
        return mBounsNum;
    }

    public void setBounsNum(String bounsNum) {
        this.mBounsNum = bounsNum;
    }
}
