/*
 * Shows a debug screen with the cached JSON version and the time it was cached, and offers three
 * buttons. One sends a local broadcast with a start-download action. One runs a blocking flow 302
 * query on a worker thread and stores the result in the navi database and in the shared
 * mAppDownlaod payload. One submits that payload through WinProtocol446, and the result reaches
 * the UI only as a message to MyHandler, which shows a toast. Within this class only
 * requestProtocal fills the payload's sync result, so it must succeed before a submit if the
 * upload is to carry that result.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.protocol.p4xx.WinProtocol446;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.parser.db.NaviDBOperator;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;
import zct.hsgd.wincrm.R;

public class DebugAppDownloadFragment extends WinResBaseFragment {

    /**
     * These message codes link the submit callback to MyHandler, which maps each code to a toast.
     */
    private static final int UPLOAD_SUCCESS = 0;
    private static final int UPLOAD_FAILED = 1;
    
    private NaviHelper mNaviHelper = NaviHelper.getInstance(WinBase.getApplicationContext());
    
    private WinProtocol446 mP446;
    
    /**
     * One payload serves every submit: requestProtocal writes the sync result into it from a
     * worker thread, and each submit wraps it in a fresh WinProtocol446.
     */
    private WinProtocol446.AppDownlaod mAppDownlaod = new WinProtocol446.AppDownlaod();
    
    private NaviDBOperator mNaviDBOperator = NaviDBOperator.getInstance(WinBase.getApplicationContext());
    
    /**
     * MyHandler uses Handler's no-argument constructor, so it binds to the looper of the thread
     * that builds the fragment, and its toasts run there.
     */
    private Handler mMyHandler = new MyHandler(this);
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_download_layout);

        initTitleBar();
        fillListeners();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // Refreshing here rather than in onCreateView lets a return to this screen pick up a newer
        // cached version or time.
        fillData();
    }

    private void initTitleBar() {
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setTitle(getString(R.string.dbg_app_download_man));
    }

    private void fillData() {
        
        int ver = UtilsSharedPreferencesCommonSetting.getIntValue("json_cached");
        setText(R.id.debug_version_398, "" + ver);
        
        String jsonUpdatedTimeStr = UtilsSharedPreferencesCommonSetting.getStringValue("json_cached_time");
        // The stored time is parsed as a long and formatted to seconds; a null or empty value
        // leaves the time view as it was.
        if (jsonUpdatedTimeStr != null && !"".equals(jsonUpdatedTimeStr)) {
            String jsonUpdatedTime = UtilsDate.formatDate(Long.parseLong(jsonUpdatedTimeStr), "yyyy-MM-dd HH:mm:ss");
            setText(R.id.debug_version_last_updated_time_398, jsonUpdatedTime);
        } 
    }
    
    private void fillListeners() {
        setOnClickListener(R.id.debug_app_download, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // 设置Action
                intent.setAction("brilarex.zct.hsgd.action.START_DOWNLOAD_ACTIVITY");
                // Only receivers registered with LocalBroadcastManager in this process get this
                // broadcast, and it carries no extras.
                LocalBroadcastManager.getInstance(WinBase.getApplicationContext()).sendBroadcast(intent);
            }
        });
        setOnClickListener(R.id.debug_request_302, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true makes requestProtocal show a success toast; the query and save
                // happen either way.
                requestProtocal(true);
            }
        });
        
        setOnClickListener(R.id.debug_app_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new protocol object is built on each tap, with only the download payload set
                // and the other three slots null.
                mP446 = new WinProtocol446(mActivity, null, null, null, mAppDownlaod);
                                mP446.setCallback(getWRP(new IOnResultCallback() {
                                    @Override
                                    public void onProtocolResult(int requestId, Response result, String requestUrl) {
                                        // This pairs with getWRP: the callback removes itself once
                                        // its result arrives.
                                        removeStrongReference(this);
                                        // Only error 44601 sends a failure message, any other
                                        // nonzero error sends nothing, and zero sends success;
                                        // posting to mMyHandler moves the toast onto its looper.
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
    
    
    /**
     * The URL and public info are read on the calling thread, and the blocking blockGetInfo runs
     * on a new thread. A nonzero error saves nothing, sets no payload and shows no toast.
     */
    private void requestProtocal(final boolean content) {
        final String sUrl = mNaviHelper.getQueryUrl();
        final int flowid = 302;
        final String sRequestPublicInfo = ParserUtils.setPublicInfo(mActivity, flowid, null, null);
        new Thread(new Runnable() {

            @Override
            public void run() {
                ParserManager parser = new ParserManager();
                Response result = parser.blockGetInfo(flowid, sUrl, sRequestPublicInfo);
                if (result.mError == 0) {
                    // The raw content is saved under the query URL, then copied into the payload
                    // for a later submit.
                    mNaviDBOperator.saveNavi(sUrl, result.mContent);
                    mAppDownlaod.setSync302Result(result.mContent);
                    if (content) {
                        // The toast is shown on the main thread, so this thread ends after the
                        // request.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                WinToast.show(mActivity, R.string.dbg_request_success);
                            }
                        });
                    }
                }
            }

        }).start();
    }
    
    /**
     * Holding the fragment weakly keeps a pending message from keeping the fragment alive; once it
     * is collected, messages do nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DebugAppDownloadFragment> mRefAcvt;

        public MyHandler(DebugAppDownloadFragment activity) {
            mRefAcvt = new WeakReference<DebugAppDownloadFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            DebugAppDownloadFragment activity = mRefAcvt.get();
            if (activity == null) {
                return;
            }

            // Any other what value falls through without a toast.
            switch (msg.what) {
            case UPLOAD_SUCCESS:
                WinToast.show(activity.mActivity, R.string.dbg_upload_success);
                break;
            case UPLOAD_FAILED:
                WinToast.show(activity.mActivity, R.string.dbg_upload_failed);
                break;
            }

        }
    }

}
