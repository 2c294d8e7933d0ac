/*
 * Runs one download task on its own thread. probe sends a one-byte Range request to learn the size
 * and whether ranges work. prepareChunks splits the file into up to mMaxChunks pieces of at least
 * 256 KiB and restores progress from existing part files when the info file's size and count still
 * match. downloadChunks starts one worker per unfinished chunk and joins them all, then rebuild
 * concatenates the parts into the target. Workers call the synchronized process concurrently,
 * adding their bytes to task.downloaded. pause may come from any thread; it flags the moderator
 * and pauses the workers registered so far.
 */
package zct.hsgd.windownload.core.chunkworker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import zct.hsgd.winbase.libadapter.windownload.IDownloadManagerListener;
import zct.hsgd.winbase.libadapter.windownload.Task;
import zct.hsgd.winbase.libadapter.winnetwork.IWinNetWorkIF;
import zct.hsgd.winbase.libadapter.winnetwork.WinParserHelper;
import zct.hsgd.winbase.utils.UtilsClose;
import zct.hsgd.winbase.utils.UtilsStream;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.windownload.RetrofitAsyncWorker;
import zct.hsgd.windownload.database.elements.Chunk;
import zct.hsgd.windownload.utils.helper.FileUtils;

/**
 * 一个下载任务的调度者：在自己的线程里先探测文件大小和是否支持 Range，把文件分成若干分片，
 * 每个分片交给一个 AsyncWorker 并行下载到 "文件名.tmp分片号"，全部完成后按顺序拼成目标文件（rebuild）。
 * 暂停时已下载的分片保留，下次按同样的分法续传；"文件名.tmp" 记录上次的大小和分片数，变化时重新下载。
 * 所有回调都在下载线程中发出。
 */
public class Moderator {

    /**
     * 调度者的宿主（下载管理器）。
     */
    public interface IOwner {
        /** 当前的回调，可能为 null（已 dispose） */
        IDownloadManagerListener getListener();

        /** 任务结束（完成、出错或暂停）后调用一次 */
        void onModeratorEnd(Moderator moderator);
    }

    /**
     * The info file is name.tmp and the parts are name.tmp0, name.tmp1 and so on.
     */
    private static final String TMP_SUFFIX = ".tmp";
    /** 每个分片至少这么大，小文件少分片 */
    private static final long MIN_CHUNK_SIZE = 256 * 1024L;
    /** 大小未知时每下载这么多报告一次进度 */
    private static final long UNKNOWN_SIZE_REPORT_STEP = 256 * 1024L;
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    /**
     * Property keys in the info file, recording the size and chunk count of the last split.
     */
    private static final String KEY_SIZE = "size";
    private static final String KEY_CHUNKS = "chunks";

    private final Task mTask;
    private final int mMaxChunks;
    private final IOwner mOwner;
    /**
     * Guarded by this; pause and firstError work on it only under the lock or on a copy taken
     * under it.
     */
    private final List<AsyncWorker> mWorkers = new ArrayList<AsyncWorker>();
    private final List<Chunk> mChunks = new ArrayList<Chunk>();
    /**
     * Set by pause on any thread and read by the moderator thread between steps.
     */
    private volatile boolean mPaused;
    private Thread mThread;
    /**
     * Starts at -1 so the first process call reports progress even at 0 %.
     */
    private int mLastPercent = -1;
    /**
     * Bytes downloaded at the last report, used only when the size is unknown.
     */
    private long mLastReported;

    public Moderator(Task task, int maxChunks, IOwner owner) {
        mTask = task;
        // At least one chunk, e.g. 0 or a negative value becomes 1.
        mMaxChunks = Math.max(1, maxChunks);
        mOwner = owner;
    }

    public Task getTask() {
        return mTask;
    }

