/*
 * Declares the key strings for user profile fields and the accessors a user info object offers
 * over them. Most constants' values equal their own names, though a few differ, and some pairs
 * name one key. The accessors take a key: put and getString for text, and putInt/getInt and
 * putBoolean/getBoolean for typed values. Separate list accessors handle addresses, share
 * parameters and score data. getObject returns a JSONObject while toJSON returns a JSONArray.
 */
package zct.hsgd.component.usermgr;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zct.hsgd.component.protocol.datamodle.ScoreData;
import zct.hsgd.winbase.libadapter.winsharesdk.ShareParam;

public interface IWinUserInfo {
	/** 用户头像 */
	String headPic = "headPic";
	/** qq id */
	String openid = "openid";
	/** 微博 id */
	String weiboId = "weiboId";
	String custMarketCategory = "custMarketCategory";
	/** 联系人 */
	String contact = "contact";
	/** 用户的积分 */
	String avilableScore = "avilableScore";
	/** 客户id */
	String customerId = "customerId";
	/** 邀请码 */
	String invitecode = "invitecode";
	String iska = "iska";
	/**
	 * 融云密码
	 */
	String rbimpwd = "rbimpwd";

	/**
	 * 邀请人
	 */
	String inviter = "inviter";
	/**
	 * 邀请数
	 */
	String invitedNum = "invitedNum";

	/** 积分信息 List<ScoreData> */
	String crmredpacketinfolist = "crmredpacketinfolist";

	/** 用户名 类型 String */
	String userName = "userName";

	/** 用户id 类型 String */
	String custId = "custId";

	/** 密码 类型 String */
	String impwd = "impwd";

	/** 联系电话 */
	String telephone = "telephone";
	String dealerId = "dealerId";

	/**
	 * All lower case, unlike dealerId above; keys are matched exactly.
	 */
	String dealercode = "dealercode";

	String email = "email";

	String name = "name";

	/**
	 * Also used by UtilsRegisterSharePreference as its SharedPreferences and Bundle key, so
	 * changing the string moves where the saved registration gender lives.
	 */
	String gender = "gender";
	/** 年龄 */
	String age = "age";

	/** 电话 */
	String mobile = "mobile";

	/** 职务 */
	String tag = "tag";

	/**
	 * Value is "stature", the same string as the stature constant, so both refer to one stored
	 * entry.
	 */
	String bodyheight = "stature";

	/**
	 * Value is "weight", shared with the weight constant below.
	 */
	String bodyweight = "weight";

	/** 所属公司 */
	String company = "company";
	/** 经销商姓名 */
	String dealerName = "dealerName";
	String cardNo = "cardNo";

	/** 地址列表 List<UserAddress> */
	String addresses = "addresses";
	String imuser = "imuser";
	String rbimuser = "rbimuser";
	String rbmobile = "rbmobile";
	String isSource = "isSource";
	String dealermobile = "dealermobile";
	String preBirth = "preBirth";
	/** 领导 */
	String leader = "leader";
	String superior = "superior";
	/**
	 * Differs from storeName only in case; keys are case-sensitive, so the two are separate
	 * entries.
	 */
	String storename = "storename";
	String monthtotalbusiness = "monthtotalbusiness";
	// 数据源
	String dataSource = "dataSource";
	String areaid = "areaid";
	String scantotalnum = "scantotalnum";
	String dealerstatus = "dealerstatus";
	String coldChainProducts = "coldChainProducts";
	String supportPrinting = "supportPrinting";
	/** 用户是否已经被签入上班 */
	String isClockIn = "isClockIn";
	String monthPoints = "monthPoints";
	String isActivity = "isActivity";

	String custUniversity = "custUniversity";
	String custMajors = "custMajors";
	String custTitle = "custTitle";
	String custEnterYear = "custEnterYear";
	String custAdrs = "custAdrs";
	String custLinkAddr = "custLinkAddr";
	String custNameEn = "custNameEn";
	String identity = "identity";
	String custCollege = "custCollege";
	String custSapId = "custSapId";
	/** 可在列表删除、修改 */
	String modifiable = "modifiable";
	String totalbusiness = "totalbusiness";
	String dealerSourceType = "dealerSourceType";
	String chain = "chain";
	/** app用户成长值总和 */
	String totalPoints = "totalPoints";

