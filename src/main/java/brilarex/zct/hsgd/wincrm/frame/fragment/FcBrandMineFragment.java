/*
 * Runs the account page, where each tapped row is handled by its view id in onClick. Web pages
 * open through toUrl, which turns relative paths into absolute ones and hands the address to the
 * JS-bridge content fragment. Other rows navigate with NaviEngine, show a confirmation dialog or
 * start an upgrade check. The roller list parsed in initFragment controls whether the change row
 * is visible, and onClick passes it on to BrandCheckRoller.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brand.zct.hsgd.wincrm.R;

import java.util.ArrayList;

import brilarex.zct.hsgd.wincrm.frame.message.BrandMsgBoxTabFragment;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper;
import zct.hsgd.component.libadapter.winupgrade.IWinUpgrade;
import zct.hsgd.component.libadapter.winupgrade.WinUpgradeHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.naviengine.NaviTreecodeJump;
import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.wincrm.frame.membermgr.mmbrinfomgr.model.Logout;
import zct.hsgd.wingui.windialog.WinDialog;
import zct.hsgd.wingui.windialog.WinDialogParam;

public class FcBrandMineFragment extends WinResBaseFragment implements View.OnClickListener {
    /**
     * Agreement and policy addresses are chosen by UtilsConfigProperties.isUatCondition(). They
     * are absolute, so toUrl passes them on unchanged.
     */
    private static final String SERVICE_AGREEMENT_UAT = "https://web.example/appAboutPage/#/brandhubServiceAgreement";
    private static final String SERVICE_AGREEMENT_REL = "https://web.example/appAboutPage/#/brandhubServiceAgreement";

    private static final String PRIVACY_POLICY_UAT = "https://web.example/appAboutPage/#/brandhubPrivacyAgreement";
    private static final String PRIVACY_POLICY_REL = "https://web.example/appAboutPage/#/brandhubPrivacyAgreement";

    /**
     * Relative path without an http prefix, so toUrl puts the configured web address in front of
     * it.
     */
    private static final String ABOUT= "/appAboutPage/#/";

    /**
     * Filled in initFragment from the user info; it can be null if parsing gives nothing, and the
     * null check in initFragment covers that.
     */
    private ArrayList<AppLoginModel.LoginRoller> mRollerList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.brand_frgt_mine);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // The roller list is stored as a JSON array under the "rollerList" key of the user info.
        mRollerList = UtilsGson.parseJsonArrayWithGson(mUserInfo.getString("rollerList"), AppLoginModel.LoginRoller.class);
        findViewById(R.id.msg_tv).setOnClickListener(this);
        findViewById(R.id.agreement_tv).setOnClickListener(this);
        findViewById(R.id.privacy_policy_tv).setOnClickListener(this);
        findViewById(R.id.logout_btn).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.tv_upgrade).setOnClickListener(this);
        findViewById(R.id.tv_about).setOnClickListener(this);
        findViewById(R.id.layout_cancel).setOnClickListener(this);
        findViewById(R.id.tv_change).setOnClickListener(this);
        // The change row appears only when there are two or more rollers; a null list, an empty
        // list or a single roller hides it.
        if (mRollerList != null && mRollerList.size() > 1) {
            findViewById(R.id.tv_change).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.tv_change).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msg_tv) {
            Intent intentMsg = new Intent(mActivity, BrandMsgBoxTabFragment.class);
            NaviEngine.doJumpForward(mActivity, intentMsg);
        }
        else if (id == R.id.agreement_tv) {
            String url = UtilsConfigProperties.isUatCondition() ? SERVICE_AGREEMENT_UAT : SERVICE_AGREEMENT_REL;
            toUrl(url, "");
        }
        else if (id == R.id.privacy_policy_tv) {
            String url = UtilsConfigProperties.isUatCondition() ? PRIVACY_POLICY_UAT : PRIVACY_POLICY_REL;
            toUrl(url, "");

        }
        else if (id == R.id.logout_btn) {
            // Logout runs only after the user confirms with OK in the dialog.
            final WinDialog dialog = (WinDialog) createDialog(new WinDialogParam(21)
                    .setmMsgViewGravity(Gravity.CENTER)
                    .setMsgTxt(getString(R.string.logout_confirm))
                    .setOnOK(new Runnable() {
                        @Override
                        public void run() {
                            Logout.logout(mActivity, true);
                        }
                    }));
            dialog.show();
        }
        else if(id==R.id.feedback){
            // The feedback row is opened by a tree-code jump instead of an Intent.
            NaviTreecodeJump jump = new NaviTreecodeJump(mActivity);
            jump.doJump("zhtyjfk");
        }else if(id == R.id.tv_change){
            Intent intentChanged = new Intent(mActivity, BrandCheckRoller.class);
            // The whole roller list goes to BrandCheckRoller under the "brand_login_extra" key.
            intentChanged.putExtra("brand_login_extra", mRollerList);
            NaviEngine.doJumpForward(mActivity, intentChanged);
        }else if(id == R.id.tv_upgrade){
            IWinUpgrade obj = WinUpgradeHelper.getWinUpgrade();
            // If no upgrade implementation is available, the tap does nothing.
            if (obj != null){
                obj.checkUpgradeInBg(mActivity);
            }
        }else if(id == R.id.tv_about){
            toUrl(ABOUT,getString(R.string.brand_about));
        }else if(id == R.id.layout_cancel){
            // The same phone string is added to the dialog message and dialed on OK, and the
            // dialog is dismissed right after dialing.
            final String phone = getString(R.string.zct_customer_service_phone);
            WinDialog dialog = (WinDialog) createDialog(new WinDialogParam(21)
                    .setTitleTxt(getString(R.string.crm_cancel_account))
                    .setMsgTxt(getString(R.string.crm_cancel_account_tip)+phone)
                    .setOkOnClick(new WinDialog.IWinDialogOnClick() {
                        @Override
                        public void onClick(WinDialog dialog) {
                            NaviEngine.doJumpToCallPhone(mActivity, phone);
                            dialog.dismiss();
                        }
                    }));
            dialog.show();
        }
    }

    /**
     * Any url that does not start with "http" (which also covers "https") gets the web address
     * from NaviHelper in front of it, so ABOUT becomes that base followed by "/appAboutPage/#/".
     * If no bridge fragment class is available, nothing opens. The agreement and policy pages pass
     * an empty title.
     */
    private void toUrl(String url,String title) {
        if (!url.startsWith("http")) {
            url = NaviHelper.getInstance(WinBase.getApplication()).getWebAddressUrl() + url;
        }
        Class clazz = WinJSBridgeHelper.getBridgeContentFragment();
        if (clazz != null) {
            Intent intent = new Intent(mActivity, clazz);
            intent.putExtra("contentdir", url);
            intent.putExtra("contenttitle", title);
            NaviEngine.doJumpForward(mActivity, intent);
        }

    }
}