    /**
     * 在新线程里开始下载。
     */
    public synchronized void start() {
        // Later calls are ignored, including calls after the task has ended.
        if (mThread != null) {
            return;
        }
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                runTask();
            }
        }, "download-" + mTask.id);
        mThread.start();
    }

    /**
     * 暂停：停下所有分片线程，之后回调 onDownloadPaused。
     */
    public void pause() {
        List<AsyncWorker> workers;
        // The worker list is copied under the lock and the workers are paused outside it. Because
        // downloadChunks builds the list and checks mPaused under the same lock, a concurrent
        // pause either sees every worker or stops them from being started.
        synchronized (this) {
            mPaused = true;
            workers = new ArrayList<AsyncWorker>(mWorkers);
        }
        for (AsyncWorker worker : workers) {
            worker.pause();
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    /**
     * 分片的临时文件。
     */
    public File getChunkFile(Chunk chunk) {
        return new File(FileUtils.address(mTask.save_address, mTask.name + TMP_SUFFIX + chunk.id));
    }

    private File getInfoFile() {
        return new File(FileUtils.address(mTask.save_address, mTask.name + TMP_SUFFIX));
    }

    /**
     * 分片线程报告新下载了 read 个字节。
     */
    synchronized void process(Chunk chunk, int read) {
        // Synchronized because several workers report at once. task.downloaded already holds the
        // resumed bytes from prepareChunks, and it is counted even when there is no listener.
        mTask.downloaded += read;
        IDownloadManagerListener listener = mOwner.getListener();
        if (listener == null) {
            return;
        }
        // Known size: a report goes out only when the whole percent changes, e.g. size 1,000,000
        // and downloaded 15,000 give 1, with the exact percentage passed as a double.
        if (mTask.size > 0) {
            int percent = (int) (mTask.downloaded * 100 / mTask.size);
            if (percent != mLastPercent) {
                mLastPercent = percent;
                listener.onDownloadProcess(mTask, mTask.downloaded * 100.0 / mTask.size, mTask.downloaded);
            }
        } else if (mTask.downloaded - mLastReported >= UNKNOWN_SIZE_REPORT_STEP) {
            mLastReported = mTask.downloaded;
            listener.onDownloadProcess(mTask, 0, mTask.downloaded);
        }
    }

    private void runTask() {
        // The listener is fetched again before each callback because the owner may return null
        // once it is disposed.
        IDownloadManagerListener listener = mOwner.getListener();
        if (listener != null) {
            listener.onDownloadStarted(mTask);
        }
        try {
            boolean rangeable = prepareChunks();
            // A pause during probing skips the download step.
            if (!mPaused) {
                downloadChunks(rangeable);
            }
            listener = mOwner.getListener();
            // Pause is checked before worker errors, so a paused task reports paused and keeps its
            // parts.
            if (mPaused) {
                mTask.state = Task.STATE_PAUSED;
                if (listener != null) {
                    listener.onDownloadPaused(mTask);
                }
                return;
            }
            // The first error in chunk order is rethrown so that it takes the error path in the
            // catch below.
            Exception error = firstError();
            if (error != null) {
                throw error;
            }
            rebuild();
            mTask.state = Task.STATE_FINISHED;
            listener = mOwner.getListener();
            if (listener != null) {
                listener.onDownloadCompleted(mTask);
                listener.onDownloadFinished(mTask);
            }
        } catch (Exception e) {
            WinLog.e(e);
            listener = mOwner.getListener();
            if (mPaused) {
                mTask.state = Task.STATE_PAUSED;
                if (listener != null) {
                    listener.onDownloadPaused(mTask);
                }
            } else {
                mTask.state = Task.STATE_ERROR;
                if (listener != null) {
                    // I/O failures also report connectionLost before onDownloadError.
                    if (e instanceof IOException) {
                        listener.connectionLost(mTask);
                    }
                    listener.onDownloadError(mTask);
                }
            }
        } finally {
            // Runs whether the try block ended normally, by pause or by error.
            mOwner.onModeratorEnd(this);
        }
    }

    private Exception firstError() {
        synchronized (this) {
            for (AsyncWorker worker : mWorkers) {
                if (worker.getError() != null) {
                    return worker.getError();
                }
            }
        }
        return null;
    }

    /**
     * 探测大小并分片；沿用上次留下的分片进度（大小和分片数都没变时）。返回服务器是否支持 Range。
     */
    private boolean prepareChunks() throws IOException {
        // Creates the save directory; the result is not checked, and a failure shows up later when
        // files are opened.
        new File(mTask.save_address).mkdirs();
        long[] probe = probe();
        long size = probe[0];
        boolean rangeable = probe[1] == 1;
        int count = 1;
        if (size > 0 && rangeable) {
            // Ceiling division, e.g. size 1,000,000 with 262144 gives 4, and a maximum of 3 then
            // gives count 3; a 100,000-byte file gives 1.
            long bySize = (size + MIN_CHUNK_SIZE - 1) / MIN_CHUNK_SIZE;
            count = (int) Math.max(1, Math.min(mMaxChunks, bySize));
        }
        // An unknown size of -1 is stored as 0.
        mTask.size = Math.max(0, size);

        Properties last = readInfo();
        // Progress is reused only for a rangeable, known-size file whose info file shows the same
        // size and count.
        boolean sameLayout = rangeable && size > 0
                && String.valueOf(size).equals(last.getProperty(KEY_SIZE))
                && String.valueOf(count).equals(last.getProperty(KEY_CHUNKS));
        if (!sameLayout) {
            // Deletes up to the larger of the old and new counts, so leftovers from a wider split
            // go too, e.g. old 5 and new 3 remove .tmp0 to .tmp4. A missing old count parses as 0.
            deleteParts(Math.max(count, parseInt(last.getProperty(KEY_CHUNKS))));
        }
        // Written before downloading, so after a pause the info file matches the parts on disk.
        writeInfo(size, count);

        synchronized (this) {
            mChunks.clear();
            long downloaded = 0;
            // The last chunk takes the remainder, e.g. size 1,000,000 and count 3 give each
            // 333,333 and the ranges 0-333332, 333333-666665 and 666666-999999. An unknown size
            // gives a single chunk from 0 with end -1.
            long each = size > 0 ? size / count : -1;
            for (int i = 0; i < count; i++) {
                long begin = size > 0 ? i * each : 0;
                long end = size > 0 ? (i == count - 1 ? size - 1 : begin + each - 1) : -1;
                Chunk chunk = new Chunk(mTask.id, i, begin, end);
                File part = getChunkFile(chunk);
                // A part longer than its chunk is counted only up to the chunk length.
                if (sameLayout && part.exists()) {
                    chunk.completed = Math.min(part.length(), chunk.length());
                }
                downloaded += chunk.completed;
                mChunks.add(chunk);
            }
            mTask.downloaded = downloaded;
        }
        return rangeable;
    }

    private void downloadChunks(boolean rangeable) throws InterruptedException {
        List<AsyncWorker> started = new ArrayList<AsyncWorker>();
        synchronized (this) {
            mWorkers.clear();
            for (Chunk chunk : mChunks) {
                // Finished chunks get no worker, and their parts are reused as they are.
                if (chunk.isFinished()) {
                    continue;
                }
                // Without range support, every unfinished chunk restarts, and the worker then
                // empties its part file.
                if (!rangeable) {
                    // 不支持续传：从头下载
                    chunk.completed = 0;
                }
                AsyncWorker worker = createWorker(chunk);
                mWorkers.add(worker);
                started.add(worker);
            }
            // Checked under the lock after the list is built, so workers are never started after a
            // pause that has already taken its copy.
            if (mPaused) {
                return;
            }
            for (AsyncWorker worker : started) {
                worker.start();
            }
        }
        // join runs outside the lock because workers call the synchronized process; holding the
        // lock here would block them.
        for (AsyncWorker worker : started) {
            worker.join();
        }
    }

    /**
     * 应用的网络层可用时走它（RetrofitAsyncWorker），否则用 HttpURLConnection。
     */
    protected AsyncWorker createWorker(Chunk chunk) {
        // The app's network layer is used whenever WinParserHelper has an instance.
        if (WinParserHelper.getWinParserHelper() != null) {
            return new RetrofitAsyncWorker(mTask, chunk, this);
        }
        return new AsyncWorker(mTask, chunk, this);
    }

    /**
     * 返回 {大小（未知为 -1）, 是否支持 Range（1/0）}。
     * 应用网络层给出的长度不能说明服务器支持 Range，所以总是先发 Range 探测；探测失败时才用那个长度（单片、不续传）。
     */
    private long[] probe() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(mTask.url).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        // Asks for the first byte only; the reply shows whether ranges work and how big the file
        // is.
        conn.setRequestProperty("Range", "bytes=0-0");
        try {
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                String range = conn.getHeaderField("Content-Range");
                long total = -1;
                // Takes the total after the last '/', e.g. "bytes 0-0/123456" gives 123456. A
                // non-numeric total such as "*" gives -1, which also marks the file as not
                // rangeable.
                if (range != null && range.lastIndexOf('/') >= 0) {
                    String tail = range.substring(range.lastIndexOf('/') + 1).trim();
                    try {
                        total = Long.parseLong(tail);
                    } catch (NumberFormatException e) {
                        total = -1;
                    }
                }
                return new long[]{total, total > 0 ? 1 : 0};
            }
            if (code == HttpURLConnection.HTTP_OK) {
                // Length is -1 when unknown, and ranges count only with an Accept-Ranges header
                // containing "bytes" and a positive length.
                long length = conn.getContentLengthLong();
                String accept = conn.getHeaderField("Accept-Ranges");
                boolean rangeable = accept != null && accept.toLowerCase().contains("bytes");
                return new long[]{length, rangeable && length > 0 ? 1 : 0};
            }
            throw new IOException("http " + code + " for " + mTask.url);
        } catch (IOException e) {
            IWinNetWorkIF network = WinParserHelper.getWinParserHelper();
            long length = network != null ? network.getContentLength(mTask.url) : 0;
            if (length > 0) {
                return new long[]{length, 0};
            }
            throw e;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 把各分片按顺序拼成目标文件（覆盖同名旧文件），然后删掉临时文件。
     */
    private void rebuild() throws IOException {
        IDownloadManagerListener listener = mOwner.getListener();
        if (listener != null) {
            listener.onDownloadRebuildStart(mTask);
        }
        // Any old target file is removed before the parts are written in chunk order.
        FileUtils.delete(mTask.save_address, mTask.name);
        File target = new File(FileUtils.address(mTask.save_address, mTask.name));
        FileOutputStream out = new FileOutputStream(target);
        try {
            List<Chunk> chunks;
            synchronized (this) {
                chunks = new ArrayList<Chunk>(mChunks);
            }
            for (Chunk chunk : chunks) {
                File part = getChunkFile(chunk);
                FileInputStream in = new FileInputStream(part);
                try {
                    // A failed copy stops the rebuild; the parts are kept because they are deleted
                    // only after every copy succeeds.
                    if (!UtilsStream.copy(in, out)) {
                        throw new IOException("rebuild failed: " + part.getPath());
                    }
                } finally {
                    UtilsClose.close(in);
                }
            }
        } finally {
            out.close();
        }
        synchronized (this) {
            deleteParts(mChunks.size());
        }
        // The info file is removed last, so a later download of the same name starts a fresh
        // split.
        getInfoFile().delete();
        listener = mOwner.getListener();
        if (listener != null) {
            listener.onDownloadRebuildFinished(mTask);
        }
    }

    private void deleteParts(int count) {
        for (int i = 0; i < count; i++) {
            // Uses the same naming as getChunkFile, indexed by position.
            File part = new File(FileUtils.address(mTask.save_address, mTask.name + TMP_SUFFIX + i));
            if (part.exists()) {
                part.delete();
            }
        }
    }

    private Properties readInfo() {
        Properties props = new Properties();
        File info = getInfoFile();
        // A missing or unreadable info file yields empty or partial properties, which never match
        // in prepareChunks.
        if (info.isFile()) {
            FileInputStream in = null;
            try {
                in = new FileInputStream(info);
                props.load(in);
            } catch (IOException e) {
                WinLog.e(e);
            } finally {
                UtilsClose.close(in);
            }
        }
        return props;
    }

    private void writeInfo(long size, int count) {
        Properties props = new Properties();
        props.setProperty(KEY_SIZE, String.valueOf(size));
        props.setProperty(KEY_CHUNKS, String.valueOf(count));
        FileOutputStream out = null;
        try {
            // A failed write is only logged and the download goes on.
            out = new FileOutputStream(getInfoFile());
            props.store(out, null);
        } catch (IOException e) {
            WinLog.e(e);
        } finally {
            UtilsClose.close(out);
        }
    }

    /**
     * Null or non-numeric values give 0.
     */
    private static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
