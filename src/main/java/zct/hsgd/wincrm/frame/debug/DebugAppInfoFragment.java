/*
 * Gathers app, device and crash details when the view is created, shows each in its text view and
 * copies most of them into a WinProtocol446.AppInfo payload. The submit button sends that payload
 * through a new WinProtocol446, and mMyHandler turns the result into a toast. Tapping the navi
 * address opens DebugDetailInfoFragment with the current navi string as its json extra. Because
 * fillDate runs only in onCreateView, the payload keeps the values from view creation until the
 * view is built again.
 */
package zct.hsgd.wincrm.frame.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.winwalle.WinWalleHelper;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.component.protocol.p4xx.WinProtocol446;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.account.AccountHelper;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsResource;
import zct.hsgd.wincrm.R;

public class DebugAppInfoFragment extends WinResBaseFragment {

    private static final int UPLOAD_SUCCESS = 0;
    private static final int UPLOAD_FAILED = 1;

    /**
     * fillDate fills this field by field; a value that is absent, such as no mobile network info
     * or a missing resource, leaves its field unset.
     */
    private WinProtocol446.AppInfo mAppInfo;

    private WinProtocol446 mP446;

    @SuppressLint("HandlerLeak")
    private Handler mMyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case UPLOAD_SUCCESS:
                WinToast.show(mActivity, R.string.dbg_upload_success);
                break;
            case UPLOAD_FAILED:
                WinToast.show(mActivity, R.string.dbg_upload_failed);
                break;
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setContentView(R.layout.wincrm_acvt_debug_appinfo_layout);

        initTitleBar();
        // fillDate runs before fillListeners, so mAppInfo already exists when submit can be
        // tapped.
        fillDate();
        fillListeners();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitleBar() {
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        mTitleBarView.setTitle(getString(R.string.dbg_app_info));
        mTitleBarView.setRightBtnEnabled(true);
        mTitleBarView.initRightTitleBar("393");
        mTitleBarView.setRightBtnVisiable(View.VISIBLE);
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void fillDate() {

        mAppInfo = new WinProtocol446.AppInfo();

        // apn信息
        ConnectivityManager connManager = (ConnectivityManager) mActivity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the mobile network is queried; when the device reports none, the apn view and the
        // payload's apn token stay empty.
        NetworkInfo networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (networkInfo != null) {
            // The extra info and the type name are joined by a slash; a null extra info becomes
            // the text "null" through string concatenation.
            String apnInfo = networkInfo.getExtraInfo() + "/" + networkInfo.getTypeName();
            setText(R.id.debug_apn, apnInfo);
            mAppInfo.setApnsToken(apnInfo);
        }

        // APP名称
        String appname = WinBase.getAppnameString();
        // The app name is only shown and is not added to the payload.
        setText(R.id.debug_dbg_app_name, appname);

        // APP版本
        String appVersion = UtilsApplication.getApplicationVersion(mActivity);
        setText(R.id.debug_app_version, appVersion);
        mAppInfo.setAppVersion(appVersion);

        // SVN版本
        String svnVersion = UtilsConfigProperties.getSvnId();
        setText(R.id.debug_svn_version, svnVersion);
        mAppInfo.setSvnVersion(svnVersion);

        // 导航地址
        String naviUrl = UtilsConfigProperties.getNaviAddress();
        setText(R.id.debug_navi_address, naviUrl);
        // The navi string is read when the view is tapped, not when it is filled, so the detail
        // screen sees later navi changes.
        setOnClickListener(R.id.debug_navi_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String naviString = NaviHelper.getInstance(getApplicationContext()).getNaviString();
                Intent intent = new Intent(mActivity, DebugDetailInfoFragment.class);
                intent.putExtra("json", naviString);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });

        mAppInfo.setNaviURL(naviUrl);

        // 客户端独立平台标识
        int pfId = UtilsResource.getStringResIdByName("platform_name");
        // A zero id means no resource of that name was found, and both the view and the payload
        // field are skipped.
        if (pfId != 0) {
            String pf = getString(pfId);
            setText(R.id.debug_platform, pf);
            mAppInfo.setPlatform(pf);
        }

        // 客户端独立分组标识
        int gId = UtilsResource.getStringResIdByName("group_name");
        if (gId != 0) {
            String group = getString(gId);
            setText(R.id.debug_group, group);
            mAppInfo.setGroup(group);
        }

        // 客户端包唯一标识
        String src = WinBaseShared.getShared(WinBase.getApplicationContext(), "src");

        // The src value is resolved in order: the shared setting "src", then the channel from
        // WinWalleHelper, then the src_name string resource. If all are empty, whatever value
        // remains is still shown and set.
        if (TextUtils.isEmpty(src)) {
            src = WinWalleHelper.getChannel();
        }
        if (TextUtils.isEmpty(src)) {
            int srcIndex = UtilsResource.getStringResIdByName("src_name");
            if (srcIndex != 0) {
                src = getString(srcIndex);
            }
        }
        setText(R.id.debug_src, src);
        mAppInfo.setSrc(src);

        // The user name is shown but is not part of the payload.
        String user = AccountHelper.getInstance(mActivity).getUserName();
        setText(R.id.debug_user, user);

        crashTime();

        // 崩溃页面
        String page = WinBaseShared.getShared(mActivity, "crashclass");
        // The payload gets the last crash view only when one is stored, while the view shows an
        // empty string instead of null.
        if (page != null) {
            mAppInfo.setLastCrashView(page);

        } else {
            page = "";
        }

        setText(R.id.debug_crash_page, page);
    }

    private void crashTime() {

        // The crash time and log path are only displayed, not sent; a null item leaves both views
        // untouched.
        WinStatHelper.CrashTime item = WinStatHelper.getInstance().getCrashTime();
        if (item != null) {
            setText(R.id.debug_app_crash_time, UtilsDate.getyyyyMMddHHmmss(item.crashEventTime));
            setText(R.id.debug_app_crash_log, item.path);
        }
    }

    private void fillListeners() {

        setOnClickListener(R.id.debug_app_submit, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The app info payload takes the first slot and the other three stay null, so this
                // submit carries only device and app details.
                mP446 = new WinProtocol446(mActivity, mAppInfo, null, null, null);

                mP446.setCallback(getWRP(new IOnResultCallback() {
                    @Override
                    public void onProtocolResult(int requestId, Response result, String requestUrl) {
                        removeStrongReference(this);
                        // The same mapping as the download screen applies: error 44601 sends a
                        // failure message, other nonzero errors send nothing, and zero sends
                        // success.
                        if (result.mError != 0) {
                            if (result.mError == 44601) {
                                Message msgFailed = Message.obtain();
                                msgFailed.what = UPLOAD_FAILED;
                                mMyHandler.sendMessage(msgFailed);
                            }
                        } else {
                            Message msg = Message.obtain();
                            msg.what = UPLOAD_SUCCESS;
                            mMyHandler.sendMessage(msg);
                        }
                    }
                }));

                mP446.sendRequest();
            }
        });
    }
}
