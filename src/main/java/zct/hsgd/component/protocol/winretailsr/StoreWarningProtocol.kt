/*
 * Posts a store's poiCode to the customer-product service and reads the reply's data as a plain
 * String. The single constructor value becomes the only field of the body.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class StoreWarningProtocol(val poiCode: String) : WinServiceAddress6Base<String>() {
    override fun getPostBody(): JsonObject {
        val json = JsonObject()
        json.addProperty("poiCode", poiCode)
        return json
    }

    override fun getPojoType(): Type? {
        // The data part is declared as String, so Gson hands back the text rather than a
        // structured model.
        return object : TypeToken<ResponseData<String>>() {
        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/pricetypeProd/21404/v1/showStoreRepurchaseInformation"
    }
}
