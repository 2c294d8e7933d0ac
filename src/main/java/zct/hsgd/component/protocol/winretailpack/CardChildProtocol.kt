/*
 * Fetches the child apps of a card by POST, sending the card, role and request source, and reads
 * the reply as ResponseData of a SmallAppBean list.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 *@desc 获取卡片子项
 */
class CardChildProtocol(val fcCode: String, val roleCode: String, val source: String) : WinAddress6ProtocolBase<@JvmSuppressWildcards List<SmallAppBean>>() {

    override fun getProtocolType(): Byte = TYPE_POST

    override fun getUrl(): String = "api-system/api/zhgdAppManagement/20015/v1/listBaseAppByParentId"

    override fun getPojoType(): Type {
        // The anonymous TypeToken subclass keeps the List<SmallAppBean> argument at runtime so
        // Gson can build the elements.
        return object : TypeToken<ResponseData<List<SmallAppBean>>>() {}.type
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        // fcCode is sent under the name cardCode.
        jsonObject.addProperty("cardCode", fcCode)
        jsonObject.addProperty("roleCode", roleCode)
        jsonObject.addProperty("reqSource", source)
        return jsonObject
    }
}
