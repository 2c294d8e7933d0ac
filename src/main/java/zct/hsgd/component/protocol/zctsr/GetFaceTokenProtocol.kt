/*
 * Describes a POST call that submits a face-recognition request and reads back a
 * FaceAttestationModel. Unlike the sibling request classes, its body is built by hand from the
 * three constructor values plus a fixed channel, so a new field means another addProperty call.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.zctsr.model.FaceAttestationModel
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * 功能描述: 获取鉴权token协议
 */
class GetFaceTokenProtocol(val scene: String, val visitId: String, val storeCode: String) : WinServiceAddressProtocolBase<FaceAttestationModel>() {
    override fun getUrl(): String {
        return "api-customer/api/faceRecognition/110201/v1/faceRecognitionSubmit"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
            val jsonObject = JsonObject()
            jsonObject.addProperty("scene", scene)
            jsonObject.addProperty("visitId", visitId)
            jsonObject.addProperty("storeCode", storeCode)
            // The channel is written as the number 1 on every request and is not taken from the
            // caller.
            jsonObject.addProperty("channel", 1)
            return jsonObject
        }

    override fun getParameter(): HashMap<String, String> =
        TODO("Not yet implemented")

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<FaceAttestationModel>>() {}.type
    }

}
