/*
 * Returns the name of the calling process by matching its pid against the running app processes
 * that ActivityManager reports. It polls every 100 ms until a non-empty name turns up.
 */
package zct.hsgd.nimsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

//getProcessName函数进行匹配时，可能获取到一个空的名称，需要进行一定的延时后重试。

/**
 * 获取正确的进程名
 */

public class SystemUtil {

    /**
     * 获取当前进程的进程名
     *
     * @param context 上下文
     * @return       返回进程名
     */

    public static final String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE));
        String processName = null;
        // The loop ends only through the return, so while no name is found the calling thread
        // stays blocked.
        while (true) {
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            // A null process list counts as no match and is retried.
            if (processInfoList != null)
            for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            } else {
                try {
                    // An interrupt is only printed, and the loop goes on polling.
                    Thread.sleep(100);
                } catch (InterruptedException e) {

                    e.printStackTrace();
                }
            }
        }

    }

}
