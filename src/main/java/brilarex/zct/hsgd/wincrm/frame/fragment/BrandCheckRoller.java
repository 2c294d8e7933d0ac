/*
 * Lets the user switch to one of the login roles passed in the intent extra "brand_login_extra".
 * Each role becomes a radio button labelled with its organization and role names, checked at the
 * start when both match the values stored in mUserInfo. OK sends AppSet for the checked role. On
 * success the response updates the user information, and if it carries a token, the token is saved
 * as a network header and AppPermission is requested. A successful permission response stores the
 * first entry's subMenu as "rollPermission", saves the user, then exits all activities and opens
 * the main activity.
 */
package brilarex.zct.hsgd.wincrm.frame.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import brand.zct.hsgd.wincrm.R;

import com.google.gson.JsonObject;

import java.util.List;

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.brilarex.AppPermission;
import zct.hsgd.component.protocol.brilarex.AppSet;
import zct.hsgd.component.protocol.brilarex.model.AppLoginModel;
import zct.hsgd.component.protocol.brilarex.model.AppSetModel;
import zct.hsgd.component.protocol.brilarex.model.BrandPermission;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.newframe.NetworkHeaderUtils;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsStringSpannable;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;

/**
 * @Description 选择角色Fragment
 */

public class BrandCheckRoller extends UserOperateFragment {
    /**
     * Read in onCreate. It is null when the extra is missing, and then initFragment returns before
     * building any buttons or wiring OK.
     */
    private List<AppLoginModel.LoginRoller> mRollerList;

    private RadioGroup mRollerGroup;
    /**
     * The role sent on OK, set either by the match check at the start or by the checked-change
     * listener.
     */
    private AppLoginModel.LoginRoller mCheckRoller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRollerList = (List<AppLoginModel.LoginRoller>) getIntent().getSerializableExtra("brand_login_extra");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.brand_frgt_check_roller);
        mRollerGroup = (RadioGroup) findViewById(R.id.rg_roller);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getString(R.string.brand_check_login_roller));
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        if (mRollerList == null) {
            return;
        }

        for (AppLoginModel.LoginRoller loginRoller : mRollerList) {
            RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.brand_item_roller_radio, null);
            radioButton.setTag(loginRoller);
            mRollerGroup.addView(radioButton);
            // RadioGroup is a LinearLayout, so LinearLayout.LayoutParams apply here, with 15 px
            // margins above and below each button.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0,15,0,15);
            radioButton.setLayoutParams(layoutParams);
            String orgname = loginRoller.getOrganizationName();
            String roll = loginRoller.getRoleName();
            // The label is "organization\nrole", and size 20 and black are applied only to the
            // first orgname.length() characters. For example, "Shop A\nManager" styles characters
            // 0 to 6.
            String name = orgname + "\n" + roll;

            radioButton.setText(UtilsStringSpannable.setStrCorlor(UtilsStringSpannable.setStrSize(name, 20, 0, orgname.length()), Color.BLACK, 0, orgname.length()));

            // The role matching the stored organization and role names starts checked. If none
            // match, mCheckRoller stays null until the user picks one, and pressing OK before that
            // does nothing.
            if(loginRoller.getOrganizationName().equals(mUserInfo.getString("organizationName"))
                    && loginRoller.getRoleName().equals(mUserInfo.getString("roleName"))){
                radioButton.setChecked(true);
                mCheckRoller = loginRoller;
            }

        }

        // The listener is attached after the loop, so the setChecked call made while building does
        // not fire it; that is why mCheckRoller is set directly there.
        mRollerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if(radioButton.getTag() != null && radioButton.getTag() instanceof AppLoginModel.LoginRoller){
                    mCheckRoller = (AppLoginModel.LoginRoller) radioButton.getTag();
                }
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckRoller == null) {
                    return;
                }
                AppSet.RequestPara para = new AppSet.RequestPara();
                para.accountId = mCheckRoller.getAccountId();
                para.accountName = mCheckRoller.getAccountName();
                para.organizationId = mCheckRoller.getOrganizationId();
                para.roleId = mCheckRoller.getRoleId();
                AppSet appSet = new AppSet(para);
                appSet.setCallback(mAppSetCallback);
                // The progress dialog is hidden in mAppSetCallback.onDone.
                showProgressDialog();
                appSet.sendRequest();
            }
        });
    }


    private IProtocolCallback<AppSetModel> mAppSetCallback = new IProtocolCallback<AppSetModel>() {

        @Override
        public void onSuccessful(ResponseData<AppSetModel> response) {
            AppSetModel model = response.getData();

            // User information is updated before the token check, so a response without a token
            // still updates it.
            updateUserInformation(model);

            // Without a token, the flow stops here: no permission request is made and the screen
            // stays open.
            if (TextUtils.isEmpty(model.getToken())) {
                return;
            }

            NetworkHeaderUtils.saveHeaderParams(WinBase
                    .getApplicationContext(), "token", model.getToken());

            AppPermission appPermission = new AppPermission(new JsonObject());
            appPermission.setCallback(new IProtocolCallback<List<BrandPermission>>() {
                @Override
                public void onSuccessful(ResponseData<List<BrandPermission>> response) {
                    List<BrandPermission> list = response.getData();
                    // Only the first permission entry's subMenu is kept. An empty list skips
                    // saving but still exits to the main activity.
                    if(list.size() >= 1){
                        String subRolerStr = UtilsGson.toJsonArrayWithExpose(list.get(0).subMenu);
                        mUserInfo.put("rollPermission", subRolerStr);
                        WinUserManagerHelper.getUserManager(mContext).save(mContext, mUserInfo.toJSON().toString());
                    }
                    WinFragmentActivityManager.exitAPP();
                    toMainActivity();

                }

                @Override
                public void onFailure(ResponseData response) {
                    // On a permission failure the user stays on this screen, with the token
                    // already saved.
                    if(response != null && !TextUtils.isEmpty(response.getSubMessage())) {
                        WinToast.show(WinBase.getApplicationContext(), response.getSubMessage());
                    }
                }

                @Override
                public void onDone() {

                }
            });
            appPermission.sendRequest();


        }

        @Override
        public void onFailure(ResponseData response) {
            if(response != null && !TextUtils.isEmpty(response.getSubMessage())) {
                WinToast.show(WinBase.getApplicationContext(), response.getSubMessage());
            }
        }

        @Override
        public void onDone() {
            hideProgressDialog();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
