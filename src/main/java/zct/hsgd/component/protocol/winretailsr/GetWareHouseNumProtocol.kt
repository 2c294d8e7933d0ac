/*
 * Describes a parameterless POST to the grid-warehouse service that returns counts for transport
 * gather order types, read into ResponseData<SrWareHouseNum>. The same four hooks as the location
 * request are supplied, and only the reply model and the path differ.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailsr.model.SrWareHouseNum
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class GetWareHouseNumProtocol : WinServiceAddress6Base<SrWareHouseNum>() {
    override fun getPojoType(): Type? {
        // Keeps the generic argument SrWareHouseNum visible to Gson at runtime, which a raw
        // ResponseData class would not.
        return object : TypeToken<ResponseData<SrWareHouseNum>>() {
        }.type
    }

    /**
     * 获取Post协议的Pojo要转成的JsonObject
     *
     * @return JsonObject
     */
    override fun getPostBody(): JsonObject {
        // The body is always an empty JSON object, so repeated calls send identical requests.
        return JsonObject()
    }

    /**
     * 获取访问方法（GET、POST、PUT等）
     *
     * @return 访问方法
     */
    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * 获取URL地址
     *
     * @return URL地址
     */
    override fun getUrl(): String {
        return "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400610/v1/findPcTransportGatherOrderTypeNums"

    }
}
