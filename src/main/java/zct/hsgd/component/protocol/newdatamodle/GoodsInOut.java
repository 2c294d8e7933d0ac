/*
 * The in and out GMV figures, kept as the strings sent under "inGmv" and "outGmv" and read through
 * two getters.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoodsInOut {
    @Expose
    @SerializedName("inGmv")
    private String mIn;       //进

    @Expose
    @SerializedName("outGmv")
    private String mOut;     //出

    public String getIn() {
        return mIn;
    }

    public String getOut() {
        return mOut;
    }
}
