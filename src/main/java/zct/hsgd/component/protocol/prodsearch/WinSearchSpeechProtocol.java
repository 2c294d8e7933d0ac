/*
 * Builds a GET request for the speech-driven product search. The constructor stores a RequestPara,
 * and getParameter builds the query map. The reply from ProdSearchConstants.SEARCH_BY_VIDEO is
 * parsed as a ResponseData wrapping a WinProdSearchEntity, the same result type the keyword search
 * uses.
 */
package zct.hsgd.component.protocol.prodsearch;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.prodsearch.constants.ProdSearchConstants;
import zct.hsgd.component.protocol.prodsearch.model.WinProdSearchEntity;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 语音搜索
 */
public class WinSearchSpeechProtocol extends WinSearchProtocolBase<WinProdSearchEntity> {
    /**
     * Set only in the constructor; getParameter dereferences it, so a null RequestPara fails when
     * the query is built.
     */
    private RequestPara mRequestParameter;

    public WinSearchSpeechProtocol(RequestPara para) {
        mRequestParameter = para;
    }

    @Override
    protected HashMap<String, String> getParameter() {
        return mRequestParameter.toHashMap();
    }


    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinProdSearchEntity>>() {
        }.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return ProdSearchConstants.SEARCH_BY_VIDEO;
    }

    public static class RequestPara {
        //分页要求
        public int mPageNo;
        public int mPageSize;

        //关键词
        public String mProdName;
        //机构编码
        public String mOrgId;
        //销量排序
        public int mSortType;


        public HashMap<String, String> toHashMap() {
            HashMap<String, String> hmap = new HashMap<>();
            // Concatenating with "" turns each int into its decimal text, so mPageNo 2 becomes
            // "2". Unlike the keyword search, no userId or category key is sent.
            hmap.put("pageNo", "" + mPageNo);
            hmap.put("pageSize", "" +mPageSize);
            hmap.put("prodName", mProdName);
            hmap.put("orgId", mOrgId);
            hmap.put("serverCore", "v2");
            hmap.put("salesVolumeSort", "" + mSortType);

            return hmap;

        }
    }
}
