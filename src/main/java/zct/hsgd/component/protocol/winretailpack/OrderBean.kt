/*
 * Holds one order's fields as a Serializable data class, so it can be passed whole between
 * components. Most fields are read-only, but the left and right action codes, payment discount,
 * prepay amount, password flag, pay-first mark and the button list can be changed after
 * construction. The action codes, review status and pay-first mark default to -1. The only
 * behaviour is the pure-prepay check, which reads the prepay amount and total money together.
 */
package zct.hsgd.component.protocol.winretailpack

import android.text.TextUtils
import java.io.Serializable

/**
 * 订单
 * */
data class OrderBean(
    var LEFT_ACTION: Int = -1,
    var RIGHT_ACTION: Int = -1,
    val poiCode: String,
    val created: String,//订单创建时间
    val sellerPoiName: String,
    val deliverDate: String,
    val onlinePayStatus: String,
    val orderId: String,
    val orderImageUrl: String,
    val orderItemList: List<OrderItem>,
    val orderNo: String,
    val orderStatus: Int,//订单状态
    val otherTotal: Double,
    val payDiscountType: String,
    val payOccurrenceDiscount: Double,
    val payType: String,
    val reviewed: Int,
    val storeId: String,
    val storeName: String,
    val totalMoney: String,//订单价格
    val updated: String,
    val orderSource: String,//订单来源
    val arrivalDate: String,//送货日期
    /**当前订单的审核信息0：待审核；1：审核通过；2：审核失败；3:审核未执行*/
    val reviewStatus: Int = -1,
    val endDate: String,
    val payMethods: String, //支付方式
    val orderRole: String,
    var payDiscount: String,
    val photoUrl: String,
    val offline: Int,
    /**
     * 对回款订单：是否需要回款照
     * */
    val isNeedPhoto: Int,
    val isSkipPhoto: Int,
    val longitude: Double,
    val latitude: Double,
    val buyerInfo: BuyOrSellInfo,
    val selleInfo: BuyOrSellInfo,
    /*订单支付超时时间(网交订单900000 是15分钟，其他订单时间无限制可能是时间戳格式)*/
    val payEndTime: Long?,
    /**
     * 战区标识 0:非战区;
     * */
    val warehouseFlag: String,
    /**网交订单的id*/
    val gwId: String,
    /**集采标识Y:集采;N:非集采*/
    val gatherFlag: String,
    /**
     * 传输状态：0已过显示时间 但订单未发送到网交；1订单已经在网交 CRM;55订单发送到网交,订单确任失败;2订单发送到网交,订单确认成功',
     * */
    val transOrderStatus: String,

    val gwgOrderId: String,
    val gwtOrderNo: String,

    val gwtOrderId: String,
    /**是否支持销售商样品下网格仓单（C端通过网格仓下的单）Y:支持，N:不支持，默认不支持**/
    val canSampleSendGridhouseOrder: String,
    val orderSendStatus: String,
    val collageNo: String,//验货需要的集采订单编号
    val collageStatus: String,//N 不展示  C 已取消  其他  展示订单状态文案
    val transportType: String,
    var prepayAmount: String,
    var flagPassword: Int,
    val combineflag: String,//合单标示,0单个订单，1合单下订单，2合单主订单

    var payFirstMark: Int = -1,   // 先款标记,1先款订单，0非先款

    val oneTimeSend: String,// oneTimeSend "0":正常订单, "1":开始分拨, "2":结束分拨, "3":关闭订单
    var orderButtonList: List<OrderButton>, /**计算出的剩余按钮（不包含 我知道了orderButtonList 必不为空）*/

    val modifyFlag: String, //1可以重复下单，确认收款，0不可以

    val orderStatusDesc: String

) : Serializable {

    //纯预付款订单
    fun isPurePrepay():Boolean{
        return !TextUtils.isEmpty(prepayAmount)&&prepayAmount.toDouble()!=0.0&&Math.abs(prepayAmount.toDouble())==totalMoney.toDouble()
    }
}
