/*
 * Gson model of a list of products together with its transferId, plus a paging position and a
 * cancel flag that are kept in memory only.
 */
package zct.hsgd.component.protocol.winretailcod.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProdList {
    @Expose()
    @SerializedName("list")
    private List<Prod> mProdList;
    @Expose
    @SerializedName("transferId")
    private long mTransferId;

    private boolean mCancelAble = true;

    public void setCancelAble(boolean cancelAble) {
        mCancelAble = cancelAble;
    }

    /**
     * Each call pushes mCancelAble onto every product. When cancelling is disabled it also marks
     * each product as checked, but it never unchecks one, so call setCancelAble before reading the
     * list. A null list is returned unchanged.
     */
    public List<Prod> getProdList() {
        if (mProdList != null) {
            for (Prod p : mProdList
                    ) {
                p.setCancelAble(mCancelAble);
                if (!mCancelAble) {
                    p.setCheckState(true);
                }
            }
        }
        return mProdList;
    }

    public void setProdList(List<Prod> prodList) {
        mProdList = prodList;
    }

    private int mCurrentPage = 0;

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public long getTransferId() {
        return mTransferId;
    }
}
