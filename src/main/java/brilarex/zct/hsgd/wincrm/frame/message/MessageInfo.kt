/*
 * Gson model of one page of message-box results: the page number and size, the total row and page
 * counts, and the ItemMsg list under "data". Every field is nullable because any of them may be
 * missing from the JSON.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageInfo {
    @SerializedName("pageNo")
    @Expose
    var mPageNo: Int? = null
    @SerializedName("pageSize")
    @Expose
    var mPageSize: Int? = null
    @SerializedName("totalRows")
    @Expose
    var mTotalRows: Int? = null
    @SerializedName("totalPages")
    @Expose
    var mTotalPages: Int? = null
    @SerializedName("data")
    @Expose
    var mData: List<ItemMsg>? = null
}
