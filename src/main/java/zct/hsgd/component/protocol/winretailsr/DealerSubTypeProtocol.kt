/*
 * Defines a POST request to a fixed dealer sub-type endpoint that takes no parameters, and
 * supplies its path, method, body and reply type through WinServiceAddressProtocolBase overrides.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.winretailsr.model.ItemSubType
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class DealerSubTypeProtocol : WinServiceAddressProtocolBase<List<ItemSubType>>() {

    override fun getUrl(): String {
        return "api-sr/api/dealerManager/13902/v1/getDealerSubTypes"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        // No filter fields exist, so the body is always an empty JSON object.
        return JsonObject()
    }

    override fun getPojoType(): Type? {
        return  object : TypeToken<ResponseData<List<ItemSubType>>>(){}.type
    }
}
