/*
 * Describes a POST call that records, for a record id, whether face recognition passed, and reads
 * the reply payload as a String. The body is built by hand from id and result.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * 功能描述: 保存人脸识别是否通过的结果
 */
class SaveFaceResultProtocol(val id: Long, val result: Boolean) : WinServiceAddressProtocolBase<String>() {
    override fun getUrl(): String {
        return "api-customer/api/faceRecognition/security/110202/v1/saveFaceRecognitionInfo"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST

    }
    override fun getPostBody(): JsonObject {
            val jsonObject = JsonObject()
            jsonObject.addProperty("id", id)
            // The Boolean is sent as a JSON string, so result = true yields
            // "identificationResults":"true" rather than a bare true.
            jsonObject.addProperty("identificationResults", if (result) "true" else "false")
            return jsonObject
        }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

}
