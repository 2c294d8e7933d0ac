/*
 * Describes a POST request that sends one organization ID and expects a list of HomeArea wrapped
 * in ResponseData.
 */
package zct.hsgd.component.protocol.brilarex

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.brilarex.model.HomeArea
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * @des 根据组织ID查询关联的区域信息集合
 */
class FindAreaList (val orgId: String): WinServiceAddressProtocolBase<@JvmSuppressWildcards List<HomeArea>>() {
    /**
     * The anonymous TypeToken subclass keeps the full generic type, including the HomeArea element
     * type, that erasure would otherwise lose.
     */
    override fun getPojoType(): Type {
        return object : TypeToken<ResponseData<List<HomeArea>>>(){}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * The body always has exactly one field, so changing the key name alters what the endpoint
     * receives.
     */
    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            // orgId goes in unchanged, with no check for an empty string.
            addProperty("organizationId",orgId)
        }
    }

    override fun getUrl(): String {
        return "api-brandhub/api/organization/820129/v1/findOrganRegionsByOrganId"
    }
}
