/*
 * Builds a paged POST query for an order list, filtered by orderStatus, a date range and a search
 * text. The reply is parsed as ResponseData<GridOrderList>.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.GridOrderList
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/*
 * 订单句柄列表
 *
 */

class GridWarehouseTransportOrderList(var requestPara: RequestPara) : WinAddress6ProtocolBase<GridOrderList>() {

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getUrl(): String {
        return "api-gridWarehouse/api/warehouse/1400201/v1/gridWarehouseTransportOrderList"
    }

    override fun getPojoType(): Type? {
        // As in the sibling requests, the anonymous TypeToken subclass keeps GridOrderList in the
        // runtime type.
        return object : TypeToken<ResponseData<GridOrderList>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * The dates and searchName are plain strings that are not validated here, so their format is
     * whatever the server accepts. None of the fields may be null.
     */
    class RequestPara(var orderStatus: Int, var startDate: String, var endDate: String, var pageNum: Int, var pageSize: Int, var searchName: String)
}
