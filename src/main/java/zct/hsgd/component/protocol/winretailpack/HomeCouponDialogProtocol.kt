/*
 * Builds the POST request that fetches the pop-up coupon list for one store and the position where
 * a coupon is claimed. It turns the customer tag into a numeric customer type and declares the
 * Gson type that parses the reply as ResponseData wrapping a list of PopCouponBean.
 */
package zct.hsgd.component.protocol.winretailpack

import android.text.TextUtils

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData

/***
 *
 * 弹窗优惠券
 * @param type
 * 领取优惠券的位置
 * @param userTag
 * 顾客的类型
 *  saler：  特约零售商
 *  dealer:  配送经销商
 *  vtc:     定制VTC
 *  其他:    认证零售商
 * @param poiCode
 * 门店 id
 */
class HomeCouponDialogProtocol(val userTag: String,
                          val poiCode: String,
                          val type: String): WinAddress6ProtocolBase<List<PopCouponBean>>(){
    override fun getProtocolType(): Byte {
        return TYPE_POST
    }

    override fun getUrl(): String {
        return "api-customerProduct/api/house/21472/v1/findBrandHubTenantCouponList"
    }

    override fun getPostBody(): JsonObject {
        val jsonObject = JsonObject()
        // The tags are matched exactly and case-sensitively, so "Dealer" matches none of the three
        // branches and sends "4".
        if (TextUtils.equals("saler",userTag)) {
            jsonObject.addProperty("customerType", "1")
        } else if(TextUtils.equals("dealer",userTag)) {
            jsonObject.addProperty("customerType", "2")
        } else if(TextUtils.equals("vtc",userTag)) {
            jsonObject.addProperty("customerType", "3")
        } else {
            // Every other tag, and a null tag, falls here as an authorised retailer.
            jsonObject.addProperty("customerType", "4")
        }

        jsonObject.addProperty("poiCode", poiCode)
        // type goes out unchanged as receiveSite, the position where the coupon is claimed.
        jsonObject.addProperty("receiveSite", type)
        return jsonObject
    }

    override fun getPojoType(): Type {
        // The anonymous TypeToken subclass keeps the nested generic arguments at runtime, so Gson
        // can rebuild List<PopCouponBean> and not a raw list.
        return object : TypeToken<ResponseData<List<PopCouponBean>>>() {}.type
    }
}
