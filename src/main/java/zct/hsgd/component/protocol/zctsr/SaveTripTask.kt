/*
 * Describes a POST call that submits a business-trip visit task and reads back a String payload.
 * The body is RequestPara serialized by UtilsGson. RequestPara has no constructor parameters, so
 * its properties are set after construction.
 */
package zct.hsgd.component.protocol.zctsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

/**
 * 功能描述: 提交出差拜访任务
 */
class SaveTripTask(var requestPara: RequestPara) : WinServiceAddressProtocolBase<String>() {
    override fun getUrl(): String {
        return "api-sfa/api/sfsalerapt/100055/v1/saveTripTask"
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<String>>() {}.type
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject =
        UtilsGson.toJsonObject(requestPara)

    /**
     * Unset string properties hold an empty string, not null, while picInfo starts as null.
     */
    class RequestPara {
        var picInfo: List<String>? = null
        var taskId: String? = ""//急访id
        var storeCode: String? = ""//门店code
        var addressFlag: String? = ""//打卡点类型
        var regionCode: String? = ""//大区代码
        var address: String? = ""//打卡详细地址
        var tripDesc: String? = ""//拜访备注信息
        var storeFlag: String? = ""//是否填写店访记录 0:否 1:是
    }

}
