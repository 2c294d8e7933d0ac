/*
 * Builds a POST body from a region code, a user role and a CardEditBean list, and reads the reply
 * as ResponseData holding a CardEditBean list.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class CardListSaveProtocol(val regionCode:String,val userRole:String,var list: ArrayList<CardEditBean>)  : WinAddress6ProtocolBase<List<CardEditBean>>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<List<CardEditBean>>>() {}.type
    }

    override fun getUrl(): String {
        return "api-system/api/zhgdCard/20119/v1/saveCardManagementCustomer"
    }

    override fun getPostBody(): JsonObject {
        val data = JsonObject()
        data.addProperty("regionCode", regionCode)
        data.addProperty("userRole", userRole)
        // The list is read when this method runs, so reassigning it first changes the body. It is
        // written to JSON text and parsed back so condition nests as an array, not a quoted
        // string.
        data.add("condition",  JsonParser.parseString(UtilsGson.toJsonArrayWithSerializeNulls(list)).asJsonArray)
        return data
    }
}
