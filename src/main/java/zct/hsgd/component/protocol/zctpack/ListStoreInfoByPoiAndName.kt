/*
 * Defines a POST request that searches stores by name one page at a time. It sends RequestPara as
 * JSON and reads the reply as ResponseData wrapping a StoreList.
 */
package zct.hsgd.component.protocol.zctpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.component.protocol.zctpack.model.StoreList
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 按名称查询门店列表
 */
class ListStoreInfoByPoiAndName(var requestPara: RequestPara) : WinAddress6ProtocolBase<StoreList>() {
    override fun getProtocolType(): Byte = TYPE_POST

    /**
     * The body is built from requestPara each time this is called, not stored once.
     */
    override fun getPostBody(): JsonObject = UtilsGson.toJsonObject(requestPara)

    override fun getUrl(): String =
            "api-customer/api/salerInfo/1300901/v1/listStoreInfoByPoiAndName"


    override fun getPojoType(): Type? = object : TypeToken<ResponseData<StoreList>>() {}.type

    /**
     * pageNum and pageSize are plain Ints with no range check here, so zero or negative values go
     * into the body just as given.
     */
    class RequestPara(
            /***
             * 第几页
             */
            var pageNum: Int,
            /***
             * 分页长度
             */
            var pageSize: Int,
            /***
             * 客户名称
             */
            var storeName: String
    )
}
