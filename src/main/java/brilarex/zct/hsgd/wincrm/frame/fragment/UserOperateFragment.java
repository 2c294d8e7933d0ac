/*
 * Base fragment for screens that complete a login or a role change. It writes the account and role
 * data from server models into the user manager, logs into the chat service with the stored
 * credentials, and opens the main tabs. saveUserInformation or updateUserInformation must run
 * before toMainActivity, which reads the chat account and token from mUserInfo.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winim.IMequestCallback;
import zct.hsgd.component.libadapter.winim.IWinChatIF;
import zct.hsgd.component.libadapter.winim.WinChatParserHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.component.protocol.brilarex.model.AppSetModel;
import zct.hsgd.component.resmgr.object.ResourceObjBase;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.winlog.WinLog;

public class UserOperateFragment extends WinResBaseFragment {
    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = WinBase.getApplicationContext();
    }


    /**
     * Does nothing for a null model. The token is written to the network headers first, so it is
     * stored even if building the JSON later fails.
     */
    protected void saveUserInformation(AppLoginModel model) {

        if (null == model) {
            return;
        }

        NetworkHeaderUtils.saveHeaderParams(WinBase.getApplicationContext(), "token", model.getToken());

        // The whole role list is stored as a JSON string under rollerList, with nulls included.
        String rollerJson = UtilsGson.toJsonArrayWithSerializeNulls(model.getRollerList());
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", model.getMobile());
            jsonObject.put("accountName", model.getAccountName());
            jsonObject.put("neteaseAccid", model.getNeteaseAccid());
            jsonObject.put("neteaseToken", model.getNeteaseToken());
            jsonObject.put("rollerList", rollerJson);

            // Role fields are copied to the top level only when there is exactly one role. With
            // several roles those keys are left out and only rollerList carries them. The
            // organization id is stored under both orgId and organizationId.
            if (null != model.getRollerList() && model.getRollerList().size() == 1) {
                AppLoginModel.LoginRoller roller = model.getRollerList().get(0);
                if (null != roller) {
                    jsonObject.put("roleName", roller.getRoleName());
                    jsonObject.put("tenantId", roller.getTenantId());
                    jsonObject.put("roleId", roller.getRoleId());
                    jsonObject.put("accountId", roller.getAccountId());
                    jsonObject.put("orgId", roller.getOrganizationId());
                    jsonObject.put("organizationId", roller.getOrganizationId());
                    jsonObject.put("organizationName", roller.getOrganizationName());
                    jsonObject.put("dataAuthority", roller.getDataAuthority());
                    jsonObject.put("brandId", roller.getBrandId());
                    jsonObject.put("brandName", roller.getBrandName());
                }
            }

            // The record is wrapped in a one-element array before saving. mUserInfo is then
            // reloaded from the manager so it reflects what was stored. On a JSONException nothing
            // is saved and mUserInfo keeps its old value.
            JSONArray strJson = new JSONArray();
            strJson.put(jsonObject);
            WinUserManagerHelper.getUserManager(mContext).save(mContext, strJson.toString());
            mUserInfo = mUserMgr.getUserInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the first role of a settings response and the chat credentials to the already loaded
     * mUserInfo, then saves it back. With no loaded user info or a null model, nothing changes.
     */
    protected void updateUserInformation(AppSetModel model) {

        if (null == mUserInfo || null == model) {
            return;
        }


        AppLoginModel.LoginRoller roller = model.getRollerList().get(0);
        if (null != roller) {
            mUserInfo.put("roleName", roller.getRoleName());
            mUserInfo.put("tenantId", roller.getTenantId());
            mUserInfo.put("roleId", roller.getRoleId());
            mUserInfo.put("accountId", roller.getAccountId());
            mUserInfo.put("organizationId", roller.getOrganizationId());
            mUserInfo.put("orgId", roller.getOrganizationId());
            mUserInfo.put("organizationName", roller.getOrganizationName());
            mUserInfo.put("dataAuthority", roller.getDataAuthority());
            mUserInfo.put("brandId", roller.getBrandId());
            mUserInfo.put("brandName", roller.getBrandName());
        }

        if (null != model) {
            mUserInfo.put("neteaseAccid", model.getNeteaseAccid());
            mUserInfo.put("neteaseToken", model.getNeteaseToken());
        }

        WinUserManagerHelper.getUserManager(mContext).save(mContext, mUserInfo.toJSON().toString());
    }

    /**
     * Skips the login when either value is empty or no chat service is available. The account id
     * is lowercased before use, and the outcome is only logged.
     */
    protected void loginIm(String accid, String token) {
        if (TextUtils.isEmpty(accid) || TextUtils.isEmpty(token)) {
            return;
        }
        IWinChatIF iimService = WinChatParserHelper.getWinChatLibHelper();
        if (iimService != null) {
            iimService.login(accid.toLowerCase(), token, new IMequestCallback() {
                @Override
                public void onSuccess() {
                    WinLog.t("im login onSuccess");
                }

                @Override
                public void onFailed(int code) {
                    WinLog.t("im login onFailed code =" + code);
                }

                @Override
                public void onException(Throwable exception) {
                    WinLog.t("im login onException" + exception.getMessage());
                }
            });
        }
    }

    protected void toMainActivity() {
        // Opens the main tab screen through the delayed-finish jump, then starts the chat login
        // with the credentials held in mUserInfo.
        Intent intent = ResourceObjBase.getMainTabIntent(this.getApplicationContext());
        NaviEngine.doJumpForwardDelayFinish(mActivity, intent);
        loginIm(mUserInfo.getString("neteaseAccid"), mUserInfo.getString("neteaseToken"));
    }
}