	// 融云对应的参数
	String rbcustomerId = "rbcustomerId";
	/**
	 * The constant name differs from its stored key, "personRole".
	 */
	String rbPersonRole = "personRole";
	/** 累计签入天数 */
	String clockIn = "clockIn";
	String userTag = "userTag";
	String adminID = "adminID";
	String hiddenPrice = "hiddenPrice";
	String luckcode = "luckcode";

	/** 分享参数 */
	String shareParams = "shareParams";

	int getDefaultAcvt();

	/**
	 * Takes a Context, while putShareParam below takes only a key and a list.
	 */
	ArrayList<ShareParam> getShareParams(Context context);

	void putShareParam(String key, List<ShareParam> obj);

	String getRBId();

	boolean isInited();

	void put(String key, String value);

	String getString(String key);

	/**
	 * Returns a JSONObject, a different shape from toJSON's JSONArray.
	 */
	JSONObject getObject();

	ArrayList<UserAddress> getAddresses(Context context);

	String getId();

	int getInt(String key);

	boolean getBoolean(String key);

	void putInt(String key, int value);

	void putBoolean(String key, boolean value);

	/** 用户头像地址 */
	String getHeadPic();

	/** 本地账户存取过程中需要的特殊处理 */
	JSONArray toJSON();

	/**
	 * Takes the key as a parameter, so address lists can be stored under keys other than
	 * addresses.
	 */
	void putAddresses(String keyCnaddresses, List<UserAddress> addressesCn);

	/**
	 * Returns List<ScoreData>, the type noted for the crmredpacketinfolist key.
	 */
	List<ScoreData> getmScoreDataList();

	/** 类型 */
	String getCategoryCode();

	String srDealerId = "srDealerId";

	String contractRenewal = "contractRenewal";

	/**
	 * 协议类型
	 */
	String agreementType = "agreementType";

	/**
	 * 协议URL
	 */
	String agreementAddress = "agreementAddress";

	/**
	 * 是否需要签署协议
	 */
	String needSignAgreement = "needSignAgreement";
	String allowStore = "allowStore";
	/**
	 * 注册来源
	 */
	String regSource = "regSource";
	String questionsH5 = "questionsH5";

	/**
	 * 渠道来源
	 */
	String channelSource = "channelSource";

	/**
	 * 保存订货提示音
	 */
	String orderSoundSwitch = "orderSoundSwitch";

	/**
	 * 地址码
	 */
	String regionCode = "regionCode";

	String usr = "usr";

	/**
	 * 用户注册后判断用户是否填写资料
	 */
	String isProfileComplete = "isProfileComplete";
	String loginmethodID = "loginmethodID";
	/**
	 * 注册信息页的城市
	 */
	String city = "city";
	/**
	 * 注册信息页的省份
	 */
	String province = "province";

	/**
	 * Upper-case constant name, but the stored key is "areaQrCodeFlag".
	 */
	String AREAQRCODEFLAG = "areaQrCodeFlag";

	String regionCodeOri = "regionCodeOri";

	String regionCodeOriName = "regionCodeOriName";

	String nonCompliant = "nonCompliant";


	/**
	 * storeArea, storeBusinessArea and majorBusinessCategory are also keys in
	 * UtilsRegisterSharePreference's file and Bundle, so their strings must match what was saved
	 * there.
	 */
	String storeArea = "storeArea";

	String storeBusinessArea = "storeBusinessArea";

	String majorBusinessCategory = "majorBusinessCategory";

	String gwId = "gwId";
	String isFirst = "isFirst";
	String storeLabel = "storeLabel";

	String isBoss = "isBoss";
	String isCoulombFlag = "isCoulombFlag";

	String byDrugstoreInfoId = "byDrugstoreInfoId";

	String makerCode = "makerCode";
	String treeCode = "treeCode";

