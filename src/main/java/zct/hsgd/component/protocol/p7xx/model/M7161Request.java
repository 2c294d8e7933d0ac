/*
 * Holds the category code, category type, store id and product id for an M7161 request, with no
 * checks on any value.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M7161Request {
    private String mCateCode;
    /**
     * An int that starts at 0, which is neither listed type, until setCateType assigns it.
     */
    private int mCateType;//商品类型2--机油  1--油品
    private String mStoreId;
    private String mProdId;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }


    public String getCateCode() {
        return mCateCode;
    }

    public void setCateCode(String mCateCode) {
        this.mCateCode = mCateCode;
    }

    public int getCateType() {
        return mCateType;
    }

    public void setCateType(int mCateType) {
        this.mCateType = mCateType;
    }
}
