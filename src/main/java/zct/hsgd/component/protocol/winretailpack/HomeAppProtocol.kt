/*
 * Describes a POST request that sends one role code as JSON and has the reply parsed into a
 * ResponseData holding a list of SmallAppBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * 文件描述：按角色获取首页应用接口协议
 */
class HomeAppProtocol(val roleCode: String) : WinAddress6ProtocolBase<List<SmallAppBean>>() {

    override fun getUrl(): String {
        return "api-system/api/zhgdAppManagement/20009/v1/findZhgdCustomAppManagementByRoleCode"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // build the nested list instead of raw maps.
        return object : TypeToken<ResponseData<List<SmallAppBean>>>() {

        }.type
    }

    override fun getPostBody(): JsonObject {
        // Builds a body like {"roleCode":"x"} from the constructor value.
        val body = JsonObject()
        body.addProperty("roleCode",roleCode)
        return body
    }
}
