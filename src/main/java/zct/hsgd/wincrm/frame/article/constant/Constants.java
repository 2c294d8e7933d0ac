/*
 * Holds shared string keys and type codes for the article module: bundle and intent keys such as
 * ID, TARGETTYPE and VOTETYPE, target and vote type values, content type codes, and item layout
 * tags paired with integer values. Several groups reuse the same strings; for example, "1" is
 * TARGET_UGC, EXCITCAMP_TYPE and ITEM_CAROUSE_POINT_TYPE. A value therefore only has meaning
 * together with the key or group it is read under.
 */
package zct.hsgd.wincrm.frame.article.constant;

public class Constants {

	public static final String TARGETTYPE = "targettype";
	/**
	 * 文章目标类型
	 */
	public static final String TARGET_ARTICLE = "0";
	/**
	 * The string and int forms of each target type carry the same number and must be changed
	 * together.
	 */
	public static final int TARGET_ARTICLE_INT = 0;
	/**
	 * UGC目标类型
	 */
	public static final String TARGET_UGC = "1";
	public static final int TARGET_UGC_INT = 1;
	/**
	 * 我的发布UGC目标类型
	 */
	public static final String TARGET_RELEASE = "2";
	public static final int TARGET_MYRELEASE_UGC_INT = 2;

	/*
	 * 点赞部分
	 */
	// 文章标题
	public static final String ARTICLETITLE = "articletitle";
	public static final String ARTICLETITLEVAULE = "articletitlevaule";
	// 文章风格
	public static final String ARTICLESTYLE = "articlestyle";
	public static final String BEAUTYNUM = "beautyNum";// 美艳
	public static final String CHARMNUM = "charmNum";// 魅力
	public static final String FASHIONNUM = "fashionNum";// 时尚
	public static final String SPICYNUM = "spicyNum";// 辣

	// 文章id
	public static final String ARTICLEID = "articleid";
	/**
	 * PraiseAdapter passes the target id to ShowInfosListFragment under this key, alongside
	 * TARGETTYPE and VOTETYPE.
	 */
	public static final String ID = "id";// 通用

	// 文章类型
	public static final String ARTICLETYPE = "articletype";
	// 文章对象
	public static final String ARTICLE = "article";
	// 查询文章是否已点赞
	public static final String BROWSEFLAG = "browseflag";// 查询文章、用户点赞标识
	public static final String VOTEFLAG = "voteflag";// 查询UGC点赞标识
	/*
	 * 获取UGC的属性
	 */
	public static final String UGCGOODS = "ugcgoods";
	/*
	 * UGC查看记录
	 */
	public static final String ARTICLERECODES = "ArticleRecodes";
	// 是否已收藏
	public static final String COLLECTFLAG = "collectflag";
	/*
	 * 文章评论的排序
	 */
	public static final String VOTETYPE = "votetype";
	/**
	 * VOTETYPE_COMMENT and VOTETYPE_VOTE are the two values stored under the VOTETYPE key.
	 * PraiseAdapter sends VOTETYPE_VOTE when opening the full vote list.
	 */
	public static final String VOTETYPE_COMMENT = "0";
	public static final String VOTETYPE_VOTE = "1";
	
	//编辑UGC名称对应的键
	public static final String NICK_NAME = "nickname";
	//删除名称对应的标识
	public static final String DELETE_NICK_NAME = "nickName_sp";
	//验证码
	public static final String GETVERIFYCODE = "getverifycode";

	public static final String  ACTION_ARTICLE_COMMENT= "action_article_comment";
	
	/**
	 * These content type codes run from "0" to "7", with "6" unassigned.
	 */
	public static final String UGC_TYPE = "0";	
	public static final String EXCITCAMP_TYPE = "1";
	public static final String CLASS_TYPE = "2";
	public static final String TIP_TYPE = "3";
	public static final String ATTITUDE_TYPE = "4";
	public static final String OFFICE_TYPE = "5";
	public static final String HOTTOPIC_TYPE = "7";
	
		 
	// 请求码
	public static final int RESULT_UPDATE_CODE = 100;
	
