/*
 * Fetches the details of one in-storage order with a GET request keyed by order number, parsing
 * the reply into ResponseData of WinPojoInStorageOrder.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoInStorageOrder;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinInStorageOrdersInfoProtocol extends WinWareHouseProtocol<WinPojoInStorageOrder> {

    private String mOrderNo;


    public WinInStorageOrdersInfoProtocol(String orderNo){
        mOrderNo = orderNo;
    }


    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinPojoInStorageOrder>>(){}.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> hashMap = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so in either case no orderNo key is added
        // and the request goes out with an empty parameter map.
        if (!TextUtils.isEmpty(mOrderNo)){
            hashMap.put("orderNo", mOrderNo);
        }
        return hashMap;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return WareHouseConstants.ORDER_DETAIL_URL;
    }
}
