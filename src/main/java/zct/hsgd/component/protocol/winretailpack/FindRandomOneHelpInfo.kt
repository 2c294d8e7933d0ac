/*
 * Requests one randomly chosen common help entry, sending an empty JSON object and expecting a
 * HelpModel inside ResponseData. Unlike the other protocols here, it extends
 * WinServiceAddress6Base.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newdatamodle.HelpModel
import zct.hsgd.component.protocol.zctpack.WinServiceAddress6Base
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 *@描述： 查询随机常见问题
 */
class FindRandomOneHelpInfo:WinServiceAddress6Base<HelpModel>(){

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customer/api/helperCenter/1300420/v1/findRandomOneHelpInfo"
    }

    override fun getPostBody(): JsonObject {
        // The request takes no parameters, so a fresh empty object is returned on every call.
        val jsonObject = JsonObject()
        return jsonObject
    }

    override fun getPojoType(): Type? {
        return object :TypeToken<ResponseData<HelpModel>>(){}.type
    }
}
