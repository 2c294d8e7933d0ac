/*
 * Builds the POST request that checks a list of stores for a scheduled task record, sending check
 * state and coordinates. getPostBody turns RequestPara into the JSON body, and the reply is read
 * as ResponseData holding a CheckStoreListModel.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.zctpack.WinServiceAddress5Base
import zct.hsgd.component.protocol.zctsr.model.CheckStoreListModel
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class CheckStoreList(var requestPara: RequestPara) : WinServiceAddress5Base<CheckStoreListModel>() {
    /**
     * Only taskRecordId is non-null, so a request cannot be built without it; latitude and
     * longitude are passed as strings and may be null.
     */
    class RequestPara(var checkState: String?, var latitude: String?, var longitude: String?, var taskRecordId: String)

    override fun getUrl(): String {
        return "api-schedule/api/scheduleCheck/283201/v1/checkStoreList"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<CheckStoreListModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        // Same TYPE_POST as the other requests here; changing it alters how the base class
        // sends this request.
        return TYPE_POST
    }
}
