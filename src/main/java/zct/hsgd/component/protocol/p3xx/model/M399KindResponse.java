/*
 * Top-level Gson model of the category response, shaped like the brand response. Paging and update
 * keys are parsed but not exposed, and "list" yields the KindLevelOne tree with its second-level
 * entries and ads.
 */
package zct.hsgd.component.protocol.p3xx.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M399KindResponse {

    @SerializedName("curpage")
    private String mCurPage;
    @SerializedName("total")
    private String mTotal;
    @SerializedName("type")
    private String mType;
    @SerializedName("updated")
    private String mUpdated;
    @SerializedName("list")
    private List<KindLevelOne> mKindLevelOnes;

    public List<KindLevelOne> getKindLevelOnes() {
        return mKindLevelOnes;
    }

    public void setKindLevelOnes(List<KindLevelOne> mKindLevelOnes) {
        this.mKindLevelOnes = mKindLevelOnes;
    }

}
