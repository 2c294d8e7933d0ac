/*
 * Defines a POST request that sends a poiCode with a page number and page size, and expects a
 * GatherOrderList wrapped in ResponseData. The base class reads these overrides to build the body,
 * the path, the response type and the method.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.GatherOrderList
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 2. 根据归集调度站查询待收货列表
 */
class FindGatherOrderListReceiving(var requestPara: RequestPara) : WinAddress6ProtocolBase<GatherOrderList>() {

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getUrl(): String {
        return "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400613/v1/findAppTransportGatherOrderListReceiving"
    }

    /**
     * The empty anonymous subclass keeps the generic argument at runtime. Without it, type erasure
     * would drop the argument and Gson could not build the nested model.
     */
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<GatherOrderList>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }


    /**
     * The property names become the JSON keys of the body, so renaming one changes the request
     * sent.
     */
    class RequestPara(var poiCode: String, var pageNum: Int, var pageSize: Int)
}
