/*
 * Fetches one page of in-storage orders. The order status picks which of two endpoints is called,
 * while the distributor id, page number and page size become GET parameters. The reply is parsed
 * into a WinPojoPager of WinPojoInStorageOrder inside ResponseData.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoInStorageOrder;
import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoPager;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinInStorageOrdersProtocol extends WinWareHouseProtocol<WinPojoPager<WinPojoInStorageOrder>> {

    /**
     * These status values are the only ones getUrl maps to an endpoint.
     */
    private static final int UNRECEIVED_PAGE = 0;
    private static final int COMPLETED_PAGE = 1;


    private int mPageNo;

    private int mPageSize;

    private int mOrderStatus;

    private  String  mDistributorId;

    /**
     * The page size comes before the page number in the argument order, so a call with pageSize 20
     * and pageNo 1 is written (status, id, 20, 1).
     */
    public WinInStorageOrdersProtocol(int  orderStatus, String  distributorId, int pageSize, int pageNo){
        mOrderStatus = orderStatus;
        mDistributorId = distributorId;
        mPageNo = pageNo;
        mPageSize = pageSize;
    }


    @Override
    protected String getUrl() {

        // For example, status 0 selects UNRECEIVED_URL and status 1 selects COMPLETED_URL.
        switch (mOrderStatus) {

            case UNRECEIVED_PAGE:{

                return  WareHouseConstants.UNRECEIVED_URL;
            }


            case COMPLETED_PAGE:{

                return  WareHouseConstants.COMPLETED_URL;

            }

        }


        // Any other status value falls through to here, so getUrl returns null.
        return null;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinPojoPager < WinPojoInStorageOrder > >>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> hashMap = new HashMap<>();
        // A null or empty distributor id leaves the key out, and only the paging parameters are
        // sent.
        if (!TextUtils.isEmpty(mDistributorId)){
            hashMap.put("distributorId", mDistributorId);
        }
        // String concatenation turns the int into text, so pageNo 2 is sent as "2"; there is no
        // range check, so 0 or negative values are sent as given.
        hashMap.put("pageNo", "" + mPageNo);
        hashMap.put("pageSize", "" + mPageSize);
        return hashMap;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }
}
