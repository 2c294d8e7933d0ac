/*
 * Defines a POST request to the v6 findTask path. It takes the same RequestPara fields and
 * TaskList reply as FindTaskHistory and differs from it only in the path.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.winretailsr.model.TaskList
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class FindTaskV6(var requestPara: RequestPara) : WinServiceAddressProtocolBase<TaskList>() {

    override fun getUrl(): String {
        return "api-sfa/api/sfsalerapt/109025/v6/findTask"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken keeps the TaskList argument of ResponseData, which a plain class
        // literal would lose to erasure.
        return  object : TypeToken<ResponseData<TaskList>>(){}.type
    }

    class RequestPara(var storeCode: String?, var visitSalerType: String?, var visitId: String?)
}
