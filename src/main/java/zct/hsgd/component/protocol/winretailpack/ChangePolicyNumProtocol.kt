/*
 * Posts a product id, a policy id and a policy number as one JSON object, and reads the reply as
 * ResponseData holding a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class ChangePolicyNumProtocol(val prodId:String, val policyId:Int, val prodPolicyNum:Int)  :
    WinAddress6ProtocolBase<String>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        // An anonymous TypeToken subclass keeps the generic argument String at runtime, which a
        // plain class literal would lose to erasure.
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/pricetypeProd/21403/v1/saveCustomerRepurchasePolicy"
    }

    override fun getPostBody(): JsonObject {
        val data = JsonObject()
        data.addProperty("prodId", prodId)
        data.addProperty("policyId", policyId)
        data.addProperty("prodPolicyNum", prodPolicyNum)
        return data
    }
}
