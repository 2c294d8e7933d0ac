/*
 * Opens a profile or web page when a user taps an avatar, or opens a coupons web page, with the
 * work started inside the constructors. The tag/account constructor resolves the account's
 * poiCode, mobile and customerId from WinFriendUserInfoCache, fetching them remotely on a cache
 * miss. jumpUserInfoActivity then chooses a destination from the tag and the flavour flags in
 * Project. The url constructor appends the current user id to the url and opens the bridge web
 * fragment.
 */
package zct.hsgd.nimsdk.session;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.WinFriendUserInfoCache;

import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.datamodle.SfaStoreInfoEntity;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.p11xx.model.CrmAddressBookDetailVO;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.nimsdk.R;
import zct.hsgd.nimsdk.activity.WinCheckSrInfoFragment;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 	点击头像时跳转
 */
public class HeadOnAvatarEvent {

	/**
	 * Role tag of the tapped user; jumpUserInfoActivity matches it in either English or Chinese.
	 */
	private String mTag;
	/**
	 * poiCode of the tapped user, appended to the store and dealer URLs; the parseLong and
	 * parseInt helpers need it to be numeric.
	 */
	private String mOrgId;
	private String mMobile;
	/**
	 * customerId held as a string and compared with WinBase.getCustomerId() so that tapping one's
	 * own avatar opens nothing.
	 */
	private String mCustomerId;
	private Activity mContext;
	private String mAccount;
	private String mUrl;
	// 经销商 机构信息
	private static final String MORE_STORE_INFO = "v2_rural_partner/#/storeInfo?needReport=1&&id=";
	// 用户信息
	private static final String MORE_INFORMATION = "v2_rural_partner/#/partnerInfo?needReport=1&&mobile=";
	/**
	 * On a cache hit navigation happens inside this constructor; on a miss it happens later, in
	 * the remote callback, after the constructor has returned.
	 */
	public HeadOnAvatarEvent(String tag,Activity context,String account){
		this.mTag = tag;
		this.mContext = context;
		this.mAccount = account;
		//根据mAccount获取OrgId
		getOrgId(mAccount);
	}

	/**
	 * mUrl is extended with "&userid=", so it should already carry a query part; e.g. "a?x=1"
	 * becomes "a?x=1&userid=" plus the current user id.
	 */
	public HeadOnAvatarEvent(String url,Activity context) {
		this.mUrl = url;
		this.mContext = context;
		jumpCouponsActivity();
	}

	/**
	 * Cache hit: the fields are filled and navigation runs synchronously. Cache miss:
	 * getUserInfoFromRemote fills them in onSuccessful and navigates then; a failure only shows
	 * the response message as a toast.
	 */
	private void getOrgId(String account) {
		CrmAddressBookDetailVO userInfo = WinFriendUserInfoCache.getInstance().getDetailUserInfo(account);
		if(userInfo == null){
			WinFriendUserInfoCache.getInstance().getUserInfoFromRemote(account, new IProtocolCallback<CrmAddressBookDetailVO>() {
				@Override
				public void onSuccessful(ResponseData<CrmAddressBookDetailVO> t) {
					mOrgId = t.getData().poiCode;
					mMobile = t.getData().mobile;
					mCustomerId = t.getData().customerId + "";
					jumpUserInfoActivity();
				}

				@Override
				public void onFailure(ResponseData response) {
					WinToast.appendB(new WinToastParam().setMsg(response.getMessage1()));
				}

				@Override
				public void onDone() {

				}
			});

		}else {
			mOrgId = userInfo.poiCode;
			mMobile = userInfo.mobile;
			mCustomerId = userInfo.customerId + "";
			jumpUserInfoActivity();
		}
	}

