/*
 * Describes a request for the registration guide card: a POST with no parameters, whose reply Gson
 * reads as a ResponseData holding a RegistGuideModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class RegistGuideProtocol : WinServiceAddressProtocolBase<RegistGuideModel>() {
    override fun getProtocolType(): Byte = TYPE_POST

    override fun getUrl(): String = "api-yeepay/api/yeePayOpenAccount/777306/v1/registrationGuideCard"


    /**
     * The endpoint takes no fields, so an empty JSON object is sent.
     */
    override fun getPostBody(): JsonObject = JsonObject()

    override fun getPojoType(): Type? = object : TypeToken<ResponseData<RegistGuideModel>>() {}.type
}
