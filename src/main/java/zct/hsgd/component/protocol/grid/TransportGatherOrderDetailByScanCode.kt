/*
 * Fetches the same GatherOrderDetail model as TransportGatherOrderDetailAppPc, but identifies the
 * order by gatherOrderNoBase64 instead of id and gatherOrderNo. The request is sent as a POST.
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
 * 归集调度-扫描二维码查看详情接口
 */
class TransportGatherOrderDetailByScanCode(var requestPara: RequestPara) : WinAddress6ProtocolBase<GatherOrderDetail>() {
    override fun getPostBody(): JsonObject {
        return UtilsGson.toJsonObject(requestPara)
    }

    override fun getUrl(): String {
        return "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400616/v1/transportGatherOrderDetailByScanCode"
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<GatherOrderDetail>>() {

        }.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    /**
     * gatherOrderNoBase64 is sent exactly as given, with no encoding or decoding here. The caller
     * must supply it in the form the server expects.
     */
    class RequestPara(var gatherOrderNoBase64: String, var isPage: Int)
}
