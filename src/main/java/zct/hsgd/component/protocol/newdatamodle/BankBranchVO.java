/*
 * One bank branch as Gson reads it from JSON: a display name plus the inner, outer and agent
 * codes. It has only getters, so after parsing the values can be read but not changed through this
 * class.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankBranchVO implements Serializable {

    @Expose
    @SerializedName("bankName")
    private String mBankName;// 网点名称

    @Expose
    @SerializedName("instInnerCode")
    private String mInstInnerCode;// 内部网点编码

    @Expose
    @SerializedName("instOutCode")
    private String mInstOutCode;// 外部网点码

    @Expose
    @SerializedName("agentBankCode")
    private String mAgentBankCode;// 中央网点码

    public String getAgentBankCode() {
        return mAgentBankCode;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getInstInnerCode() {
        return mInstInnerCode;
    }

    public String getInstOutCode() {
        return mInstOutCode;
    }
}
