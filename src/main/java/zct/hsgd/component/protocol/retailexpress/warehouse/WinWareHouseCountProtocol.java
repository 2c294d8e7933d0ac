/*
 * Fetches warehouse count figures for a distributor with a GET request and parses the reply into
 * ResponseData of WinPojoWareHouseCount.
 */
package zct.hsgd.component.protocol.retailexpress.warehouse;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.retailexpress.datamodle.WinPojoWareHouseCount;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

public class WinWareHouseCountProtocol extends WinWareHouseProtocol<WinPojoWareHouseCount> {

    private String  mDistributorId;

    public WinWareHouseCountProtocol(String  distributorId){
        mDistributorId = distributorId;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<WinPojoWareHouseCount>>() {
        }.getType();
    }

    @Override
    protected HashMap<String, String> getParameter() {
        HashMap<String, String> hashMap = new HashMap<>();
        // With a null or empty id the key is left out, so the request goes out with no parameters
        // at all.
        if (!TextUtils.isEmpty(mDistributorId)){
            hashMap.put("distributorId", mDistributorId);
        }
        return  hashMap;
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_GET;
    }

    @Override
    protected String getUrl() {
        return WareHouseConstants.WAREHOUSE_MG_COUNT_URL;
    }
}