	private void jumpUserInfoActivity(){
		if (TextUtils.equals(WinBase.getCustomerId(), mCustomerId)) {
			return ;
		}
		// English and Chinese tags map to the same branch, and an empty or unrecognised tag does
		// nothing. Within each branch the action runs once for each flavour flag that is true.
		if(!TextUtils.isEmpty(mTag)){
			if(mTag.equals("dealer") || mTag.equals("经销商")){//dealer  经销商
				if(Project.isWinretaildealer()){
					// Records a click statistic, then opens the dealer qualifications page for
					// mOrgId.
					dealerPageAction();
				}
				if(Project.isWinretailzctsaler()){
					dealerPageAction();

				}
				if(Project.isWinretailzctvtc()){
					dealerPageAction();
				}
				if(Project.isWinretailzctsr()){
					dealerPageAction();
				}
			}else if(mTag.equals("vtc") || mTag.equals("伙伴")){//partner 伙伴
				if(Project.isWinretaildealer()){
					// Partner info page keyed by the mobile number.
					WinJSBridgeHelper.toUrl(mContext,MORE_INFORMATION+ mMobile,null);
				}
				if(Project.isWinretailzctsaler()){
					WinJSBridgeHelper.toUrl(mContext,MORE_INFORMATION+ mMobile,null);
				}
				if(Project.isWinretailzctvtc()){
					WinJSBridgeHelper.toUrl(mContext,MORE_INFORMATION+ mMobile,null);
				}
				if(Project.isWinretailzctsr()){
					WinJSBridgeHelper.toUrl(mContext,MORE_INFORMATION+ mMobile,null);
				}
			}else if(mTag.equals("saler") || mTag.equals("门店")){//partner 门店
				if(Project.isWinretaildealer()){
					// Store info page keyed by mOrgId.
					WinJSBridgeHelper.toUrl(mContext,MORE_STORE_INFO + mOrgId,null);
				}
				Project.isWinretailzctsaler();
				if(Project.isWinretailzctvtc()){
					WinJSBridgeHelper.toUrl(mContext,MORE_STORE_INFO + mOrgId,null);
				}
				if(Project.isWinretailzctsr()){
					WinJSBridgeHelper.toUrl(mContext,MORE_STORE_INFO + mOrgId,null);
				}
			}else if(mTag.equals("sr") || mTag.equals("掌柜")){//partner 掌柜

				if(Project.isWinretaildealer()){
					// Opens the SR team page by reflection with the customer id.
					jumpInfosr(mCustomerId);
				}
				if(Project.isWinretailzctsaler()){
					jumpInfosr(mCustomerId);
				}
				if(Project.isWinretailzctvtc()){
					jumpInfosr(mCustomerId);
				}
				if(Project.isWinretailzctsr()){
					jumpInfosr(mCustomerId);
				}
			}
		}
	}
	private void jumpInfosr(String customerId){
		try{
			// The target class is looked up by name; if it cannot be found, the
			// ClassNotFoundException is printed and nothing opens. The customer id is passed under
			// the key "bustomerId", spelled exactly so.
			Class<?> clazz = Class.forName("zct.hsgd.wincrm.ss.activity.SrTeamInfoFragment");
			Intent intent = new Intent(mContext,clazz );
			intent.putExtra("bustomerId",customerId);
			intent.putExtra("launchbynim","1");
			NaviEngine.doJumpForward(mContext, intent);
		}catch (ClassNotFoundException e){
			e.printStackTrace();
		}
	}
	//伙伴门店详情页
	private void salerPageActionInSr(){
		String store ="frame.fragment.RetailSrSfaStoreFragment";
		// The class name is built from the app's package name plus a relative path, so it resolves
		// only where the class sits under that package; mOrgId must parse as a long.
		String path = mContext.getPackageName() +"."+store;
		try {
			Class<?> forName = Class.forName(path);
			Intent intent = new Intent(mContext, forName);
			SfaStoreInfoEntity entity = new SfaStoreInfoEntity();
			entity.setStorePoiCode(Long.parseLong(mOrgId));
			intent.putExtra("sfa_store_info", entity);
			NaviEngine.doJumpForward(mContext, intent);

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
	//伙伴门店详情页
	private void salerPageActionInDealer(){
		String store ="frame.activity.DealerListRetailFragment";
		String path = mContext.getPackageName() +"."+store;
		try {
			Class<?> forName = Class.forName(path);
			Intent intent = new Intent(mContext, forName);
			// Integer.parseInt throws NumberFormatException for a non-numeric mOrgId, and only
			// ClassNotFoundException is caught here. The screen is opened for a result with
			// request code 0.
			intent.putExtra("DealerID", Integer.parseInt(mOrgId));
			NaviEngine.doJumpForwardWithResult(mContext, intent,0);
		} catch (ClassNotFoundException e) {
			WinLog.e(e);
		}
	}
	private void dealerPageAction(){
		String actionname = mContext.getString(R.string.retail_prod_info_introduce_click);
		String formatparams = "";
		// The statistic description is the string resource formatted with an empty argument.
		String description = String.format(actionname, formatparams);

		WinStatHelper.getInstance().addClickEvent(mContext, "RETAIL_PROD_INFO_INTRODUCE_CLICK", "", "", description);

		// URL: the web base address from NaviHelper, then the dealer qualifications path, then
		// mOrgId.
		String mQualUrl = NaviHelper.getInstance(WinBase.getApplicationContext()).getWebAddressUrl() + "/dealer_qualifications/#/?needReport=1&&dealerId=" + mOrgId;
		WinJSBridgeHelper.toUrl(mContext, mQualUrl, null);
	}
	private void dealerPageAction1(){
		String actionname = mContext.getString(R.string.retail_prod_info_introduce_click);
		String formatparams = "";
		String description = String.format(actionname, formatparams);
		
		WinStatHelper.getInstance().addClickEvent(mContext, "RETAIL_PROD_INFO_INTRODUCE_CLICK", "", "", description);
		
		// 调用url逻辑
		Uri uri = Uri.parse(NaviHelper.getInstance(mContext).getQueryUrl());
		String userId = WinUserManagerHelper.getUserManager(mContext).getUserInfo().getId();
		StringBuilder sb = new StringBuilder();
		sb.append(uri.getScheme()).append("://").append(uri.getAuthority());
		sb.append("/supplyerwap.do?method=supplyDetail");
		sb.append("&orgId=").append(mOrgId);
		sb.append("&userId=").append(userId);
		handleWebType (sb.toString());
	}
    private void srPageAction(String account) {
        // Opens WinCheckSrInfoFragment with the account as an extra.
        Intent intent = new Intent(mContext, WinCheckSrInfoFragment.class);
        intent.putExtra("account",account);
		NaviEngine.doJumpForward(mContext, intent);
    }


    private void handleWebType (String url) {
		Class mBridgeContentFragmentCls = WinJSBridgeHelper.getBridgeContentFragment();
		// Does nothing when the bridge content fragment class is unavailable.
		if (mBridgeContentFragmentCls != null) {
			Intent intent = new Intent(mContext, mBridgeContentFragmentCls);
			intent.putExtra("islocal", false);
			intent.putExtra("contenttitle", mContext.getString(R.string.dealerinfo_title));
			intent.putExtra("contentdir", url);
			NaviEngine.doJumpForward(mContext, intent);
		}
	}

	private void jumpCouponsActivity () {
        String userId = WinUserManagerHelper.getUserManager(mContext).getUserInfo().getId();
        String mQualUrl = mUrl + "&userid="+ userId;
		handleWeb(mQualUrl);
	}

	private void handleWeb (String url) {
		Class mBridgeContentFragmentCls = WinJSBridgeHelper.getBridgeContentFragment();
		// Same as handleWebType but with the coupons title; it likewise does nothing when the
		// bridge fragment class is null.
		if (mBridgeContentFragmentCls != null) {
			Intent intent = new Intent(mContext, mBridgeContentFragmentCls);
			intent.putExtra("islocal", false);
			intent.putExtra("contenttitle", mContext.getString(R.string.my_coupons));
			intent.putExtra("contentdir", url);
			NaviEngine.doJumpForward(mContext, intent);
		}
	}

}
