/*
 * Sends delivery details for an order by posting a serialized Request to DELIVERY_ORDER with
 * protocol type 2, and reads the reply as ResponseData wrapping a String. The caller fills a
 * Request, passes it to the constructor, and getPostBody turns it into the JSON body.
 */
package zct.hsgd.component.protocol.winretailpack

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.utils.UtilsGson

class DeliveryOrderProtocol(val quest: Request):WinAddress6ProtocolBase<String>(){

    /**
     * The body is whatever UtilsGson.toJsonObject builds from the Request, so renaming a Request
     * property can change what the server receives.
     */
    override fun getPostBody(): JsonObject {
       if (quest != null) {
           return UtilsGson.toJsonObject(quest)
       }
       return JsonObject()
    }

    override fun getPojoType(): Type? {
        return  object : TypeToken<ResponseData<String>>(){}.type
    }

    override fun getProtocolType(): Byte {
        return  2
    }

    override fun getUrl(): String {
        return ConstUrl.DELIVERY_ORDER
    }

    /**
     * Every property except transportType is lateinit and has no default, so the caller must
     * assign each one before the request is built. transportType starts at 1 unless changed.
     */
    class Request {
        /**
         * 物流公司名称
         */
        lateinit var logisticsComName: String
        /**
         * 物流公司编码
         */
        lateinit var logisticsComCode: String
        /**
         * 物流单号
         */
        lateinit var logisticsNumber: String
        /**
         * 配送人
         */
        lateinit var deliverManId: String

        /**
         * 投放日期
         */
        lateinit var deliverDate: String

        /**
         * 发货方式
         */
        var transportType = 1

        /**
         * 订单号
         */
        lateinit var orderNo: String
    }
}
