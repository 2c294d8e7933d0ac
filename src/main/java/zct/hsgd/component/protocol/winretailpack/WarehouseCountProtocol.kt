/*
 * Describes a POST request for a count of grid warehouse transport-order sends, optionally limited
 * to one gwId, read as ResponseData wrapping WareHouseCount.
 */
package zct.hsgd.component.protocol.winretailpack

import android.text.TextUtils

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class WarehouseCountProtocol(val gwId: String) : WinAddress6ProtocolBase<WareHouseCount>() {

    override fun getUrl(): String {
        return "api-gridWarehouse/api/newGridWarehouseTransportOrderSend/1403002/v1/getGridWarehouseTransportOrderSendCount"
    }

    override fun getPostBody(): JsonObject {
        val obj = JsonObject()
        // gwId is non-null, so only the empty string is skipped: gwId "" sends {}, while gwId "A1"
        // sends {"gwId":"A1"}.
        if (!TextUtils.isEmpty(gwId)) {
            obj.addProperty("gwId", gwId)
        }
        return obj
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<WareHouseCount>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
