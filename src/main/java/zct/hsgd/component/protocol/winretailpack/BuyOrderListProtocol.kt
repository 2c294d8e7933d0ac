/*
 * Asks for one page of the buyer's orders by POST, building the JSON body from the constructor
 * fields and describing the reply as ResponseData of OrderListModel. The dates and pageNum are
 * vars that are read each time the body is built.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class BuyOrderListProtocol(var beginDate: String, var endDate: String, val key: String?, val poiCode: String, var pageNum: Int, val status: String) : WinAddress6ProtocolBase<OrderListModel>() {

    override fun getProtocolType(): Byte = TYPE_POST

    override fun getUrl(): String {
        return "api-order/api/order/16101/v2/findBuyerOrderList"
    }

    override fun getPojoType(): Type {
        return object : TypeToken<ResponseData<OrderListModel>>() {}.type
    }

    override fun getPostBody(): JsonObject {
        val postBody = JsonObject()
        postBody.addProperty("beginDate", beginDate)
        postBody.addProperty("endDate", endDate)
        // A null key is added as a JSON null member under searchText.
        postBody.addProperty("searchText", key)
        postBody.addProperty("orderStatus", status)
        // The page size stays at 10, so paging only changes pageNum.
        postBody.addProperty("pageSize", 10)
        postBody.addProperty("pageNum", pageNum)
        postBody.addProperty("poiCode", poiCode)
        return postBody
    }
}
