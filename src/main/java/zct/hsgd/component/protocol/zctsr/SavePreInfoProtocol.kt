/*
 * Describes a POST call that reports business information in advance and reads back a String
 * payload. It has no request type of its own and reuses BusinessInfoReport.RequestPara, so changes
 * to that class also change what this call sends.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.BusinessInfoReport
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 功能描述: 事前保存数据
 */
class SavePreInfoProtocol(var requestPara: BusinessInfoReport.RequestPara) : WinServiceAddressProtocolBase<String>() {
    override fun getUrl(): String {
        return "api-sr/api/infoReport/security/13804/v1/businessInfoBeforehandReport"
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject =
        UtilsGson.toJsonObject(requestPara)

}
