/*
 * Describes one POST request: a JSON body carrying the customer id under the key buyerCustomerId,
 * a relative endpoint path, and the reply type ResponseData of OneStopShopModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailpack.model.OneStopShopModel
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class OneStopShopListProtocol(val customerId: String) : WinAddress6ProtocolBase<OneStopShopModel>() {

    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("buyerCustomerId", customerId)
        }
    }

    override fun getPojoType(): Type? {
        // An anonymous TypeToken subclass keeps the nested generic argument, which erasure would
        // drop from a plain class literal.
        return object : TypeToken<ResponseData<OneStopShopModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/pricetypeProd/21407/v1/suggestOrderProdPolicyList"
    }
}
