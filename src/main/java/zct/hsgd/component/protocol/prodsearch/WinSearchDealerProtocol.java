/*
 * Builds a GET request that searches dealers by name within one organisation, one page at a time.
 * The constructor stores a RequestPara, and getParameter turns it into the query map. The base
 * class sends that map to ProdSearchConstants.SEARCH_DEALER. Replies are parsed as a ResponseData
 * wrapping a WinPojoPager of WinDealerSearchEntity.
 */
package zct.hsgd.component.protocol.prodsearch;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.prodsearch.constants.ProdSearchConstants;
import zct.hsgd.component.protocol.prodsearch.model.WinDealerSearchEntity;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinSearchDealerProtocol extends WinSearchProtocolBase<WinPojoPager<WinDealerSearchEntity>> {

    /**
     * Set only in the constructor; getParameter dereferences it, so a null RequestPara fails when
     * the query is built.
     */
    private RequestPara mRequestParameter;

    public WinSearchDealerProtocol(RequestPara para) {
        mRequestParameter = para;
    }
    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestParameter.toHashMap();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinPojoPager<WinDealerSearchEntity>>>(){}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return ProdSearchConstants.SEARCH_DEALER;
    }

    public static class RequestPara {
        //分页要求
        public String mPageNo;
        public String mPageSize;

        //关键词
        public String mDealerName;
        //机构编码
        public String mOrgId;
        //用户ID
        public String mUserId;

        /**
         * Every key is put without a check, so a field left null still appears in the map with a
         * null value. Paging values are strings that the caller must format, for example "2" for
         * the second page.
         */
        public HashMap<String, String> toHashMap() {
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("pageNo", mPageNo);
            hmap.put("pageSize", mPageSize);
            hmap.put("dealerName", mDealerName);
            hmap.put("orgId", mOrgId);
            hmap.put("userId", mUserId);
            return hmap;
        }
    }
}
