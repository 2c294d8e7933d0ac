/*
 * Changes the frozen status of a single order by posting its number, and reads the reply as
 * ResponseData carrying a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 *描述:订单冻结/延迟执行
 */
class FreezeOrderProtocol(val orderNo: String) : WinAddress6ProtocolBase<String>() {
    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-order/api/order/160408/v1/appModifyFrozenStatus"
    }

    override fun getPostBody(): JsonObject {
        // The only field sent is orderNo, so the request itself carries no target status value.
        val jsonObject = JsonObject()
        jsonObject.addProperty("orderNo", orderNo)
        return jsonObject
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }
}
