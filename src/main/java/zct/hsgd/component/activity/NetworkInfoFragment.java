/*
 * Shows a network diagnosis page for a failed request. The static launcher packs the error code,
 * message, URL and start/end times into the intent, and onCreateView reads them back. initFragment
 * then starts a background thread that prints those values and the output of one ping per host.
 * Output reaches the text view through runOnUiThread. Once the pings end the right title button is
 * shown, and tapping it exits the app; back presses are consumed.
 */
package zct.hsgd.component.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import zct.hsgd.component.R;
import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.naviengine.NaviEngine;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.wingui.winactivity.WinFragmentActivityManager;
import zct.hsgd.wingui.wintextview.WinTextView;

public class NetworkInfoFragment extends WinResBaseFragment {

    /**
     * Extra keys shared by showNetworkInfoFragment and onCreateView.
     */
    private static final String ERRORID = "errorid";
    private static final String ERRORMSG = "errormsg";
    private static final String STARTTIME = "starttime";
    private static final String ENDTIME = "endtime";
    private static final String URL = "url";
    private int mError;
    private String mErrorMsg;
    private String mStartTime;
    private String mEndTime;
    private String mUrl;
    private WinTextView mErrorMessage;

    public static void showNetworkInfoFragment(Activity activity, int errorid, String errormsg, String url, String startTime, String endTime) {
        Intent intent = new Intent(activity, NetworkInfoFragment.class);
        intent.putExtra(ERRORID, errorid);
        intent.putExtra(ERRORMSG, errormsg);
        intent.putExtra(URL, url);
        intent.putExtra(STARTTIME, startTime);
        intent.putExtra(ENDTIME, endTime);
        NaviEngine.doJumpForwardFinish(activity, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.component_fragment_networkinfo);
        mErrorMessage = (WinTextView) findViewById(R.id.msgtv);
        mErrorMessage.setTextSize(12);
        // A missing error code reads as -1.
        mError = getIntent().getIntExtra(ERRORID, -1);
        mErrorMsg = getIntent().getStringExtra(ERRORMSG);
        mStartTime = getIntent().getStringExtra(STARTTIME);
        mEndTime = getIntent().getStringExtra(ENDTIME);
        mUrl = getIntent().getStringExtra(URL);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initFragment() {
        super.initFragment();
        // handleError blocks on ping processes, so it runs on a new thread; the runnable is
        // wrapped by getWRP and drops that strong reference before working.
        new Thread(getWRP(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure to lower the priority is only logged and the diagnosis still runs.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Exception e) {
                    WinLog.e(e);
                }
                removeStrongReference(this);
                handleError();
            }
        })).start();
    }

    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle("网络状态诊断");
        // The right button is made visible at the end of handleError, after every ping.
        mTitleBarView.setBackBtnVisiable(View.GONE);
        mTitleBarView.initRightTitleBar("确定");
        mTitleBarView.setRightBtnEnabled(true);
        mTitleBarView.setRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinFragmentActivityManager.exitAPP();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onActivityBackPressed() {
        // Returning true consumes back, so back does nothing here.
        return true;
    }

    /**
     * Called from the worker thread, so each line is posted to the UI thread and appended with a
     * newline.
     */
    private void appendMsg(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mErrorMessage.append(msg + "\n");
            }
        });
    }

    private void handleError() {
        List<String> IPList = new ArrayList<>();
        IPList.add("www.baidu.com");
        IPList.add("203.0.113.65");
        try {
            // The failed URL's host is pinged third; a malformed or null URL adds no host, only
            // two are pinged, and the code shown becomes 15.
            IPList.add(new URL(mUrl).getHost());
        } catch (MalformedURLException e) {
            WinLog.e(e);
            mError = 15;
        }
        appendMsg("错误码:" + mError);
        if (!TextUtils.isEmpty(mErrorMsg)) {
            appendMsg(mErrorMsg);
        }

        if (!TextUtils.isEmpty(mStartTime)) {
            appendMsg(mStartTime);
        }

        if (!TextUtils.isEmpty(mEndTime)) {
            appendMsg(mEndTime);
        }

        for (int i = 0; i < IPList.size(); i++) {
            Process p = null;
            LineNumberReader returnData = null;
            try {
                // Sends one packet per host and reads its standard output line by line.
                p = Runtime.getRuntime().exec("ping -c 1 " + IPList.get(i));
                InputStreamReader r = new InputStreamReader(p.getInputStream());
                returnData = new LineNumberReader(r);
                String line;
                while ((line = returnData.readLine()) != null) {
                    System.out.println(line);
                    // Lines with the round-trip summary or statistics header are skipped, as are
                    // empty lines.
                    if (!line.contains("rtt min/avg/max/mdev") && !line.contains("statistics") && !TextUtils.isEmpty(line)) {
                        appendMsg(line);
                    }
                }
                // Blank line separating one host's output from the next.
                appendMsg("");
            } catch (IOException e) {
                WinLog.e(e);
            } finally {
                // Runs for each host even after an IOException, closing the reader and destroying
                // the process.
                UtilsClose.close(returnData);
                if (p != null) {
                    p.destroy();
                }
            }
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitleBarView.setRightBtnVisiable(View.VISIBLE);
            }
        });

    }

}
