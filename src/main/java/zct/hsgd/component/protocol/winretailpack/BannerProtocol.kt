/*
 * Builds a POST request listing banners for an ad location and data source, sends a buyer customer
 * id only when one is set, and has the reply parsed as ResponseData wrapping CommonBanner.
 */
package zct.hsgd.component.protocol.winretailpack

import android.text.TextUtils

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class BannerProtocol : WinAddress6ProtocolBase<CommonBanner> {

    val adLocation: String?
    val dataSrc: String?

    var buyerCustomerId: String = ""

    constructor(adLocation: String?, dataSrc: String?) : super() {
        this.adLocation = adLocation
        this.dataSrc = dataSrc
    }

    /**
     * A null proxyCustomerId leaves buyerCustomerId empty, so getPostBody leaves that key out.
     */
    constructor(adLocation: String?, dataSrc: String?, proxyCustomerId: String?) : this(adLocation, dataSrc) {
        proxyCustomerId?.let {
            buyerCustomerId = it
        }
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("adLocation", adLocation)
        jsonObject.addProperty("datasrc", dataSrc)

        if (!TextUtils.isEmpty(buyerCustomerId)) {
            jsonObject.addProperty("buyerCustomerId", buyerCustomerId)
        }
        return jsonObject
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can see
        // ResponseData<CommonBanner> despite type erasure.
        val type = object : TypeToken<ResponseData<CommonBanner>>() {}.type as Type
        return type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-system/api/zhgdCard/20308/v1/listAppBanner"
    }
}
