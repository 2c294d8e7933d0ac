/*
 * Describes one paged message-box query sent by POST to a fixed relative path, with every input
 * read from the MsgBoxRequest passed in at construction. Each override supplies one piece of the
 * request: the path, the method, a string parameter map, a JSON body and the reply type
 * ResponseData wrapping MessageInfo. getParameter and getPostBody write the same keys from the
 * same request, so a key added to one should be mirrored in the other.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.p3xx.model.MsgBoxRequest
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * 消息盒子 分页获取消息
 */
class MsgBoxPullMsgProtocol(private val mRequest: MsgBoxRequest) : WinServiceAddressProtocolBase<MessageInfo>() {

    /**
     * Field names shared by the parameter map and the JSON body; the trailing notes keep the
     * server-side description of each field.
     */
    companion object {
        private const val USER_NAME = "usr"                 // String    用户名
        private const val PAGE = "curpage"                    // Integer    0    当前页号        1
        private const val TOTAL_COUNT = "totalcount"               // Integer    0    总条数        10
        private const val TIMETYPE = "timeType"                  // Integer    0    0-今日消息 1-历史消息    1
        private const val OPERATOR = "operator"                  // Integer    0    操作符1.包含2.按子列表    1

        private const val PAGE_NO = "pageNo"                   // Integer    0    要查询的页数
        private const val PAGE_SIZE = "pageSize"                // Integer    要查询的每页数量
        private const val ORDERBY = "orderBy"                   // 排序
        private const val FILTER = "filter"                    // String    后台需要加密查询的as
        private const val KEYWORD = "keyword"                   // String    关键字查询(标题或者内容)
    }

    /**
     * 获取参数
     */
    override fun getParameter(): HashMap<String, String> {
        val map = HashMap<String, String>()
        val usr = mRequest.username
        val mobileNum = mRequest.mobileNum
        // Username takes priority over mobile number, and usr is left out entirely when both are
        // empty; an empty username with a mobile number set sends the mobile number under usr.
        if (!TextUtils.isEmpty(usr)) map[USER_NAME] = usr
        else if (!TextUtils.isEmpty(mobileNum)) map[USER_NAME] = mobileNum
        // Numeric fields become text because this map holds only String values, e.g. totalCount 10
        // becomes "10".
        map[TOTAL_COUNT] = "" + mRequest.totalCount.toString()
        // keyword and filter are sent only when non-empty; every other key is always present.
        if (!TextUtils.isEmpty(mRequest.keyword)) map[KEYWORD] = mRequest.keyword
        map[PAGE] = "" + mRequest.curPage.toString()
        if (!TextUtils.isEmpty(mRequest.filter)) map[FILTER] = mRequest.filter
        map[PAGE_NO] = "" + mRequest.pageNo.toString()
        map[PAGE_SIZE] = "" + mRequest.pageSize.toString()
        map[OPERATOR] = "" + mRequest.operator.toString()
        map[ORDERBY] = mRequest.orderBy
        map[TIMETYPE] = "" + mRequest.timeType.toString()
        return map
    }

    /**
     * 获取URL
     */
    override fun getUrl(): String {
        // Fixed relative path with no leading slash and no query string.
        return "api-brandhub/api/netease/829007/v1/queryMessages"
    }

    override fun getProtocolType(): Byte {
        // Selects POST from the base class constants.
        return TYPE_POST
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        val usr = mRequest.username
        val mobileNum = mRequest.mobileNum
        if (!TextUtils.isEmpty(usr)) jsonObject.addProperty(USER_NAME, usr)
        else if (!TextUtils.isEmpty(mobileNum)) jsonObject.addProperty(USER_NAME, mobileNum)
        // Unlike in getParameter, totalcount and curpage go into the body as JSON strings, while
        // pageNo, pageSize, operator and timeType go in as JSON numbers, e.g. curPage 1 becomes
        // "1" but pageNo 1 stays 1.
        jsonObject.addProperty(TOTAL_COUNT, "" + mRequest.totalCount.toString())
        if (!TextUtils.isEmpty(mRequest.keyword)) jsonObject.addProperty(KEYWORD, mRequest.keyword)
        jsonObject.addProperty(PAGE, "" + mRequest.curPage.toString())
        if (!TextUtils.isEmpty(mRequest.filter)) jsonObject.addProperty(FILTER, mRequest.filter)
        jsonObject.addProperty(PAGE_NO, mRequest.pageNo)
        jsonObject.addProperty(PAGE_SIZE, mRequest.pageSize)
        jsonObject.addProperty(OPERATOR, mRequest.operator)
        jsonObject.addProperty(ORDERBY, mRequest.orderBy)
        jsonObject.addProperty(TIMETYPE, mRequest.timeType)
        return jsonObject
    }

    override fun getPojoType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument, so the reply can be read as
        // ResponseData<MessageInfo> instead of a raw ResponseData.
        return object : TypeToken<ResponseData<MessageInfo>>() {

        }.type
    }
}
