/*
 * Records uncaught exceptions before the process dies. initCrashCapture installs the handler and
 * picks a mode; uncaughtException formats the trace with printException, then either only logs it,
 * or writes it to a timestamped crash file, flushes the logger and calls zipCrashLog. zipCrashLog
 * archives that file with the rotating logs and reports the zip path to the stat helper. The
 * per-crash name fields are set in uncaughtException before zipCrashLog reads them. Every non-null
 * crash ends in handOff.
 */
package zct.hsgd.winCrashCapture;

import android.os.Process;

import androidx.annotation.Keep;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.winstat.WinStatHelper;
import zct.hsgd.winbase.shared.WinBaseShared;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsDate;
import zct.hsgd.winbase.utils.UtilsDir;
import zct.hsgd.winbase.utils.UtilsStorage;
import zct.hsgd.winbase.utils.UtilsZip;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * Installed as the process-wide default handler; once initCrashCapture runs it replaces any
 * handler set before and passes each crash on to that handler after recording it, or ends the
 * process when there was none.
 */
@Keep
public class CrashCapture implements Thread.UncaughtExceptionHandler {

    private static final int STACK_DEEPTH = 100;//输出的最大堆栈层数

    private File mLogDir;
    private String mLogFileName;
    private String mCrashFileName;
    private String mCrashZipLogName;
    private long mLogTimeStamp;
    private boolean mZipToFile;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public void initCrashCapture(boolean zipToFile){
        Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would store this handler as its own predecessor, and
        // handOff would recurse endlessly.
        if (prev != this) {
            mDefaultHandler = prev;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        mZipToFile = zipToFile;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // A null throwable returns at once, so neither the previous handler nor the process kill
        // runs.
        if (e == null) {
            return;
        }

        if (!mZipToFile) {
            String msg = printException(e);
            WinLog.t("crash:");
            WinLog.t(msg);
            handOff(t, e);
            return;
        }

        // The log directory is only resolved in zip mode; mLogDir stays null otherwise.
        mLogDir = new File(UtilsDir.getJmdnslogPath());
        try{
            mLogTimeStamp = System.currentTimeMillis();
            // All names share one formatted timestamp, so for a suffix X the crash file is
            // crashX.txt and the archive zipX.zip, pairing the files of one crash.
            String fname = UtilsDate.getyyyyMMddHHmmss_f1(mLogTimeStamp);
            mLogFileName = "LOG" +fname + ".txt";
            mCrashFileName = "crash" + fname + ".txt";
            mCrashZipLogName = "zip" + fname + ".zip";
            File file = new File(mLogDir, mCrashFileName);
            String msg = printException(e);
            WinLog.t(msg);
            BufferedWriter bw = null;
            try {
                // Append mode means a second crash with the same formatted timestamp adds to the
                // existing crash file instead of replacing it.
                bw = new BufferedWriter(new FileWriter(file, true));
                bw.write(msg);
                bw.flush();
            } catch (Exception ioe) {
                WinLog.e(ioe);
            } finally {
                UtilsClose.close(bw);
            }
            //写入其他log
            WinLog.finishLog();
            // True selects the branch that bundles the crash file with log_A/B/C.
            zipCrashLog(true);
        }catch (Exception e2){
            // Failures while naming, writing or zipping are only logged, so handOff below still
            // runs.
            WinLog.e(e2);
        }
        handOff(t, e);
    }

    private void handOff(Thread t, Throwable e) {
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        } else {
            // With no earlier handler the process kills itself; exit(1) is reached only if
            // killProcess returns.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    private String printException(Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        StringBuilder sb = new StringBuilder();
        int len = trace.length;
        // Caps output at 100 frames, so a 250-frame trace prints frames 0 to 99.
        if (len > STACK_DEEPTH) {
            len = STACK_DEEPTH;
        }
        String enter = "\r\n";
        sb.append("Crash Begin: ").append(enter);

        for (int i = 0; i < len; i++) {
            // Frame 0 becomes a header with class, method and the throwable text, without file or
            // line; later frames use the "  at:" format.
            if (i == 0) {
                sb.append("Exception in ");
                sb.append(trace[i].getClassName()).append(" in ");
                sb.append(trace[i].getMethodName()).append(enter);
                sb.append(throwable.toString());

                // Every match writes the same key, so the last wins: "E: {a} {b}" finds twice and
                // keeps "{b}"; "{a}{b}" is one match whose group 1 is the last repetition, "{b}".
                Pattern pattern = Pattern.compile("(\\{[^{}]*\\})+");
                Matcher matcher = pattern.matcher(throwable.toString());
                while (matcher.find()) {
                    WinBaseShared.setShared(WinBase.getApplicationContext(), "crashclass", matcher.group(1));
                }
            } else {
                sb.append("  at:");
                sb.append(trace[i].getClassName()).append(".");
                sb.append(trace[i].getMethodName()).append("(");
                sb.append(trace[i].getFileName()).append(":");
                sb.append(trace[i].getLineNumber()).append(")");
            }
            sb.append(enter);
        }
        sb.append("Crash End. ").append(enter);
        return sb.toString();
    }


    /**
     * 压缩最新the log file
     */
    synchronized private void zipCrashLog(boolean bNimlog) {
        File zipLog = null;
        if (!bNimlog) {
            // This branch deletes both source files after zipping; the other keeps the log_A/B/C
            // files and deletes only the crash file.
            zipLog = new File(mLogDir, mCrashZipLogName);
            File crashlog = new File(mLogDir, mCrashFileName);
            File newLog = new File(mLogDir, mLogFileName);
            try {
                UtilsZip.zipFiles(zipLog, null, crashlog, newLog);
                crashlog.delete();
                newLog.delete();
            } catch (Exception e) {
                WinLog.e(e);
            }
        } else {
            zipLog = new File(mLogDir, mCrashZipLogName);
            File crashlog = new File(mLogDir, mCrashFileName);
            File log1 = new File(mLogDir, "log_A.txt");
            File log2 = new File(mLogDir, "log_B.txt");
            File log3 = new File(mLogDir, "log_C.txt");
            try {
                String nimlogPath = getNimlogPath();
                File nimlog = new File(nimlogPath, "nim_sdk.log");
                // The SDK log is added only when present, so the zip call never gets a missing
                // file.
                if (nimlog.exists()) {
                    UtilsZip.zipFiles(zipLog, null, crashlog, log1, log2, log3, nimlog);
                } else {
                    UtilsZip.zipFiles(zipLog, null, crashlog, log1, log2, log3);
                }
                crashlog.delete();
            } catch (Exception e) {
                WinLog.e(e);
            }
        }
        // zipLog is assigned in both branches, and its path is reported even when zipping threw.
        WinStatHelper.getInstance().addCrashEvent(WinBase.getApplicationContext(), zipLog.getAbsolutePath(), mLogTimeStamp);
    }

    private String getNimlogPath() {
        // Yields external storage/Android/data/package/cache/log/ with a trailing separator.
        return UtilsStorage.getExternalStoragePath() + File.separator + "Android" + File.separator + "data"
                + File.separator + WinBase.getApplicationContext().getPackageName() + File.separator + "cache"
                + File.separator + "log" + File.separator;
    }
}
