/*
 * Builds a paged POST request for a store's coupon list. Callers set the store id, page and page
 * size through setters before the body is built, and the reply is parsed as ResponseData wrapping
 * M9678Response.
 */
package zct.hsgd.component.protocol.p9xx

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase
import zct.hsgd.component.protocol.p9xx.model.M9678Response
import zct.hsgd.winbase.libadapter.newframe.ResponseData

/**
 * 门店优惠券列表查询
 */
class WinProtocol9678 : WinServiceAddressProtocolBase<M9678Response>() {
    private var mStoreId = ""
    /**
     * If setPage and setPageSize are not called, the request asks for page 1 with 5 items.
     */
    private var mPage = 1
    private var mPageSize = 5

    fun setStoreId(storeId: String) {
        mStoreId = storeId
    }

    fun setPage(page: Int) {
        mPage = page
    }

    fun setPageSize(pageSize: Int) {
        mPageSize = pageSize
    }

    override fun getUrl(): String {
        return "api-coupons/api/coupons/9678/v1/getShopkeeperViewStoreCouponList"
    }

    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getPojoType(): Type? {
        return object : TypeToken<ResponseData<M9678Response>>() {}.type
    }

    override fun getPostBody(): JsonObject {
        val postBody = JsonObject()
        // The store id is posted under the key userId, and type is the fixed string "1" rather
        // than a number.
        postBody.addProperty("userId", mStoreId)
        postBody.addProperty("type", "1")
        // Page values go out as JSON numbers, read from the fields at the moment the body is
        // built.
        postBody.addProperty("pageNo", mPage)
        postBody.addProperty("pageSize", mPageSize)
        return postBody
    }
}
