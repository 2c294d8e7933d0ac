/*
 * Requests a dealer's product sales list page by page and keeps each received page in memory, with
 * two separate page cursors and caches chosen by the sale type. The constructor and setters fill
 * the query fields, and getRequestInfo turns them, together with the cursor for the current type,
 * into the request body. onResult, given a successful response, reads the total, moves that type's
 * cursor to the page the server reports, and stores that page's items under it. Callers read pages
 * back with getPageResult and getCurrentPageIndex, passing the same type value: 1 selects the
 * by-money cursor and cache, and any other value selects the plain ones.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 经销商分品线销售金额占比
 */
public class WinProtocol215 extends WinProtocolBase
{
	private String mDealerId;
	private String mUserId;
	private String mTimeType;
	private String mStartDate;
	private String mEndDate;
	
	/**
	 * Page cursors start at 1. Each is sent as the page field and then overwritten by the page the
	 * server returns. mPageByMoney serves type 1, and mPage serves every other type.
	 */
	public int mPage = 1;
	public int mPageByMoney = 1;
	/**
	 * Shared by both types, so it holds the total from whichever response was handled last.
	 */
	private int mTotal = 0;
	
    /**
     * Chooses the cursor sent in requests and the cache filled by onResult, so changing it with
     * setmSaleType between requests switches both.
     */
    private int mSaleType;//销量 或 金额
    /**
     * Value of mSaleType that selects the by-money cursor and cache.
     */
    private static int SALES_VOLUME_MONEY_TYPE = 1;
    
    public void setmSaleType(int mSaleType) {
		this.mSaleType = mSaleType;
	}

	/**
	 * Maps a page number to its item list. Each map is created on the first non-empty page of its
	 * type, and a page fetched again replaces its old entry.
	 */
	private SparseArray<List<DistProdItem>> mDistProdList;
    private SparseArray<List<DistProdItem>> mDistProdListByMoney;
    
    /**
     * Uses the type argument, not the field: type 1 reads the by-money cache, and anything else
     * reads the plain one. Returns null before any page of that type has arrived, or for a page
     * never received, e.g. page 4 when only pages 1 to 3 came back.
     */
    public List<DistProdItem> getPageResult(int page, int mSaleType){
    	if (SALES_VOLUME_MONEY_TYPE == mSaleType) {
    		if (mDistProdListByMoney != null){
    			return mDistProdListByMoney.get(page);
        	}
		}else {
			 if (mDistProdList != null){
	        	return mDistProdList.get(page);
	        }
		}
        return null;
    }
    
    /**获取当前页码*/
    public int getCurrentPageIndex(int mSaleType){
    	if(SALES_VOLUME_MONEY_TYPE == mSaleType){
    		return mPageByMoney;
		}else {
			return mPage;
		}
    }
    
    /**获取总计条数*/
    public int getTotal(){
    	return mTotal;
    }
    
    public WinProtocol215(Context context, String userId, String dealerId, int saleType)
    {
        super(context);
        mUserId = userId;
        mDealerId = dealerId;
        PID = 215;
        mSaleType = saleType;
    }
    
    /**
     * 获取下一页
     */
    public void getNextPage(){
    	// Sends with the current cursor for mSaleType. Nothing here advances it, so the page
    	// requested is whatever mPage or mPageByMoney holds right now.
    	sendRequest(true);
    }
    
    /**
     * 设置时间类型
     */
    public void setTimeType(String type){
    	mTimeType = type;
    }
    
    /**设置时间区间*/
    public void setDate(String startDate,String endDate){
    	mStartDate = startDate;
    	mEndDate = endDate;
    }

    @Override
    public void onResult(int pid, Response resp, String url)
    {
        // A failed or missing response leaves total, cursors and caches as they were.
        if (resp == null || resp.mError != 0) {
            return;
        }
        try
        {
            JSONObject resObj = new JSONObject(resp.mContent);
            
            JSONObject results = resObj.getJSONObject("results");
            // Throws JSONException if "results" is missing, which is caught and logged below.
            mTotal = results.optInt("total");
            // A missing page field yields 0, so both the cursor and the cache key become 0.
            if (SALES_VOLUME_MONEY_TYPE == mSaleType) {
            	mPageByMoney = results.optInt("page");
			}else {
				mPage = results.optInt("page");
			}
            // optJSONArray returns null when prods is absent or not an array. In that case, as
            // with an empty array, no page is stored, although total and cursor have already been
            // updated.
            JSONArray arr = results.optJSONArray("prods");
            if (arr != null && arr.length() > 0)
            {
            	if (SALES_VOLUME_MONEY_TYPE == mSaleType) {
            		if (mDistProdListByMoney == null) {
                		mDistProdListByMoney = new SparseArray<>();
                	}
                	mDistProdListByMoney.put(mPageByMoney, getDistProdItems(arr));
				}else {
					if (mDistProdList == null) {
                		mDistProdList = new SparseArray<>();
                	}
                	mDistProdList.put(mPage, getDistProdItems(arr));
				}
            }
        }
        catch (JSONException e)
        {
            WinLog.e(e);
        }
    }

    /**
     * Maps each element of prods to an item, in order. A missing field becomes an empty string
     * through optString. An element that is not an object throws, and onResult then logs the error
     * and stores nothing for that page.
     */
    @NonNull
	private List<DistProdItem> getDistProdItems(JSONArray arr)
			throws JSONException {
		List<DistProdItem> distProdItemList = new ArrayList<>();
		for (int i = 0, count = arr.length(); i < count; i++)
		{
		    JSONObject prodObj = arr.getJSONObject(i);
		    DistProdItem prod = new DistProdItem();
		    prod.image = prodObj.optString("imageUrl");
		    prod.name = prodObj.optString("goodsName");
		    prod.count = prodObj.optString("salesCount");
		    prod.amount = prodObj.optString("orderTurnover");
		    distProdItemList.add(prod);
		}
		return distProdItemList;
	}

	@Override
    public String getRequestInfo()
    {
        // Android's JSONObject drops a key whose value is null, so a time type or dates left unset
        // are left out of the body.
        JSONObject body = new JSONObject();
        try
        {
            body.put("userid", mUserId);
            body.put("dealerId", mDealerId);
            body.put("timeType",mTimeType);
            body.put("startDate",mStartDate);
            body.put("endDate", mEndDate);
            if (SALES_VOLUME_MONEY_TYPE == mSaleType) {
            	// Page and sale type go out as strings, e.g. mPageByMoney 3 gives "3" and type 1
            	// gives "1".
            	body.put("page",""+mPageByMoney);
			}else {
				body.put("page",""+mPage);
			}
            body.put("saleType", ""+mSaleType);
        }
        catch (JSONException e)
        {
            WinLog.e(e);
        }
        return body.toString();
    }

    @Override
    public int getProtocalType()
    {
        return GET;
    }

    /**
     * One product row; every value stays as the server's string, with no numeric parsing.
     */
    public static class DistProdItem
    {
        public String image;
        public String name;
        public String count;
        public String amount;
    }

}
