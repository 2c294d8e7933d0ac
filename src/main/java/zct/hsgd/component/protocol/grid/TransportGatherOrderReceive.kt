/*
 * Describes a POST call that sends a gwgOrderId and orderStatus pair as JSON. It reads the reply
 * as ResponseData around a raw JsonObject, so no typed model is bound to the result. Each override
 * gives WinAddress6ProtocolBase one part of the request.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson
import java.lang.reflect.Type

class TransportGatherOrderReceive(// 请求参数
        var requestPara: RequestPara) : WinAddress6ProtocolBase<JsonObject>() {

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
        // The anonymous subclass keeps JsonObject as the type argument at runtime.
        return object : TypeToken<ResponseData<JsonObject>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * 子类返回该协议对应的url（请求地址）
     */
    override fun getUrl(): String {
        return "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400606/v1/transportGatherOrderReceive"
    }

    class RequestPara(
            var gwgOrderId: String,
            var orderStatus: String
    )

}
