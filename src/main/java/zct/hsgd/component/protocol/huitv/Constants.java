/*
 * Holds the relative request paths that each protocol class in this package returns from getUrl,
 * so that one constant names exactly one server endpoint for one request class. The values carry
 * no scheme or host. Every value begins with the same api-htv segment, and the rest of the path
 * falls into one of the two families marked below. Protocol classes read these constants by name
 * when they build a request. Editing a value here therefore moves every class that refers to it to
 * the new endpoint, and renaming a constant breaks those classes at compile time.
 */
package zct.hsgd.component.protocol.huitv;

/**
 * The class has only static final String fields and no behaviour, and the shown code never creates
 * an instance of it. To add an endpoint, add a constant here and point a protocol's getUrl at it.
 */
public class Constants {
    /**
     * From here through the signature path, entries sit under api-htv/htv/, followed by a feature
     * segment such as homePage, video, user or comment.
     */
    public static final String HOME_FIND = "api-htv/htv/homePage/api/6029/videoList";//惠推一小时首页发现列表
    public static final String HOME_FOLLOW = "api-htv/htv/homePage/api/6031/followList";//惠推一小时首页关注列表
    public static final String GET_TAB_TAG_LIST = "api-htv/htv/homePage/api/6028/tags";//首页TAB获取标签
    public static final String SEARCH_VIDEO = "api-htv/htv/search/api/6004/searchVideo";//根据关键字查询相关视频
    public static final String SEARCH_USER = "api-htv/htv/search/api/6003/searchUser";//根据关键字查询用户
    public static final String UPLOAD_VIDEO = "api-htv/htv/video/api/6006/upload";//上传视频
    public static final String UPLOAD_IMG = "api-htv/htv/user/api/6017/v1/updateUserHead";//上传图片/头像
    public static final String VIDEO_DETAIL = "api-htv/htv/video/api/6007/playDetail";//视频详情
    public static final String COMMENT_LIST = "api-htv/htv/comment/api/6008/v1/queryCommentList";//获取评论列表
    public static final String COMMIT_COMMENT = "api-htv/htv/comment/api/6013/v1/insertComment";//提交评论
    public static final String VIDEO_SHARE = "api-htv/htv/video/api/6009/v1/saveVideoShare";//视频分享
    public static final String FOLLOW_OPERATE = "api-htv/htv/follow/api/6010/v1/clickFollow";//视频关注/取消
    public static final String PRAISE_OPERATE = "api-htv/htv/clickLike/api/6012/v1/clickLike";//视频点赞/取消
    public static final String COLLECTION_OPERATE = "api-htv/htv/collection/api/6011/v1/clickCollection";//视频收藏/取消
    public static final String GET_BOUNS = "api-htv/htv/user/api/6014/v1/getBonus";//获取红包信息
    public static final String GET_USER_INFO = "api-htv/htv/user/api/6015/v1/getUserInFo";//获取用户信息
    public static final String UPDATE_USER_INFO = "api-htv/htv/user/api/6016/v1/updateUserInFo"; //修改用户信息
    public static final String FOLLOW_LIST = "api-htv/htv/follow/api/6018/v1/list";//获取关注人列表
    public static final String COLLECTION_LIST = "api-htv/htv/collection/api/6019/v1/list";//获取我的收藏列表
    public static final String WORK_LIST = "api-htv/htv/video/api/6020/v1/listForUser";//获取我的作品列表
    public static final String MODIFY_HEAD = "api-htv/htv/user/api/6014/v1/updateUserHead";//修改用户图像
    public static final String REWARD_DETAIL = "api-htv/htv/vedio/api/6023/rewardDetail";//获取打赏详情
    public static final String DEL_VIDEO = "api-htv/htv/video/api/6024/removeVideo";//删除视频
    public static final String REPLY_COMMENTS = "api-htv/htv/comment/api/6025/v1/replyComment";//评论回复
    public static final String GET_DEALER_LIST = "api-htv/htv/video/api/6026/getStoreBrandProductDealer";//获取经销商列表
    public static final String GET_COUPONS = "api-htv/htv/video/api/6027/robbingCoupon";//领取优惠券
    public static final String GET_ADD_SHOP_CAR_REWARD = "api-htv/htv/video/api/6032/v1/saveShoppingBonus";//加入购物车奖励
    public static final String GET_SIGNATURE = "api-htv/htv/video/api/6033/getSignature";//获取签名
    /**
     * From here on, paths sit under api-htv/api/ with no htv segment, so a new constant must copy
     * the prefix of the family its endpoint belongs to.
     */
    public static final String GET_SPA_EFFECT_LIST = "api-htv/api/videoEffects/6034/v1/getList";//获取视频特效列表
    public static final String MUSIC_COMMON_VIDEO = "api-htv/api/music/6035/v1/similarityMusicVedios";//获取同名音乐引用视频
    public static final String GET_MUSIC_LIST = "api-htv/api/music/6036/v1/musicList";//音乐列表获取
    public static final String TOPIC_COMMON_VIDEO = "api-htv/api/topic/6037/v1/getSameTopicVideo";//获取同名话题引用视频
    public static final String GET_TOPIC_LIST = "api-htv/api/topic/6038/v1/getTopicByName";//通过话题名获取话题列表
	/**
	 * OperateByTypeProtocol reads this path and sends its data as a JSON body rather than as a
	 * parameter map.
	 */
	public static final String PROTOCOLOPERATEBYTYPE = "api-htv/api/user/6041/v1/protocolOperateByType";//按类型操作协议
	
}
