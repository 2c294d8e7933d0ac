/*
 * Posts a request for the home page's discounted products for one buyer, an optional card template
 * and a special category. The reply is parsed as ResponseData wrapping HomeProdBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

/***
 * 首页的优惠商品
 */
class HomeProdProtocol(val customerId: String,
                       val cardId: String?,
                       val type: String)
    : WinAddress6ProtocolBase<HomeProdBean>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/mall/21490/v2/findSaasProdV2List"
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("buyerCustomerId", customerId)
        // A null cardId is sent as an empty value, so the cardTemplateUseId key is always present
        // in the body.
        jsonObject.addProperty("cardTemplateUseId", cardId ?: "")
        // type is passed through unchanged as the specialCategoryEnum value.
        jsonObject.addProperty("specialCategoryEnum", type)
        return jsonObject
    }

    override fun getPojoType(): Type {
        return object : TypeToken<ResponseData<HomeProdBean>>() {}.type
    }
}
