/*
 * Pairs a free-form product detail string with a long product id for a request. The id is 0 until
 * setProdId is called.
 */
package zct.hsgd.component.protocol.winretailrb.p10xx.model;

public class M1052Request {
    /**
     * 商品信息
     */
    private String mProdDetail;

    /**
     * 商品Id
     */
    private long mProdId;



    public String getmProdDetail() {
        return mProdDetail;
    }

    public void setmProdDetail(String mProdDetail) {
        this.mProdDetail = mProdDetail;
    }

    /**
     * Uses a long, so ids beyond the int range are held without overflow.
     */
    public long getProdId() {
        return mProdId;
    }

    public void setProdId(long mProdId) {
        this.mProdId = mProdId;
    }
}
