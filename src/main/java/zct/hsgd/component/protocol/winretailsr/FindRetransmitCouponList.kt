/*
 * Defines a POST request for retransmitted coupons, with a body built from a RequestPara that
 * holds a user id and a type. The reply is parsed as ResponseData wrapping a list of
 * RetransmitCoupon.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.winretailsr.model.RetransmitCoupon
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class FindRetransmitCouponList(var requestPara: RequestPara) : WinServiceAddressProtocolBase<List<RetransmitCoupon>>() {

    override fun getUrl(): String {
        return "api-coupons/api/coupons/9685/v1/findRetransmitCouponList"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which type
        // erasure would otherwise drop.
        return object : TypeToken<ResponseData<List<RetransmitCoupon>>>(){}.type
    }

    class RequestPara(var userId: String?, var type: String?)
}
