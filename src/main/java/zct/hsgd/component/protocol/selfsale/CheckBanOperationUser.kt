/*
 * Describes a parameterless POST check on an operation user, with an OperationUserModel wrapped in
 * ResponseData expected back.
 */
package zct.hsgd.component.protocol.selfsale

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.selfsale.model.OperationUserModel
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class CheckBanOperationUser : WinServiceAddress6Base<OperationUserModel>() {
    /**
     * The anonymous TypeToken subclass keeps the ResponseData<OperationUserModel> generic type
     * available at runtime.
     */
    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<OperationUserModel>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * A new empty JsonObject is built on each call, so the request carries no parameters.
     */
    override fun getPostBody(): JsonObject {
        return JsonObject()
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/prodShelfBanOpUser/21052/v1/checkBanOperationUser"
    }
}
