/*
 * Static logging facade that builds each message with caller location, milliseconds since the
 * previous log call and the current thread, then routes it to a log file helper, Android logcat or
 * stored preference text. mEnableAllLog gates t, el, s and tt and the file and logcat output of
 * tl, while mFileEnable and mSystemEnable choose the sinks. e reaches the file helper whatever the
 * flags, and l reaches only the relogin file helper. Timed methods share one clock except s, which
 * keeps its own. getLog reads the WinLog lines back from logcat and colours error lines red.
 */
package zct.hsgd.winbase.winlog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zct.hsgd.winbase.utils.UtilsSharedPreferencesCommonSetting;

@Keep
public class WinLog {
    private static final String TAG = "WinLog";
    private static final String BLANK = " ";

    /**
     * All three flags start false, so until they are set only e, l and the preference append in tl
     * send output anywhere.
     */
    private static boolean mEnableAllLog;
    private static boolean mSystemEnable;
    private static boolean mFileEnable;
    /**
     * Time of the last e, t, l, el or tl call; it starts at class load, so the first g: value
     * counts from then.
     */
    private static long mMilliSec = System.currentTimeMillis();
    private static long mMilliSecSpecial = System.currentTimeMillis();

    public static void enableAllLog(boolean isEnable) {
        mEnableAllLog = isEnable;
    }

    public static boolean isEnableAllLog() {
        return mEnableAllLog;
    }

    public static void logToFile(boolean isEnable) {
        mFileEnable = isEnable;
    }

    public static void logToSystem(boolean isEnable) {
        mSystemEnable = isEnable;
    }

    public static boolean isLogToSystem() {
        return mSystemEnable;
    }

    public static void finishLog() {
        LogFileHelper.getInstance().finishLog();
    }

    /**
     * Joins each argument's getString text with " : ", e.g. ("load", 3) gives "load : 3"; no
     * arguments give the empty string.
     */
    private static String getArgsStr(Object... objs) {
        if (objs.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(objs.length * 8 + 8);
        boolean first = true;
        for (Object obj : objs) {
            if (first) {
                first = false;
            } else {
                sb.append(BLANK + ":" + BLANK);
            }
            sb.append(getString(obj));
        }
        return sb.toString();
    }

    /**
     * Adds caller file, method and line plus elapsed time and thread. The caller is taken as stack
     * frame NESTLAYERS (3): getStackTrace, getInfo, the WinLog method, then the caller. Wrapping
     * these calls in another helper would report the wrong frame.
     */
    private static String getInfo(long elapsed, String detail) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        StringBuilder logStr = new StringBuilder();
        logStr.setLength(0);

        // A stack too short to hold the caller frame falls back to message, elapsed time and
        // thread, without location.
        if (elements.length > NESTLAYERS) {
            String fileName = elements[NESTLAYERS].getFileName();
            // The class shown is the source file name minus its extension, e.g. "Foo.java" gives
            // "Foo", so nested classes show their outer file's name.
            String className = fileName.substring(0, fileName.lastIndexOf("."));

            // detail arrives already joined, so this single-argument getArgsStr returns it
            // unchanged; a full line reads like "msg Foo load l:42 g:15 t:main i:1".
            logStr.append(getArgsStr(detail)).append(BLANK);
            logStr.append(className).append(BLANK);
            logStr.append(elements[NESTLAYERS].getMethodName()).append(BLANK);
            logStr.append("l:").append(elements[NESTLAYERS].getLineNumber()).append(BLANK);
            logStr.append("g:").append(elapsed).append(BLANK);
            logStr.append("t:").append(Thread.currentThread().getName()).append(BLANK);
            logStr.append("i:").append(Thread.currentThread().getId());
        } else {
            logStr.append(getArgsStr(detail)).append(BLANK);
            logStr.append("g:").append(elapsed).append(BLANK);
            logStr.append("t:").append(Thread.currentThread().getName()).append(BLANK);
            logStr.append("i:").append(Thread.currentThread().getId());
        }
        return logStr.toString();
    }

