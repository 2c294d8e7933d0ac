/*
 * Posts new coordinates, an address and a name for one warehouse, identified by id, to the
 * grid-warehouse service. The five constructor values map one-to-one onto the JSON body, and the
 * reply data is read as a String.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class UpdateWareHouseInfoProtocol(val id: Int, val longitude: Double, val latitude: Double, val address: String, val name: String) : WinServiceAddress6Base<String>() {
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {
        }.type
    }

    /**
     * 获取Post协议的Pojo要转成的JsonObject
     *
     * @return JsonObject
     */
    override fun getPostBody(): JsonObject {
        val json = JsonObject()
        // Numbers go in as JSON numbers, not strings. For example, id 12, longitude 120.15 and
        // latitude 30.28 become {"id":12,"longitude":120.15,"latitude":30.28,...}.
        json.addProperty("id", id)
        json.addProperty("longitude", longitude)
        json.addProperty("latitude", latitude)
        json.addProperty("address", address)
        // The constructor value name is sent under the key "userName", so renaming either side
        // changes the wire format.
        json.addProperty("userName", name)
        return json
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
        return "api-gridWarehouse/api/warehouseManage/1400401/v1/updaeGridWarehouseCoordinate"
    }
}
