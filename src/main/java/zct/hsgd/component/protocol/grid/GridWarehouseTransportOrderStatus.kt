/*
 * Sends a POST that sets one status code on a list of orders at once. The reply has no typed
 * model, so its data stays a raw JsonObject inside ResponseData.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/*
 * 修改订单状态 收货、投柜
 *
 */

class GridWarehouseTransportOrderStatus(var requestPara: RequestPara) : WinAddress6ProtocolBase<JsonObject>() {

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getUrl(): String {
        return "api-gridWarehouse/api/warehouse/1400203/v1/gridWarehouseTransportOrderStatus"
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<JsonObject>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * Every order in orderNoList gets the same orderStatus. An empty list is still sent unchanged.
     */
    class RequestPara(var orderNoList: MutableList<String>, var orderStatus: Int)
}
