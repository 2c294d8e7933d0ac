/*
 * Requests the user's adverts by POST with no request fields. The reply is parsed as a
 * ResponseData holding a list of M330Advert.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.datamodle.M330Advert
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * Without JvmSuppressWildcards, Kotlin would expose this List type to Java as List<? extends
 * M330Advert>; the annotation keeps the plain List<M330Advert>.
 */
class NewAdvertProtocol : WinAddress6ProtocolBase<@JvmSuppressWildcards List<M330Advert>>() {
    override fun getUrl(): String {
        return "api-customer/api/userAderts/1300320/v1/getUserAdverts"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        // A new empty JsonObject is sent as the body, so the request still carries {} and not an
        // absent body.
        return JsonObject()
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<List<M330Advert?>?>?>() {}.type
    }
}
