/*
 * Builds a POST request for a product's specification list, with buyerCustomerId and prodId in
 * RequestPara. getPostBody turns RequestPara into the JSON body, and getPojoType tells the parser
 * to read a ResponseData wrapping a list of ZhgdProdSpecVO.
 */
package zct.hsgd.component.protocol.zctpack.mall

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.component.protocol.zctpack.model.ZhgdProdSpecVO
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

// id 21487
class FindProdSpecificationList(var requestPara: RequestPara) : WinAddress6ProtocolBase<List<ZhgdProdSpecVO>>() {
    /**
     * Both fields may be null; getPostBody converts them as they stand, with no check here.
     */
    class RequestPara(
        var buyerCustomerId: String?,
        var prodId: String?
    )

    override fun getUrl(): String {
        return "api-customerProduct/api/mall/21487/v1/findProdSpecificationList"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<List<ZhgdProdSpecVO>>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
