/*
 * Carries a contract's name, path, status, start and end times and picture list, filled by Gson
 * from the annotated JSON keys and read through getters. Under Java serialization the picture list
 * travels as JSON text written after the default fields and parsed back in that same order.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ContractModel implements Serializable {

    @Expose
    @SerializedName("contractName")
    private String     mContractName;

    @Expose
    @SerializedName("contractPath")
    private String     mContractPath;

    @Expose
    @SerializedName("contractStatus")
    private int mContractStatus;  //合同状态 -1 有疑问 0 制定中 1 制定完成待管辖区经理审核 2 待签署 3 已签署 4 驳回’

    @Expose
    @SerializedName("startTime")
    private String     mStartTime;

    @Expose
    @SerializedName("endTime")
    private String     mEndTime;

    @Expose
    @SerializedName("contractPicList")
    private JsonArray    mArray;

    public String getContractName() {
        return mContractName;
    }

    public String getContractPath() {
        return mContractPath;
    }

    public JsonArray getArray() {
        return mArray;
    }

    public int getContractStatus() {
        return mContractStatus;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    /**
     * Clears mArray while the default fields are written, so the JsonArray is left out of them.
     * The finally block puts it back, so this object keeps its list even if writing throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonArray array = mArray;
        mArray = null;
        try {
            out.defaultWriteObject();
        } finally {
            mArray = array;
        }
        out.writeObject(array == null ? null : array.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        // A null string restores a null list; otherwise the text must parse as a JSON array.
        mArray = json == null ? null : new JsonParser().parse(json).getAsJsonArray();
    }
}
