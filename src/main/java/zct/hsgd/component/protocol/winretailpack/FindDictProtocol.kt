/*
 * Posts a dictionary code and a status to the dictionary item list endpoint and has the reply
 * parsed as ResponseData holding a list of LogisticsBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * Description:字典
 */

class FindDictProtocol(var request: FindDictProtocol.Request):WinAddress6ProtocolBase<@JvmSuppressWildcards List<LogisticsBean>>(){
    override fun getPojoType(): Type? {
        return object :TypeToken<ResponseData<List<LogisticsBean>>>(){}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-base/api/dict/11004/v1/findDictItemList"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(request)
    }


    class Request {

        /**
         * Both fields are lateinit, so reading either one from Kotlin before it is assigned
         * throws; set both after creating the Request.
         */
        lateinit var dictCode: String
        lateinit var status : String
    }

}
