/*
 * Fetches the inventory warning list by POST and parses the reply as a ResponseData holding an
 * InventoryBean. There are no constructor arguments, so every instance asks for the same page.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData

class HomeWarningProdProtocol :
    WinServiceAddressProtocolBase<InventoryBean>() {

    override fun getUrl(): String {
        return "api-dealer/api/buySellAnalysis/15934/v1/inventoryWarningList"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        val obj = JsonObject()
        // Paging is fixed here: page 1 with 10 entries per page, so anything past the first ten
        // warnings is never requested.
        obj.addProperty("pageNum", 1)
        obj.addProperty("pageSize", 10)
        return obj
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<InventoryBean?>?>() {}.type
    }
}
