/*
 * Holds the relative endpoint paths for the SR store-visit calls and a few related services. Each
 * path reads service prefix, api, module, protocol number, version and action, e.g.
 * api-sfa/api/sfasr/98025/v2/findTask. Several protocols keep both an older and a newer version,
 * and each protocol class here picks one of them.
 */
package zct.hsgd.component.protocol.p9xx;

/** 代表巡店协议地址 */
public class WinretailSrConstants {

    public static final String GET_VISIT_LIST = "api-sfa/api/sfasr/98025/v1/findTask";    //获取巡店列表协议
    /**
     * WinProtocol98025 posts to this v2 path. The v1 and v2 paths share the action findTask and
     * differ only in the version segment.
     */
    public static final String GET_VISIT_LIST_NEW = "api-sfa/api/sfasr/98025/v2/findTask";//有Reason请求

    public static final String GET_VISIT_STORE_LIST = "api-sfa/api/sfadealer/98006/v1/findSrVisitStore";

    public static final String SEARCH_DEALER_OPEN = "api-sfa/api/sfadealer/98015/v1/selectSfaDealerIsOpen";            //获取经销商信息 返回开闭门状态

    public static final String GET_DEALER_SALER = "api-sfa/api/sfasr/98026/v1/updateStatusByDealerSrSalerCode "; //根据经销商以及代表人员信息更新拜访状态

    public static final String GET_END_VISIT_DATA = "api-sfa/api/sfasr/98027/v1/selectEndOfVisitByDealerSrSalerCode"; //根据经销商以及代表人员信息获取拜访信息

    /**
     * WinProtocol98027 and WinProtocol98028 use the V2 path of their pairs, not the v1 one.
     */
    public static final String GET_END_VISIT_DATA_NEW = "api-sfa/api/sfasr/98027/v2/selectEndOfVisitByDealerSrSalerCode";    //根据经销商以及代表人员信息获取拜访信息V2
    
    public static final String CONFIRM_END_VISIT = "api-sfa/api/sfasr/98028/v1/updateEndStatusByDealerSrSalerCode "; //根据经销商以及代表人员信息确认结束拜访
    
    public static final String CONFIRM_END_VISIT_NEW = "api-sfa/api/sfasr/98028/v2/updateEndStatusByDealerSrSalerCode "; //根据经销商以及代表人员信息确认结束拜访V2

    public static final String SAVE_STORE_IMG = "api-sfa/api/sfapt/99022/v2/saveStoreImg"; //保存开门拍照图片

    public static final String SAVE_UPLOAD_IMG = "api-sfa/api/sfasr/98021/v1/uploadImg"; //上传图片

    public static final String SAVE_SAVE_STORE_IMG = "api-sfa/api/sfasr/98022/v2/saveStoreImg"; //上传图片然后保存

    public static final String SAVE_VISIT_TASK_IMG = "api-sfa/api/sfasr/98023/v2/saveTaskImg"; //保存图片至执行列表V2
    /**
     * WinProtocol98023 uses this v3 path, and the v2 path above differs from it only in its
     * version segment.
     */
    public static final String SAVE_VISIT_TASK_IMG_NEW = "api-sfa/api/sfasr/98023/v3/saveTaskImg"; //保存图片至执行列表V3

    public static final String SAVE_DELETE_IMG = "api-sfa/api/sfasr/98024/v1/delTaskImg";//巡店图片删除

    public static final String GET_QUESTION_FEEDBACK = "api-sfa/api/sfadealer/98062/v1/selectQuestionFeedBack "; //一键反馈详情

    public static final String SAVE_QUESTION_FEEDBACK = "api-sfa/api/sfadealer/98063/v1/saveQuestionFeedBack ";//一键反馈保存
    
    /**
     * WinProtocol98063 sends to this V2 path, while WinProtocol98062 reads details from the v1
     * path above.
     */
    public static final String SAVE_QUESTION_FEEDBACK_NEW = "api-sfa/api/sfadealer/98063/v2/saveQuestionFeedBack ";//一键反馈保存 V2
    
    public static final String SR_GET_COUPON_LIST = "api-coupons/api/coupons/9678/v1/getShopkeeperViewStoreCouponList";//店主券查询
    
    public static final String SR_CANCEL_VISIT = "api-sfa/api/sfasr/98054/v1/cancelVisit";//代表取消拜访

    /**
     * The next two paths use the sfsalerapt module with protocol numbers 100022 and 100054, whose
     * action names match 99022 and 98054 above.
     */
    public static final String SYNERGY_SAVE_STORE_IMG = "api-sfa/api/sfsalerapt/100022/v2/saveStoreImg"; //保存 salerId 开门拍照图片
    
    public static final String SR_SYNERGY_CANCEL_VISIT = "api-sfa/api/sfsalerapt/100054/v1/cancelVisit";//取消拜访 salerId
    
    /**
     * These two paths sit in the api-taskpackage service rather than in api-sfa.
     */
    public static final String SR_TASK_TAKE_PHOTO = "api-taskpackage/api/exhibittaskpackage/22501/v1/uploadExhibitTaskPackageImg";//上传图片
    
    public static final String SR_TASK_SAVE_INFO = "api-taskpackage/api/exhibittaskpackage/22502/v1/saveExhibitTaskPackage";//保存陈列任务包信息





}
