package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 *
 * 功能模块 : 卖货订单
 */
data class GridOrderBean(
    val id: Int, //ID
    val created: String, //创建时间
    val sellerOrgName: String, //机构名称
    val buyerOrgName: String, //加盟商名称
    val buyerAddress: String, //加盟商地址
    val buyerLinkman: String, //加盟商联系人
    val buyerLinkmanMobile: String, //加盟商联系人电话
    val gwId: Int, //网格仓ID
    val orderItemList: List<OrderItem>, //从表数据
    val orderNo: String, //订单号
    val orderStatus: Int, // 订单状态：
    //0:待受理 1：已受理 2：锁价中 3：已锁价 4：商品入库 5：销售预占 6：订单完成
    val status: Int, // 0:无效1:有效
    val confirmStatus: Int, //入库状态：0：待入库 1：已入库
    val gatherFlag: Int, //是否归集 0：未归集 1：归集中 2：已归集
    val amount: String, //合计金额
    val productTypeNum: Int, // 商品类型数量
    val productNum: Int, // 商品数量
    val updated: String, // 更新时间

    var inStorageTime: String, //入库时间
    var isChecked: Boolean //是否选中

) : Serializable
