/*
 * Installs the secondary dex files from onResume if that has not yet succeeded in this process.
 * The static flag is set only after success, so a failure is logged and retried on the next
 * resume.
 */
package zct.hsgd.winbase.utils;

import android.content.Context;

import androidx.multidex.MultiDex;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 主页面恢复时确认次级 dex 已装载：若启动时因等待 dexopt 等原因没有装载，这里补装一次。
 * MultiDex.install 本身可重复调用，系统已原生支持 multidex（API 21+）时不做任何事。
 */
public class UtilsMultiDex {

    private static volatile boolean sInstalled;

    public void onResume() {
        if (sInstalled) {
            return;
        }
        Context context = WinBase.getApplicationContext();
        if (context == null) {
            return;
        }
        try {
            MultiDex.install(context);
            sInstalled = true;
        } catch (RuntimeException e) {
            WinLog.e(e);
        }
    }
}
