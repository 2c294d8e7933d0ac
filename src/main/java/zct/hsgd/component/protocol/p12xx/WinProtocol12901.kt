/*
 * Builds the POST request for the region endpoint 12901. The body carries one property, the code
 * copied into mCode, and the reply is parsed as ResponseData wrapping M12901Response.
 */
package zct.hsgd.component.protocol.p12xx

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.p12xx.model.M12901Response
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class WinProtocol12901(var code: String) : WinServiceAddressProtocolBase<M12901Response>() {
    /**
     * The body reads this copy, made once in init, so assigning code after construction leaves the
     * posted value unchanged.
     */
    private var mCode = ""

    init {
        mCode = code
    }

    override fun getUrl(): String {
        return "api-customer/api/region/12901/v1/findRegionOriginals"
    }

    override fun getProtocolType(): Byte {
        // Every protocol here returns TYPE_POST; each request is sent with a JSON post body.
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<M12901Response>>() {}.type
    }

    override fun getPostBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("code", mCode)
        return body
    }
}
