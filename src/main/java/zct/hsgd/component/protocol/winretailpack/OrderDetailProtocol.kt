/*
 * Describes a POST request to the v2 getOrderDetail path, with a JSON body of the order number and
 * poiCode and the reply parsed as ResponseData of OrderDetailModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class OrderDetailProtocol(val orderNo: String, val poiCode: String) : WinAddress6ProtocolBase<OrderDetailModel>() {

    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("orderNo", orderNo)
            addProperty("poiCode", poiCode)
        }
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<OrderDetailModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        // The path is relative, with no host and no leading slash.
        return "api-order/api/order/16100/v2/getOrderDetail"
    }
}
