/*
 * Carries a search payload parsed by Gson: the hotSearchList and hisSearchList string lists and a
 * hotProdList of MallProd items. The getters return the stored lists directly, and each is null
 * when its key is absent.
 */
package zct.hsgd.component.protocol.zctpack.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import zct.hsgd.component.protocol.mall.model.MallProd;

public class SearchContentModel {

    @Expose
    @SerializedName("hotSearchList")
    private List<String> mHotSearchList;

    public List<String> getHisSearchList() {
        return mHisSearchList;
    }

    @Expose
    @SerializedName("hisSearchList")
    private List<String> mHisSearchList;

    public List<String> getHotSearchList() {
        return mHotSearchList;
    }

    @Expose
    @SerializedName("hotProdList")
    private List<MallProd> mMallProds;

    public List<MallProd> getMallProds() {
        return mMallProds;
    }
}
