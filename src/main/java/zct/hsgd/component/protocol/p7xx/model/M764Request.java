/*
 * Holds the request parameters for a product query: product type, user id, dealer user id and
 * product id. Each is a plain string set and read through a getter and setter pair, with no
 * defaults, so any value that is not set stays null.
 */
package zct.hsgd.component.protocol.p7xx.model;

public class M764Request {

    //产品类型（0-全部产品 2-二手车）
    private String mReProductType;
    //用户id
    private String mUserId;
    //经销商 userid
    private String mDealerId;
    //产品 id
    private String mProdId;

    public String getReProductType() {
        return mReProductType;
    }

    public void setReProductType(String reProductType) {
        this.mReProductType = reProductType;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getDealerId() {
        return mDealerId;
    }

    public void setDealerId(String dealerId) {
        this.mDealerId = dealerId;
    }

    public String getProdId() {
        return mProdId;
    }

    public void setProdId(String prodId) {
        this.mProdId = prodId;
    }


}
