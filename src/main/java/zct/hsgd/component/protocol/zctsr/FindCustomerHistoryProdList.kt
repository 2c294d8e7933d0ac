/*
 * Describes a POST call that lists a store customer's history products. The list is paged by
 * pageNum and pageSize and filtered by store point, order type, name and first categories. The
 * body is requestPara converted to JSON, and the reply is read as ResponseData<SimpleProdList>.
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
 * 功能描述: 查询顾客历史商品
 */
class FindCustomerHistoryProdList(var requestPara: RequestPara) : WinServiceAddress6Base<SimpleProdList>() {

    /**
     * Every property of requestPara is nullable, so any of them may be left unset, and the whole
     * object is handed to UtilsGson as it is.
     */
    override fun getPostBody(): JsonObject = UtilsGson.toJsonObject(requestPara)
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<SimpleProdList>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/pricetypeProd/21401/v1/findCustomerHistoryProdList"
    }

    /**
     * 功能描述: 请求体
     */
    class RequestPara(
            var storeCustomerId: String?,
            var poiCode: String?,
            var orderType: String?,
            var prodName: String?,
            var firstCategoryCodeList: List<String>?,
            var pageNum: Int?,
            var pageSize: Int?
    )
}
