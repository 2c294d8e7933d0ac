/*
 * Builds a POST request that sends one area code in its JSON body and reads back a list of
 * NewAreaModel, using the service base URL looked up when the object is created.
 */
package zct.hsgd.component.protocol.nimzb

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinNProtocolBase
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.parser.BaseUrlType
import zct.hsgd.winbase.parser.NaviHelper

public class ChooseLiveAreaProtocol(val code: String) :
    WinNProtocolBase<ArrayList<NewAreaModel>>() {

    override fun getUrl(): String = ZBCon.CHOOSE_AREA

    override fun getPostBody(): JsonObject {
        var jsonObject = JsonObject()
        jsonObject.addProperty("code", code)

        return jsonObject
    }

    override fun getPojoType(): Type? {
        // The anonymous TypeToken subclass keeps the full nested generic type, which a plain class
        // literal would lose to erasure.
        return object : TypeToken<ResponseData<ArrayList<NewAreaModel>>>() {}.type
    }

    /**
     * No extra parameters; the code travels only in the body.
     */
    override fun getParameter(): HashMap<String, String>? {
        return null
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    init {
        // Runs at construction, so the base URL is fixed for this instance.
        mServer = NaviHelper.getInstance(WinBase.getApplicationContext()).getBaseUrl(BaseUrlType.SERVICE_ADDRESS)
    }
}