	String categoryCode = "categoryCode";
	String gridWarehouseUserFlag = "gridWarehouseUserFlag";
	String warehouseName = "warehouseName";

	String isRemind = "isRemind"; //登陆间隔天数提示

	String user_role_grp = "user_role_grp";

	String apFlag = "apFlag";

	String apRoutineFlag = "apRoutineFlag";

	String logisticsFlag = "logisticsFlag";

	/**
	 * 营业执照
	 */
	String licenseNumAndImgValidate = "licenseNumAndImgValidate";
	/**
	 * 失败原因
	 */
	String reasonForFailure = "reasonForFailure";
	/**
	 * 到期无法解绑提示
	 */
	String notPerfectPrompt = "notPerfectPrompt";
	/**
	 * 到期无法解绑提示原因
	 */
	String notPerfectPromptReason = "notPerfectPromptReason";

	String refrigeratorNum = "refrigeratorNum";

	/**
	 * 审核状态
	 */
	String checkStatus = "checkStatus";
	String yhdAccount = "yhdAccount";
	String actStatus = "actStatus";

	String isBind = "isBind";

	String posMachine = "posMachine";

	String baseGroupId = "baseGroupId";

	String baseGroupName = "baseGroupName";
	String title = "title";

	String memo = "memo";

	String storeLabelName = "storeLabelName";

	String flag = "flag";

	String birthday = "birthday";

	String nickName = "nickName";

	String trainer="trainer";

	/**
	 * Same string as UtilsRegisterSharePreference's AREA key, though that class uses its own
	 * constant.
	 */
	String area = "area";

	/**
	 * Saved and read by UtilsRegisterSharePreference under this exact string.
	 */
	String bossWechat = "bossWechat";

	String licenseRecognitionResult = "licenseRecognitionResult";

	String idCardRecognitionResult = "idCardRecognitionResult";

	/**
	 * The three business license keys are stored and read by UtilsRegisterSharePreference; there
	 * the type and type value default to "" and the code to null.
	 */
	String businessLicenseType="businessLicenseType";

	String businessLicenseTypeValue="businessLicenseTypeValue";

	String businessLicenseCode="businessLicenseCode";

	/**
	 * The store profile keys from here to storeMobilePay are written, read and cleared by
	 * UtilsRegisterSharePreference.
	 */
	String storeManagementForm="storeManagementForm";

	String storeEmployeeNum="storeEmployeeNum";

	String storeManageRange="storeManageRange";

	String storeMonomerChain="storeMonomerChain";

	String storeOpenTime="storeOpenTime";

	String storeCloseTime="storeCloseTime";

	String storeMobilePay="storeMobilePay";

	String isOpenYeePayOpenFlag = "isOpenYeePayOpenFlag";

	String continueUse = "continueUse";

	String contractUrl = "contractUrl";

	String contractAndRateH5Url = "contractAndRateH5Url";

	String businessName = "businessName";

	String businessType = "businessType";

	String roleCode = "roleCode";

	/**
	 * Singular key, distinct from the addresses list key.
	 */
	String address = "address";

	String balanceStatus = "balanceStatus";

	String brandcode = "brandcode";

	String businessLicense = "businessLicense";

	/**
	 * Distinct from city, which holds the registration page city.
	 */
	String cityId = "cityId";

	String customerType = "customerType";

	String distributorName = "distributorName";

	String firstName = "firstName";

	String middleName = "middleName";

	String lastName = "lastName";

	/**
	 * Constant is camel-case but the key is all lower case, "htvnew".
	 */
	String htvNew = "htvnew";

	String orgId = "orgId";

	String password = "password";

	String provinceId = "provinceId";

	String regname = "regname";

	/**
	 * Same key string as bodyheight; either constant reaches one entry.
	 */
	String stature = "stature";

	/**
	 * Same key string as bodyweight.
	 */
	String weight = "weight";

	/**
	 * Differs from storename only by case, so the two are separate keys.
	 */
	String storeName = "storeName";

	String storeid = "storeid";

	String weburl = "weburl";

}