    /**
     * Exceptions are reduced to getMessage(), which can be null and then appends as "null"; other
     * Throwables such as Errors contribute their full printed stack trace.
     */
    private static String getString(Object object) {
        if (object == null)
            return "null";

        if (object instanceof Exception) {
            return ((Exception) object).getMessage();
        } else if (object instanceof Throwable) {
            Throwable err = (Throwable) object;
            StringWriter buffer = new StringWriter(128);
            err.printStackTrace(new PrintWriter(buffer));
            return buffer.toString();
        } else if (object instanceof String) {
            return (String) object;
        } else {
            return object.toString();
        }
    }

    /**
     * Error level: handed to LogFileHelper regardless of the flags, and sent to logcat at error
     * priority only when system logging is on.
     */
    public static void e(Object... detail) {
        long elapsed = System.currentTimeMillis() - mMilliSec;
        mMilliSec = System.currentTimeMillis();
        String logStr = getInfo(elapsed, getArgsStr(detail));
        LogFileHelper.getInstance().logtofile(TAG, logStr);
        if (mSystemEnable)
            Log.e(TAG, logStr);
    }

    /**
     * Debug trace gated by mEnableAllLog; its logcat copy goes through overrideLog, so long
     * messages are split rather than cut.
     */
    public static void t(Object... detail) {
        if (!mEnableAllLog)
            return;

        long elapsed = System.currentTimeMillis() - mMilliSec;
        mMilliSec = System.currentTimeMillis();
        String logStr = getInfo(elapsed, getArgsStr(detail));
        if (mFileEnable)
            LogFileHelper.getInstance().logtofile(TAG, logStr);
        if (mSystemEnable) {
            overrideLog(TAG, logStr);
        }
    }

    /**
     * Not gated by any flag and written only to LogFileHelperRelogin, yet it still resets the
     * shared timer, shifting the next g: value of e, t, el and tl.
     */
    public static void l(Object... detail) {
        long elapsed = System.currentTimeMillis() - mMilliSec;
        mMilliSec = System.currentTimeMillis();
        String logStr = getInfo(elapsed, getArgsStr(detail));
        LogFileHelperRelogin.getInstance().logtofile(TAG, logStr);
    }

    /**
     * Same as t but under the tag "WinLog else ", for both the file and the logcat copy.
     */
    public static void el(Object... detail) {
        if (!mEnableAllLog)
            return;

        long elapsed = System.currentTimeMillis() - mMilliSec;
        mMilliSec = System.currentTimeMillis();
        String logStr = getInfo(elapsed, getArgsStr(detail));
        if (mFileEnable)
            LogFileHelper.getInstance().logtofile(TAG + " else ", logStr);
        if (mSystemEnable) {
            overrideLog(TAG + " else ", logStr);
        }
    }

    /**
     * Splits msg into pieces of 2001 - tag.length() characters, each logged as its own debug line,
     * which keeps every logcat entry bounded; with tag "WinLog" (6 characters) a 5000-character
     * message goes out as 1995, 1995 and 1010 characters.
     */
    private static void overrideLog(String tag, String msg) {
        int index = 2001 - tag.length();
        while (msg.length() > index) {
            String logContent = msg.substring(0, index);
            msg = msg.substring(index);
            Log.d(tag, logContent);
        }
        Log.d(tag, msg);
    }

    /**
     * Uses mMilliSecSpecial, so its g: value measures only the gap between successive s calls,
     * unaffected by the other methods.
     */
    public static void s(Object... detail) {
        if (!mEnableAllLog)
            return;

        long elapsed = System.currentTimeMillis() - mMilliSecSpecial;
        mMilliSecSpecial = System.currentTimeMillis();
        String logStr = getInfo(elapsed, getArgsStr(detail));
        if (mFileEnable)
            LogFileHelper.getInstance().logtofile(TAG, logStr);
        if (mSystemEnable)
            Log.d(TAG, logStr);
    }

