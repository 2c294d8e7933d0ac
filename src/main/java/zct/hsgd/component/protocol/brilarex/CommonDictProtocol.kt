/*
 * Describes a POST call to a dictionary endpoint that sends an empty JSON object and expects a
 * list of LogisticsBean wrapped in ResponseData.
 */
package zct.hsgd.component.protocol.brilarex

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.LogisticsBean
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class CommonDictProtocol : WinAddress6ProtocolBase<@JvmSuppressWildcards List<LogisticsBean>>(){

    /**
     * The anonymous TypeToken subclass keeps the full generic type that would otherwise be erased
     * at runtime.
     */
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<List<LogisticsBean>>>(){}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        return JsonObject()
    }

    override fun getUrl(): String {
       return "api-base/api/dict/security/11031/v1/findDictItemOnOffAll"
    }
}
