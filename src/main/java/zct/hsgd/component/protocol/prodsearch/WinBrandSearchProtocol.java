/*
 * Builds a GET request that searches brands one page at a time. The caller fills a RequestPara,
 * and the constructor stores it. getParameter flattens it into the query map, which the base class
 * sends to the path in ProdSearchConstants.SEARCH_BRAND. The reply is parsed as a ResponseData
 * wrapping a WinPojoPager of WinBrandInfoEntity.
 */
package zct.hsgd.component.protocol.prodsearch;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.prodsearch.constants.ProdSearchConstants;
import zct.hsgd.component.protocol.prodsearch.model.WinBrandInfoEntity;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinBrandSearchProtocol extends WinSearchProtocolBase<WinPojoPager<WinBrandInfoEntity>> {

    /**
     * Set only in the constructor; getParameter dereferences it, so a null RequestPara fails when
     * the query is built.
     */
    private RequestPara mRequestParameter;

    public WinBrandSearchProtocol(RequestPara para) {
        mRequestParameter = para;
    }
    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinPojoPager<WinBrandInfoEntity>>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestParameter.toHashMap();
    }


    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return ProdSearchConstants.SEARCH_BRAND;
    }

    public static class RequestPara {
        //分页要求
        public String mPageNo;
        public String mPageSize;

        //关键词
        public String mBrandName;
        //机构编码
        public String mOrgId;
        //用户ID
        public String mUserId;

        /**
         * The paging fields are strings and go in unchanged, so the caller formats them, for
         * example "1" and "20". All five keys are always put, even when a value is null.
         */
        public HashMap<String, String> toHashMap() {
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("pageNo", mPageNo);
            hmap.put("pageSize", mPageSize);
            hmap.put("orgId", mOrgId);
            hmap.put("userId", mUserId);
            hmap.put("brandName", mBrandName);
            return hmap;
        }
    }
}
