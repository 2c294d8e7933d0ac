/*
 * Sends a POST that deletes a product collection named by collectId under a poiCode. RequestPara
 * becomes the body, and the reply is read as ResponseData wrapping a Boolean.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class DelCollectByCollectId(var requestPara: RequestPara) : WinServiceAddress6Base<Boolean>() {
    class RequestPara(
        var poiCode: String?,
        var collectId: String?
    )

    override fun getUrl(): String {
        return "api-customerProduct/api/collectProd/21806/v1/delCollectByCollectId"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    /**
     * The anonymous TypeToken subclass keeps the generic arguments at runtime for parsing, which a
     * plain class literal would erase.
     */
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<Boolean>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
