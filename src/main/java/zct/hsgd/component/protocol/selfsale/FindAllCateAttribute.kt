/*
 * Sends the category codes held in the nested Request as a POST body and expects an AttributeModel
 * wrapped in ResponseData.
 */
package zct.hsgd.component.protocol.selfsale

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.selfsale.model.AttributeModel
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class FindAllCateAttribute(var request: Request): WinServiceAddress6Base<AttributeModel>() {
    override fun getPojoType(): Type {
        return object : TypeToken<ResponseData<AttributeModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        // The body is built from the current request object on each call, so changes made to
        // request afterwards are sent.
        return if (request != null) UtilsGson.toJsonObject(request) else JsonObject()
    }

    override fun getUrl(): String {
        return "api-product/api/prodCategoryAttribute/15074/v1/findAllCateAttribute"
    }

    /**
     * Holds the three category-code levels sent in the body.
     */
    class Request{
        /**
         * Reading one of these lateinit fields from Kotlin before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var firstCategoryCode: String
        lateinit var secondCategoryCode: String
        lateinit var thirdCategoryCode: String
    }
}
