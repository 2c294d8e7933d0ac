/*
 * Copies byte streams in 8 KB chunks and reads whole files into memory. Failures are logged and
 * reported as false or null instead of being thrown.
 */
package zct.hsgd.winbase.utils;

import java.io.FileInputStream;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 流工具
 */
public class UtilsStream {

    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * 把输入流全部写入输出流并 flush；两个流都不在这里关闭。读写出错时记录日志并返回 false。
     */
    public static boolean copy(InputStream in, OutputStream out) {
        if (in == null || out == null) {
            return false;
        }
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        try {
            // read returns -1 only at end of stream; a read of 0 bytes writes nothing and the loop
            // goes on.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            WinLog.e(e);
            return false;
        }
    }

    /**
     * 读出整个文件；文件不存在或读取失败时返回 null。
     */
    public static byte[] fileToBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer to the file length, capped at Integer.MAX_VALUE so the cast to int
            // cannot wrap negative; the buffer still grows if more bytes arrive.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(file.length(), Integer.MAX_VALUE));
            if (!copy(in, out)) {
                return null;
            }
            return out.toByteArray();
        } catch (IOException e) {
            WinLog.e(e);
            return null;
        } finally {
            UtilsClose.close(in);
        }
    }
}
