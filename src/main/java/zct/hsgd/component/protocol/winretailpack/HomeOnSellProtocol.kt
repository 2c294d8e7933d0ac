/*
 * Asks the product-policy API for the count of products on sale on the shelf and parses the reply
 * as ResponseData wrapping HomeOnsellBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

/***
 *
 * 上架商品的数量
 */
class HomeOnSellProtocol: WinAddress6ProtocolBase<HomeOnsellBean>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/productPolicy/21038/v1/shelfManagerOnSaleProduct"
    }

    override fun getPostBody(): JsonObject {
        // The body has no fields, so every instance sends the same request.
        return JsonObject()
    }

    override fun getPojoType(): Type {
        return object : TypeToken<ResponseData<HomeOnsellBean>>() {}.type
    }
}
