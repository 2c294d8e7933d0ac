/*
 * Marks a dealer order as delivered by posting that order's number to DEALER_COMFIRM_DELIVED with
 * protocol type 2, and reads the reply as ResponseData wrapping a String.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class DealerConfirmDeilvedProtocol(val orderNo: String) : WinServiceAddressProtocolBase<String>() {

    override fun getProtocolType(): Byte {
        return  2
    }

    /**
     * Only orderNo varies between calls. For orderNo "A1" the body is
     * {"ltsStatus":2,"orderNo":"A1","orderCusomeSource":"sr_dealer_order","hasSendAll":"1"}, so
     * ltsStatus goes out as a JSON number while hasSendAll goes out as a string.
     */
    override fun getPostBody(): JsonObject {
        val json = JsonObject()
        json.addProperty("ltsStatus",2)
        json.addProperty("orderNo",orderNo)
        json.addProperty("orderCusomeSource","sr_dealer_order")
        json.addProperty("hasSendAll","1")
        return json
    }

    override fun getPojoType(): Type? {
        return  object : TypeToken<ResponseData<String>>() {

        }.type
    }

    override fun getUrl(): String {
        return ConstUrl.DEALER_COMFIRM_DELIVED
    }
}