    /**
     * Logs one "[file:method:line]" line per frame, from the caller of tt down the stack, up to
     * n[0] frames or all of them when n is absent.
     */
    public static void tt(Integer... n) {
        if (!mEnableAllLog)
            return;

        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
        if (stackElements == null) {
            return;
        }
        // tt reads the stack itself, one level shallower than getInfo, so its caller sits at
        // NESTLAYERS - 1; max counts frames from there to the bottom, e.g. a 10-frame stack gives
        // 8.
        int max = stackElements.length - NESTLAYERS + 1;      //最大可输出的层数
        int num = n != null && n.length > 0 ? n[0] : max;     //返回的层数，默认为max
        //取得最小的数字
        num = Math.min(num, max);
        StringBuilder sb = new StringBuilder(TAG + "--[file:method:line]-");
        for (int i = 0; i < num; i++) {
            sb.append("[");
            sb.append(stackElements[i + NESTLAYERS - 1].getFileName());
            sb.append(":");
            sb.append(stackElements[i + NESTLAYERS - 1].getMethodName());
            sb.append(":");
            sb.append(stackElements[i + NESTLAYERS - 1].getLineNumber());
            sb.append("]\n");
        }
        if (mFileEnable)
            LogFileHelper.getInstance().logtofile(TAG, sb.toString());
        if (mSystemEnable)
            Log.e(TAG, sb.toString());
    }

    /**
     * Switches the master gate and both sinks together.
     */
    public static void logSwither(boolean isOpen) {
        enableAllLog(isOpen);
        logToSystem(isOpen);
        logToFile(isOpen);
    }

    public static void initLogInfo() {
        UtilsSharedPreferencesCommonSetting.initLogInfo();
    }

    /**
     * The formatted line is appended to the stored log text before the mEnableAllLog check, so it
     * is kept even while logging is off.
     */
    public static void tl(Object... detail) {
        long elapsed = System.currentTimeMillis() - mMilliSec;
        mMilliSec = System.currentTimeMillis();
        String logContent = getInfo(elapsed, getArgsStr(detail));
        UtilsSharedPreferencesCommonSetting.appendLogInfo(logContent);
        if (!mEnableAllLog)
            return;
        if (mFileEnable)
            LogFileHelper.getInstance().logtofile(TAG, logContent);
        if (mSystemEnable) {
            Log.d(TAG, logContent);
        }
    }

    /**
     * Runs logcat -d, which dumps the buffer and exits, in time format and filtered to the WinLog
     * tag, and gathers the output into a SpannableStringBuilder.
     */
    public static SpannableStringBuilder getLog() {
        SpannableStringBuilder builder = null;
        Process logcatProcess = null;
        BufferedReader reader = null;

        try {
            Map<Integer, Integer> redcolor = new HashMap<Integer, Integer>();
            builder = new SpannableStringBuilder();
            List<String> commandList = new ArrayList<String>();//logcat命令
            commandList.add("logcat");
            commandList.add("-d");
            commandList.add("-v");
            commandList.add("time");
            commandList.add("-s");
            commandList.add("WinLog");

            List<String> clearList = new ArrayList<String>();//清屏命令
            clearList.add("logcat");
            clearList.add("-c");

            logcatProcess = Runtime.getRuntime().exec(commandList.toArray(new String[commandList.size()]));
            reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
            // logcat is cleared once reading is done, so each call shows only the lines
            // written since the last call.
            String newLine = System.getProperty("line.separator");
            String line;
            while ((line = reader.readLine()) != null) {// 逐行处理日志
                builder.append(line).append(newLine);
                // For an error line, records its start and end offsets in builder, leaving out the
                // separator; after a 30-character line plus "\n" is appended to a builder of
                // length 100, the length is 131 and the range is 100 to 130.
                if (line.contains("E/WinLog"))
                    redcolor.put(builder.length() - line.length() - newLine.length(), builder.length() - newLine.length());
            }
            // Spans are applied only after reading ends, from offsets collected while the text was
            // still growing.
            for (Map.Entry<Integer, Integer> entry : redcolor.entrySet()) {
                builder.setSpan(new ForegroundColorSpan(Color.RED), entry.getKey(), entry.getValue(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            Runtime.getRuntime().exec(clearList.toArray(new String[clearList.size()]));
            return builder;
        } catch (Exception e) {
            e(e);
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e(e);
                }
        }
        // Reached only after a failure to run or read logcat, which has already been logged
        // through e.
        return null;
    }

    /**
     * Stack depth of the caller seen from getInfo(); it must change whenever the call nesting
     * changes. On the JVM that hosts the app, Thread.getStackTrace is the top frame (ART puts
     * VMStack.getThreadStackTrace above it).
     */
    private static final int NESTLAYERS = 3;
}
