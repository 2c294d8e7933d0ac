/*
 * Defines a POST request that fetches one store by customer id and store code. The reply is read
 * as ResponseData wrapping a single StoreList.StoreItem, not a whole StoreList.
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
 * 按门店编码查询门店信息
 */
class FindStoreInfoByPoiAndStoreCode(var requestPara: RequestPara) :
    WinAddress6ProtocolBase<StoreList.StoreItem>() {
    override fun getProtocolType(): Byte = TYPE_POST

    override fun getPostBody(): JsonObject = UtilsGson.toJsonObject(requestPara)

    override fun getUrl(): String =
            "api-customer/api/salerInfo/1300902/v1/findStoreInfoByPoiAndStoreCode"


    /**
     * The element type here must match the type parameter given to the base class, or the parsed
     * reply will not fit the declared result type.
     */
    override fun getPojoType(): Type? =
        object : TypeToken<ResponseData<StoreList.StoreItem>>() {}.type

    /**
     * poiType is the only nullable field and may be passed as null. storeCustomerId and storeCode
     * must always be given.
     */
    class RequestPara(
        /***
         * 客户戴码
         */
        var storeCustomerId: String,
        /***
         * 门店编码
         */
        var storeCode: String,
        var poiType: String?

    )
}
