/*
 * Fetches one page of the dealer's managed orders by posting paging, date-range, type, search and
 * status filters to DEALER_LIST with protocol type 2, and parses the reply as ResponseData
 * wrapping OrderBeanList.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class DealerOrderListProtocol(val page:Int,val beginDate:String,val endDate:String,
                              val mOrderType:String,val mSearchStr:String,val mOrderStatus:String
):WinAddress6ProtocolBase<OrderBeanList>(){

    /**
     * Constructor values go out under different keys: mOrderType becomes hsOrderType, mSearchStr
     * becomes searchText and mOrderStatus becomes orderStatus. For page 3 the body holds
     * "pageNum":3 as a number, while every other value is sent as a string.
     */
    override fun getPostBody(): JsonObject {
        val json = JsonObject()
        json.addProperty("pageNum",page)
        json.addProperty("beginDate",beginDate)
        json.addProperty("endDate",endDate)
        json.addProperty("hsOrderType",mOrderType)
        json.addProperty("searchText",mSearchStr)
        json.addProperty("orderStatus",mOrderStatus)
        return json
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<OrderBeanList>>(){

        }.type
    }

    override fun getUrl(): String {
        return ConstUrl.DEALER_LIST
    }

    override fun getProtocolType(): Byte {
        return  2
    }
}
