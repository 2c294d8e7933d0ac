/*
 * Describes a POST call that saves products into a collect or moves them to one, and reads back a
 * Boolean payload. requestPara is turned into the JSON body as it is, so its properties define
 * what is sent.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 功能描述: 移动商品
 */
class SaveOrMoveProdToCollect(var requestPara: RequestPara) : WinServiceAddress6Base<Boolean>() {
    override fun getUrl(): String {
        return "api-customerProduct/api/collectProd/21803/v1/saveOrMoveProdToCollect"
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<Boolean>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject =
        UtilsGson.toJsonObject(requestPara)

    /**
     * All four properties are nullable and are passed to the body without checks.
     */
    class RequestPara(
            var poiCode: String?,
            var collectId: String?,
            var collectName: String?,
            var prodIdList: List<String>?
    )
}
