/*
 * Asks the order service for per-status order counts of one store by posting only its code, and
 * expects an OrderCountBean inside ResponseData.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 *@描述：根据门店编码查询订单状态数量
 */
class FindOrderCountProtocol(val poiCode: String) : WinAddress6ProtocolBase<OrderCountBean>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-order/api/order/16104/v2/findOrderStatusNum"
    }

    override fun getPostBody(): JsonObject {
        // The body is built by hand with one property, so the JSON key is the literal poiCode and
        // does not depend on any field name.
        var jsonObject = JsonObject()
        jsonObject.addProperty("poiCode", poiCode)
        return jsonObject
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<OrderCountBean>>() {}.type
    }
}
