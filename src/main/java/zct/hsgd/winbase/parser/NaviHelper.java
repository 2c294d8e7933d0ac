/*
 * Holds one process-wide navigation model of base URLs and settings. The model is loaded from the
 * local database for the address in the NAVI_ADDRESS property. The constructor reads the model
 * once. saveNaviModel stores new navigation info under that same address and reloads it, so every
 * getter then sees the new values. Getters read model fields directly, fill in defaults for the
 * sync period and login type, and getDisPeriod spreads the next sync randomly around the sync
 * period.
 */
package zct.hsgd.winbase.parser;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.Random;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.windb.DbUtil;
import zct.hsgd.winbase.parser.db.NaviDBOperator;
import zct.hsgd.winbase.parser.db.NaviStrEntity;
import zct.hsgd.winbase.parser.model.NaviModel;
import zct.hsgd.winbase.property.WinProperty;
import zct.hsgd.winbase.winlog.WinLog;

public class NaviHelper {

	private final String TAG = "NaviHelper";

	private NaviDBOperator mNaviDBOperator;

	/**
	 * Static, set from NAVI_ADDRESS in the constructor; it is the key under which saveNaviModel
	 * stores and rereads the model.
	 */
	private static String sActiveUrl;

	private NaviModel mNaviModel;

	/**
	 * Holder idiom: INSTANCE, and with it the constructor's database read, is created once, on the
	 * first getInstance call.
	 */
	private static class NaviHelperInstance {
		private static NaviHelper INSTANCE = new NaviHelper();
	}

	private NaviHelper() {
		mNaviDBOperator = NaviDBOperator.getInstance(WinBase.getApplicationContext());
		sActiveUrl = WinProperty.getInstance().getParameter("NAVI_ADDRESS");
		readNavi(sActiveUrl);
	}

	/**
	 * The Context argument is not used; every caller gets the same instance.
	 */
	public static NaviHelper getInstance(Context c) {
		return NaviHelperInstance.INSTANCE;
	}

	private static void setActiveUrl(String url) {
		sActiveUrl = url;
	}

	/**
	 * 获取Navi地址
	 * @return
     */
	public static String getNavieAddress(){
		NaviHelper naviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
		String loginUrl = naviHelper.getLoginUrl();
		//1. 获取协议http或者是https
		if(!TextUtils.isEmpty(loginUrl)){
			// split(":") returns an empty array for a string made only of colons, which the length
			// check skips; otherwise the text before the first colon becomes the scheme.
			String[] split = loginUrl.split(":");
			if(split.length > 0 ){
				String protocol = split[0];
				Uri uri = Uri.parse(loginUrl);
				if(uri.getPort() == -1 ){
					String naviUrl = protocol+"://"+uri.getHost();
					return Uri.parse(naviUrl).toString();
				}else {
					String naviUrl = protocol+"://"+uri.getHost()+":"+uri.getPort();
					return Uri.parse(naviUrl).toString();
				}
			}
		}
		return "";
	}

	/**
	 * If nothing is stored for url, an empty NaviModel replaces it, so the model reference held
	 * here is not null.
	 */
	private void readNavi(String url) {
		mNaviModel = mNaviDBOperator.readNavi(url);
		if (null == mNaviModel) {
			mNaviModel = new NaviModel();
		}
	}

	public List<String> getAllNaviAddrs() {
		return mNaviDBOperator.getAllNaviAddrs();
	}

	/**
	 * Writes a second copy of the raw navigation text, keyed by url, through DbUtil as a
	 * NaviStrEntity, apart from the NaviDBOperator store.
	 */
	public void save4Flutter(String url, String info) {
		DbUtil dbUtil = new DbUtil();
		NaviStrEntity naviStr = new NaviStrEntity();
		naviStr.setUrl(url);
		naviStr.setInfo(info);
		dbUtil.save(naviStr);
	}

	/**
	 * Order matters: the info is stored under the active address before readNavi, so the reread
	 * returns the new model rather than the old one.
	 */
	public void saveNaviModel(String info) {
		mNaviDBOperator.saveNavi(sActiveUrl, info);
		save4Flutter(sActiveUrl, info);
		readNavi(sActiveUrl);
		WinLog.t();
		if (!TextUtils.isEmpty(mNaviModel.mSubUrls)) {
			WinLog.t();
		}
		WinLog.t();
	}

	public NaviModel getNaviModel() {
		return mNaviModel;
	}

	public String getVersion() {
		return mNaviModel.mVer;
	}

	public String getLoginUrl() {
		return mNaviModel.mLogin;
	}

	public String getMessageUrl() {
		return mNaviModel.mMessage;
	}

	public String getH5AddressUrl() { return mNaviModel.mH5Address; }

	public String getWebAddressUrl() { return mNaviModel.mWebAddress; }

