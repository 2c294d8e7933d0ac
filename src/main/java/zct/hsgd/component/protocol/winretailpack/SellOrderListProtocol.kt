/*
 * Builds a paged POST query for a seller's order list, and the reply is parsed as a ResponseData
 * of OrderListModel. The constructor values are copied into the JSON body each time getPostBody
 * runs. Because beginDate, endDate and pageNum are var, one instance can be reused for later pages
 * or date ranges, with each body showing the current values.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class SellOrderListProtocol(
    val gwId: String,
    var beginDate: String,
    var endDate: String,
    val orderStatus: String,
    val deliveryStatus: String,
    val searchText: String,
    val poiCode: String,
    val tenDays: String,
    var pageNum: Int
) : WinAddress6ProtocolBase<OrderListModel>() {

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<OrderListModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-order/api/order/16102/v2/findSellerOrderList"
    }


    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("gwId", gwId)
        jsonObject.addProperty("beginDate", beginDate)
        jsonObject.addProperty("endDate", endDate)
        jsonObject.addProperty("deliveryStatus", deliveryStatus)
        jsonObject.addProperty("orderStatus", orderStatus)
        jsonObject.addProperty("searchText", searchText)
        // Page size is fixed at 10, so each step in pageNum moves ten orders through the list.
        jsonObject.addProperty("pageSize", 10)
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("poiCode", poiCode)
        // The tenDays value is sent under the key noReceivingDays, not under its own name.
        jsonObject.addProperty("noReceivingDays", tenDays)
        return jsonObject
    }
}
