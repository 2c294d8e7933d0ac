/*
 * Closes resources and cancels timers without letting exceptions escape. Null arguments are
 * skipped, and any Exception is logged through WinLog instead of being thrown. closeWriter flushes
 * first and then delegates to close.
 */
package zct.hsgd.winbase.utils;

import android.os.CountDownTimer;
import java.io.Closeable;
import java.io.Writer;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 安静地关闭流、Cursor、数据库等资源：null 忽略，异常只记日志。
 */
public class UtilsClose {

    private UtilsClose() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            WinLog.e(e);
        }
    }

    /**
     * 先 flush 再关闭，确保缓冲内容写出。
     */
    public static void closeWriter(Writer writer) {
        if (writer == null) {
            return;
        }
        try {
            writer.flush();
        } catch (Exception e) {
            // A failed flush is only logged, and the writer is still closed so the handle is
            // released.
            WinLog.e(e);
        }
        close(writer);
    }

    /**
     * 取消倒计时，null 忽略。
     */
    public static void cancel(CountDownTimer timer) {
        if (timer == null) {
            return;
        }
        try {
            timer.cancel();
        } catch (Exception e) {
            WinLog.e(e);
        }
    }
}
