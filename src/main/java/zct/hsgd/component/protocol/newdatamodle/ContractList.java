/*
 * One set of contract data: the contracts under "contractListData" plus the goSign flag that tells
 * whether the user signs or only views.
 */
package zct.hsgd.component.protocol.newdatamodle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContractList implements Serializable {

    @Expose
    @SerializedName("contractListData")
    private List<ContractModel> mContractModelList;

    /**
     * Per the note, 3 is the signing stage (go sign) and 2 means view; when the key is absent it
     * stays 0.
     */
    @Expose
    @SerializedName("goSign")
    private int mGoSign;        //goSign 3 签署阶段 去签署 2  查看

    public List<ContractModel> getContractModelList() {
        return mContractModelList;
    }

    public int getGoSign() {
        return mGoSign;
    }
}
