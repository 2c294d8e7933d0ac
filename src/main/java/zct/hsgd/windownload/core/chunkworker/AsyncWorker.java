/*
 * Downloads one byte range of a task on its own thread into that chunk's part file, resuming from
 * chunk.completed. run asks getServerInputStream for a stream starting at begin + completed, trims
 * the part file to completed bytes and seeks there, then copies buffers until the chunk is full,
 * the stream ends or pause sets mStopped. Each copied block advances chunk.completed and is
 * reported to Moderator.process. pause can come from another thread: it sets the flag, drops the
 * connection held in mConnection and interrupts, so a blocked read can return. An error is kept in
 * mError for the moderator to read after join, but only when the worker was not stopped.
 */
package zct.hsgd.windownload.core.chunkworker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.windownload.database.elements.Chunk;

/**
 * 下载一个分片的线程：从分片已完成的位置续传，写入该分片的临时文件（Moderator.getChunkFile），
 * 每读到一段数据就报告给 Moderator。子类可以改写 getServerInputStream/disconnect 换用别的网络通道。
 */
public class AsyncWorker extends Thread {

    /**
     * Timeouts are in milliseconds; the buffer size also caps how many bytes each progress report
     * covers.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    private static final int BUFFER_SIZE = 8 * 1024;

    protected final Task mTask;
    protected final Chunk mChunk;
    protected final Moderator mModerator;

    /**
     * Written by pause on the caller's thread and read by the copy loop and the catch block on the
     * worker thread, hence volatile.
     */
    private volatile boolean mStopped;
    /**
     * Set by getServerInputStream on the worker thread and cleared by disconnect, which pause may
     * call from another thread.
     */
    private volatile HttpURLConnection mConnection;
    /**
     * Written only on the worker thread; Moderator reads it after join, which makes the write
     * visible.
     */
    private Exception mError;

    public AsyncWorker(Task task, Chunk chunk, Moderator moderator) {
        super("download-" + task.id + "-chunk-" + chunk.id);
        mTask = task;
        mChunk = chunk;
        mModerator = moderator;
    }

    public Chunk getChunk() {
        return mChunk;
    }

    /**
     * 出错结束时的异常；正常结束或被暂停时为 null。
     */
    public Exception getError() {
        return mError;
    }

    /**
     * 停止下载，已写入的部分保留，下次从断点续传。
     */
    public void pause() {
        // The flag is set first so that any exception caused by the disconnect below is treated as
        // a pause: it is not logged as an I/O error and is not stored in mError.
        mStopped = true;
        disconnect();
        interrupt();
    }

    @Override
    public void run() {
        InputStream in = null;
        RandomAccessFile out = null;
        try {
            // Resume offset, e.g. begin 262144 and completed 1000 give start 263144.
            long start = mChunk.begin + mChunk.completed;
            long length = mChunk.remaining();
            // Zero means the chunk is already complete. For an unknown size remaining() is -1,
            // which passes through and tells getServerInputStream to read to the end.
            if (length == 0) {
                return;
            }
            in = getServerInputStream(mTask.url, start, length);
            if (in == null) {
                throw new IOException("no input stream for " + mTask.url);
            }
            File file = mModerator.getChunkFile(mChunk);
            out = new RandomAccessFile(file, "rw");
            // Trims the part file to the bytes the chunk counts, e.g. a 5000-byte file with
            // completed 4096 is cut to 4096. When the moderator reset completed to 0, this empties
            // the file.
            out.setLength(mChunk.completed);
            out.seek(mChunk.completed);
            byte[] buffer = new byte[BUFFER_SIZE];
            while (!mStopped) {
                int want = buffer.length;
                // With a known end, each read is capped at what is left, e.g. 300 bytes left means
                // at most 300 are read, so data past the chunk end never reaches this part file.
                if (mChunk.end >= 0) {
                    long left = mChunk.remaining();
                    if (left <= 0) {
                        break;
                    }
                    want = (int) Math.min(want, left);
                }
                int read = in.read(buffer, 0, want);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                // completed is updated before the report so the moderator sees the new count when
                // it runs.
                mChunk.completed += read;
                mModerator.process(mChunk, read);
            }
            // A stopped worker skips these checks, and its partial part file stays for the next
            // resume.
            if (!mStopped) {
                if (mChunk.end < 0) {
                    // 长度未知：读到流结束即完成
                    mChunk.end = mChunk.begin + mChunk.completed - 1;
                } else if (!mChunk.isFinished()) {
                    // A known-length chunk whose stream ended early counts as a failure.
                    throw new IOException("connection closed at " + (mChunk.begin + mChunk.completed)
                            + ", chunk ends at " + mChunk.end);
                }
            }
        } catch (Exception e) {
            // While stopped, I/O exceptions are expected from the disconnect and are not logged;
            // any other exception is logged.
            if (!mStopped || !(e instanceof InterruptedIOException || e instanceof IOException)) {
                WinLog.e(e);
            }
            if (!mStopped) {
                mError = e;
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    WinLog.e(e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    WinLog.e(e);
                }
            }
            // Releases the connection on every path. After a pause the field is already null, so
            // this call does nothing.
            disconnect();
        }
    }

    /**
     * 打开 path 从 start 开始、长 length 字节（-1 表示到文件末尾）的数据流。
     * 默认用 HttpURLConnection 发 Range 请求；服务器不支持 Range（返回 200）时跳过前 start 个字节。
     */
    public InputStream getServerInputStream(String path, long start, long length) throws Exception {
        // The connection is stored before the blocking getResponseCode so that pause can
        // disconnect it while it is still connecting.
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        mConnection = conn;
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        // Example: start 262144 and length 262144 send bytes=262144-524287; start 1000 and length
        // -1 send bytes=1000-; start 0 and length -1 send no header.
        if (start > 0 || length > 0) {
            conn.setRequestProperty("Range", "bytes=" + start + "-" + (length > 0 ? String.valueOf(start + length - 1) : ""));
        }
        int code = conn.getResponseCode();
        if (code == HttpURLConnection.HTTP_PARTIAL) {
            return conn.getInputStream();
        }
        // A 200 carries the whole file, so the first start bytes are skipped. skip may return 0
        // before the end, so a single read tells a stall apart from end of stream.
        if (code == HttpURLConnection.HTTP_OK) {
            InputStream in = conn.getInputStream();
            long skip = start;
            while (skip > 0) {
                long skipped = in.skip(skip);
                if (skipped <= 0) {
                    if (in.read() == -1) {
                        throw new IOException("stream ended before " + start);
                    }
                    skipped = 1;
                }
                skip -= skipped;
            }
            return in;
        }
        throw new IOException("http " + code + " for " + path);
    }

    /**
     * 断开当前连接，让阻塞中的读取尽快返回。
     */
    public void disconnect() {
        // The field is read once so that the null check and the disconnect act on the same object;
        // clearing it makes later calls do nothing.
        HttpURLConnection conn = mConnection;
        if (conn != null) {
            mConnection = null;
            conn.disconnect();
        }
    }
}
