/*
 * Looks up live apps for a role by POSTing the role code in a JSON body. The reply is parsed as a
 * ResponseData holding a list of SmallAppBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class LivePremissionProtocol(val roleCode: String) :
    WinAddress6ProtocolBase<List<SmallAppBean>>() {

    override fun getUrl(): String {
        return "api-system/api/zhgdAppManagement/20013/v1/findLiveAppByRoleCode"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        val obj = JsonObject()
        obj.addProperty("roleCode", roleCode)
        return obj
    }

    override fun getPojoType(): Type? {
        // The token marks the list and its elements as nullable, so a null list or null entries in
        // the reply parse without failing.
        return object : TypeToken<ResponseData<List<SmallAppBean?>?>?>() {}.type
    }
}
