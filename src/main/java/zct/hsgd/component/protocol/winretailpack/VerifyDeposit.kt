/*
 * Describes a POST request to the deposit endpoint that sends no parameters and reads the reply as
 * ResponseData wrapping DepositStateInfo.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newdatamodle.DepositStateInfo
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class VerifyDeposit : WinServiceAddressProtocolBase<DepositStateInfo>() {
    /**
     * These status codes are for callers to compare against; nothing in this class reads them.
     */
    companion object {
        /** 已缴 */
        const val DEPOSIT_PAID = 0
        /** 未缴 */
        const val DEPOSIT_UNPAID  = 1
        /** 无需缴纳 */
        const val DEPOSIT_NO_NEED  = 2
    }

    override fun getUrl(): String {
        return "api-yeepay/api/popDeposit/777501/v1/verifyDeposit"
    }

    override fun getPostBody(): JsonObject {
        // The endpoint gets no parameters from here, so the body is always an empty object.
        return JsonObject()
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<DepositStateInfo>>() {}.type
    }

    override fun getProtocolType(): Byte {
        // Returns TYPE_POST, the same value as every other protocol in this package.
        return TYPE_POST
    }
}
