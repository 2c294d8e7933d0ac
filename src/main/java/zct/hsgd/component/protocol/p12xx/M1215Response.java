/*
 * Response model for protocol 1215: Gson maps the JSON array "list" into a list of dealer strings.
 */
package zct.hsgd.component.protocol.p12xx;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M1215Response {

    /**
     * Stays null if the response has no "list" key.
     */
    @Expose
    @SerializedName("list")
    private List<String> mDealerList;

    public List<String> getDealerList() {
        return mDealerList;
    }

    public void setDealerList(List<String> dealerList) {
        mDealerList = dealerList;
    }
}
