/*
 * Holds the request paths for the delivery-side app as string constants, grouped by area: message
 * box, order lists and actions, distributor users, drivers, cars, warehouse, account and feedback.
 * Each value is a relative path with no host and no leading slash. Nothing here joins them to a
 * host or builds request bodies.
 */
package zct.hsgd.component.protocol.retailexpress.constants;

public final class ExpressConstants {
    /**
     * The number in each path is part of the server route and is kept exactly as given.
     */
    public static final String URL_BOX = "api-ms/hph/messages/api/1009/v1/box";
    /**
     * The order list paths share the "api-ms/hph/order/api" prefix under the store scope; only the
     * route number and final segment differ.
     */
    public static final String URL_ORDERCOUNT = "api-ms/hph/order/api/7101/v1/store/order/count"; // 获取订单数量
    public static final String URL_CONFIRMED = "api-ms/hph/order/api/7103/v1/store/confirmed/list"; // 已确认订单列表
    public static final String URL_UNCONFIRMED = "api-ms/hph/order/api/7102/v1/store/unconfirmed/list"; // 未确认订单列表
    public static final String URL_RECYCLE = "api-ms/hph/order/api/7115/v1/store/unrecycled/list"; // 待回收订单列表
    public static final String URL_UNRECEIVED = "api-ms/hph/order/api/7110/v1/store/unreceived/list"; // 未领取订单列表
    public static final String URL_FINISHED = "api-ms/hph/order/api/7104/v1/store/finished/list"; // 已完成订单列表
    /**
     * Order action paths. They sit under "store/order", next to the detail path, not under the
     * list paths.
     */
    public static final String URL_CONFIRMORDER = "api-ms/hph/order/api/7201/v1/store/order/confirmOrder"; // 确认配送
    public static final String URL_FINISHDELIVER = "api-ms/hph/order/api/7202/v1/store/order/finishDeliver"; // 完成配送
    public static final String URL_ORDERSTATUS = "api-ms/hph/order/api/7203/v1/store/order/paytypes"; // 获取订单支付方式
    public static final String URL_UPDATEPAYTYPE = "api-ms/hph/order/api/7204/v1/store/order/updatePaytype"; // 更新订单支付状态
    public static final String URL_PAYCERT = "api-ms/hph/order/api/7205/v1/store/order/getPayCert"; // 获取支付凭证
    /**
     * This recycle action sits under the distributor scope, while the matching list path
     * URL_RECYCLE sits under store.
     */
    public static final String URL_RECYCLE_ORDER = "api-ms/hph/order/api/7211/v1/distributor/confirm/recoveryStatus"; // 确认回收状态
    public static final String URL_ORDERDETAIL = "api-ms/hph/order/api/7105/v1/store/order/detail";//订单详情
    /**
     * Also the prefix of MODIFY_SOUND_SWITCH_URL; both use the same route number and differ only
     * in the last segment.
     */
    public static final String URL_GETDISTRIBUTOR = "api-ms/hph/distributor/user/api/1888/v1/distributor/user/list";//获得dealer
    public static final String URL_SEARCH = "api-ms/hph/order/api/7106/v1/store/search/list";//搜索订单列表
    public static final String HX_INFO_URL = "api-ms/hph/ringletter/api/1990/v1/ringletter/account"; // 获取经销商互信息

    /**
     * Login and logout share the user prefix with GET_USER_INFO_URL.
     */
    public static final String LOGIN_URL = "api-ms/hph/user/api/1000/v1/security/login"; //经销商登录
    public static final String LOGIN_OUT_URL = "api-ms/hph/user/api/1002/v1/logout"; //退出登录

    /**
     * The get and upload license paths use different prefixes and route numbers, so one can't be
     * derived from the other.
     */
    public static final String GET_LICENCE_URL="api-ms/hph/distributor/api/51010/v1/distributor/info/license"; //获取营业执照
    public static final String UPLOAD_LICENCE_URL="api-ms/hph/distributor/info/api/1777/v1/distributor/info/modify"; //上传营业执照

    /**
     * These four password and verification-code paths have no "v1" segment, unlike most others in
     * this class, so a version segment can't be assumed when adding paths.
     */
    public static final String MODIFY_PASSWORD_URL="api-ms/hph/distributor/api/51513/distributor/user/changePassword"; //修改密码
    public static final String FIND_PASSWORD_URL="api-ms/hph/distributor/api/51514/security/distributor/user/findPassword"; //找回密码
    public static final String GET_SMS_CODE_URL="api-ms/hph/distributor/api/51515/security/distributor/user/smscode"; //app获取验证码
    public static final String GET_VOICE_CODE_URL="api-ms/hph/distributor/api/51516/security/distributor/user/smsvoicecode"; //获取语音验证码

    /**
     * Driver maintenance paths. The add and modify bodies are built by
     * WinPojoDriverRequest.toJson.
     */
    public static final String ADD_DRIVER_URL="api-ms/hph/distributor/api/51510/v1/distributor/user/add"; //经销商添加司机
    public static final String DELETE_DRIVER_URL="api-ms/hph/distributor/api/5159/v1/distributor/user/del"; //经销商删除司机
    public static final String MODIFY_DRIVER_URL="api-ms/hph/distributor/api/51511/v1/distributor/user/modify"; //经销商修改司机信息
    public static final String RESET_DRIVER_PWD_URL="api-ms/hph/distributor/api/51512/v1/distributor/user/resetpwd"; //重置司机密码

    /**
     * All five car paths share one prefix and route number and differ only in the last segment
     * (add, modify, show, del, list). The add and modify bodies come from
     * WinPojoCarRequest.toJson.
     */
    public static final String ADD_CAR_URL="api-ms/hph/distributor/car/api/1999/v1/distributor/car/add"; //经销商添加车辆
    public static final String MODIFY_CAR_URL="api-ms/hph/distributor/car/api/1999/v1/distributor/car/modify"; //经销商修改车辆
    public static final String GET_CAR_INFO_URL="api-ms/hph/distributor/car/api/1999/v1/distributor/car/show"; //经销商查看车辆详情
    public static final String DELETE_CAR_URL="api-ms/hph/distributor/car/api/1999/v1/distributor/car/del"; //经销商删除车辆
    public static final String GET_CAR_LIST_URL="api-ms/hph/distributor/car/api/1999/v1/distributor/car/list"; //经销商查看车辆列表

    /**
     * Warehouse read and update. The info response maps to ExpressPojoStroageInfo.
     */
    public static final String GET_STROAGE_INFO_URL="api-ms/hph/warehouse/api/5002/v1/info"; //获取仓库信息
    public static final String MODIFY_STROAGE_INFO_URL="api-ms/hph/warehouse/api/5003/v1/update"; //修改仓库信息

    public static final String GET_USER_INFO_URL="api-ms/hph/user/api/1001/v1/info"; //获取经销商信息

    /**
     * The only path with the "api-sfa" prefix instead of "api-ms/hph".
     */
    public static final String SAVESATISFACTIONRATE = "api-sfa/api/satisfactionRate/98100/v1/saveSatisfactionRate";//保存满意度
    public static final String MODIFY_SOUND_SWITCH_URL="api-ms/hph/distributor/user/api/1888/v1/distributor/user/modifySoundSwitch"; //修改声音提示
}
