/*
 * Defines a POST request for the price type list, sending RequestPara as JSON and reading the
 * reply as ResponseData wrapping a SaleChannelList.
 */
package zct.hsgd.component.protocol.zctpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.component.protocol.zctpack.model.SaleChannelList
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 查询价格类型列表
 */
class FindPricetypeList(var requestPara: RequestPara) : WinAddress6ProtocolBase<SaleChannelList>() {
    override fun getProtocolType(): Byte = TYPE_POST

    /**
     * Serializes requestPara afresh on every call, so any field changed on it before sending shows
     * up in the body.
     */
    override fun getPostBody(): JsonObject = UtilsGson.toJsonObject(requestPara)

    override fun getUrl(): String = "api-customerProduct/api/pricetype/21330/v1/findPricetypeList"


    override fun getPojoType(): Type? = object : TypeToken<ResponseData<SaleChannelList>>() {}.type

    /**
     * Both fields are non-null, so pagedFlag and poiType must always be given when building the
     * request.
     */
    class RequestPara(
            /***
             * 是否分页
             */
            var pagedFlag: Boolean,
            var poiType: String
    )
}