	/**
	 * Picks the model field for the type; a null type matches no branch and ends at the query URL.
	 */
	public String getBaseUrl(BaseUrlType baseUrlType){
		String mBaseUrl = "";
		if(baseUrlType == BaseUrlType.QUERY){
			mBaseUrl = mNaviModel.mQuery;
		}else if(baseUrlType == BaseUrlType.MESSAGE){
			mBaseUrl = mNaviModel.mMessage;
		}else if(baseUrlType == BaseUrlType.SMSR){
			mBaseUrl = mNaviModel.mSmsr;
		}else if(baseUrlType == BaseUrlType.ACT_ADDRESS){
			mBaseUrl = mNaviModel.mActAddress;
		}else if(baseUrlType == BaseUrlType.H5_ADDRESS){
			mBaseUrl = mNaviModel.mH5Address;
		}else if(baseUrlType == BaseUrlType.SEARCH_ADDRESS){
			mBaseUrl = mNaviModel.mSearchAddress;
		}else if(baseUrlType == BaseUrlType.ADDRESS1){
			mBaseUrl = mNaviModel.maddress1;
		}else if(baseUrlType == BaseUrlType.ADDRESS2){
			mBaseUrl = mNaviModel.maddress2;
		}else if(baseUrlType == BaseUrlType.ADDRESS3){
			mBaseUrl = mNaviModel.maddress3;
		}else if(baseUrlType == BaseUrlType.ADDRESS4){
			mBaseUrl = mNaviModel.maddress4;
		}else if(baseUrlType == BaseUrlType.ADDRESS5){
			mBaseUrl = mNaviModel.maddress5;
		}else if(baseUrlType == BaseUrlType.ADDRESS6){
			mBaseUrl = mNaviModel.maddress6;
		}else if(baseUrlType == BaseUrlType.ADDRESS7){
			mBaseUrl = mNaviModel.maddress7;
		}else if(baseUrlType == BaseUrlType.ADDRESS8){
			mBaseUrl = mNaviModel.maddress8;
		}else if(baseUrlType == BaseUrlType.ADDRESS9){
			mBaseUrl = mNaviModel.maddress9;
		}else if(baseUrlType == BaseUrlType.SERVICE_ADDRESS){
			mBaseUrl = mNaviModel.mServiceAddress;
		}else if(baseUrlType == BaseUrlType.WEB_ADDRESS){
			mBaseUrl = mNaviModel.mWebAddress;
		}else if(baseUrlType == BaseUrlType.LOGIN){
			mBaseUrl = mNaviModel.mLogin;
		}
		if(TextUtils.isEmpty(mBaseUrl)){
			mBaseUrl = mNaviModel.mQuery;
		}
		StringBuilder builder = new StringBuilder();
		builder.append(mBaseUrl);
		// The slash is added only when missing, so a URL ending in / is unchanged, and an empty
		// result stays empty rather than becoming /.
		if(!TextUtils.isEmpty(mBaseUrl) && !mBaseUrl.endsWith("/")){
			builder.append("/");
		}
		return builder.toString();
	}

	public String getQueryUrl() {
		return mNaviModel.mQuery;
	}

	public String getUploadUrl() {
		return mNaviModel.mUpload;
	}

	public String getEncode() {
		return mNaviModel.mEncode;
	}

	public String getSalt() {
		return mNaviModel.mSalt;
	}

	public long getSyncPeriod() {
		// The default is written into the model, so later calls reuse 3600; a non-numeric value
		// throws NumberFormatException.
		if (TextUtils.isEmpty(mNaviModel.mSync)) {
			mNaviModel.mSync = "3600";
		}
		return Long.parseLong(mNaviModel.mSync);
	}

	/**
	 * 获取登录类型
	 * @return
	 */
	public int getLoginType(){
		if (TextUtils.isEmpty(mNaviModel.mLoginType)) {
			mNaviModel.mLoginType = "1";
		}
		return Integer.parseInt(mNaviModel.mLoginType);
	}

	public long getDistFac() {
		// Not stored; with the default sync of 3600 this gives 1800.
		if (TextUtils.isEmpty(mNaviModel.mDistFac)) {
			return getSyncPeriod() / 2;
		}
		return Long.parseLong(mNaviModel.mDistFac);
	}

	public long getDver() {
		return mNaviModel.mDver;
	}

	public long getDisPeriod() {
		long sync = getSyncPeriod();
		long factor = getDistFac();
		long period = sync;

		if (factor < sync) {
			Random random = new Random();
			random.setSeed(System.currentTimeMillis());

			// nextInt(100) gives r in 0..99, and the long division truncates. With sync 3600 and
			// factor 1800, r 0 gives 1800, r 49 gives 3600, and r 99 gives 3636 + 1800 = 5436.
			// When factor >= sync, the period stays at sync.
			period = random.nextInt(100) * factor / 49L + sync - factor;
		}

		WinLog.t(TAG, "the next sync period is: " + period);
		return period;
	}

	public String getSquareUrl() {
		return mNaviModel.mSquare;
	}
	
	public String getNaviString(){
		if(mNaviModel != null){
			return mNaviModel.toString();
		}
		return null;
	}

	/**
	 * As a Thread, fetches each sub navigation URL in turn through its own ParserManager, so its
	 * blocking calls do not wait on another manager's lock.
	 */
	class SubNavisFetcher extends Thread {

		private String[] mUrls;
		private ParserManager mParserManager;

		public SubNavisFetcher(String urls) {
			// split takes a regex, so | is escaped; a|b gives two URLs.
			mUrls = urls.split("\\|");
			mParserManager = new ParserManager();
		}

		@Override
		public void run() {
			if (null == mUrls || mUrls.length <= 0) {
				return;
			}
			for (String url : mUrls) {
				Response response = mParserManager.blockGetInfo(ParserConstants.GET_TYPE_NAVI, url, null);
				if (null == response) {
					continue;
				}

				// Save sub urls from navi url
				if (response.mError == 0) {
					mNaviDBOperator.saveNavi(url, response.mContent);
				}
			}
		}
	}
}
