/*
 * Queries a dealer's purchase order summary page by page and caches each page's orders in memory.
 * Setters fill the order type and the optional area code, and getRequestInfo sends them with the
 * user id and the current page. onResult, given a successful response, records the total, moves
 * mPage to the page the server reports, and stores that page's list under it. fetchNextPage only
 * resends with the current mPage, which callers can set with setCurrentPageIndex; pages are read
 * back with getPageResult.
 */
package zct.hsgd.component.protocol.p2xx;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.winlog.WinLog;

/** 经销商采购单汇总查询 */
public class WinProtocol220 extends WinProtocolBase
{
    private String mUserId;
    private String mOrderType;//采购类型
    private String mAreaCode;//分区编码

    /**
     * Starts at 0. It supplies both the requested page and, after onResult overwrites it with the
     * server's page, the cache key.
     */
    public int mPage = 0;//页码
    private int mTotalNum = 0;//查询结果总条数

    /**
     * Created up front and keyed by server page; fetching a page again replaces its entry.
     */
    private SparseArray<List<OrderItem>> mOrderList = new SparseArray<>();

    public WinProtocol220(Context c, String userId)
    {
        super(c);
        mUserId = userId;
        PID = 220;
    }

    /** 设置订单类型 */
    public void setOrderType(String orderType)
    {
        mOrderType = orderType;
    }

    /** 设置分区编码，可不设置 */
    public void setAreaCode(String areaCode)
    {
        mAreaCode = areaCode;
    }

    /** 获取分页结果 */
    public List<OrderItem> getPageResult(int page)
    {
        if (mOrderList != null)
        {
            return mOrderList.get(page);
        }
        return null;
    }

    /** 获取当前页码 */
    public int getCurrentPageIndex()
    {
        return mPage;
    }

    /** 设置页码 */
    public void setCurrentPageIndex(int page)
    {
        mPage = page;
    }

    /** 获取总计条数 */
    public int getTotalNum()
    {
        return mTotalNum;
    }

    /**
     * 获取下一页
     */
    public void fetchNextPage()
    {
        sendRequest(true);
    }

    @Override
    public void onResult(int pid, Response resp, String url)
    {
        // A failed or missing response leaves total, page and cache unchanged.
        if (resp == null || resp.mError != 0)
        {
            return;
        }

        String resStr = resp.mContent;
        try
        {
            JSONObject res = new JSONObject(resStr);
            JSONObject results = res.getJSONObject("results");
            // A missing "results" throws JSONException, which is caught below.
            mTotalNum = results.optInt("total");
            // A missing page field gives 0, so the list is then cached under 0.
            mPage = results.optInt("page");
            // getJSONArray throws when placeOrderList is missing, after total and page were
            // already set. The exception is logged and no list is stored.
            JSONArray dataArr = results.getJSONArray("placeOrderList");
            if (dataArr != null && dataArr.length() > 0)
            {
                List<OrderItem> ol = new ArrayList<>();
                for (int i = 0; i < dataArr.length(); i++)
                {
                    JSONObject order = dataArr.getJSONObject(i);
                    OrderItem item = new OrderItem();
                    item.date = order.optString("orderDate");
                    // When absent, salerSum defaults to 0 and orderDate to an empty string.
                    item.num = order.optInt("salerSum");
                    ol.add(item);
                }
                mOrderList.put(mPage, ol);
            }
        }
        catch (JSONException e)
        {
            WinLog.e(e);
        }
    }

    @Override
    public String getRequestInfo()
    {
        JSONObject body = new JSONObject();
        try
        {
            // A null order type or area code drops its key. The page goes out as a number here,
            // not a string.
            body.put("userid", mUserId);
            body.put("placeOrderType", mOrderType);
            body.put("areaCode", mAreaCode);
            body.put("page", mPage);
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
     * One date with its count. equals and hashCode use exactly these two fields, so equal items
     * hash alike.
     */
    public static class OrderItem implements Comparable
    {
        public String date;
        public int num;

        @Override
        public int compareTo(Object another)
        {
            // Returns 0 when date and num both match and -1 in every other case, so it separates
            // equal from unequal items without ranking them.
            OrderItem oi = (OrderItem)another;
            if (date.equals(oi.date) && num == oi.num)
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }

        @Override
        public int hashCode()
        {
            // Example: date "a" (hash 97) with num 5 gives 97 * 31 + 5 = 3012.
            return date.hashCode() * 31 + num;
        }

        @Override
        public boolean equals(Object o)
        {
            if (o == this)
            {
                return true;
            }
            if (!(o instanceof OrderItem))
            {
                return false;
            }
            OrderItem oi = (OrderItem)o;
            // TextUtils.equals treats two null dates as equal.
            return TextUtils.equals(oi.date, date) && oi.num == num;
        }
    }
}
