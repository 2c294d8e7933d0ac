/*
 * Decides at application startup whether MultiDex is installed directly or only after waiting for
 * DexInstallActivity to install it. Waiting applies only when enableWaitForDexOpt holds and the
 * process name lacks ":mini". The state shared with the activity is the install record:
 * installFinish stores the current version with the secondary dex digest, and needWait compares
 * that stored value with the digest read from the APK manifest, polling until they match or a
 * timeout passes.
 */
package zct.hsgd.component.libadapter.winmultidex;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import zct.hsgd.component.libadapter.winretail.WinRetailHelper;
import zct.hsgd.winbase.utils.UtilsApplication;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.winlog.WinLog;

public class WinMultiDexHelper {

    /**
     * In the waiting case the calling thread blocks in waitForDexOpt before installing, and a
     * ":mini" process skips MultiDex.install here entirely. WinRetailHelper.install runs in every
     * branch.
     */
    public static void attachBaseContext(Context base, Application app) {
        if (enableWaitForDexOpt()) {
            if (!isMiniProcess(base)) {
                if (needWait(base)) {
                    waitForDexOpt(base);
                }
                MultiDex.install(app);
            }
        } else {
            MultiDex.install(app);
        }
        WinRetailHelper.install(app);

    }

    /**
     * Returns true only for a ":mini" process on a device where waiting is enabled, letting the
     * caller tell that process apart.
     */
    public static boolean onCreate(Context base) {
        if (enableWaitForDexOpt()) {
            if (isMiniProcess(base)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动DexInstallActivity安装dex，并等待直到安装记录与当前dex一致或超时。
     */
    private static void waitForDexOpt(Context base) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(base.getPackageName(), DexInstallActivity.class.getName());
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);

        long startWait = System.currentTimeMillis();
        // The timeout is 30 s on API 12 and above and 60 s below; on timeout the method returns
        // without a matching record, and attachBaseContext installs MultiDex anyway.
        long waitTime = Build.VERSION.SDK_INT >= 12 ? 30 * 1000 : 60 * 1000;

        while (needWait(base)) {
            if (System.currentTimeMillis() - startWait >= waitTime) {
                return;
            }
            try {
                // Polls the record every 200 ms; an interrupt is only printed and polling
                // continues.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True when the stored value for this version differs from the APK's digest, including when no
     * record exists yet and get returns an empty string.
     */
    private static boolean needWait(Context context) {
        String flag = get2thDexSHA1(context);
        String old = new DexInstallRecord().get(UtilsApplication.getApplicationVersion(context));
        return !TextUtils.equals(old, flag);
    }

    private static String get2thDexSHA1(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();

        String source = ai.sourceDir;
        JarFile jar = null;
        try {
            jar = new JarFile(source);
            Manifest mf = jar.getManifest();

            Map<String, Attributes> map = mf.getEntries();

            // Reads the per-entry SHA1-Digest attribute from the APK manifest, using classes2.dex
            // and falling back to classes.dex when the APK has no second dex.
            Attributes a = map.get("classes2.dex");
            if (null == a) {
                a = map.get("classes.dex");
            }
            return a.getValue("SHA1-Digest");

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            UtilsClose.close(jar);
        }
        // An IOException while opening or reading the APK yields null.
        return null;

    }

    private static String getCurProcessName(Context context) {
        return null;
    }

    private static String getCurProcessName() {
        BufferedReader reader = null;
        String processName = null;
        try {
            reader = new BufferedReader(new FileReader(new File(
                    "/proc/" + android.os.Process.myPid() + "/" + "cmdline")));
            processName = reader.readLine();
            // cmdline holds NUL-separated arguments; trim strips the trailing NUL characters
            // because they are below U+0020, leaving only the process name.
            return processName.trim();
        } catch (Exception e) {
            WinLog.e(e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                WinLog.e(e);
            }
        }
        return null;
    }

    private static boolean isMiniProcess(Context context) {
        String cur = getCurProcessName();

        // A process name that cannot be read is treated as a non-mini process.
        if (cur == null) {
            return false;
        }

        if (cur.contains(":mini")) {
            return true;
        }
        return false;
    }

    /**
     * Called from DexInstallActivity's install thread once MultiDex.install returns or throws; the
     * row it adds is what ends the polling loop in waitForDexOpt.
     */
    static void installFinish(Context context) {
        DexInstallRecord installRecord = new DexInstallRecord();

        HashMap<String , String > map = new HashMap<String , String >();

        map.put(UtilsApplication.getApplicationVersion(context), get2thDexSHA1(context));

        installRecord.add(map);
    }

    private static boolean enableWaitForDexOpt() {
        // Waiting is enabled below API 21 and on devices whose brand and model strings contain
        // these fragments.
        if (Build.BRAND.contains("360") && Build.MODEL.contains("1607")) {
            return true;
        }
        return Build.VERSION.SDK_INT < 21;
    }

}
