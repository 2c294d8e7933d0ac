/*
 * Describes a POST request to the createOrderAgain path, with a JSON body holding only the order
 * number and the reply read as ResponseData of String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class OrderAgainProtocol(var orderNo: String) : WinAddress6ProtocolBase<String>() {

    /**
     * orderNo is read when this method is called, so a value assigned to the var beforehand is the
     * one sent.
     */
    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderNo", orderNo)
        return jsonObject
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-order/api/order/16113/v1/createOrderAgain"
    }
}
