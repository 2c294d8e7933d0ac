/*
 * Fetches one page of a store's past shopping carts by POSTing the page number, the store id as
 * storeCustomerId and a fixed page size, and asks for the reply to be parsed as ResponseData
 * holding a StoreCartModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailsr.model.StoreCartModel
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

/**
 * 门店历史购物车
 * */
class StoreCartHistoryProtocol(val page: Int, val storeId: String) : WinAddress6ProtocolBase<StoreCartModel>() {

    override fun getPostBody(): JsonObject {
        val tempJO = JsonObject()
        tempJO.addProperty("pageNum", page)
        tempJO.addProperty("storeCustomerId", storeId)
        // The page size is fixed at 10, so page 3 asks for records 21 to 30.
        tempJO.addProperty("pageSize", 10)
        return tempJO
    }

    override fun getPojoType(): Type? {
        // The empty anonymous subclass keeps the generic argument at runtime, which erasure would
        // otherwise drop.
        return object : TypeToken<ResponseData<StoreCartModel>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-shopcar/api/shopCar/24397/v1/storeShopCarList"
    }
}
