/*
 * Builds the POST request that asks the coupons service for a count of forwardable coupons. It
 * fills the hooks of WinServiceAddressProtocolBase with a body converted from RequestPara, a
 * relative path and the Gson type used to read the reply as a generic JsonObject.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson
import java.lang.reflect.Type

/**
 * 描述: 可转发优惠券数目
 */
class GetRetransmitCouponCount(var requestPara: RequestPara) : WinServiceAddressProtocolBase<JsonObject>() {


    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }


    @SuppressWarnings("unchecked")
    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the full generic type ResponseData<JsonObject> at
        // runtime, which a plain class literal would lose to erasure.
        return object : TypeToken<ResponseData<JsonObject>>() { }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }


    override fun getUrl(): String {
        return "api-coupons/api/coupons/9686/v1/getRetransmitCouponCount"
    }

    /**
     * Both fields are nullable, and the caller sets them before the body is built by getPostBody.
     */
    class RequestPara( var userId:String?,var type: String?) {

    }


}
