/*
 * Builds the POST request that changes the read status of messages, sending the given message ids,
 * the allRead flag and the timeType to a fixed relative path. The parameter map is always empty,
 * so every field travels in the JSON body.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase

/**
 * 更新消息状态
 */
class MsgboxUpdateReadStatusProtocol(private val mMsgIds:List<Long>?, private val mAllRead:Int, private val mTimeType:Int) :
        WinServiceAddressProtocolBase<Any>() {
    companion object {
        /**
         * Values for timeType: 0 for today's messages and 1 for history, matching the timeType
         * notes in the paging query.
         */
        const val MSGTYPE_TODAY = 0
        const val MSGTYPE_HISTORY = 1
        private var appMessageId = "msgIds"
        private var ALLREAD = "allRead"
        private var TIMETYPE = "timeType"
    }

    override fun getPostBody(): JsonObject? {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        // A null id list still produces an empty msgIds array rather than a missing key.
        mMsgIds?.let {
        for (index in it.indices) {
            jsonArray.add(it[index])
        }
            }
        jsonObject.addProperty(ALLREAD,mAllRead)
        jsonObject.addProperty(TIMETYPE,mTimeType)
        jsonObject.add(appMessageId,jsonArray)
        return jsonObject
    }

    override fun getParameter(): HashMap<String,String>? {
        return HashMap()
    }

    override fun getUrl(): String? {
        return "api-brandhub/api/netease/829006/v1/updateReadStatus"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }
}
