/*
 * Posts a visit-ending request built from the three constructor values and expects the reply data
 * to be a plain string inside ResponseData.
 */
package zct.hsgd.component.protocol.p9xx

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 *终止拜访接口
 */
class WinProtocol98054(val dealerCode:String, val srCode:String,val storeCode:String)
    : WinServiceAddressProtocolBase<String>() {

    override fun getUrl(): String {
        return "api-sfa/api/sfasr/98054/v1/cancelVisit"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getPostBody(): JsonObject {
        val postBody = JsonObject()
        // Each value is posted under a key equal to its property name, read from the constructor
        // properties every time the body is built.
        postBody.addProperty("dealerCode",dealerCode)
        postBody.addProperty("srCode",srCode)
        postBody.addProperty("storeCode",storeCode)
        return postBody
    }
}
