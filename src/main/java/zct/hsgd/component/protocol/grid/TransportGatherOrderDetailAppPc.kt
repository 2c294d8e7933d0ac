/*
 * Requests one gather order's details by POST, sending an id, a gatherOrderNo and an integer
 * isPage. The reply is parsed as ResponseData<GatherOrderDetail>.
 */
package zct.hsgd.component.protocol.grid

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.winretailpack.GatherOrderDetail
import zct.hsgd.component.protocol.winretailpack.WinAddress6ProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 归集调度站管理(APP+PC)-查看归集单详情(单邮件详情
 */
class TransportGatherOrderDetailAppPc(var requestPara: RequestPara) : WinAddress6ProtocolBase<GatherOrderDetail>() {
    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getUrl(): String {
        return "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400604/v1/transportGatherOrderDetailAppPc"
    }

    override fun getPojoType(): Type? {
        // The response model is shared with TransportGatherOrderDetailByScanCode. Any change to
        // GatherOrderDetail must fit both replies.
        return object : TypeToken<ResponseData<GatherOrderDetail>>() {
        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * All three values are serialized under their property names. None of them is checked before
     * sending.
     */
    class RequestPara(var id: String, var gatherOrderNo: String, var isPage: Int)
}
