package zct.hsgd.component.protocol.winretailpack

import java.io.Serializable

/**
 * Order detail implements Serializable, so every property type, including each GridOrderProdItem
 * in orderItemList, must also be Serializable or serializing the object fails at runtime.
 * senderCustomerName and logisticsH5Url are var and can be changed after construction; being
 * data-class properties, such changes alter equals and hashCode. orderStatus and status are
 * separate fields, so keep both.
 */
data class GridOrderDetail(

        //id	订单id	number
        val id: Int,

        //orderNo	订单编号	string
        val orderNo:String,

        //sellerOrgName	机构名称	string
        val sellerOrgName:String,

        //buyerOrgName	买家名称	string
        val buyerOrgName:String,

        //buyerAddress	买家地址	string
        val buyerAddress: String,

        //senderCustomerName	发货客户姓名	string
        var senderCustomerName:String,

        //orderItemList	订单明细list	Array
        val orderItemList: List<GridOrderProdItem>,

        //orderStatus	订单状态	number
        val orderStatus: Int,

        //status	订单状态	number
        val status: Int,


        //transType	流转方式	number
        val transType:Int,

        //logisticsH5Url	物流H5链接	string
        var logisticsH5Url: String,

        //productTypeNum	商品种类个数	number
        val productTypeNum: Int,

        //productNum	商品总数	number
        val productNum: Int,

        //mobile	机构联系人手机号	string
        val mobile:String,

        //created	订单创建时间	string
        val created: String,

        //deliveryName	配货公司名称	string
        val deliveryName: String,

        //deliveryNo	配货单号	string
        val deliveryNo: String,

        //inStorageTime	入仓时间	string
        val inStorageTime: String,

        //senderCustomerMobile	发货客户手机	string
        val senderCustomerMobile: String,

        //buyerLinkman	买家联系人	string
        val buyerLinkman: String,

        //buyerLinkmanMobile	买家联系人手机	string
        val buyerLinkmanMobile: String,

        //arrivalDateTime	预计到店时间	string
        val arrivalDateTime: String


) : Serializable
