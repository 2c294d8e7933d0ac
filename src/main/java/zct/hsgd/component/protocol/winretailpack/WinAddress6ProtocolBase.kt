/*
 * Base for requests sent to the ADDRESS6 server: subclasses supply the URL and result type, and by
 * default send an empty JSON body and an empty parameter map.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject

import java.util.HashMap

import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.parser.BaseUrlType
import zct.hsgd.winbase.parser.NaviHelper

abstract class WinAddress6ProtocolBase<T> : WinNProtocolBase<T>() {
    override fun getPostBody(): JsonObject {
        return JsonObject()
    }

    override fun getParameter(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * Runs after the parent constructor, so this base URL replaces any server the parent set.
     */
    init {
        mServer =
            NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.ADDRESS6)
    }
}
