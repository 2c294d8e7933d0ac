/*
 * Posts an order number and an operation type to the cancel-order endpoint, and reads the reply's
 * data as a plain String inside ResponseData.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class CancelOrderProtocol(val operType: Int, var orderNo: String) : WinAddress6ProtocolBase<String>() {

    override fun getProtocolType(): Byte = TYPE_POST

    override fun getUrl(): String = "api-order/api/order/16110/v1/cancelOrder"

    override fun getPojoType(): Type = object : TypeToken<ResponseData<String>>() {}.type

    override fun getPostBody(): JsonObject {
        val postBody = JsonObject()
        // operType is sent as a JSON number and orderNo as a string.
        postBody.addProperty("operType", operType)
        postBody.addProperty("orderNo", orderNo)
        return postBody
    }
}
