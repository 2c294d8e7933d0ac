/*
 * Describes a POST call built on WinServiceAddressProtocolBase rather than the winretailpack base.
 * It sends a customer name and personal ID as JSON and reads the reply as ResponseData around a
 * JsonObject.
 */
package zct.hsgd.component.protocol.newprotocol

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson
import java.lang.reflect.Type

class CheckCustomerPersonalId(var request: RequestPara) : WinServiceAddressProtocolBase<JsonObject>() {

    class RequestPara(
            var customerName: String,//客户姓名
            var personalId: String//客户证件号
    )

    /**
     * 返回Json格式的post数据
     */
    override fun getPostBody(): JsonObject {
        /**
         * The body is request with customerName and personalId serialized as its fields.
         */
        return if (request != null) UtilsGson.toJsonObject(request) else JsonObject()
    }

    /**
     * 返回该子类响应内容对应的类型，用来解析服务端返回的数据
     */
    override fun getPojoType(): Type {
        // The anonymous TypeToken body is empty and exists only so that the JsonObject argument
        // survives erasure.
        return object : TypeToken<ResponseData<JsonObject>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
    override fun getUrl(): String {
        return "api-sr/api/infoReport/security/1300805/v1/checkCustomerPersonalId"//客户证件号查重
    }
}
