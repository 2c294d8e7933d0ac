/*
 * Describes a POST request listing grid apps for a card and role, read as ResponseData wrapping a
 * list of SmallAppBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

class WarehouseCardProtocol(val fcCode: String, val roleCode: String) : WinAddress6ProtocolBase<@JvmSuppressWildcards List<SmallAppBean>>() {
    override fun getUrl(): String {
        return "api-system/api/zhgdAppManagement/20016/v1/listGridAppByUser"
    }

    override fun getPostBody(): JsonObject {
        val obj = JsonObject()
        // The fcCode field is sent under the key cardCode.
        obj.addProperty("cardCode", fcCode)
        obj.addProperty("roleCode", roleCode)
        return obj
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<List<SmallAppBean>>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
