/*
 * Sends a POST request to receive a brand hub coupon and reads the reply as ResponseData wrapping
 * a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class ReceiveCouponProtocol(val id: String) :
    WinAddress6ProtocolBase<String>() {

    /**
     * The constructor id goes out under the key activityId, which is the body's only field.
     */
    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("activityId", id)
        }
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>(){}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/house/21473/v1/receiveBrandHubCoupon"
    }

}
