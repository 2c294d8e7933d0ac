/*
 * Describes a parameterless POST to the grid-warehouse service that fetches warehouse information.
 * The reply is read into ResponseData<SrWareHouseLocation> through the WinServiceAddress6Base
 * hooks, which supply the type, the body, the method and the relative path.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.winretailsr.model.SrWareHouseLocation
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class GetWareHouseLocationProtocol : WinServiceAddress6Base<SrWareHouseLocation>() {
    override fun getPojoType(): Type? {
        // The TypeToken subclass captures ResponseData<SrWareHouseLocation> with its generic
        // argument intact, so Gson can build the nested model.
        return object : TypeToken<ResponseData<SrWareHouseLocation>>() {
        }.type
    }

    /**
     * 获取Post协议的Pojo要转成的JsonObject
     *
     * @return JsonObject
     */
    override fun getPostBody(): JsonObject {
        // A new empty JSON object is sent, so this request carries no fields of its own.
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
        return "api-gridWarehouse/api/warehouseManage/1400402/v1/findGridWarehouseInfo"
    }
}
