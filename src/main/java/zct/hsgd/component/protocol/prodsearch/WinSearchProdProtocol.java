/*
 * Builds a GET request for a keyword product search. The constructor stores a RequestPara, and
 * getParameter converts it to query parameters. The reply from ProdSearchConstants.SEARCH_PROD is
 * parsed as a ResponseData wrapping a WinProdSearchEntity. Unlike the brand and dealer searches,
 * it can also filter by category and sort by sales volume.
 */
package zct.hsgd.component.protocol.prodsearch;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.prodsearch.constants.ProdSearchConstants;
import zct.hsgd.component.protocol.prodsearch.model.WinProdSearchEntity;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 关键字搜索协议
 */
public class WinSearchProdProtocol extends WinSearchProtocolBase<WinProdSearchEntity> {

    /**
     * Set only in the constructor and dereferenced by getParameter, so it must not be null.
     */
    private RequestPara mRequestParameter;

    public WinSearchProdProtocol(RequestPara para) {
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
        return ProdSearchConstants.SEARCH_PROD;
    }

    public static class RequestPara {
        //分页要求
        public String mPageNo;
        public String mPageSize;

        //关键词
        public String mProdName;
        //机构编码
        public String mOrgId;
        //用户ID
        public String mUserId;
        //分类条件
        public String mCatCode;
        //销量排序
        public int mSortType;

        public HashMap<String, String> toHashMap() {
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("pageNo", mPageNo);
            hmap.put("pageSize", mPageSize);
            hmap.put("prodName", mProdName);
            hmap.put("orgId", mOrgId);
            hmap.put("userId", mUserId);
            // The category filter is optional: a null or empty mCatCode leaves the secondCatCode
            // key out entirely instead of sending it blank.
            if (!TextUtils.isEmpty(mCatCode)) {
                hmap.put("secondCatCode", mCatCode);
            }
            // This key and the sort key are added on every request, whatever the caller set.
            hmap.put("serverCore", "v2");
            // mSortType is an int that is turned into text by concatenation, so an unset field
            // goes out as "0" and is never left out.
            hmap.put("salesVolumeSort", "" + mSortType);

            return hmap;

        }
    }

}
