/*
 * Defines a POST request for a store's task history at the v6 findTaskHistory path, with a body
 * taken from RequestPara (store code, visit saler type, visit id). The reply parses into
 * ResponseData of TaskList, the same shape FindTaskV6 reads.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.winretailsr.model.TaskList
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class FindTaskHistory(var requestPara: RequestPara) : WinServiceAddressProtocolBase<TaskList>() {

    override fun getUrl(): String {
        return "api-sfa/api/sfsalerapt/109025/v6/findTaskHistory"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        // The body is built on every call, so changes made to requestPara before sending reach it.
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<TaskList>>(){}.type
    }

    class RequestPara(var storeCode: String?, var visitSalerType: String?, var visitId: String?)

}
