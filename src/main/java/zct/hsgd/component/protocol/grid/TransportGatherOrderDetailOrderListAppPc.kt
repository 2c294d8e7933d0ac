/*
 * Describes a POST call that sends RequestPara as JSON and expects ResponseData holding a
 * GatherDetailOrderList. Each override gives WinAddress6ProtocolBase one part of the request: the
 * body, the response type, the method or the path. getPostBody reads requestPara only when it is
 * called, so any change to it or its vars before then reaches the request.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailpack.GatherDetailOrderList
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson
import java.lang.reflect.Type

class TransportGatherOrderDetailOrderListAppPc(// 请求参数
        var requestPara: RequestPara) : WinAddress6ProtocolBase<GatherDetailOrderList>() {

    /**
     * 子类重写该方法，填入需要提交的Json格式的参数
     */
    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    /**
     * 返回该子类响应内容对应的类型，用来解析服务端返回的数据
     */
    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the GatherDetailOrderList argument, which erasure
        // would otherwise drop.
        return object : TypeToken<ResponseData<GatherDetailOrderList>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * 子类返回该协议对应的url（请求地址）
     */
    override fun getUrl(): String {
        return "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400605/v1/transportGatherOrderDetailOrderListAppPc"
    }

    class RequestPara(
            var gwgId: String,
            var pageNum: Int,
            var pageSize: Int
    )

}
