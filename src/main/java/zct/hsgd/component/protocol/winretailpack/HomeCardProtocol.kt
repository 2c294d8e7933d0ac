/*
 * Requests the card list for one region and user role by POST and parses the reply as a
 * ResponseData wrapping a mutable list of HomeCardBean.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * 获取板块数据集
 */
class HomeCardProtocol(val regionCode: String, val userRole: String): WinAddress6ProtocolBase<MutableList<HomeCardBean>>() {

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-system/api/zhgdCard/20118/v1/findCardManagementListAll"
    }

    override fun getPojoType(): Type?
            = object: TypeToken<ResponseData<MutableList<HomeCardBean>>>() {}.type

    /**
     * The body holds exactly two keys, regionCode and userRole, taken unchanged from the
     * constructor.
     */
    override fun getPostBody(): JsonObject {
        return JsonObject().apply {
            addProperty("regionCode", regionCode)
            addProperty("userRole", userRole)
        }
    }

}
