/*
 * Posts the customer type to the buy/sell summary endpoint and describes the reply as ResponseData
 * of BuySellAnalysisBean, with the server address chosen when the object is constructed.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap
import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.parser.BaseUrlType
import zct.hsgd.winbase.parser.NaviHelper

class BuySellAnalysisProtocol(val userTag: String) : WinNProtocolBase<BuySellAnalysisBean>() {
    init {
        // Replaces the server address with the SERVICE_ADDRESS base URL from NaviHelper, looked up
        // once when the object is built.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS)
    }

    override fun getProtocolType(): Byte = TYPE_POST

    override fun getUrl(): String {
        return "api-dealer/api/buySellAnalysis/15931/v1/summaryBuySellAnalysis"
    }

    override fun getPojoType(): Type {
        return object : TypeToken<ResponseData<BuySellAnalysisBean>>() {}.type
    }

    /**
     * There are no query parameters, because everything travels in the body.
     */
    override fun getParameter(): HashMap<String, String>? {
        return null
    }

    override fun getPostBody(): JsonObject {
        val postBody = JsonObject()
        // Uppercasing follows the device's default locale, so under a Turkish locale "i" becomes
        // dotted "İ".
        postBody.addProperty("customerType", userTag.uppercase(java.util.Locale.getDefault()))
        return postBody
    }

}