	/**
	 * The ITEM_*_TYPE strings and the ITEM_*_VALUE ints are paired only by name. ITEM_BANNER_TYPE2
	 * and ITEM_SUPERSION_TYPE have no int partner, and the ints 12, 18 and 19 have no string
	 * partner.
	 */
	public static final String ITEM_BRAND_TYPE="3";
	public static final int ITEM_BRAND_TYPE_VALUE=1;
	
	//轮播指示灯标识
	public static final String ITEM_CAROUSE_POINT_TYPE="1";
	//轮播图标示
	public static final String ITEM_CAROUSE_TYPE="2";
	/**
	 * The ITEM_*_VALUE ints are all distinct, covering 0 to 20 with 17 unused, so a new one must
	 * take a free number to stay apart from the rest.
	 */
	public static final int ITEM_CAROUSE_TYPE_VALUE=0;
	
	//头条标识
	public static final String ITEM_HEADLINE_TYPE="4";
	public static final int ITEM_HEADLINE_TYPE_VALUE = 2;
	
	//banner 广告标示
	public static final String ITEM_BANNER_TYPE="5";//TitleBanner
	public static final String ITEM_BANNER_TYPE2="5x";//Banner
	public static final int ITEM_BANNER_TYPE_VALUE = 3;
	//是否需要增加提示标题
	public static final String ITEM_BANNER_TITLE_TYPE="v6";
	public static final int ITEM_BANNER_TITLE_TYPE_VALUE=9;
	//scale标识
	public static final String ITEM_ADVERT_SCALE_TYPE="v7";
	public static final int ITEM_ADVERT_SCALE_TYPE_VALUE=10;
	
	//gridView 2个
	public static final String ITEM_GRIDVIEW_TYPE="v1";
	public static final int ITEM_GRIDVIEW_TYPE_VALUE=4;
	
	//gridView 3个
	public static final String ITEM_GRIDVIEW_THREE_TYPE="v2";
	public static final int ITEM_GRIDVIEW_THREE_TYPE_VALUE=5;
	
	//他们在推荐什么商品
	public static final String ITEM_MY_ALWAYS_BUY="5tob";
	
	public static final String ITEM_BEST_SELLING="5ths";
	
	//猜你想找(建议下单)
	public static final String ITEM_SUGGESTED_ORDER="5tso";
	
	//水平滚动一行两列
	public static final String ITEM_ONE_ONE_TWO_TYPE="v4";
	public static final int ITEM_ONE_ONE_TWO_TYPE_VALUE=7;
	//2行1列
	public static final String ITEM_ONE_TWO_ONE_TYPE="v5";
	public static final int ITEM_ONE_TWO_ONE_TYPE_VALUE=8;
	
	//2行,2列
	public static final String ITEM_ONE_TWO_TWO_TYPE="v3";
	public static final int ITEM_ONE_TWO_TWO_TYPE_VALUE=6;
	
	//用户新标签
	public static final String ITEM_ONE_FOUR_TYPE="v9";
	public static final int ITEM_ONE_FOUR_TYPE_VALUE=13;
	
	//水平滚动
	public static final String ITEM_HORIZONTAL_SCROSS_TYPE="v8";
	public static final int ITEM_HORIZONTAL_SCROSS_TYPE_VALUE=11;
	
	
	//水平滚动商品
	public static final int ITEM_HORIZONTAL_PROD_TYPE_VALUE=12;
	//猜你想找
	public static final int ITEM_SUGGESTED_ORDER_VALUE=14;
	//你总是买
	public static final int ITEM_MY_ALWAYS_BUY_VALUE=15;
	public static final int ITEM_BEST_SELLING_VALUE=16;
	
	
	//商品详情轮播图标示
	public static final String ITEM_SUPERSION_TYPE="6a";
	public static final int ITEM_UNKWON_TYPE_VALUE=19;
	//底部视图
	public static final int ITEM_FOOT_VIEW_VALUE=18;
	//tab 临界值
	public static final long ITEM_LOADING_TIME=8;
	//二维码
	public static final String ITEM_QR_CODE = "qr";
	public static final int ITEM_QR_CODE_VALUE=20;
	
}
