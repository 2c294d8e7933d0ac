/*
 * Posts an order number with optional latitude and longitude strings, and reads the reply as
 * ResponseData holding a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class ConfirmDeilvedProtocol(val orderNo:String, val lat:String?, val lon:String?)  : WinAddress6ProtocolBase<String>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getUrl(): String {
        return "api-order/api/order/16112/v1/confirmDelived"
    }

    override fun getPostBody(): JsonObject {
        val data = JsonObject()
        data.addProperty("orderNo", orderNo)
        // A null coordinate is sent as an empty string, so both keys are always present. For
        // example, a null lat with lon "120.1" gives lat "" and lon "120.1".
        data.addProperty("lat", lat?:"")
        data.addProperty("lon", lon?:"")
        return data
    }
}
