/*
 * Describes a POST request that sends a proxied customer id and a seller list, serialized from
 * DirectOrderParam, to the direct pre-order endpoint. It also tells the base class to parse the
 * reply as ResponseData wrapping a PreOrderModel.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.zctpack.model.PreOrderModel
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 描述：我的采购单对外，校验要货单中对应订单商品的可购信息
 */

class DirectOrderProtocol(val params: DirectOrderParam):WinAddress6ProtocolBase<PreOrderModel>(){
    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-order/api/order/16115/v2/getDirectPreOrder"
    }

    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(params)
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would lose to erasure.
        return object : TypeToken<ResponseData<PreOrderModel>>(){}.type
    }

    class DirectOrderParam{
        var proxiedCustomerId: String=""
        var sellerInfoList: List<DirectOrderModel> = ArrayList<DirectOrderModel>()
    }
}
