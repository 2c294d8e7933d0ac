/*
 * Describes one POST call: the org id goes out as the only field of a JSON body, and the reply is
 * parsed into a ResponseData holding a HomeSellCollageBean. The inherited base class is given the
 * path, method, body and parse type.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class HomeSellCollageProtocol(val orgId: String) :
    WinServiceAddress6Base<HomeSellCollageBean>() {

    override fun getUrl(): String {
        return "api-order/api/card/16901/v1/sellerCollage"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("orgId", orgId)
        return obj
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime despite erasure,
        // so Gson knows to build the nested bean and not a plain map.
        return object : TypeToken<ResponseData<HomeSellCollageBean?>?>() {}.type
    }
}
