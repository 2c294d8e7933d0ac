/*
 * Plain holder for the protocol 759 request values. Every field starts as null and is set and read
 * unchanged.
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.util.List;

/**
 * 759请求: 用户, 是否在售标记和商品ID列表.
 */
public class M759Request {

    private String mUserId;
    private String mIsSale;
    /**
     * The caller's list is kept by reference, so later changes to it change this request.
     */
    private List<String> mProdList;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getIsSale() {
        return mIsSale;
    }

    public void setIsSale(String isSale) {
        mIsSale = isSale;
    }

    public List<String> getProdList() {
        return mProdList;
    }

    public void setProdList(List<String> prodList) {
        mProdList = prodList;
    }
}
