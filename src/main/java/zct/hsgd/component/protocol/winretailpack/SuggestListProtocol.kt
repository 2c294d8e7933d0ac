/*
 * Requests the suggested-order product list by POST and has the reply parsed as ResponseData
 * holding a WeekSuggestModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class SuggestListProtocol : WinAddress6ProtocolBase<WeekSuggestModel>() {

    override fun getPostBody(): JsonObject {
        // The body is an empty JSON object, so no paging or filter fields are sent and the server
        // picks what to return.
        return JsonObject()
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<WeekSuggestModel>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/pricetypeProd/21406/v1/suggestOrderProdList"
    }

}
