/*
 * Requests the coupon list from the coupons API. The server base is resolved once when an instance
 * is built, the request body carries only a fixed status filter, and the reply is parsed as
 * ResponseData wrapping HomeCouponBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.parser.BaseUrlType
import zct.hsgd.winbase.parser.NaviHelper

/***
 * 领取优惠券的接口
 */
class HomeCouponProtocol : WinNProtocolBase<HomeCouponBean>() {

    init {
        // Each instance resolves mServer at construction from the base URL registered for
        // SERVICE_ADDRESS.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS)
    }

    override fun getParameter(): HashMap<String, String> {
        return null!!
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-coupons/api/coupons/9680/couponList"
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        // The status filter is fixed at "2", and no caller value reaches the body.
        jsonObject.addProperty("status","2")
        return jsonObject
    }

    override fun getPojoType(): Type {
        // The TypeToken subclass keeps HomeCouponBean visible to Gson at runtime.
        return object : TypeToken<ResponseData<HomeCouponBean>>() {}.type
    }
}
