/*
 * Fetches the card management list for a region and user role by POST, and reads the reply as
 * ResponseData of a CardEditBean list.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 *@desc 细查卡片列表
 */
class CardListProtocol(val regionCode: String, val userRole: String) : WinAddress6ProtocolBase<List<CardEditBean>>() {

    override fun getProtocolType(): Byte = TYPE_POST

    override fun getUrl(): String = "api-system/api/zhgdCard/20123/v1/findCardManagementCustomerList"

    override fun getPojoType(): Type {
        // The TypeToken subclass keeps the generic list type, so the elements become CardEditBean
        // objects.
        return object : TypeToken<ResponseData<List<CardEditBean>>>() {}.type
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("regionCode", regionCode)
        jsonObject.addProperty("userRole", userRole)
        return jsonObject
    }
}
