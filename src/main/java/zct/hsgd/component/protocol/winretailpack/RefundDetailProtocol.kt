/*
 * Fetches the refund details of one order by POST. The order number is the body's only field, and
 * the reply is parsed as ResponseData wrapping RefundDetailBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class RefundDetailProtocol(val orderNo:String) :
    WinAddress6ProtocolBase<RefundDetailBean>() {

    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("orderNo",orderNo)
        }
    }

    /**
     * Keep this type token in step with the base class type argument, RefundDetailBean.
     */
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<RefundDetailBean>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-order/api/orderRefund/16600/v1/getOrderRefundDetail"
    }
}
