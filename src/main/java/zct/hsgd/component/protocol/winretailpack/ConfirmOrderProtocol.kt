/*
 * Posts an order number with a deliverer and a delivery date, all as strings, and reads the reply
 * as ResponseData holding a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class ConfirmOrderProtocol(val orderNo:String,val deliverMan:String,val deliverDate:String)  : WinAddress6ProtocolBase<String>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getUrl(): String {
        return "api-order/api/order/16109/v1/confirmOrder"
    }

    /**
     * Values are passed through unchanged. Nothing here checks deliverDate, so the caller supplies
     * its final form.
     */
    override fun getPostBody(): JsonObject {
        val data = JsonObject()
        data.addProperty("orderNo", orderNo)
        data.addProperty("deliverMan", deliverMan)
        data.addProperty("deliverDate", deliverDate)
        return data
    }
}
