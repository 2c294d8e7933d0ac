/*
 * Plain holder for the protocol 67101 request values. The page number and page size are ints that
 * stay 0 until they are set, and neither is range-checked.
 */
package zct.hsgd.component.protocol.p6xx.model;

/***
 * 品牌下列表(67101)请求: 品牌目录和分页.
 */
public class M67101Request {

    private String mBrandCataLog;
    private int mPageNo;
    private int mPageSize;

    public String getBrandCataLog() {
        return mBrandCataLog;
    }

    public void setBrandCataLog(String brandCataLog) {
        mBrandCataLog = brandCataLog;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }
}
