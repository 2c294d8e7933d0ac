/*
 * Describes a POST call that fetches a page of collected products for a store customer.
 * getPostBody turns requestPara into the JSON body, and getPojoType must name the same payload,
 * SimpleProdList, as the class's type argument.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.component.protocol.zctsr.model.SimpleProdList
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 功能描述: 查询收藏的商品列表
 */
class FindCollectProdList(var requestPara: RequestPara) : WinServiceAddress6Base<SimpleProdList>() {
    override fun getUrl(): String {
        return "api-customerProduct/api/collectProd/21800/v1/findCollectProdList"
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the generic argument past erasure, so Gson sees
        // ResponseData<SimpleProdList> rather than a raw type.
        return object : TypeToken<ResponseData<SimpleProdList>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject =
        UtilsGson.toJsonObject(requestPara)

    class RequestPara(
            var storeCustomerId: String?,
            var collectId: String?,
            var prodName: String?,
            var prodStockFlag: String?,
            var firstCategoryCodeList: List<String>?,
            var pageNum: Int?,
            var pageSize: Int?
    )
}
