/*
 * Decides whether the signed-in user may open a resource node, and maps identity tag strings to
 * bit codes. authCheck picks the check by project flavour. Several flavours use only checkNodeTag.
 * The retailsr flavour runs checkNodeTag and then, for one node found by its SAP code, replaces
 * that result with a business-type check. checkNodeTag compares the user-info tag with the node's
 * JSON filter and falls back to the account's pipe-separated tags. The class also reads a stored
 * tab-bar list and the user's brand permission codes from saved JSON.
 */
package zct.hsgd.component.authenticator;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import zct.hsgd.component.R;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.component.protocol.winretailrb.p10xx.model.M1007Response;
import zct.hsgd.component.resmgr.object.ResourceObject;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.Project;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.db.NotExistInDBException;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.utils.UtilsStringList;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * @Description 权限管理
 **/

public class AuthorityMgr {

	/**
	 * authCheck compares BRAND_SR and HXD_SR with the businessType field of user info.
	 */
	public static final String BRAND_SR = "1";
	public static final String DEALER_SR = "2";
	public static final String HXD_SR = "5";
	public static final String HXD_SR_BD = "hxd";
	public static final String HHB_SR = "7";


    /**
     * Each code from TAG_JXS on is a distinct power of two, so codes can be OR-ed into one int and
     * tested with a mask.
     */
    public static final int TAG_UN_KNOW = -1;
	public static final int TAG_JXS = 1;//经销商
	public static final int TAG_SDY = 2;//赛点员
	public static final int TAG_CXSJ = 4;//促销21级
	public static final int TAG_SHY = 8;//商户员
	public static final int TAG_PSS = 16;//配送商
	public static final int TAG_FXS = 32;//分销商
	public static final int TAG_YCS = 64;//仅下采
	public static final int TAG_COD = 128;//cod
	public static final int TAG_KG = 256;//库管
	public static final int TAG_VTC = 512;//vtc
	public static final int TAG_CXY = 1024;//促销员
	public static final int TAG_CAIWU = 2048;//财务
	public static final int TAG_CAIWUPLS = 4096;//财务配lsit

	/**
	 * 身份标签分发码：jxs:经销商   sdy:赛点员   cxsj:促销21级    shy: 商户员   pss: 配送商    fxs: 分销商
	 * ycs: 仅下采   cod: COD cxy: 促销员   vtc: VTC  caiwu: 财务
	 */
	public static final int TAG_POST = 156;
	public static final String IDENTITY_CODE_COD = "cod";

	/**
	 * Each isXxx test is an exact, case-sensitive match against one tag string; a null tag gives
	 * false.
	 */
	public static boolean isJXS(String tag) {
		if ("jxs".equals(tag) ) {
			return true;
		}
		return false;
	}


	public static boolean isSDY(String tag) {
		if ("sdy".equals(tag)) {
			return true;
		}
		return false;
	}


