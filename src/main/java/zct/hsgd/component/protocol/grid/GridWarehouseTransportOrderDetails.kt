/*
 * Builds a POST request for one order's details, keyed by order number and receipt code, and
 * parses the reply as ResponseData<GridOrderDetail>.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.GridOrderDetail
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/*
 * 订单详情
 *
 */

class GridWarehouseTransportOrderDetails(var requestPara: RequestPara) : WinAddress6ProtocolBase<GridOrderDetail>() {

    /**
     * The body is serialized from requestPara on each call. Any change to its mutable fields after
     * construction is therefore sent.
     */
    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getUrl(): String {
        return "api-gridWarehouse/api/warehouse/1400202/v1/gridWarehouseTransportOrderDetails"
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<GridOrderDetail>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }


    /**
     * Both values are non-null strings passed through unchecked. An empty string is sent as-is.
     */
    class RequestPara(var orderNo: String, var receiptCode: String )
}
