/*
 * Holds the relative request paths for the order, product, card, warehouse, deposit, dictionary
 * and help endpoints as compile-time string constants. Protocol classes return one of them from
 * getUrl(). For example, CreateDepositOrder returns CREATE_DEPOSIT_ORDER and DeliveryOrderProtocol
 * returns DELIVERY_ORDER, so each path is written once and shared by every protocol that calls
 * that endpoint. Most paths follow the shape service/api/resource/number/version/operation, with a
 * v1 or v2 version segment. None of them carries a scheme or host.
 */
package zct.hsgd.component.protocol.winretailpack

/**
 * The class holds no instance state. Every path sits in the companion object, so callers read
 * ConstUrl.NAME without creating a ConstUrl.
 */
class ConstUrl {

    companion object {

        /**
         * Kotlin inlines const val values into Kotlin call sites at compile time, so changing a
         * path here also requires rebuilding the callers.
         */
        const val VERIFY_DEPOSIT = "api-yeepay/api/popDeposit/777501/v1/verifyDeposit"

        const val CREATE_DEPOSIT_ORDER = "api-yeepay/api/popDeposit/777502/v1/createOrder"

        const val DELIVERY_ORDER = "api-order/api/order/16117/v1/deliveryOrder"

        const val DEALER_COMFIRM_DELIVED = "api-lts/api/orderLtsMain/430332/v1/updateLtsMainStatus"

        const val DEALER_LIST = "api-order/api/order/16116/v1/findManageDealerOrderList"

        const val CHANGE_POLICY_NUM = "api-customerProduct/api/pricetypeProd/21403/v1/saveCustomerRepurchasePolicy"

        const val RECOMMEND_LIST = "api-customerProduct/api/mall/21484/v1/getRecommendProdList"

        const val HOME_CARD_PROD = "api-customerProduct/api/mall/21470/v1/findSaasProdList"

        const val RECEIVE_COUPON = "api-customerProduct/api/house/21473/v1/receiveBrandHubCoupon"

        const val COMFIRM_DELIVED = "api-order/api/order/16112/v1/confirmDelived"

        const val HOME_CARD = "api-system/api/zhgdCard/20118/v1/findCardManagementListAll"

        const val GOODS_RECOMMEND = "api-product/api/productRecommend/15999/v1/findRecommendProductList"

        /**
         * CARD_BANNER, HOME_CARD_H and CARD_SAVE start at the resource segment with no service or
         * api prefix, unlike the other entries, so they cannot be swapped for the prefixed card
         * paths.
         */
        const val CARD_BANNER = "zhgdCard/20020/v1/findCardRotationList"

        const val HOME_CARD_H = "zhgdCard/20021/v1/findCardManagementAppList"


        const val ONE_STOP_LIST = "api-customerProduct/api/pricetypeProd/21407/v1/suggestOrderProdPolicyList"

        const val PURCHASE_LIST = "api-customerProduct/api/pricetypeProd/21400/v1/findRepurchaseProdList"

        const val SUGGEST_LIST = "api-customerProduct/api/pricetypeProd/21406/v1/suggestOrderProdList"

        const val CREATE_WAREHOUSE = "api-gridWarehouse/api/gridWarehouseTransportGatherOrder/1400602/v1/saveTransportGatherOrder"

        const val HOME_ON_SELL = "api-customerProduct/api/productPolicy/21038/v1/shelfManagerOnSaleProduct"

        const val HOME_BANNER = "api-system/api/zhgdCard/20308/v1/listAppBanner"

        const val NEW_ADVERT = "api-customer/api/userAderts/1300320/v1/getUserAdverts"

        const val RATE = "api-dealerCharge/api/rate/261004/v1/countRateConfirmInfo"

        const val INVENTORY_WARNING = "api-dealer/api/buySellAnalysis/15934/v1/inventoryWarningList"

        const val BUY_SELL_ANALYSIS = "api-dealer/api/buySellAnalysis/15931/v1/summaryBuySellAnalysis"

        const val CARD_LIST = "api-system/api/zhgdCard/20123/v1/findCardManagementCustomerList"

        const val COUPON_DIALOG = "api-customerProduct/api/house/21472/v1/findBrandHubTenantCouponList"

        /**
         * HOME_COUPON has no v1 or v2 segment; the operation name follows the number directly.
         */
        const val HOME_COUPON = "api-coupons/api/coupons/9680/couponList"

        const val CARD_SAVE = "zhgdCard/20019/v1/saveCardManagementCustomer"

        /**
         * CARD_LIST_SAVE ends in the same operation name as CARD_SAVE but has the api-system
         * prefix and a different number, so the two resolve to separate paths.
         */
        const val CARD_LIST_SAVE = "api-system/api/zhgdCard/20119/v1/saveCardManagementCustomer"

        const val COMMON_DICT = "api-base/api/dict/security/11031/v1/findDictItemOnOffAll"

        /**
         * HOME_PROD uses a v2 path, as do DIRECT_ORDER, ORDER_DETAIL, SELL_ORDER, BUY_ORDER,
         * SUGGEST_ORDER and ORDER_COUNT. Every other path uses v1, except HOME_COUPON.
         */
        const val HOME_PROD = "api-customerProduct/api/mall/21490/v2/findSaasProdV2List"

        const val LOGISTICS = "api-base/api/dict/11004/v1/findDictItemList"

        const val WAREHOUSE_COUNT = "api-gridWarehouse/api/newGridWarehouseTransportOrderSend/1403002/v1/getGridWarehouseTransportOrderSendCount"

        const val WAREHOUSE_DELIVERY = "api-gridWarehouse/api/gridWarehouseTransportInRecord/1400401/v1/save"

        const val CARD_ORDER_LIST = "api-system/api/zhgdAppManagement/20015/v1/listBaseAppByParentId"

        const val WAREHOUSE_CARD = "api-system/api/zhgdAppManagement/20016/v1/listGridAppByUser"

        const val HOME_APP = "api-system/api/zhgdAppManagement/20009/v1/findZhgdCustomAppManagementByRoleCode"

        const val DIRECT_ORDER = "api-order/api/order/16115/v2/getDirectPreOrder"

        const val CONFIRM_ORDER = "api-order/api/order/16109/v1/confirmOrder"

        const val CANNEL_ORDER = "api-order/api/order/16110/v1/cancelOrder"

        const val ORDER_DETAIL = "api-order/api/order/16100/v2/getOrderDetail"

        const val REGIST_GUIDE = "api-yeepay/api/yeePayOpenAccount/777306/v1/registrationGuideCard"

        const val FREEZE_ORDER = "api-order/api/order/160408/v1/appModifyFrozenStatus" //冻结/解冻订单

        const val SELL_COLLAGE = "api-order/api/card/16901/v1/sellerCollage"

        const val SELL_ORDER = "api-order/api/order/16102/v2/findSellerOrderList"

        const val BUY_ORDER = "api-order/api/order/16101/v2/findBuyerOrderList"

        const val CONFIRM_RECEIVED = "api-order/api/order/161112/v1/confirmReceived"

        const val CLOSE_ORDER = "api-order/api/order/16111/v1/closeOrder"

        const val AGAIN_ORDER = "api-order/api/order/16113/v1/createOrderAgain"

        const val REFUND_DETAIL = "api-order/api/orderRefund/16600/v1/getOrderRefundDetail"

        const val SUGGEST_ORDER = "api-order/api/order/16103/v2/findSuggestOrderList"

        const val WAREHOUSE_FILTER = "api-order/api/order/160410/v1/findOrderGwList"

        const val ORDER_COUNT = "api-order/api/order/16104/v2/findOrderStatusNum"

        const val LIVE_PREMISSION = "api-system/api/zhgdAppManagement/20013/v1/findLiveAppByRoleCode"

        const val FIND_RANDOM_ONE_HELP_INFO = "api-customer/api/helperCenter/1300420/v1/findRandomOneHelpInfo"

    }
}
