/*
 * Describes a POST call that sends an orderNo with its receiptCode as JSON and reads the reply as
 * ResponseData around an untyped JsonObject. Unlike the two transport gather order classes in this
 * package, its path lies under the warehouse API.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson
import java.lang.reflect.Type

class TransportOrderConfirmCode(// 请求参数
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
        return object : TypeToken<ResponseData<JsonObject>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * 子类返回该协议对应的url（请求地址）
     */
    override fun getUrl(): String {
        return "api-gridWarehouse/api/warehouse/1400204/v1/gridWarehouseTransportOrderConfirmCode"
    }

    /**
     * Both values are sent as given, and nothing here checks them for empty strings.
     */
    class RequestPara(
            var orderNo: String,
            var receiptCode: String
    )

}
