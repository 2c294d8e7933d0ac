/*
 * Describes a POST request for one page of suggested orders between beginDate and endDate,
 * optionally filtered by searchText. The constructor fields feed getPostBody, and getPojoType
 * makes the reply parse as ResponseData wrapping SuggestOrderListModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class SuggestOrderListProtocol(var beginDate: String, var endDate: String,
                               val searchText: String?, var pageNum: Int) : WinAddress6ProtocolBase<SuggestOrderListModel>() {
    override fun getUrl(): String {
        return "api-order/api/order/16103/v2/findSuggestOrderList"
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("beginDate", beginDate)
        jsonObject.addProperty("endDate", endDate)
        // A null searchText is added as JSON null rather than left out of the body.
        jsonObject.addProperty("searchText", searchText)
        // The page size is fixed at 10 whatever pageNum is.
        jsonObject.addProperty("pageSize", 10)
        jsonObject.addProperty("pageNum", pageNum)
        return jsonObject
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<SuggestOrderListModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
