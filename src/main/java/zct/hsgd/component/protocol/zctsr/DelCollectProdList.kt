/*
 * Sends a POST that removes the products in prodIdList from the collection collectId under a
 * poiCode. RequestPara is turned into the JSON body, and the reply is parsed as ResponseData of a
 * Boolean.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class DelCollectProdList(var requestPara: RequestPara) : WinServiceAddress6Base<Boolean>() {
    class RequestPara(
        var poiCode: String?,
        var collectId: String?,
        var prodIdList: List<String>?
    )

    override fun getUrl(): String {
        return "api-customerProduct/api/collectProd/21804/v1/delCollectProdList"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<Boolean>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
