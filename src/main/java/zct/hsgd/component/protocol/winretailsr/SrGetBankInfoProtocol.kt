/*
 * Sends one bank card number to the mybank service and reads the reply as
 * ResponseData<BankCardInfo>. The constructor value is the only input, and getPostBody places it
 * in the JSON body.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.winretailsr.model.BankCardInfo
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class SrGetBankInfoProtocol(val bankcard: String) : WinServiceAddressProtocolBase<BankCardInfo>() {
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<BankCardInfo>>() {
        }.type

    }

    override fun getPostBody(): JsonObject {
        val body = JsonObject()
        // The card number is added under the key "bankcard" exactly as given, with no formatting
        // or checks in this class.
        body.addProperty("bankcard", bankcard)
        return body
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-mybank/api/mybank/security/888003/getBank"
    }
}
