/*
 * Debug settings screen that toggles several diagnostic switches and opens other debug screens.
 * The network-debug and HTTP-client flags are cached in fields from
 * UtilsSharedPreferencesCommonSetting in onCreateView. Each of those toggles flips its field,
 * writes it back and relabels. The node-model flag, log switch and log-view switch keep no field
 * and are read from WinBaseShared, WinLog or the preferences each time. Each label is a base
 * string followed by an on/off or net/local suffix. Outside the UAT condition, several entries are
 * hidden.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wincrm.R;

public class DebugDiagnoseFragment extends WinResBaseFragment {

    /**
     * Mirror of the stored network-debug preference; it is toggled in memory and written back on
     * each click.
     */
    private boolean mDebug;
    /**
     * When true the tools label ends in "httpclient"; when false it ends in "httpurlconnection".
     */
    private boolean mUseHttpClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_diagnose_layout);
        initTitleBar();
        // Both flags are loaded before fillData because debugStatus and httpclientStatus render
        // from these fields, not from the preferences.
        mDebug = UtilsSharedPreferencesCommonSetting.getNetworkDebug();
        mUseHttpClient = UtilsSharedPreferencesCommonSetting.getUseHttpClient();
        fillData();
        fillListeners();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitleBar() {
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setTitle(getString(R.string.dbg_app_diagnose_man));
    }


    private void fillData() {
        updateNodeDebugText();
        logStatus(R.string.dbg_log_swith, R.id.debug_app_log, WinLog.isEnableAllLog());
        logStatus(R.string.dbg_log_view_switch, R.id.debug_app_log_view, UtilsSharedPreferencesCommonSetting.getLogViewEnable());

        debugStatus();
        httpclientStatus();

    }

    private void fillListeners() {
        setOnClickListener(R.id.debug_node_model, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current flag from shared storage and writes the inverse, so the stored
                // string alternates between "1" and "0".
                setDebugModel(!isDebugModel());
                updateNodeDebugText();
            }
        });

        setOnClickListener(R.id.debug_network_debug, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDebug = !mDebug;
                UtilsSharedPreferencesCommonSetting.setNetworkDebug(mDebug);
                debugStatus();
            }
        });

        setOnClickListener(R.id.debug_httpclient_debug, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUseHttpClient = !mUseHttpClient;
                UtilsSharedPreferencesCommonSetting.setUseHttpClient(mUseHttpClient);
                httpclientStatus();
            }
        });

        setOnClickListener(R.id.debug_app_log, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch follows WinLog's live state and keeps the persisted setting in step
                // with it. The label is then rebuilt from WinLog rather than from the value just
                // clicked.
                if (WinLog.isEnableAllLog()) {
                    WinLog.logSwither(false);
                    UtilsSharedPreferencesCommonSetting.setLogEnable(false);
                } else {
                    WinLog.logSwither(true);
                    UtilsSharedPreferencesCommonSetting.setLogEnable(true);
                }

                logStatus(R.string.dbg_log_swith, R.id.debug_app_log, WinLog.isEnableAllLog());
            }
        });

        setOnClickListener(R.id.debug_app_log_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored log-view setting; the label re-reads the preference after
                // writing it.
                if (UtilsSharedPreferencesCommonSetting.getLogViewEnable()) {
                    UtilsSharedPreferencesCommonSetting.setLogViewEnable(false);
                } else {
                    UtilsSharedPreferencesCommonSetting.setLogViewEnable(true);
                }

                logStatus(R.string.dbg_log_view_switch, R.id.debug_app_log_view, UtilsSharedPreferencesCommonSetting.getLogViewEnable());
            }
        });

        setOnClickListener(R.id.debug_app_takephoto, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NaviEngine receives an Intent that names a fragment class, not an activity, to
                // open that debug screen.
                Intent intent = new Intent(mActivity, DebugTakePhotoFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });

        setOnClickListener(R.id.debug_app_idtakephoto, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DebugIDTakePhotoFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });

        setOnClickListener(R.id.debug_app_loadingprogress, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DebugLoadingProgressFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });

        setOnClickListener(R.id.debug_app_nimchatroom_client, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Class activity = null;

                // The live activity is looked up by name at runtime, so this code builds without
                // it. If the class is absent, the stack trace is printed and nothing opens. Unlike
                // most entries, this one launches through startActivity rather than NaviEngine.
                try {
                    activity = Class.forName("com.netease.biz_live.yunxin.live.ui.LiveListActivity");
                    Intent intent = new Intent(mActivity, activity);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        setOnClickListener(R.id.debug_app_nimchatroom_main, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Class activity = null;

                try {
                    // Same runtime lookup as the client entry, here for the anchor side.
                    activity = Class.forName("com.netease.biz_live.yunxin.live.ui.LiveAnchorActivity");
                    Intent intent = new Intent(mActivity, activity);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        setOnClickListener(R.id.debug_app_gpsdistance, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DebugGPSDistanceFragment.class);
                NaviEngine.doJumpForward(mActivity, intent);
            }
        });
        setOnClickListener(R.id.debug_flutter_demo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class activity = null;

                try {
                    // Also resolved by name, then opened through NaviEngine like the other debug
                    // fragments.
                    activity = Class.forName("zct.hsgd.wincrm.frame.debug.FlutterStudyFragment");
                    Intent intent = new Intent(mActivity, activity);
                    NaviEngine.doJumpForward(mActivity, intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });


        // Only under the UAT condition are the chat room, photo and loading-progress entries
        // shown; the GPS distance and Flutter entries stay visible in every case.
        if (!UtilsConfigProperties.isUatCondition()) {
            setviewgone(R.id.debug_app_nimchatroom_main);
            setviewgone(R.id.debug_app_nimchatroom_client);
            setviewgone(R.id.debug_app_takephoto);
            setviewgone(R.id.debug_app_idtakephoto);
            setviewgone(R.id.debug_app_loadingprogress);
            setviewgone(R.id.debug_app_nimchatroom_client);
            setviewgone(R.id.debug_app_nimchatroom_main);
        }
    }

    /**
     * Does nothing when the id is not in the layout.
     */
    private void setviewgone(int viewid) {
        View view = findViewById(viewid);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    private boolean isDebugModel() {
        // Any stored value other than "1", including no value at all, counts as local mode.
        return "1".equals(WinBaseShared.getShared(mActivity, "wincrm_debug_flag"));
    }

    private void setDebugModel(boolean isDebug) {
        WinBaseShared.setShared(mActivity, "wincrm_debug_flag", isDebug ? "1" : "0");
    }

    private void updateNodeDebugText() {
        initStatus(getString(R.string.dbg_node_model));
    }

    private void initStatus(String msg) {
        // Example: with the flag set to "1", the label becomes the node-model text followed
        // directly by the net suffix, with no separator added.
        msg = isDebugModel() ? (msg + getString(R.string.dbg_node_net)) : (msg + getString(R.string.dbg_node_local));
        setText(R.id.debug_node_model, msg);
    }

    /**
     * Shared by both log switches: id is the label string, layoutid is the view to update, and
     * is_open picks the open or close suffix.
     */
    private void logStatus(int id, int layoutid, boolean is_open) {
        String msg = getString(id);
        msg = is_open ? (msg + getString(R.string.dbg_app_log_open)) : (msg + getString(R.string.dbg_app_log_close));
        setText(layoutid, msg);
    }

    private void debugStatus() {
        String msg = getString(R.string.dbg_beacon_debug);
        msg = mDebug ? (msg + getString(R.string.dbg_app_log_open)) : (msg + getString(R.string.dbg_app_log_close));
        setText(R.id.debug_network_debug, msg);
    }

    private void httpclientStatus() {
        String msg = getString(R.string.dbg_network_tools);
        msg = mUseHttpClient ? (msg + "httpclient") : (msg + "httpurlconnection");
        setText(R.id.debug_httpclient_debug, msg);
    }
}
