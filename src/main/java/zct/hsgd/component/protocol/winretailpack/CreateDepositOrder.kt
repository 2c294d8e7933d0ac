/*
 * Defines a POST request that sends an empty JSON body to the create-deposit-order address and
 * reads the reply as ResponseData holding DepositOrderInfo.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newdatamodle.DepositOrderInfo
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class CreateDepositOrder: WinServiceAddressProtocolBase<DepositOrderInfo>() {
    override fun getPostBody(): JsonObject {
        return JsonObject();
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
        // parse the nested DepositOrderInfo.
        return  object : TypeToken<ResponseData<DepositOrderInfo>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return ConstUrl.CREATE_DEPOSIT_ORDER
    }
}
