/*
 * Asks the store-label service for a village list, posting a village value and an active flag, and
 * reads the reply into ResponseData<SrVillageModel>. Both constructor strings go straight into the
 * body.
 */
package zct.hsgd.component.protocol.winretailsr

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.winretailsr.model.SrVillageModel
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import java.lang.reflect.Type

class VillageProtocol(val village: String, val active: String) : WinServiceAddressProtocolBase<SrVillageModel>() {

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<SrVillageModel>>() {
        }.type
    }

    override fun getPostBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("village", village)
        // The active value is sent under the key "stoneActive", not "active", so the key must stay
        // as written for the server to read it.
        body.addProperty("stoneActive", active)
        return body
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return  "api-sr/api/storeLabel/130605/v2/storeManageVillageList"
    }
}
