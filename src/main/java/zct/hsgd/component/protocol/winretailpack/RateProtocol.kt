/*
 * Sends a POST request with an empty JSON body to the rate confirmation count endpoint and reads
 * the reply as ResponseData wrapping a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class RateProtocol :
    WinAddress6ProtocolBase<String>() {

    override fun getPostBody(): JsonObject {
        return JsonObject()
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type, which a plain class literal would
     * erase.
     */
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-dealerCharge/api/rate/261004/v1/countRateConfirmInfo"
    }


}
