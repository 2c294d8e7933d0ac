/*
 * Builds the POST request that forwards a coupon. RequestPara supplies the coupon, the store
 * poiCode and the activity id, and getPostBody converts it with UtilsGson. The reply is read as a
 * generic JsonObject, so callers pick out fields themselves.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson
import java.lang.reflect.Type

/**
 * 描述: 转发优惠券
 */
class TransmitCoupon (var requestPara: RequestPara) : WinServiceAddressProtocolBase<JsonObject>() {

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }


    @SuppressWarnings("unchecked")
    override fun getPojoType(): Type? {
        // The TypeToken subclass keeps ResponseData<JsonObject> generic at runtime for Gson.
        return object : TypeToken<ResponseData<JsonObject>>() { }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }


    override fun getUrl(): String {
        return "api-coupons/api/coupons/9687/v1/transmitCoupon"
    }

    /**
     * All three fields are nullable and mutable, so a caller can change them between creating the
     * request and building its body.
     */
    class RequestPara( var couponId:String?,var poiCode: String?,var brandHubActivityId:String?) {

    }


}
