/*
 * Requests one page of product collections for a store customer by POST. getPostBody turns
 * RequestPara into the JSON body, and getPojoType has the reply parsed as ResponseData holding a
 * CollectList.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.component.protocol.zctsr.model.CollectList
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class FindCollectList(var requestPara: RequestPara) : WinServiceAddress6Base<CollectList>() {
    class RequestPara(
        var storeCustomerId: String?,
        var pageNum: Int?,
        var pageSize: Int?
    )

    override fun getUrl(): String {
        return "api-customerProduct/api/collectProd/21805/v1/findCollectList"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<CollectList>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