	public static boolean isCXSJ(String tag) {
		if ("cxsj".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isSHY(String tag) {
		if ("shy".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isPSS(String tag) {
		if ("pss".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isFxs(String tag) {
		if ("fxs".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isYcs(String tag) {
		if ("ycs".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isCod(String tag) {
		if ("cod".equals(tag)) {
			return true;
		}
		return false;
	}
	public static boolean isVtc(String tag) {
		if ("vtc".equals(tag)) {
			return true;
		}
		return false;
	}
	public static boolean isCaiWu(String tag) {
		if ("caiwu".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isCaiWuPls(String tag) {
		if ("caiwupls".equals(tag)) {
			return true;
		}
		return false;
	}

	public static boolean isCxy(String tag) {
		if ("cxy".equals(tag)) {
			return true;
		}
		return false;
	}
	/**
	 * Maps a tag string to its bit code, e.g. "cod" gives 128 and "kuguan" gives TAG_KG. A null or
	 * unknown tag gives 0, not TAG_UN_KNOW.
	 */
	public static int getUserTagLocalCode(String tag) {
		if (TextUtils.equals("jxs", tag)) {
			return TAG_JXS;
		} else if (TextUtils.equals("sdy", tag)) {
			return TAG_SDY;
		} else if (TextUtils.equals("cxsj", tag)) {
			return TAG_CXSJ;
		} else if (TextUtils.equals("shy", tag)) {
			return TAG_SHY;
		} else if (TextUtils.equals("pss", tag)) {
			return TAG_PSS;
		} else if (TextUtils.equals("fxs", tag)) {
			return TAG_FXS;
		} else if (TextUtils.equals("ycs", tag)) {
			return TAG_YCS;
		} else if (TextUtils.equals("cod", tag)) {
			return TAG_COD;
		} else if(TextUtils.equals("kuguan", tag)){
		    return TAG_KG;
        } else if (TextUtils.equals("vtc", tag)) {
			return TAG_VTC;
		} else if (TextUtils.equals("cxy", tag)) {
			return TAG_CXY;
		} else if(TextUtils.equals("caiwu", tag)){
			return TAG_CAIWU;
		} else if(TextUtils.equals("caiwupls", tag)){
			return TAG_CAIWUPLS;
		}
		return 0;
	}

	public static boolean authCheck(String path, boolean canToast) {
		// Starts as true, so a flavour that none of the branches names allows every path.
		boolean result = true;
		if(Project.isWinretailzctsaler() || Project.isWinretailzctdealer()|| Project.isWinretailzctvtc()
				|| Project.isWinretailzctsr()|| Project.isWinretailzctNewSR()){
			result = checkNodeTag(path, canToast);
		} else if(Project.isWinretailsr()){
			result = checkNodeTag(path, canToast);
			// When the node lookup or its JSON fails, sapCode stays empty, and the node-specific
			// rule below is skipped.
			String sapCode = "";
			try {
				sapCode = ResourceObject.get(path).getResData().getSapCode();
			} catch (NotExistInDBException e) {
				WinLog.e(e);
			} catch (JSONException e) {
				WinLog.e(e);
			}

			if (TextUtils.equals("5bfc54df-e0bf-45ba-b600-a5a5069c3eca", sapCode)) {
				IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
				// Without user info, the checkNodeTag result stands.
				if (null == userInfo) {
					return result;
				}

				String businessType = userInfo.getString("businessType");
                String brandCode = userInfo.getString("brandcode");
				// Overrides the node-tag result. businessType "5" passes, and so does "1" with
				// brandcode "hxd"; "1" with any other brand fails and shows the retailsr tip when
				// canToast is true.
				result = HXD_SR.equals(businessType) || (BRAND_SR.equals(businessType) && "hxd".equals(brandCode));
				if (!result && canToast) {
					WinToast.show(WinBase.getApplicationContext(), WinBase.getApplicationContext().getString(R.string.component_retailsr_auth_tips));
				}
			}
		}

		return result;
	}

	/**
	 * 校验当前用户身份标签是否有该资源节点的权限
	 */
	private static boolean checkNodeTag(String path, boolean canToast){
		// The user-info tag is checked first; a missing user gives an empty tag, which sends the
		// check straight to the account tags.
		String userinnertag = getUserTag();
		String resourceFilter = null;
		ResourceObject resourceObject = null;
		try {
			resourceObject = ResourceObject.get(path);
			resourceFilter = resourceObject.getResData().getFilter();
		} catch (JSONException e) {
			WinLog.e(e);
		} catch (NotExistInDBException e) {
			WinLog.e(e);
		}
		WinLog.t("------------ user inner tag=" + userinnertag + " resourceFilter=" + resourceFilter);
		WinLog.t("------------ treecode=", path);
		WinLog.t("------------resourceobject filter = ", resourceFilter);
		if (resourceObject != null) {
			WinLog.t("------------fc fv = ", resourceObject.getFCCode(),resourceObject.getFVCode());
		}
		boolean result = true;
		// A node that was not found, has an empty filter, or has "[]" is unrestricted, and result
		// stays true.
		if (!TextUtils.isEmpty(resourceFilter) && !resourceFilter.equals("[]")) {
			WinLog.t("------------");
			result = true;
			// The user tag must equal a whole quoted entry of the filter, which holds this node's
			// JSON array followed by its descendants' arrays. An empty user tag always falls
			// through to the account-tag check.
			if ((!resourceFilter.contains("\"" + userinnertag + "\"") || TextUtils.isEmpty(userinnertag))) {
				WinLog.t("------------");
				//拿到tag
				Context context = WinBase.getApplicationContext();
				// The account tag joins several tags with '|'. For "jxs|cod", the list is ["jxs",
				// "cod"], and access is granted if either is in the filter list. An empty account
				// tag leaves result true.
				String tag = AccountHelper.getInstance(context).getTag(null);
				if (!TextUtils.isEmpty(tag)) {
					ArrayList<String> tagArrayList = new ArrayList<>();
					String[] strlist = tag.split("\\|");
					Collections.addAll(tagArrayList, strlist);
					WinLog.t("------------strlist = ", strlist);
					WinLog.t("------------tagArrayList = ", tagArrayList);

					ArrayList<String> filterArrayList = getFilterList(resourceFilter);
					WinLog.t("------------", filterArrayList);

					// When haveSameString reports no shared entry, access is denied and, if
					// canToast, the no-permit toast shows.
					if (!UtilsStringList.haveSameString(tagArrayList, filterArrayList)) {
						result = false;
						if (canToast) {
							WinToast.show(context, context.getResources().getString(
									R.string.no_permit));
						}
					}else{
                        result = true;
                    }
				}
			}
		}
		WinLog.t("------------", result);
		return result;
	}

	/**
	 * @Description 获取用户身份标签
	 */
	private static String getUserTag() {
		IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(WinBase.getApplicationContext()).getUserInfo();
		String tag = "";
		if (null != userInfo) {
			tag = userInfo.getString("tag");
		}
		return tag;
	}



	/**
	 * Parses the filter as a JSON array and keeps each entry once, in first-seen order. A null
	 * filter or one that fails to parse gives an empty list, which shares no tag with anything.
	 */
	private static ArrayList<String> getFilterList(String filter) {
		ArrayList<String> strarr = new ArrayList<>();
		if (filter != null) {
			try {
				JSONArray filterArray = new JSONArray(filter);
				for (int i = 0; i < filterArray.length(); i++) {
					String str = filterArray.getString(i);
					if (!strarr.contains(str)) {
						strarr.add(str);
					}
				}
			} catch (JSONException e) {
				WinLog.e(e);
			}
		}
		return strarr;
	}
    /**
     * Parses the JSON saved under the "maplist" common-setting key as M1007Response and returns
     * its tab-bar list, or null when nothing parses.
     */
    public static List authPermission() {
        M1007Response m1007Response = UtilsGson.parseJsonWithGson(UtilsSharedPreferencesCommonSetting.getStringValue("maplist"), M1007Response.class);
        if (m1007Response != null) {
            return m1007Response.getTabBarList();
        }
        return null;
    }

	/**
	 * @Description 获取品牌权限
	 **/
	public static ArrayList<String> brandPermission(Context context) {
		// Returns the treeCode of each BrandPermission in the user's rollPermission JSON array, in
		// array order. Returns null when the field is empty or parses to no entries.
		IWinUserInfo userInfo = WinUserManagerHelper.getUserManager(context).getUserInfo();
		String rollPermission = userInfo.getString("rollPermission");
		if (TextUtils.isEmpty(rollPermission)) {
			return null;
		} else {
			ArrayList<BrandPermission> myPermissionList = UtilsGson.parseJsonArrayWithGson(rollPermission, BrandPermission.class);
			if (UtilsCollections.isEmpty(myPermissionList)) {
				return null;
			}
			//获取权限码
			ArrayList<String> myPermissionCodeList = new ArrayList<>();
			for (int i = 0; i < myPermissionList.size(); i++) {
				myPermissionCodeList.add(myPermissionList.get(i).treeCode);
			}
			return myPermissionCodeList;
		}
	}
}
